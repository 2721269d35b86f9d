/*
 * Handles the exit dialog's No button by clearing the activity's exit flag, so a later back press
 * starts over.
 */
package com.evvadex.apps.adsupport;

import android.content.DialogInterface;

final class ExitCancelListener implements DialogInterface.OnClickListener {
	
	private RateExitActivity activity;

	ExitCancelListener(RateExitActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		activity.exitPending = false;
	}
}
