/*
 * Checks the cold start. Home shows both list buttons and the banner holder and starts the splash.
 * The splash ignores back, and once it has gone through its lifecycle it loads the dictionary on
 * its threads, shows the final progress and finishes.
 */
package com.evvadex.apps.english.hindi.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void newProcess() throws Exception {
		Host.newProcess();
	}

	@Test
	public void homeOpensAndSplashLoadsTheDictionaryThenCloses() throws Exception {
		HindiHomeActivity home = Robolectric.buildActivity(HindiHomeActivity.class).setup().get();
		assertEquals(View.VISIBLE, home.findViewById(R.id.ets).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.ste).getVisibility());
		// The banner holder is already visible because setup has let the stub's posted onAdLoaded
		// run.
		assertEquals(View.VISIBLE, home.findViewById(R.id.adholder).getVisibility());

		Intent splashIntent = shadowOf(home).getNextStartedActivity();
		assertEquals(HindiSplashActivity.class.getName(), splashIntent.getComponent().getClassName());
		// Only created, so back is checked on a splash that has not yet started or resumed.
		ActivityController<HindiSplashActivity> controller =
				Robolectric.buildActivity(HindiSplashActivity.class, splashIntent).create();
		HindiSplashActivity splash = controller.get();
		splash.onBackPressed();
		assertFalse("Back is ignored on the splash", splash.isFinishing());

		// Runs the rest of the lifecycle; after this the loader and progress threads are working,
		// and the idling below delivers their UI posts.
		controller.start().postCreate(null).resume().visible();
		Host.idleUntilFinishing(splash);
		assertTrue(splash.isFinishing());
		// The loader thread has finished, so the repository reports itself loaded.
		assertTrue(DictionaryRepository.isLoaded());
		int progress = ((ProgressBar) splash.findViewById(R.id.progress)).getProgress();
		// Accepts any value from 90 up as the last one ProgressUpdaterThread posted, not exactly
		// 100.
		assertTrue(progress >= 90);
		// Bar and text come from the same value captured in showProgress, so the text must be that
		// number followed by "%".
		assertEquals(progress + "%", ((TextView) splash.findViewById(R.id.progresstext)).getText().toString());
	}
}
