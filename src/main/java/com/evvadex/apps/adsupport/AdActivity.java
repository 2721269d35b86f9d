/*
 * Base screen that manages a banner and an interstitial ad shared across screens through static
 * counters. A subclass sets pendingIntent and calls showAdThenNavigate: a loaded interstitial is
 * shown, and when it closes InterstitialAdListener requests the next ad, runs onAdClosed and opens
 * the intent. With no loaded ad a skip is counted and the intent opens at once. Subclasses must
 * call setContentView before super.onCreate, because onCreate looks up the adholder layout for the
 * banner.
 */
package com.evvadex.apps.adsupport;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.evvadex.apps.english.hindi.dictionary.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public abstract class AdActivity extends Activity {
	/**
	 * Static, so shared by every AdActivity screen in the process; counts navigations and back
	 * presses that passed without an ad, and resets to 0 when one is shown.
	 */
	public static int skipCount =0;
	/**
	 * Interstitials shown in this process; once it reaches 5, loadInterstitial stops requesting
	 * and displayInterstitial stops showing.
	 */
	public static int displayCount=0;
	
	/**
	 * Read from shared preferences by RateExitActivity before this class's onCreate runs.
	 */
	protected static int launchCount=0;
	
	protected InterstitialAd interstitial;
	
	private AdView bannerView;
	
	protected InterstitialAdListener interstitialListener;
	
	/**
	 * Screen to open once the ad step ends; subclasses set it before calling showAdThenNavigate.
	 */
	public Intent pendingIntent=null;
	
	protected boolean showBanner = false;
	
	protected final void launchPendingIntent() {
	    	
	    	// Reads and clears the field before starting, so a second call for the same ad step
	    	// starts nothing.
	    	Intent intent = pendingIntent;
	    	pendingIntent=null;
	    	if(intent!=null) startActivity(intent);
	    }
	    
		
	    /**
	     * Shows the interstitial when it is loaded and leaves navigation to the close
	     * callback; otherwise counts a skip and navigates at once.
	     */
	    public final void showAdThenNavigate() {
	    	
	    	// An ad that is still loading counts as not ready, so navigation does not wait for it.
	    	if(interstitial!=null && interstitial.isLoaded()){
	    		displayInterstitial();
	    		
	    	}
	    	else {
	    		
	    		Log.d(getPackageName(),this.getClass().getSimpleName()+" :Launching intent without interstitial  Skip="+skipCount );
	    		skipCount++;
	    		// The close hook runs before the intent starts, so RateExitActivity can show its
	    		// exit dialog even when no ad was shown.
	    		onAdClosed();
	    		launchPendingIntent();
	    	}
	    }
	    
	    protected void onAdClosed() {

	    	
	    }
	    
	    /**
	     * Called from onCreate, onResume and after each ad closes; loadInterstitial itself decides
	     * whether to request.
	     */
	    protected final void requestInterstitialOnLaunch() {
	    	//load interstitial now
	    	if(launchCount>=0) {
	    		loadInterstitial();
	    		System.out.println(this.getClass().getSimpleName() +" :Loading Interstitial onCreate as launch count is sufficient"+launchCount);
	    	}
	    	else {
	    		System.out.println(this.getClass().getSimpleName() +" :Skipped Interstitial onCreate as launch count is less"+launchCount );
	    	}
	    }
	    
	    protected boolean shouldShowInterstitial() {
	    	
	    	return true;	
	    }
	    
	    /**
	     * Requests only after four skips, with fewer than five displays, and only if the subclass
	     * allows it; for example skipCount 4 with displayCount 2 loads, while skipCount 3 logs and
	     * returns.
	     */
	    protected void loadInterstitial() {
	    	//request new interstitial
	    	if(skipCount>=4 && displayCount<5 && shouldShowInterstitial()) {
	    		// An existing ad, loaded or still loading, is kept rather than replaced.
	    		if(interstitial==null) {
			    	// Below API level 9 no ad is built and interstitial stays null.
			    	if(Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
			    		interstitial = new InterstitialAd(this);
			    		interstitial.setAdUnitId(getInterstitialAdUnitId());
			        	AdRequest request = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
			        	interstitial.loadAd(request);
			        	interstitial.setAdListener(interstitialListener);
			    	}
		    		Log.d(getPackageName(),this.getClass().getSimpleName()+" :Loading interstitial ad "+skipCount);
	    		}
	    		else {
		    		Log.d(getPackageName(),this.getClass().getSimpleName()+" :Interstitial not loading (already created) "+skipCount );
	    		}
	    	}
	    	else {
	    		Log.d(getPackageName(),this.getClass().getSimpleName()+" :Interstitial not loading as skip or max count is not met Skip="+skipCount +",DisplayCount="+displayCount);
	    	}
	    }
	    
	    protected void displayInterstitial() {

			// At five displays it ends the ad step with no ad.
			if(displayCount<5){
				
				// Counting the display and resetting skipCount means the next load needs four
				// fresh skips.
				displayCount++;
				skipCount=0;
				
				interstitial.show();
				// Cleared so the next loadInterstitial builds a new ad instead of keeping the
				// shown one.
				interstitial=null;
				
			}
			else {
	    		Log.d(getPackageName(),this.getClass().getSimpleName()+" :DisplayInterstitial Skipping in  because max count exceeded="+displayCount );
	    		onAdClosed();
	    		launchPendingIntent();
			}
			
	    }
	    
	@Override
	public void onBackPressed() {
		
		// A back press counts as a skip toward the next interstitial.
		skipCount++;
			super.onBackPressed();
				
	}
	
	protected abstract String getInterstitialAdUnitId();
	protected abstract String getBannerAdUnitId();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// Created first because loadInterstitial, reached just below, attaches it to the new ad.
		interstitialListener = new InterstitialAdListener(this);
		
    	if(launchCount>=0) {
    		requestInterstitialOnLaunch();
    		System.out.println(this.getClass().getSimpleName() +" :Loading Interstitial onCreate as launch count is sufficient"+launchCount);
    	}
    	else {
    		System.out.println(this.getClass().getSimpleName() +" :Skipped Interstitial onCreate as launch count is less"+launchCount );
    	}
    	
    	if(launchCount>=0) {
		
			      System.out.println("Loaded Banner: "+launchCount);
		      // The holder stays hidden until BannerAdListener makes it visible once the banner
		      // loads.
		      LinearLayout holder = (LinearLayout)findViewById(R.id.adholder);
		      holder.setVisibility(View.GONE);
		    
			  bannerView = new AdView(this);
		 
			  bannerView.setAdUnitId(getBannerAdUnitId());
			
			  bannerView.setAdSize(AdSize.SMART_BANNER);
			      
			  AdRequest request = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		
			  bannerView.setAdListener(new BannerAdListener(this,holder));
		  
			  bannerView.loadAd(request);
		 
		      // Add the AdView to the view hierarchy.
		      
			  holder.addView(bannerView);
	    	}
	    	else {
	    		System.out.println("Skipped Banner: "+this.getClass().getSimpleName()+" Launch Count="+launchCount);
	    	}

		// The parent onCreate runs last, after the banner is built.
		super.onCreate(savedInstanceState);		
	}
	
	@Override
    protected void onDestroy() {
        // bannerView is null when the banner branch was skipped.
        if (bannerView != null) {
        	bannerView.destroy();
        }
        super.onDestroy();
    }

	@Override
    protected void onPause() {
        if (bannerView != null) {
        	bannerView.pause();
        }
        super.onPause();
    }

	@Override
    protected void onResume() {
        super.onResume();
        // Each resume also asks loadInterstitial for an ad, which keeps an existing one.
        if (bannerView != null) {
        	bannerView.resume();
        }
      //load interstitial on resume
      	requestInterstitialOnLaunch();
    }
}
