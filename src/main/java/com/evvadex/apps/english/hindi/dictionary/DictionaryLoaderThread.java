/*
 * Runs on a background thread to build the dictionary singleton, then sets the loaded flag that
 * ProgressUpdaterThread polls before it closes the splash.
 */
package com.evvadex.apps.english.hindi.dictionary;

/**
 * Builds the dictionary off the UI thread, then marks the splash as loaded.
 */
final class DictionaryLoaderThread extends Thread {
	
	private HindiSplashActivity splash;
	
	DictionaryLoaderThread(HindiSplashActivity splash) {
		this.splash = splash;
	}
	
	@Override
	public final void run() {
		DictionaryRepository.getInstance(splash);
		splash.loaded = true;
	}
}
