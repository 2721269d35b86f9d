/*
 * Handles the home screen's second list button by storing an intent for HindiListActivity with
 * DICT_TYPE 1 in pendingIntent instead of starting it. showAdThenNavigate then decides when it
 * starts: at once, or after an interstitial closes.
 */
package com.evvadex.apps.english.hindi.dictionary;

import android.content.Intent;
import android.view.View;

/**
 * Opens the Hindi word list, DICT_TYPE 1, through the ad step.
 */
final class OpenSecondListClickListener implements View.OnClickListener {
	
	private HindiHomeActivity homeActivity;
	
	OpenSecondListClickListener(HindiHomeActivity activity){
		this.homeActivity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(homeActivity, HindiListActivity.class);
		intent.putExtra("DICT_TYPE", 1);
		homeActivity.pendingIntent=intent;
		
		homeActivity.showAdThenNavigate();
	}
}
