/*
 * On click, sets the list activity's search box to empty text, and the full word list comes back,
 * as WordListTest checks.
 */
package com.evvadex.apps.english.hindi.dictionary;

import android.view.View;

/**
 * Empties the search box; its text watcher then shows every word again.
 */
final class ClearSearchListener implements View.OnClickListener {
	
	private HindiListActivity listActivity;
	
	ClearSearchListener(HindiListActivity activity) {
		this.listActivity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		listActivity.searchBox.setText("");
	}
}
