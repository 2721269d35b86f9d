// Stand-in for the ad service's listener (the real service is not served here); no real ad is drawn.
package com.google.android.gms.ads;

/**
 * Callbacks of the ad service.
 */
public class AdListener {

	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
