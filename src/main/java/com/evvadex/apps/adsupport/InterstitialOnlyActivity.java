/*
 * Ad screen variant that loads a new interstitial on each request while fewer than five have been
 * shown, ignoring skipCount and shouldShowInterstitial, and decides at display time instead.
 */
package com.evvadex.apps.adsupport;

import android.os.Build;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public abstract class InterstitialOnlyActivity extends AdActivity {

	/**
	 * Unlike the base version, this replaces any existing interstitial.
	 */
	@Override
	protected final void loadInterstitial() {
		//request new interstitial
		if(displayCount<5) {
			if(Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
	    	
				interstitial = new InterstitialAd(this);
				interstitial.setAdUnitId(getInterstitialAdUnitId());
				AdRequest request = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
				interstitial.loadAd(request);
				interstitial.setAdListener(interstitialListener);
			}
		}
	}
	@Override
	protected final void displayInterstitial() {

		// Each call counts a skip first; for example skipCount 3 becomes 4 and navigates without
		// an ad, while 4 becomes 5 and shows the ad if it is loaded.
		skipCount++;
		if(skipCount>=5 && displayCount<5) {
				
				if(interstitial!=null && interstitial.isLoaded()) {
					displayCount++;
					skipCount=0;
					
					interstitial.show();
					interstitial=null;
				}
				else {
		    		Log.e(getPackageName(),this.getClass().getSimpleName()+" :Display Interstitial: NOT_LOADED in SKIPCOUNT="+skipCount );
		    		onAdClosed();
		    		launchPendingIntent();
				}
		}
		else {
    		Log.d(getPackageName(),this.getClass().getSimpleName()+" :Display Interstitial: SKIPPING in count="+displayCount+",skip="+skipCount );
    		onAdClosed();
    		launchPendingIntent();
		}
		
    }
	
	@Override
	protected void onResume() {
    	super.onResume();
    }
}
