// Stand-in for the ad service's listener (the real service is not served here); no real ad is drawn.
package com.google.android.gms.ads;

/**
 * Callbacks of the ad service: a() when an ad has loaded, b() when a shown ad has closed.
 */
public class AdListener {

	public void a() {
	}

	public void b() {
	}
}
