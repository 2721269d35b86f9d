package com.evvadex.apps.adsupport;

import com.google.android.gms.ads.AdListener;

final class InterstitialAdListener extends AdListener {
	private AdActivity activity;
	
	InterstitialAdListener(AdActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * From b(): requests the next ad, runs the close hook, then opens any pending screen.
	 */
	@Override
	public final void b() {
		super.b();
		
		activity.requestInterstitialOnLaunch();
		
		activity.onAdClosed();
		
		if(activity.pendingIntent!=null){
			activity.launchPendingIntent();
		}
		
	}
}
