/*
 * Acts as the device around the app. newProcess resets the app's static state by reflection and
 * installs a signing certificate in Robolectric's package manager. follow builds the activity from
 * the last started intent, and idleUntilFinishing pumps the main looper while background threads
 * run. Tests call newProcess before building any activity.
 */
package com.evvadex.apps.english.hindi.dictionary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;

import com.evvadex.apps.adsupport.AdActivity;
import com.evvadex.apps.adsupport.RateExitActivity;

import java.io.InputStream;
import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the phone does around the app: a new process, the installer's certificate, and starting
 * the screens the app asks for.
 */
final class Host {

	private Host() {
	}

	/**
	 * Robolectric keeps the app's static fields from test to test; a new process starts them
	 * over. Then installs the app with the given signing certificate.
	 */
	static void newProcess(byte[] certificate) throws Exception {
		// Clearing the singleton forces the next getInstance to load again, under the certificate
		// installed below.
		setStatic(DictionaryRepository.class, "instance", null);
		setStatic(AdActivity.class, "launchCount", 0);
		// Lets the next home screen count its launch and show the rate prompt again.
		setStatic(RateExitActivity.class, "launchCountedInProcess", false);
		AdActivity.skipCount = 0;
		AdActivity.displayCount = 0;
		// The app's own package signatures; WordListTest shows that another certificate makes
		// DictionaryRepository.getInstance throw.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo("com.evvadex.apps.english.hindi.dictionary").signatures =
				new Signature[] { new Signature(certificate) };
	}

	static void newProcess() throws Exception {
		newProcess(debugCertificate());
	}

	static byte[] debugCertificate() throws Exception {
		// Read from the root of the test classpath; a missing resource gives a null stream, and
		// readAllBytes then throws.
		try (InputStream in = Host.class.getResourceAsStream("/debug.cer")) {
			return in.readAllBytes();
		}
	}

	private static void setStatic(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	/** Builds the screen that from asked for last, checking that it is of the given class. */
	static <T extends Activity> T follow(Activity from, Class<T> type) {
		// Takes the intent off the queue, so each started screen can be followed only once; if
		// nothing was started, the null intent fails on the next line.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Runs the main looper until the activity finishes, while its background threads work. */
	static void idleUntilFinishing(Activity activity) throws InterruptedException {
		// A 20-second cap, so a splash that never finishes ends the wait instead of hanging;
		// callers then assert isFinishing themselves.
		long end = System.currentTimeMillis() + 20000;
		while (!activity.isFinishing() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			// The sleep gives the loader and progress threads time to run; their runOnUiThread
			// posts run on the next idle.
			Thread.sleep(20);
		}
	}
}
