/*
 * Shows one word and its meanings: the word and DICT_TYPE come from the launching intent's extras,
 * type 0 looks the word up in the English index and any other value in the Hindi index, and each
 * meaning becomes one inflated row.
 */
package com.evvadex.apps.english.hindi.dictionary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvadex.apps.adsupport.InterstitialOnlyActivity;

public class HindiDisplayerActivity extends InterstitialOnlyActivity {
	
	private DictionaryRepository repository;
	
	private void addMeaningViews(String[] meanings, LinearLayout meaningsHolder) {

		for(int i=0, len=meanings.length;i<len;i++) {
			LayoutInflater inflater = LayoutInflater.from(this);
			View holderView = inflater.inflate(R.layout.meaningholder_layout, null);
				
			TextView meaningText = (TextView)holderView.findViewById(R.id.meaning);
			
			// Every row except the last gets a dashed bottom border; with 3 meanings, rows 0 and 1
			// get it.
			if(i<len-1)
				holderView.setBackgroundResource(R.drawable.bottom_dashborder_rect);
			
			meaningText.setText(meanings[i]);

			meaningsHolder.addView(holderView);
		}
		
	}
	
	//*****  BANNER AD VIEW ****
	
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
	protected final boolean shouldShowInterstitial() {
		return false;
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
       
        // The layout is set before super.onCreate because AdActivity looks up its adholder there.
        setContentView(R.layout.hindidictionarydisplayerpage);
        
        // Loads the dictionaries on this thread if they are not loaded yet.
        repository = DictionaryRepository.getInstance(this);
        
        // The intent must carry extras; HindiListActivity supplies infokey and DICT_TYPE.
        String key = getIntent().getExtras().getString("infokey");
        
        TextView keywordView = (TextView)findViewById(R.id.keyword);
        
        keywordView.setText(key);
        
        // Bundle.getInt returns 0 when the key is absent, which selects the English index.
        int type = getIntent().getExtras().getInt("DICT_TYPE");
        
        LinearLayout meaningsHolder = (LinearLayout)findViewById(R.id.meaningholder);
        
        TextView meaningTitle = (TextView)findViewById(R.id.meaningtitle);
        if(type==0) { //English word
        meaningTitle.setText("Translation(s)");
        	String[] meanings = repository.getMeaningsByEnglishWord(key);
        	addMeaningViews(meanings, meaningsHolder);
        }
        else { //hindi word
        	
        	// The Hindi view's title is the first meaning of the English word translation, so that
        	// entry must have at least one meaning.
        	meaningTitle.setText(repository.getMeaningsByEnglishWord("translation")[0]);
        	
        	String[] meanings = repository.getMeaningsByHindiWord(key);
        	addMeaningViews(meanings, meaningsHolder);		
        }
  
        super.onCreate(savedInstanceState);
        
    }
}
