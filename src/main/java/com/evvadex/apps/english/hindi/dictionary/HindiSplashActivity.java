/*
 * Loading screen for the dictionaries: after creation it starts a DictionaryLoaderThread and a
 * ProgressUpdaterThread, each given this activity, and ignores back presses meanwhile.
 */
package com.evvadex.apps.english.hindi.dictionary;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

public class HindiSplashActivity extends Activity {
	ProgressBar progressBar = null;
	TextView progressText;
	boolean loaded = false;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        // Unlike the ad screens, super.onCreate runs first; the window feature is still requested
        // before setContentView.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);  
        setContentView(R.layout.splash_layout);
        progressBar = (ProgressBar)findViewById(R.id.progress);
        progressText = (TextView)findViewById(R.id.progresstext);
    }
   
	@Override
	public void onBackPressed() {
		// Back is ignored while the splash screen is shown
	}
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		// Reset before the threads start, each time onPostCreate runs.
		loaded = false;
		
		DictionaryLoaderThread thread = new DictionaryLoaderThread(this);
		thread.start();
		
		ProgressUpdaterThread updaterThread = new ProgressUpdaterThread(this);
		updaterThread.start();
		
	}
}
