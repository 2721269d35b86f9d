package com.evvadex.apps.adsupport;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the banner holder, hidden in AdActivity.onCreate, once the banner has loaded.
 */
final class BannerAdListener extends AdListener {
	
	private final LinearLayout bannerContainer;
	
	BannerAdListener(AdActivity activity, LinearLayout bannerContainer) {
		this.bannerContainer = bannerContainer;
	}
	
	@Override
	public final void onAdLoaded() {
		bannerContainer.setVisibility(View.VISIBLE);
		super.onAdLoaded();
	}
}
