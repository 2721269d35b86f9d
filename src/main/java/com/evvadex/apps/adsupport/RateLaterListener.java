/*
 * Handles the rate prompt's Rate Later button: unless remindLater is set, it stores whether the
 * never-ask box is checked under the activity's never-ask key; RateExitActivity passes false, so a
 * checked box stops later prompts.
 */
package com.evvadex.apps.adsupport;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.CheckBox;

final class RateLaterListener implements DialogInterface.OnClickListener {
	
	private RateExitActivity activity;
	
	private final boolean remindLater;
	private final SharedPreferences.Editor prefsEditor;
	private final CheckBox neverAskBox;
	
	RateLaterListener(RateExitActivity activity,boolean remindLater, SharedPreferences.Editor prefsEditor, CheckBox neverAskBox) {
		this.activity = activity;
		this.remindLater=remindLater;
		this.prefsEditor = prefsEditor;
		this.neverAskBox = neverAskBox;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		if(!remindLater){
			prefsEditor.putBoolean(activity.getNeverAskKey(), neverAskBox.isChecked());
			prefsEditor.commit();
		}
	}
}
