/*
 * Robolectric tests of the home screen's own jobs: the rate prompt on every third launch and what
 * its buttons store, the exit confirmation, the banner holder, and the interstitial schedule
 * across navigation. Before each test the process is reset and the dictionary built. Each test
 * then controls the launch through the stored "launch_count" in the "drugdetails" preferences that
 * the app reads.
 */
package com.evvadex.apps.english.hindi.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.evvadex.apps.adsupport.AdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The home screen's own jobs: the rate prompt, exit, and the ads around navigation. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	private SharedPreferences prefs;

	@Before
	public void newProcessWithDictionary() throws Exception {
		Host.newProcess();
		// Built at the start, so the home screen and lists find the repository loaded without a
		// splash.
		DictionaryRepository.getInstance(RuntimeEnvironment.getApplication());
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("drugdetails", Context.MODE_PRIVATE);
	}

	private HindiHomeActivity launch(int storedLaunchCount) {
		// Must be written before build, because the home screen reads the count when it starts and
		// writes it back one higher.
		prefs.edit().putInt("launch_count", storedLaunchCount).commit();
		return Robolectric.buildActivity(HindiHomeActivity.class).setup().get();
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Drains the main looper so that everything the click posted has run before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void thirdLaunchPromptsAndRateLaterStoresTheCheckbox() {
		launch(3);
		// The launch counts itself: 3 stored becomes 4, and this launch shows the prompt.
		assertEquals(4, prefs.getInt("launch_count", 0));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("You are important to us!", shadowOf(dialog).getTitle().toString());
		// The never-ask box in the prompt's layout. It must be visible, so the user can stop later
		// prompts.
		CheckBox neverAsk = (CheckBox) dialog.findViewById(R.id.skip);
		assertEquals(View.VISIBLE, neverAsk.getVisibility());
		neverAsk.setChecked(true);
		// The positive button is Rate Later; because the box is checked, it still stores the
		// never-ask flag.
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		assertTrue(prefs.getBoolean("shownever", false));
	}

	@Test
	public void rateNowStoresNeverAskAndOpensTheStorePage() {
		HindiHomeActivity home = launch(6);
		// The negative button is Rate Now, which RateNowListener handles: it sets the flag, then
		// starts the store intent checked below.
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(prefs.getBoolean("shownever", false));
		Intent store = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.evvadex.apps.english.hindi.dictionary", store.getDataString());
	}

	@Test
	public void noPromptOffEveryThirdLaunchWithNeverAskSetOrOnANewScreen() throws Exception {
		// A stored 4 is not a prompt launch, so no dialog appears.
		launch(4);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// A fresh process for each case, because Host clears launchCountedInProcess and the ad
		// counters along with the singleton.
		Host.newProcess();
		prefs.edit().putBoolean("shownever", true).commit();
		// A stored 9 would be a prompt launch, but the never-ask flag stored just before it blocks
		// the prompt.
		launch(9);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// a prompt launch shows it once, not again when the screen is made anew
		Host.newProcess();
		prefs.edit().putBoolean("shownever", false).commit();
		prefs.edit().putInt("launch_count", 3).commit();
		ActivityController<HindiHomeActivity> controller = Robolectric.buildActivity(HindiHomeActivity.class).setup();
		// Forgets the prompt that setup showed, so the assert below sees only what recreate shows.
		ShadowAlertDialog.reset();
		// Runs onCreate again in the same process, where this launch is already counted, so no
		// second prompt may show.
		controller.recreate();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void backAsksToConfirmExitNoStaysYesLeaves() {
		HindiHomeActivity home = launch(0);
		home.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Confirm Exit", shadowOf(dialog).getTitle().toString());
		// Negative is No: the dialog closes and home keeps running.
		click(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(home.isFinishing());

		home.onBackPressed();
		// Positive is Yes: home finishes.
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(home.isFinishing());
	}

	@Test
	public void backStillAsksToConfirmExitOnceFiveAdsWereShownElsewhere() {
		// Four skips stored before launch let this launch's resume load an interstitial. Then
		// displayCount 5 marks the cap of five as reached, and back must still open the exit
		// dialog.
		AdActivity.skipCount = 4;
		HindiHomeActivity home = launch(0);
		AdActivity.displayCount = 5;
		home.onBackPressed();
		assertEquals("Confirm Exit", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void bannerHolderShowsOnceTheBannerLoads() {
		// Only created, not idled, so the holder starts GONE. The AdView stub posts onAdLoaded to
		// the main looper, and the idle below delivers it.
		ActivityController<HindiHomeActivity> controller = Robolectric.buildActivity(HindiHomeActivity.class).create();
		View holder = controller.get().findViewById(R.id.adholder);
		assertEquals(View.GONE, holder.getVisibility());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, holder.getVisibility());
	}

	/**
	 * Four skips let the next resume load an interstitial; the next navigation shows it and the
	 * list opens only once it closes. Five show at most.
	 */
	@Test
	public void interstitialAfterFourSkipsAtMostFivePerProcess() {
		ActivityController<HindiHomeActivity> controller = Robolectric.buildActivity(HindiHomeActivity.class).setup();
		HindiHomeActivity home = controller.get();
		int shown = 0;
		// Six rounds, each with four skip clicks, a pause and resume, and a fifth click that can
		// meet an ad.
		for (int round = 0; round < 6; round++) {
			for (int skip = 0; skip < 4; skip++) {
				home.findViewById(R.id.ets).performClick();
				// A skip click starts the list at once, with no ad.
				assertList(shadowOf(home).getNextStartedActivity());
			}
			// Resume is the point where the interstitial is loaded after the fourth skip.
			controller.pause().resume();
			home.findViewById(R.id.ets).performClick();
			Intent started = shadowOf(home).getNextStartedActivity();
			// No started intent means the ad showed and navigation waits for onAdClosed. The
			// InterstitialAd stub posts that call, and idling delivers it, so the list then
			// starts.
			if (started == null) {
				shown++;
				shadowOf(Looper.getMainLooper()).idle();
				started = shadowOf(home).getNextStartedActivity();
			}
			assertList(started);
		}
		// Rounds one to five each show an ad; round six reaches the cap and opens the list
		// directly, so the count is 5.
		assertEquals(5, shown);
	}

	private static void assertList(Intent intent) {
		assertEquals(HindiListActivity.class.getName(), intent.getComponent().getClassName());
		// The ets button opens DICT_TYPE 0, the English list; the second list uses 1.
		assertEquals(0, intent.getIntExtra("DICT_TYPE", -1));
	}
}
