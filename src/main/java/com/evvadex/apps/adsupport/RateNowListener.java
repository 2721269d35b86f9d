package com.evvadex.apps.adsupport;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Rate Now handler: sets the never-ask flag and opens the app's store page.
 */
final class RateNowListener implements DialogInterface.OnClickListener {
	
	private RateExitActivity activity;
	
	private final SharedPreferences.Editor prefsEditor;
	
	RateNowListener(RateExitActivity activity, SharedPreferences.Editor prefsEditor) {
		this.activity = activity;
		this.prefsEditor = prefsEditor;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		prefsEditor.putBoolean(activity.getNeverAskKey(), true);
		// commit writes synchronously, so the flag is on disk before the store page starts;
		// HomeTest reads "shownever" right after the click.
		prefsEditor.commit();
		
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+activity.getPackageName())));
	}
}
