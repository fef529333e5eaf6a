/*
 * Starts the launcher activity under Robolectric and prints the Application class, the header text
 * and one line per menu row with title and subtitle.
 */
package com.cydavia.spokenenglish.app;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its host would and prints what the first screen shows. Not part of the test
 * suite; run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		Activity screen = Screens.menu();
		// The Application class name shows which Application the manifest installs.
		System.out.println(RuntimeEnvironment.getApplication().getClass().getSimpleName()
				+ " started " + screen.getClass().getSimpleName());
		System.out.println(Screens.text(screen, R.id.textView1));
		ViewGroup table = (ViewGroup) screen.findViewById(R.id.tableView);
		for (int i = 0; i < table.getChildCount(); i++) {
			// Titles are trimmed because some, such as "Alphabets ", end with a space.
			System.out.println(i + ". " + Screens.text(table.getChildAt(i), R.id.title).trim()
					+ " | " + Screens.text(table.getChildAt(i), R.id.subtitle));
		}
	}
}
