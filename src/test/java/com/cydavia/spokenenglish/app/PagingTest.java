/*
 * Checks that every kind of study screen pages within its category, that the Prev and Next art
 * turns faded at each end, that the banner view is present, and that Home and Back return to the
 * menu or the sub-list. The screens are reached through the same intents the app starts, with
 * Screens doing the driving.
 */
package com.cydavia.spokenenglish.app;

import static com.cydavia.spokenenglish.app.Screens.back;
import static com.cydavia.spokenenglish.app.Screens.menu;
import static com.cydavia.spokenenglish.app.Screens.tap;
import static com.cydavia.spokenenglish.app.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Next and Back (prev) page through the category; home and Back leave the screen. */
@RunWith(RobolectricTestRunner.class)
public class PagingTest {

	@Test
	public void everyStudyScreenPagesToBothEndsAndFadesThere() {
		// Each list has three words, which matches the share of 3 that StoreTest finds stored.
		walk(tap(menu(), 1), R.id.tv1, "I", "We", "They");
		walk(tap(menu(), 0), R.id.tv1, "A a", "B b", "C c");
		walk(tap(menu(), 4), R.id.verb1, "A", "An", "The");
		walk(tap(tap(menu(), 11), 0), R.id.tv1, "I read a book.", "We play cricket.",
				"The dog barked.");
	}

	/** Walks to the last entry, one press past it, back to the first and one press past it. */
	private static void walk(Activity screen, int word, String... words) {
		View prev = screen.findViewById(R.id.prevbtn);
		View next = screen.findViewById(R.id.nextbtn);
		// The screen opens on its first entry, so Prev starts faded.
		assertEquals(R.drawable.btn_bck_faded, art(prev));
		for (int i = 1; i <= words.length; i++) {
			next.performClick();
			// With three words, presses 1, 2 and 3 show index 1, 2 and again 2, because the cursor
			// stays on the last entry.
			assertEquals(words[Math.min(i, words.length - 1)], text(screen, word));
			// Next fades once the last word is on screen: from i = 2 with three words.
			assertEquals(i < words.length - 1 ? R.drawable.next_btn : R.drawable.btn_next_faded,
					art(next));
			assertEquals(R.drawable.back_btn, art(prev));
		}
		// With three words, i runs 1, 0 and -1, showing "We", then "I", then "I" again as Prev
		// stops on the first entry.
		for (int i = words.length - 2; i >= -1; i--) {
			prev.performClick();
			assertEquals(words[Math.max(i, 0)], text(screen, word));
			assertEquals(i > 0 ? R.drawable.back_btn : R.drawable.btn_bck_faded, art(prev));
		}
	}

	private static int art(View button) {
		// The resource the background drawable was loaded from tells faded art from normal art.
		return shadowOf(button.getBackground()).getCreatedFromResId();
	}

	@Test
	public void studyScreensCarryTheBanner() {
		// Only the view type is checked, since the banner loads no ad in the tests.
		assertTrue(tap(menu(), 1).findViewById(R.id.adView) instanceof AdView);
		assertTrue(tap(menu(), 0).findViewById(R.id.adView) instanceof AdView);
		assertTrue(tap(menu(), 4).findViewById(R.id.adView) instanceof AdView);
	}

	@Test
	public void homeAndBackReturnToTheMenuOrTheSubList() {
		// home returns the class of the next intent without starting it, while back starts the
		// screen.
		assertEquals(MainActivity.class, home(tap(menu(), 1)));
		assertTrue(back(tap(menu(), 1)) instanceof MainActivity);
		assertEquals(MainActivity.class, home(tap(menu(), 0)));
		assertEquals(MainActivity.class, home(tap(menu(), 4)));
		assertEquals(MainActivity.class, home(tap(menu(), 10)));
		assertEquals(MainActivity.class, home(tap(menu(), 11)));
		// Back from the Imperative sentence screen returns to the rebuilt sentence sub-list.
		Activity list = back(tap(tap(menu(), 11), 2));
		assertTrue(list instanceof SublistActivity);
		assertEquals("Imperative sentence", text(Screens.row(list, 1), R.id.title));
		// The letter screen's Home goes back to the letter sub-list, not to the menu.
		assertEquals(SublistActivity.class, home(tap(tap(menu(), 15), 0)));
	}

	/** An interstitial ad, or any screen on top, stops the lesson; it stays to come back to. */
	@Test
	public void studyScreensOutliveAScreenOnTop() {
		for (int row : new int[] { 0, 1, 4 }) {
			Activity menu = menu();
			Screens.row(menu, row).performClick();
			// The screen is paused and stopped as it would be under another screen, and it must
			// not finish itself.
			Activity screen = Screens.setUp(shadowOf(menu).getNextStartedActivity()).pause().stop().get();
			assertFalse(screen.isFinishing());
		}
	}

	private static Class<?> home(Activity screen) {
		screen.findViewById(R.id.homeBtn).performClick();
		return Screens.screenOf(shadowOf(screen).getNextStartedActivity());
	}
}
