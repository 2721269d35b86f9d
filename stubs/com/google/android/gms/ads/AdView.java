// Stand-in for the ad service's banner view (the real service is not served here); no real ad is drawn.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Banner view: loadAd reports onAdLoaded to its listener on the main looper, as a network answer
 * would arrive.
 */
public final class AdView extends View {

	private AdListener listener;
	private boolean destroyed = false;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * This stub always reports onAdLoaded; the real view fetches an ad and can report a failure
	 * instead.
	 */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (!destroyed && listener != null) {
					listener.onAdLoaded();
				}
			}
		});
	}

	public void destroy() {
		destroyed = true;
	}

	public void pause() {
	}

	public void resume() {
	}
}
