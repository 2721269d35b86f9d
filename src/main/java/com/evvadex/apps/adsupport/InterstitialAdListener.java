package com.evvadex.apps.adsupport;

import com.google.android.gms.ads.AdListener;

final class InterstitialAdListener extends AdListener {
	private AdActivity activity;
	
	InterstitialAdListener(AdActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Once the ad closes: requests the next ad, runs the close hook, then opens any pending screen.
	 */
	@Override
	public final void onAdClosed() {
		super.onAdClosed();
		
		activity.requestInterstitialOnLaunch();
		
		activity.onAdClosed();
		
		if(activity.pendingIntent!=null){
			activity.launchPendingIntent();
		}
		
	}
}
