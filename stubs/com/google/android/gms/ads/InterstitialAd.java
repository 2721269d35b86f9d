// Stand-in for the ad service's full-screen ad (the real service is not served here); no real ad is drawn.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Full-screen ad: a(AdRequest) loads it, a() tells whether it is loaded, b() shows it once and
 * reports b() to the listener on the main looper when it closes.
 */
public final class InterstitialAd {

	private AdListener listener;
	private boolean loaded = false;

	public InterstitialAd(Context context) {
	}

	public void a(String adUnitId) {
	}

	public void a(AdRequest request) {
		loaded = true;
	}

	public void a(AdListener listener) {
		this.listener = listener;
	}

	public boolean a() {
		return loaded;
	}

	public void b() {
		if (!loaded) {
			return;
		}
		loaded = false;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.b();
				}
			}
		});
	}
}
