/*
 * Tests the two word lists and the meaning screen. The English list is sorted, search keeps words
 * that start with the trimmed query, and the no-match info shows and hides with the results. The
 * Hindi list holds only Devanagari words, and tapping a word opens its meanings one row each. A
 * foreign signing certificate stops the dictionary loading. Each test starts a fresh process,
 * builds the dictionary, and sets up home.
 */
package com.evvadex.apps.english.hindi.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WordListTest {

	private HindiHomeActivity home;

	@Before
	public void startHome() throws Exception {
		Host.newProcess();
		// Built before home, so both lists open with the data already loaded.
		DictionaryRepository.getInstance(RuntimeEnvironment.getApplication());
		home = Robolectric.buildActivity(HindiHomeActivity.class).setup().get();
	}

	private HindiListActivity openList(int buttonId) {
		home.findViewById(buttonId).performClick();
		return Host.follow(home, HindiListActivity.class);
	}

	private static List<String> shownWords(HindiListActivity list) {
		ListView view = (ListView) list.findViewById(R.id.drugnameslist);
		List<String> words = new ArrayList<String>();
		// Reads the adapter rather than child views, so every filtered word counts, whether laid
		// out or not.
		for (int i = 0; i < view.getAdapter().getCount(); i++) {
			words.add((String) view.getAdapter().getItem(i));
		}
		return words;
	}

	private static List<String> rows(HindiDisplayerActivity displayer) {
		LinearLayout holder = (LinearLayout) displayer.findViewById(R.id.meaningholder);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < holder.getChildCount(); i++) {
			// Each child of meaningholder is one meaning row, with its text in R.id.meaning.
			rows.add(((TextView) holder.getChildAt(i).findViewById(R.id.meaning)).getText().toString());
		}
		return rows;
	}

	private static HindiDisplayerActivity tap(HindiListActivity list, String word) {
		ListView view = (ListView) list.findViewById(R.id.drugnameslist);
		// The word's index among the rows shown now, which is also the id passed below.
		int position = shownWords(list).indexOf(word);
		// Passes no row view, only position and id, and then follows the displayer screen this
		// starts.
		view.performItemClick(null, position, position);
		return Host.follow(list, HindiDisplayerActivity.class);
	}

	@Test
	public void englishListIsSortedAndSearchFiltersTrimmedPrefixes() {
		HindiListActivity list = openList(R.id.ets);
		List<String> words = shownWords(list);
		List<String> sorted = new ArrayList<String>(words);
		Collections.sort(sorted);
		// Compared with a sorted copy, so the shown order must already be sorted.
		assertEquals(sorted, words);
		assertTrue(words.containsAll(Arrays.asList("apple", "cat", "translation", "water")));

		EditText search = (EditText) list.findViewById(R.id.search);
		// The spaces around the query are trimmed before filtering, so the result is exactly "cat"
		// and "catch".
		search.setText("  cat ");
		assertEquals(Arrays.asList("cat", "catch"), shownWords(list));
		assertEquals(View.GONE, list.findViewById(R.id.resultinfo).getVisibility());

		search.setText("zebra");
		// No word matches, so the adapter is empty and ResultsChangedObserver shows resultinfo.
		assertTrue(shownWords(list).isEmpty());
		assertEquals(View.VISIBLE, list.findViewById(R.id.resultinfo).getVisibility());

		// ClearSearchListener empties the box, and the text change filters again.
		list.findViewById(R.id.clearsearch).performClick();
		assertEquals("", search.getText().toString());
		// Same words in the same order as before any search.
		assertEquals(words, shownWords(list));
		assertEquals(View.GONE, list.findViewById(R.id.resultinfo).getVisibility());
	}

	@Test
	public void hindiListShowsHindiWordsWithoutFillerKeys() {
		List<String> words = shownWords(openList(R.id.ste));
		assertTrue(words.containsAll(Arrays.asList("अग्नि", "अध्यापक", "अनुवाद", "सेब")));
		for (String word : words) {
			// Every shown word must consist only of characters from the Devanagari block U+0900 to
			// U+097F, which shuts out the filler keys.
			assertTrue(word, word.matches("[\\u0900-\\u097F]+"));
		}
	}

	@Test
	public void englishWordShowsItsHindiMeaningsOneRowEach() {
		HindiDisplayerActivity displayer = tap(openList(R.id.ets), "water");
		assertEquals("water", ((TextView) displayer.findViewById(R.id.keyword)).getText().toString());
		assertEquals("Translation(s)", ((TextView) displayer.findViewById(R.id.meaningtitle)).getText().toString());
		// Two meanings give two rows, in the dictionary's order.
		assertEquals(Arrays.asList("पानी", "जल"), rows(displayer));
		LinearLayout holder = (LinearLayout) displayer.findViewById(R.id.meaningholder);
		// Each row except the last gets the dashed background, so the rows have a border between
		// them and none at the end.
		assertTrue("dashed border between rows", holder.getChildAt(0).getBackground() != null);
		assertNull("none after the last row", holder.getChildAt(1).getBackground());
	}

	/** खाना's id sits in the Hindi bucket "100", past its first entry. */
	@Test
	public void hindiWordInLaterBucketShowsTitleFromTranslationAndItsOwnMeanings() {
		HindiDisplayerActivity displayer = tap(openList(R.id.ste), "खाना");
		// For a Hindi word, the title comes from the dictionary's own translation entry, not from
		// the fixed English "Translation(s)".
		assertEquals("अनुवाद", ((TextView) displayer.findViewById(R.id.meaningtitle)).getText().toString());
		assertEquals(Arrays.asList("food", "eat"), rows(displayer));
	}

	@Test
	public void anotherCertificateOpensNothing() throws Exception {
		// A certificate other than debug.cer.
		Host.newProcess(new byte[] { 1, 2, 3, 4 });
		assertThrows(RuntimeException.class, () -> DictionaryRepository.getInstance(RuntimeEnvironment.getApplication()));
		// A failed load leaves the repository not loaded.
		assertFalse(DictionaryRepository.isLoaded());
	}
}
