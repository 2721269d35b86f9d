/*
 * Handles the exit dialog's Yes button by calling exitApp, which finishes through the parent back
 * handling.
 */
package com.evvadex.apps.adsupport;

import android.content.DialogInterface;

final class ExitConfirmListener implements DialogInterface.OnClickListener {
	
	private RateExitActivity activity;

	ExitConfirmListener(RateExitActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		activity.exitApp();
	}
}
