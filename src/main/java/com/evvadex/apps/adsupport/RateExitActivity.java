/*
 * Adds a launch counter kept in shared preferences, a rate prompt on every third launch, and an
 * exit confirmation. Back sets exitPending and goes through showAdThenNavigate; when the ad closes
 * or is skipped, onAdClosed shows a Yes/No dialog, where Yes calls exitApp and No clears the flag.
 */
package com.evvadex.apps.adsupport;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.evvadex.apps.english.hindi.dictionary.R;

public abstract class RateExitActivity extends AdActivity {
	protected abstract String getPrefsName();
	protected abstract String getNeverAskKey();
	
	/**
	 * Static so the launch is counted once per process even if this screen is recreated; exitApp
	 * resets it so the next onCreate counts again.
	 */
	private static boolean launchCountedInProcess=false;
	
	boolean exitPending = false;
	
	/**
	 * Only the instance that counted the launch may show the rate prompt.
	 */
	private boolean launchCounted = false;
	
	@Override
	protected final void onAdClosed() {
		
		if(exitPending) {
			// Cleared before the dialog so a repeated close hook does not stack dialogs.
			exitPending = false;
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Confirm Exit");
			builder.setMessage(Html.fromHtml("Do you wish to close and exit the app?"));
			builder.setPositiveButton("Yes", new ExitConfirmListener(this));
			builder.setNegativeButton("No", new ExitCancelListener(this));
			builder.show();
			
		}
	}
	
	public final void exitApp() {
		launchCountedInProcess=false;
		// Calls AdActivity's back handling directly, counting a skip and finishing, which bypasses
		// this class's override and its ad step.
		super.onBackPressed();
	}
	
	@Override
	public void onBackPressed() {
		exitPending = true;
		
		showAdThenNavigate();
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		if(!launchCountedInProcess) {
			
			String prefsName = getPrefsName();
					
			SharedPreferences prefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
			
			// launchCount keeps the stored value from before the increment: a stored 5 gives
			// launchCount 5 and writes 6.
			launchCount = prefs.getInt("launch_count", 0);
			
			System.out.println("Loaded Launch Count: "+launchCount);
			
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("launch_count", launchCount+1);
			editor.commit();
			
			System.out.println("Updated LaunchCount="+(launchCount+1));
			
			launchCountedInProcess=true;
			launchCounted=true;
		}
		
		// The parent onCreate runs after launchCount is set, so its launch checks see the new
		// value.
		super.onCreate(savedInstanceState);
	}
	
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		
		super.onPostCreate(savedInstanceState);
		
		// Prompts on loaded counts 3, 6, 9 and so on, only on the screen that counted the launch;
		// counts 0 to 2 never prompt.
		if(launchCounted && launchCount>=3 && launchCount%3==0) {
			
			
			SharedPreferences prefs = getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			
			boolean neverAsk = prefs.getBoolean(getNeverAskKey(), false);
			if(!neverAsk) {
				
				AlertDialog.Builder  builder = new AlertDialog.Builder(this);
				
				LayoutInflater inflater = LayoutInflater.from(this);
				View v = inflater.inflate(R.layout.never_ask_checkbox, null);
				
				CheckBox neverAskBox = (CheckBox)v.findViewById(R.id.skip);
				
				neverAskBox.setVisibility(View.VISIBLE);
				
				builder.setView(v);
				
				builder.setTitle("You are important to us!");
				builder.setMessage(Html.fromHtml("Please rate this app with five stars to support us."));
				builder.setPositiveButton("Rate Later", new RateLaterListener(this, false, editor, neverAskBox));
				builder.setNegativeButton("Rate Now", new RateNowListener(this, editor));
				builder.show();
			}
		}
	}
}
