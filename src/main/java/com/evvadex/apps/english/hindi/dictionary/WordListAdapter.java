/*
 * Holds every word in words and gives the ArrayAdapter its own copy, so clear and add in filter
 * change only the shown rows while words keeps the whole list to filter from again.
 */
package com.evvadex.apps.english.hindi.dictionary;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the word list, each word in the view textViewId of R.layout.wordlist_row. filter keeps
 * the words that start with the query.
 */
final class WordListAdapter extends ArrayAdapter<String> {
	
	private final List<String> words;
	
	WordListAdapter(Context context, int textViewId, List words) {
		super(context, R.layout.wordlist_row, textViewId, new ArrayList<String>(words));
		this.words = words;
	}
	
	/**
	 * An empty query keeps every word. Observers are told once, after the whole list is rebuilt.
	 */
	final void filter(String query) {
		setNotifyOnChange(false);
		clear();
		for(String word : words) {
			// Case-sensitive, and the query is not trimmed here: the search "  cat " in
			// WordListTest must reach filter as "cat" to keep "cat" and "catch".
			if(word.startsWith(query)) {
				add(word);
			}
		}
		notifyDataSetChanged();
	}
	
	final String getWord(int position) {
		return getItem(position);
	}
}
