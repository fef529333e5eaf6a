/*
 * Walks Letters to examples and back through real intents. It checks the word, meaning and row
 * count shown for a word, and that the Back key and Home both land on the word that was shown with
 * working Next and Prev.
 */
package com.cydavia.spokenenglish.app;

import static com.cydavia.spokenenglish.app.Screens.back;
import static com.cydavia.spokenenglish.app.Screens.click;
import static com.cydavia.spokenenglish.app.Screens.menu;
import static com.cydavia.spokenenglish.app.Screens.tap;
import static com.cydavia.spokenenglish.app.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The link on the Letters screen opens the examples of the word shown, and Back returns to it. */
@RunWith(RobolectricTestRunner.class)
public class ExamplesTest {

	@Test
	public void linkShowsTheWordsExamplesAndBackShowsTheWordAgain() {
		// Menu row 1 is Pronoun, starting on "I"; one Next press moves to "We".
		Activity letters = tap(menu(), 1);
		letters.findViewById(R.id.nextbtn).performClick();
		Activity examples = click(letters, R.id.textView3);
		assertTrue(examples instanceof examples);
		assertEquals("We", text(examples, R.id.tv1));
		assertEquals("ehq;fs;", text(examples, R.id.tv2));
		ViewGroup rows = (ViewGroup) examples.findViewById(R.id.linearLayout1);
		// Two example rows of eleven fields each give 22 views.
		assertEquals(22, rows.getChildCount());
		assertEquals("Speaking of a group", ((TextView) rows.getChildAt(0)).getText().toString());
		// Index 11 is the first field of the second row.
		assertEquals("Questions", ((TextView) rows.getChildAt(11)).getText().toString());

		Activity again = back(examples);
		assertEquals("We", text(again, R.id.tv1));
		// Prev steps from the restored "We" to "I", so the round came back and not just the text.
		again.findViewById(R.id.prevbtn).performClick();
		assertEquals("I", text(again, R.id.tv1));
	}

	@Test
	public void backFromTheFirstWordLeavesPrevUsableOnIt() {
		Activity letters = tap(menu(), 1);
		Activity again = click(click(letters, R.id.textView3), R.id.homeBtn);
		assertEquals("I", text(again, R.id.tv1));
		// The Prev button shows back_btn even on the first word after coming back, and the next
		// line shows that pressing it leaves "I" in place.
		assertEquals(R.drawable.back_btn,
				shadowOf(again.findViewById(R.id.prevbtn).getBackground()).getCreatedFromResId());
		again.findViewById(R.id.prevbtn).performClick();
		assertEquals("I", text(again, R.id.tv1));
		again.findViewById(R.id.nextbtn).performClick();
		assertEquals("We", text(again, R.id.tv1));
	}

	@Test
	public void wordWithoutExamplesShowsWordAndMeaningAlone() {
		Activity examples = click(tap(menu(), 2), R.id.textView3);
		assertEquals("Go", text(examples, R.id.tv1));
		assertEquals("Ngh", text(examples, R.id.tv2));
		// Verb's first word "Go" has no example rows, so only the word and meaning fill the page.
		assertEquals(0, ((ViewGroup) examples.findViewById(R.id.linearLayout1)).getChildCount());
	}
}
