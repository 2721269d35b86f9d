/*
 * Home button handler that queues HindiListActivity with DICT_TYPE 0, the English list, as the
 * pending intent, then runs the ad step before it opens.
 */
package com.evvadex.apps.english.hindi.dictionary;

import android.content.Intent;
import android.view.View;

final class OpenListClickListener implements View.OnClickListener {
	
	private HindiHomeActivity homeActivity;
	
	OpenListClickListener(HindiHomeActivity activity){
		this.homeActivity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(homeActivity, HindiListActivity.class);
		intent.putExtra("DICT_TYPE", 0);
		homeActivity.pendingIntent=intent;
		
		homeActivity.showAdThenNavigate();
	}
}
