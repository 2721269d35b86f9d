/*
 * Searchable word list for one direction: DICT_TYPE 1 lists Hindi words, any other value English
 * words. Each text change trims the query and filters the adapter. Tapping an item builds an
 * intent for HindiDisplayerActivity carrying the word and the same DICT_TYPE, stores it as
 * pendingIntent and runs the ad step, which opens it after the ad or at once.
 */
package com.evvadex.apps.english.hindi.dictionary;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.evvadex.apps.adsupport.AdActivity;

public class HindiListActivity extends AdActivity
 implements TextWatcher, AdapterView.OnItemClickListener {
	
	WordListAdapter adapter;
	
	private ListView resultsList ;
    LinearLayout resultInfo =null;
    
    boolean searching = false;
    
    ProgressDialog searchProgress;
    
    EditText searchBox;
	@Override
	public void afterTextChanged(Editable s) {
		
		// Trimming means a query with only surrounding spaces filters the same as the bare text.
		String query = searchBox.getText().toString().trim();
		adapter.filter(query);	
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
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
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
       
        // The layout is set first because AdActivity.onCreate looks up the adholder in it.
        setContentView(R.layout.hindidictionarynameslistpage);
        
        resultInfo = (LinearLayout) findViewById(R.id.resultinfo);
        resultInfo.setVisibility(View.GONE);
        
        searchProgress = new ProgressDialog(this);
        searchProgress.setMessage("Searching...");
        searchProgress.setCancelable(false);
        searchProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        searchProgress.setIndeterminate(true);
        
        // Needs extras on the intent; OpenListClickListener passes DICT_TYPE 0, and a missing key
        // also reads as 0.
        int type = getIntent().getExtras().getInt("DICT_TYPE");
        
        resultsList = (ListView)findViewById(R.id.drugnameslist);

        switch(type) {
        case 0: //english to hindi
        	// getInstance loads the dictionaries here if they are not loaded yet.
        	adapter = new WordListAdapter(this,R.id.storytitle,
        			DictionaryRepository.getInstance(this).getEnglishWords());
        	break;
        	
        case 1: //hindi to english
        	adapter = new WordListAdapter(this,R.id.storytitle,
        			DictionaryRepository.getInstance(this).getHindiWords());
        	break;
        // Unknown types fall back to the English list.
        default:
        	adapter = new WordListAdapter(this,R.id.storytitle,
        			DictionaryRepository.getInstance(this).getEnglishWords());
        }
        
        adapter.registerDataSetObserver(new ResultsChangedObserver(this));
		
        resultsList.setAdapter(adapter);
        
        // Three equal colors make the gradient a solid one-pixel divider line.
        int divColors[] = {0xFF95A1A7, 0xFF95A1A7, 0xFF95A1A7};
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,divColors);
        
        resultsList.setDivider(gd);
        resultsList.setDividerHeight(1);
        resultsList.setOnItemClickListener(this);
        resultsList.requestFocusFromTouch();
        
        searchBox = (EditText)findViewById(R.id.search);
        
        searchBox.addTextChangedListener(this);
        
        Button clearSearchButton = (Button) findViewById(R.id.clearsearch);
        clearSearchButton.setOnClickListener(new ClearSearchListener(this));
        
        super.onCreate(savedInstanceState);
        
    }

	@Override
	public void onItemClick(AdapterView parent, View itemView, int position,
			long id) {
		
		Intent intent = new Intent(this, HindiDisplayerActivity.class);
		intent.putExtra("infokey", adapter.getWord(position));
		// The type is passed through so the display screen searches the same index.
		intent.putExtra("DICT_TYPE", getIntent().getExtras().getInt("DICT_TYPE"));
		
		// Stored before showAdThenNavigate, which launches and clears it after the ad closes, or
		// at once without one.
		pendingIntent = intent;
		
        showAdThenNavigate();
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
}
