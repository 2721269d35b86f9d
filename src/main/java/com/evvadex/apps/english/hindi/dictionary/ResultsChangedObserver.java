/*
 * Runs on each data-set change of the list activity's adapter. It shows resultInfo while no word
 * matches the filter and hides it otherwise.
 */
package com.evvadex.apps.english.hindi.dictionary;

import android.database.DataSetObserver;
import android.view.View;

/**
 * Shows the "no matching word" info while the filtered list is empty.
 */
final class ResultsChangedObserver extends DataSetObserver {
	
	private HindiListActivity listActivity;
	
	ResultsChangedObserver(HindiListActivity activity) {
		this.listActivity = activity;
	}
	
	@Override
	public final void onChanged() {
		listActivity.resultInfo.setVisibility(listActivity.adapter.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
