/*
 * Test helpers that start the launcher, tap rows or views, press Back, and then build the activity
 * named by the intent the screen just started. Every step hands a fully set-up Activity to the
 * next one, so tests can chain calls such as tap(tap(menu(), 11), 0).
 */
package com.cydavia.spokenenglish.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Drives the screens as the app joins them: launcher, taps, and the intents they start. */
final class Screens {

	/** The launcher activity of the manifest, started as the host starts it. */
	static Activity menu() {
		// The launch intent comes from the package manager, so the manifest decides which screen
		// is first.
		Context app = RuntimeEnvironment.getApplication();
		return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	/** Taps row index of the screen's list and starts the screen that the tap opens. */
	static Activity tap(Activity list, int index) {
		row(list, index).performClick();
		return next(list);
	}

	static View row(Activity list, int index) {
		// Rows are the direct children of the UITableView with id tableView.
		return ((ViewGroup) list.findViewById(R.id.tableView)).getChildAt(index);
	}

	/** Clicks the view and starts the screen that the click opens. */
	static Activity click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		return next(screen);
	}

	static Activity back(Activity screen) {
		// Back is sent straight to onKeyUp, where the screens handle it.
		screen.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		return next(screen);
	}

	static Activity next(Activity from) {
		// getNextStartedActivity takes the intent off the shadow's queue, so a second call gets
		// the next one, or null.
		return start(shadowOf(from).getNextStartedActivity());
	}

	static Activity start(Intent intent) {
		return setUp(intent).get();
	}

	/** The screen that the intent names, created, started and resumed. */
	static ActivityController<? extends Activity> setUp(Intent intent) {
		// setup() creates, starts and resumes the activity and makes it visible.
		return Robolectric.buildActivity(screenOf(intent), intent).setup();
	}

	/** The activity class that the intent names. */
	static Class<? extends Activity> screenOf(Intent intent) {
		try {
			return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			// Turned into AssertionError so a bad intent fails the test.
			throw new AssertionError(e);
		}
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	static String text(Activity screen, int id) {
		// The decor view covers the whole window, so any view in the layout is found.
		return text(screen.getWindow().getDecorView(), id);
	}

	private Screens() {
	}
}
