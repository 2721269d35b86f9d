/*
 * Home screen that inherits launch counting, the rate prompt and the exit confirmation, opens the
 * splash screen on top when the dictionary is not loaded, and wires the two list buttons.
 */
package com.evvadex.apps.english.hindi.dictionary;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import com.evvadex.apps.adsupport.RateExitActivity;

public class HindiHomeActivity extends RateExitActivity
 {
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
        setContentView(R.layout.homepage_layout);
        
        // Setup continues below without waiting, so the splash screen sits over this one while
        // loading.
        if(!DictionaryRepository.isLoaded()) {
        	Intent intent = new Intent(this,HindiSplashActivity.class);
        	startActivity(intent);
        }
        
        Button etsButton = (Button)findViewById(R.id.ets);
        etsButton.setOnClickListener(new OpenListClickListener(this));
        
        Button steButton = (Button)findViewById(R.id.ste);
        steButton.setOnClickListener(new OpenSecondListClickListener(this));
	
        // super.onCreate runs last, after the layout containing the banner holder is set.
        super.onCreate(savedInstanceState);
        
    }
	
	@Override
	protected final String getBannerAdUnitId() {
		return "YOUR_BANNER_AD_UNIT_ID";
	}
	
	//*** INTERSTITIAL AD VIEW ****
	@Override
	protected final String getInterstitialAdUnitId() {
		return "YOUR_INTERSTITIAL_AD_UNIT_ID";
	}
	
	@Override
	protected final String getPrefsName() {
		return "drugdetails";
	}
	
	@Override
	protected final String getNeverAskKey() {
		return "shownever";
	}
}
