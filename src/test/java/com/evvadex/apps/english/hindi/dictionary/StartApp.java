/*
 * Runs the launch path as a launcher would: home, then the splash that home starts. It waits for
 * the splash to finish and prints each screen's visible view tree to standard output. It makes no
 * assertions.
 */
package com.evvadex.apps.english.hindi.dictionary;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, as the launcher would, and prints each screen it shows:
 * mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Host.newProcess();
		HindiHomeActivity home = Robolectric.buildActivity(HindiHomeActivity.class).setup().get();
		// Home starts the splash on its own, and follow builds it from that intent.
		HindiSplashActivity splash = Host.follow(home, HindiSplashActivity.class);
		print(splash);
		// The first print shows the splash while loading, and the second shows it closed with its
		// final progress.
		Host.idleUntilFinishing(splash);
		print(splash);
		print(home);
	}

	private static void print(Activity activity) {
		System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (closed)" : ""));
		print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
	}

	private static void print(View view, String indent) {
		// A hidden view is skipped together with all its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Ids of 0 or below, such as View.NO_ID, print no name, because getResourceEntryName needs
		// a real resource id.
		String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + id + text);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				// Each level of depth adds two spaces of indent.
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
