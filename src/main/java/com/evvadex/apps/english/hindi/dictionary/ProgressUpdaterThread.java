/*
 * Polls the repository's load percentage every 100 ms and posts it to the splash's bar and text on
 * the UI thread. It stops once DictionaryLoaderThread sets loaded, then posts finish.
 */
package com.evvadex.apps.english.hindi.dictionary;

/**
 * Shows the load progress on the splash until it is loaded, then closes the splash.
 */
final class ProgressUpdaterThread extends Thread {
	
	private HindiSplashActivity splash;
	
	ProgressUpdaterThread(HindiSplashActivity splash) {
		this.splash = splash;
	}
	
	private void showProgress() {
		// Read on this thread and held final, so the posted Runnable shows this poll's value even
		// if loading moves on.
		final int progress = DictionaryRepository.getLoadProgress();
		splash.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				splash.progressBar.setProgress(progress);
				splash.progressText.setText(progress+"%");
			}
		});
	}
	
	@Override
	public final void run() {
		while(!splash.loaded) {
			showProgress();
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				// An interrupt ends the polling without closing the splash.
				return;
			}
		}
		// Once more, so the finished count shows before the splash closes.
		showProgress();
		
		splash.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				splash.finish();
			}
		});
	}
}
