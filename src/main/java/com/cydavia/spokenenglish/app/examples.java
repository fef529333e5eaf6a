/*
 * Builds a read-only page for one word. The word and its meaning come from the intent extras;
 * below them goes a stack of TextViews, one for each field of every example row that the database
 * returns for the stored "exmple" value. Home and the Back key both run goBack, which reopens
 * LettersActivity at the saved round and closes this screen.
 */
package com.cydavia.spokenenglish.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;

/**
 * Shows the word that LettersActivity showed, its meaning and the example_table rows for it. Home
 * and Back return to LettersActivity on the same word.
 */
public class examples extends Activity {

	LinearLayout list;
	Typeface font;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.example);
		font = Typeface.createFromAsset(getAssets(), "fonts/Bamini.ttf");

		Bundle bundle = getIntent().getExtras();
		TextView word = (TextView) findViewById(R.id.tv1);
		word.setText(bundle.getString("pword"));
		TextView meaning = (TextView) findViewById(R.id.tv2);
		meaning.setTypeface(font);
		meaning.setText(bundle.getString("pword1"));
		list = (LinearLayout) findViewById(R.id.linearLayout1);

		DatabaseHelper myDbHelper = new DatabaseHelper(this);
		try {
			// The database must be prepared before openDataBase; if that fails, the screen stops
			// with an Error instead of showing an empty list.
			myDbHelper.createDataBase();
		} catch (IOException e) {
			throw new Error("Unable to create database");
		}
		myDbHelper.openDataBase();
		// The examples are chosen by this stored value, not by the intent extras that gave the
		// word and meaning.
		String exmple = getSharedPreferences("MY_SHARED_MODENAME", Context.MODE_PRIVATE)
				.getString("exmple", "");
		// Every field that getQuestionSetexm fills, in its order; the Tamil ones in the Bamini font.
		for (Learn q : myDbHelper.getQuestionSetexm(exmple)) {
			// Each row adds eleven views, so two rows give 22 children; a word with no rows leaves
			// the list empty.
			addText(q.getEiwords(), null);
			addText(q.getEwords(), null);
			addText(q.getTwords(), font);
			addText(q.getEwords1(), null);
			addText(q.getEwords2(), null);
			addText(q.getExwords(), null);
			addText(q.getTewords(), font);
			addText(q.getTEwords(), font);
			addText(q.getTExwords(), font);
			addText(q.getTEwords1(), font);
			addText(q.getTExwords1(), font);
		}
		// Closed only after the loop, once every row has been turned into views.
		myDbHelper.close();

		Button homebtn = (Button) findViewById(R.id.homeBtn);
		homebtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goBack();
			}
		});
	}

	private void addText(String text, Typeface typeface) {
		TextView tv = new TextView(this);
		// A null typeface leaves the TextView on the default font, used for the English fields.
		tv.setTypeface(typeface);
		tv.setText(text);
		list.addView(tv);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Returning true keeps the default Back handling from also finishing the screen, because
		// goBack finishes it after starting LettersActivity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * LettersActivity finished itself when it opened this screen; "next" is the round it saved,
	 * so it shows the same word again.
	 */
	private void goBack() {
		Intent intent = new Intent(examples.this, LettersActivity.class);
		// The round saved by LettersActivity is used, with 1 when none is stored. After one Next
		// press it is 2, so "We" shows again instead of "I".
		intent.putExtra("next", PreferenceManager.getDefaultSharedPreferences(
				getApplicationContext()).getInt("round", 1));
		// If a LettersActivity is still in the task, this clears the screens above it instead of
		// stacking a second copy.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}
}
