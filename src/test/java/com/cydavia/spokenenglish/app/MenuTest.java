/*
 * Checks the menu's sixteen rows and, for each, which activity opens, its header and its first
 * entry; rows 11 and 15 lead through a sub-list first. The last test writes the choice keys
 * straight into the MY_SHARED_MODENAME store and starts SublistActivity and WebviewActivity
 * directly. This shows that those screens act on the stored values and not on how they were
 * reached.
 */
package com.cydavia.spokenenglish.app;

import static com.cydavia.spokenenglish.app.Screens.menu;
import static com.cydavia.spokenenglish.app.Screens.row;
import static com.cydavia.spokenenglish.app.Screens.tap;
import static com.cydavia.spokenenglish.app.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each row of the menu opens its screen on the first entry of its category. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void menuListsSixteenCategoriesWithTamilSubtitles() {
		Activity menu = menu();
		assertTrue(menu instanceof MainActivity);
		// The table holds one inflated row per item MainActivity added, so the child count is the
		// number of categories.
		assertEquals(16, ((ViewGroup) menu.findViewById(R.id.tableView)).getChildCount());
		// The title is compared with its trailing space, as the row shows it.
		assertEquals("Alphabets ", text(row(menu, 0), R.id.title));
		assertEquals("vOj;Jf;fs;", text(row(menu, 0), R.id.subtitle));
		assertEquals("Letter Writting", text(row(menu, 15), R.id.title));
		assertEquals("fbjk; vOJjy;", text(row(menu, 15), R.id.subtitle));
	}

	@Test
	public void alphabetsPageTheLetters() {
		// Row 0 uses MeaningActivity, with letter pairs as its entries.
		opens(0, MeaningActivity.class, "Alphabets", R.id.tv1, "A a");
	}

	@Test
	public void wordCategoriesOpenLettersScreenWithTheirHeader() {
		// Rows 4, 8 and 10 to 15 open other screens and are checked below; each opens call starts
		// from a fresh menu.
		opens(1, LettersActivity.class, "Pronoun", R.id.tv1, "I");
		opens(2, LettersActivity.class, "Verb", R.id.tv1, "Go");
		opens(3, LettersActivity.class, "Prepositions", R.id.tv1, "In");
		opens(5, LettersActivity.class, "Conjunction", R.id.tv1, "And");
		opens(6, LettersActivity.class, "Interjunction", R.id.tv1, "Oh!");
		opens(7, LettersActivity.class, "Questions", R.id.tv1, "What");
		opens(9, LettersActivity.class, "Tenses", R.id.tv1, "Present tense");
	}

	@Test
	public void articlesAndConversationOpenVerbScreen() {
		// VerbActivity shows its first entry in verb1, not tv1.
		opens(4, VerbActivity.class, "Article", R.id.verb1, "A");
		opens(14, VerbActivity.class, "Conversation", R.id.verb1, "How are you?");
	}

	@Test
	public void idiomsMeaningsAndOppositesOpenMeaningScreen() {
		opens(8, MeaningActivity.class, "Idioms and Phrases", R.id.tv1, "A piece of cake");
		opens(12, MeaningActivity.class, "Meanings", R.id.tv1, "Brave");
		opens(13, MeaningActivity.class, "Opposites", R.id.tv1, "Big");
	}

	/**
	 * Header and entry are read by id, so any screen with a textView1 header and the given word
	 * view passes.
	 */
	private static void opens(int row, Class<?> screen, String header, int word, String first) {
		Activity opened = tap(menu(), row);
		assertEquals(screen, opened.getClass());
		assertEquals(header, text(opened, R.id.textView1));
		assertEquals(first, text(opened, word));
	}

	@Test
	public void directAndIndirectShowsItsLesson() {
		// Row 10 opens a single web page: the header is in textView, the WebView has id textView1,
		// and button1 is hidden because there is no second page.
		Activity screen = tap(menu(), 10);
		assertEquals("Direct & Indirect", text(screen, R.id.textView));
		assertEquals(screen.getString(R.string.hello3),
				shadowOf(web(screen)).getLastLoadDataWithBaseURL().data);
		assertEquals(View.GONE, screen.findViewById(R.id.button1).getVisibility());
	}

	@Test
	public void sentenceKindsOpenSentenceScreen() {
		String[] headers = { "Simple Sentences", "Imperative Sentence", "Negative Sentence",
				"Intrerrogative Sentence" };
		String[] first = { "I read a book.", "Open the door.", "I do not eat meat.", "Can Ravi come?" };
		for (int i = 0; i < 4; i++) {
			// The menu is reopened on each pass because the earlier sub-list was left for a
			// sentence screen.
			Activity list = tap(menu(), 11);
			assertEquals(4, ((ViewGroup) list.findViewById(R.id.tableView)).getChildCount());
			// Sub-list rows have no subtitle, so UITableView hides that view.
			assertEquals(View.GONE, row(list, i).findViewById(R.id.subtitle).getVisibility());
			Activity screen = tap(list, i);
			assertTrue(screen instanceof SentenceActivity);
			assertEquals(headers[i], text(screen, R.id.textView1));
			assertEquals(first[i], text(screen, R.id.tv1));
		}
	}

	@Test
	public void lettersShowDescriptionThenTheLetter() {
		// Each letter kind shows its description first, and button1 turns to the letter itself.
		int[][] pages = { { R.string.hello1, R.string.hello4 }, { R.string.hello2, R.string.hello5 } };
		String[] headers = { "Leave Letter", "Official Letter" };
		for (int i = 0; i < 2; i++) {
			Activity list = tap(menu(), 15);
			assertEquals(2, ((ViewGroup) list.findViewById(R.id.tableView)).getChildCount());
			Activity screen = tap(list, i);
			assertEquals("Description", text(screen, R.id.textView));
			// Letters are read from getLastLoadData, while Direct & Indirect is read from
			// getLastLoadDataWithBaseURL, since each is loaded through its own call.
			assertEquals(screen.getString(pages[i][0]), shadowOf(web(screen)).getLastLoadData().data);
			screen.findViewById(R.id.button1).performClick();
			assertEquals(headers[i], text(screen, R.id.textView));
			assertEquals(screen.getString(pages[i][1]), shadowOf(web(screen)).getLastLoadData().data);
			// After the second page there is nothing further, so button1 is gone.
			assertEquals(View.GONE, screen.findViewById(R.id.button1).getVisibility());
		}
	}

	/** A choice read back from storage after a restart is an equal string, not the same one. */
	@Test
	public void choicesReadBackFromStorageOpenTheirPages() {
		stored("category", "sentences Formation");
		Activity list = open(SublistActivity.class);
		assertEquals(4, ((ViewGroup) list.findViewById(R.id.tableView)).getChildCount());
		row(list, 0).performClick();
		// Written after the row click and before the next screen starts, so the sentence screen
		// starts with this copy.
		stored("category1", "simple");
		assertEquals("Simple Sentences", text(Screens.next(list), R.id.textView1));

		stored("category", "direct and  indirect");
		Activity page = open(WebviewActivity.class);
		assertEquals(page.getString(R.string.hello3),
				shadowOf(web(page)).getLastLoadDataWithBaseURL().data);

		stored("category", "letter Writting");
		stored("category1", "leave");
		page = open(WebviewActivity.class);
		page.findViewById(R.id.button1).performClick();
		assertEquals(page.getString(R.string.hello4), shadowOf(web(page)).getLastLoadData().data);
	}

	private static Activity open(Class<? extends Activity> screen) {
		return Screens.start(new Intent(RuntimeEnvironment.getApplication(), screen));
	}

	private static void stored(String key, String value) {
		SharedPreferences store =
				RuntimeEnvironment.getApplication().getSharedPreferences("MY_SHARED_MODENAME", 0);
		store.edit().remove(key).commit(); // an equal value would keep the stored one
		// new String makes an equal but distinct object, as a value read back from storage would
		// be.
		store.edit().putString(key, new String(value)).commit();
	}

	private static WebView web(Activity screen) {
		// On these screens the WebView has the id textView1.
		return (WebView) screen.findViewById(R.id.textView1);
	}
}
