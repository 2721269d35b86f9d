// Stand-in for the ad service's banner view (the real service is not served here); no real ad is drawn.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Banner view: a(AdRequest) loads and reports a() to its listener on the main looper, as a
 * network answer would arrive. a(), b(), c() destroy, pause and resume it.
 */
public final class AdView extends View {

	private AdListener listener;
	private boolean destroyed = false;

	public AdView(Context context) {
		super(context);
	}

	public void a(String adUnitId) {
	}

	public void a(AdSize adSize) {
	}

	public void a(AdListener listener) {
		this.listener = listener;
	}

	public void a(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (!destroyed && listener != null) {
					listener.a();
				}
			}
		});
	}

	public void a() {
		destroyed = true;
	}

	public void b() {
	}

	public void c() {
	}
}
