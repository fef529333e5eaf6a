/*
 * Shows a list of sixteen English-lesson topics and opens the matching lesson screen when one is
 * tapped. onCreate fills the UITableView through createList and then commits it. The inner click
 * listener turns the tapped row index into a category string and, for most rows, a "share" item
 * count. It saves the category with saveChoice and the count in SecurePreferences before calling a
 * clickon helper. Each helper reads both values back, loads that category's rows through one of
 * the getQuestionSetFromDb methods, stores a GamePlay on GameApplication, starts the lesson
 * activity and finishes this one.
 */
package com.cydavia.spokenenglish.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cydavia.spokenenglish.widget.UITableView;

import java.io.IOException;
import java.util.List;

public class MainActivity extends Activity {

	UITableView tableView;
	/**
	 * Parsed "share" count; the clickon helpers set it before loading, so getNumQuestions can fall
	 * back to it.
	 */
	int numq;
	String category;
	SharedPreferences sharedtable;
	SecurePreferences preferences;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main);
		Button homebtn = (Button) findViewById(R.id.homeBtn);
		homebtn.setVisibility(View.GONE);

		Button nobtn = (Button) findViewById(R.id.noid);
		nobtn.setVisibility(View.GONE);
		// Same preferences file that saveChoice() writes and MeaningActivity reads the "category"
		// key from.
		sharedtable = getSharedPreferences("MY_SHARED_MODENAME", Context.MODE_PRIVATE);
		// Store that holds the per-category count under "share"; MeaningActivity opens it with the
		// same arguments to read that count back.
		preferences = new SecurePreferences(getApplicationContext(),
				"kidsappinfo", "YOUR_SECRET_KEY", true);

		tableView = (UITableView) findViewById(R.id.tableView);
		createList();
		TextView headTv = (TextView) findViewById(R.id.textView1);

		Typeface font = Typeface.createFromAsset(getAssets(),
				"fonts/FREESCPT.TTF");
		headTv.setTypeface(font);

		Log.d("MainActivity", "total items: " + tableView.getCount());
		// Called once every row has been added by createList.
		tableView.commit();
	}

	/**
	 * The listener is registered before the rows are added, and each row's position becomes the
	 * index that onClick tests, so inserting or reordering a row shifts every later mapping there.
	 */
	private void createList() {

		CustomClickListener listener = new CustomClickListener();
		tableView.setClickListener(listener);

		tableView.addBasicItem("Alphabets ", "vOj;Jf;fs;");

		tableView.addBasicItem("Pronouns ", "gpujpg; ngaHr;nrhy;");

		tableView.addBasicItem("Verb ", "tpidr;nrhy;");

		tableView.addBasicItem("Prepositions ", "Kd;dpilr;nrhy;");

		tableView.addBasicItem("Articles ", "rhHGchpr;nrhy;");

		tableView.addBasicItem("Conjunction ", ",izf;Fk; nrhy;");

		tableView.addBasicItem("Interjunction", "tpag;gpilr;nrhy;");

		tableView.addBasicItem("Questions", "tpdhf;fs;");

		tableView.addBasicItem("Idioms and Phrases  ",
				"kuGj;njhlHfs; kw;Wk; nrhw;nwhlHfs;");

		tableView.addBasicItem("Tenses", "fhyq;fs;");

		tableView.addBasicItem("Direct and  indirect", "NeH $w;Wk; may; $w;Wk;");

		tableView.addBasicItem("Sentences Formation", "thf;fak; cUthf;fk;");

		tableView.addBasicItem("Meanings", "mUQ;nrhw;nghUs;fs;");

		tableView.addBasicItem("Opposites", "vjpHr;nrhy;");

		tableView.addBasicItem("Conversations", "ciuahly;");

		tableView.addBasicItem("Letter Writting", "fbjk; vOJjy;");

	}

	/**
	 * Reads the category that saveChoice() committed just before. A failure to create the database
	 * becomes an Error. An SQLException is rethrown unchanged. The helper is closed before the
	 * list is returned.
	 */
	private List<Learn> getQuestionSetFromDb() throws Error {

		category = sharedtable.getString("category", "");

		int numQuestions = getNumQuestions();

		DatabaseHelper myDbHelper = new DatabaseHelper(this);

		try {
			myDbHelper.createDataBase();
		} catch (IOException e) {
			throw new Error("Unable to create database");
		}

		try {
			myDbHelper.openDataBase();
		} catch (SQLException sqle) {
			throw sqle;
		}

		List<Learn> questions = myDbHelper
				.getQuestionSet(numQuestions, category);

		myDbHelper.close();
		return questions;
	}

	/**
	 * Same steps as getQuestionSetFromDb but queries getQuestionSetverb; clickonverb uses it for
	 * the "articals" and "conversation" rows.
	 */
	private List<Learn> getQuestionSetFromDbverb() throws Error {

		category = sharedtable.getString("category", "");

		int numQuestions = getNumQuestions();

		DatabaseHelper myDbHelper = new DatabaseHelper(this);

		try {
			myDbHelper.createDataBase();
		} catch (IOException e) {
			throw new Error("Unable to create database");
		}

		try {
			myDbHelper.openDataBase();
		} catch (SQLException sqle) {
			throw sqle;
		}

		List<Learn> questions = myDbHelper.getQuestionSetverb(numQuestions,
				category);

		myDbHelper.close();
		return questions;
	}

	/**
	 * Same steps as getQuestionSetFromDb but queries getQuestionSetmeaning; clickonmeaning uses it
	 * for the "letters", "idioms and pharses", "meanings" and "opposites" rows.
	 */
	private List<Learn> getQuestionSetFromDbmeaning() throws Error {

		category = sharedtable.getString("category", "");

		int numQuestions = getNumQuestions();

		DatabaseHelper myDbHelper = new DatabaseHelper(this);

		try {
			myDbHelper.createDataBase();
		} catch (IOException e) {
			throw new Error("Unable to create database");
		}

		try {
			myDbHelper.openDataBase();
		} catch (SQLException sqle) {
			throw sqle;
		}

		List<Learn> questions = myDbHelper.getQuestionSetmeaning(numQuestions,
				category);

		myDbHelper.close();
		return questions;
	}

	/**
	 * Returns Constants.NUM_ROUNDS from the Constants.SETTINGS file. When that key is absent it
	 * falls back to numq, so tapping Meanings (share 21) asks the database for 21 rows.
	 */
	private int getNumQuestions() {
		return getSharedPreferences(Constants.SETTINGS, Context.MODE_PRIVATE).getInt(
				Constants.NUM_ROUNDS, numq);
	}

	private class CustomClickListener implements UITableView.ClickListener {

		@Override
		public void onClick(int index) {
			Log.d("MainActivity", "item clicked: " + index);

			// The store is reopened on every click, and the count put here is what the clickon
			// helper parses next.
			preferences = new SecurePreferences(getApplicationContext(),
					"kidsappinfo", "YOUR_SECRET_KEY", true);

			// Row 10 opens WebviewActivity, and rows 11 and 15 open SublistActivity. Those three
			// rows store no count and leave this screen running; every other row ends in a clickon
			// helper that finishes it.
			if (index == 0) {

				// saveChoice commits before the helper runs, because getQuestionSetFromDb reads
				// "category" back from the same file.
				saveChoice("category", "letters");
				preferences.put("share", "26");
				clickonmeaning();

			} else if (index == 1) {

				saveChoice("category", "pronoun");
				preferences.put("share", "18");
				clickonletters();

			} else if (index == 2) {

				saveChoice("category", "verb");
				preferences.put("share", "10");
				clickonletters();

			} else if (index == 3) {

				saveChoice("category", "prepositions");
				preferences.put("share", "12");
				clickonletters();

			} else if (index == 4) {

				saveChoice("category", "articals");
				preferences.put("share", "3");
				clickonverb();

			} else if (index == 5) {

				saveChoice("category", "Conjenction");
				preferences.put("share", "11");
				clickonletters();

			} else if (index == 6) {

				saveChoice("category", "Interjunction");
				preferences.put("share", "6");
				clickonletters();

			} else if (index == 7) {

				saveChoice("category", "questions");
				preferences.put("share", "8");
				clickonletters();

			} else if (index == 8) {

				saveChoice("category", "idioms and pharses");
				preferences.put("share", "16");
				clickonmeaning();

			} else if (index == 9) {

				saveChoice("category", "tenses");
				preferences.put("share", "4");
				clickonletters();

			} else if (index == 10) {

				saveChoice("category", "direct and  indirect");
				Intent i = new Intent(MainActivity.this, WebviewActivity.class);
				startActivity(i);

			} else if (index == 11) {

				saveChoice("category", "sentences Formation");
				Intent i = new Intent(MainActivity.this, SublistActivity.class);
				startActivity(i);

			} else if (index == 12) {

				saveChoice("category", "meanings");
				preferences.put("share", "21");
				clickonmeaning();

			} else if (index == 13) {

				saveChoice("category", "opposites");
				preferences.put("share", "21");
				clickonmeaning();

			} else if (index == 14) {

				saveChoice("category", "conversation");
				preferences.put("share", "11");
				clickonverb();

			} else if (index == 15) {

				saveChoice("category", "letter Writting");
				Intent i = new Intent(MainActivity.this, SublistActivity.class);
				startActivity(i);
			}
		}

		private void clickonmeaning() {

			// Integer.parseInt throws NumberFormatException if the stored text is not a number.
			// The parsed value serves as the query-size fallback and as the GamePlay round count.
			numq = Integer.parseInt(preferences.getString("share"));
			List<Learn> questions = getQuestionSetFromDbmeaning();
			GamePlay c = new GamePlay();

			c.setQuestions(questions);
			c.setNumRounds(numq);

			((GameApplication) getApplication()).setCurrentGame(c);

			Intent i = new Intent(MainActivity.this, MeaningActivity.class);
			startActivity(i);
			// Finishing removes the list from the back stack, which is why MeaningActivity's back
			// and home handlers start MainActivity again.
			finish();
		}

		private void clickonletters() {

			numq = Integer.parseInt(preferences.getString("share"));
			List<Learn> questions = getQuestionSetFromDb();
			GamePlay c = new GamePlay();

			c.setQuestions(questions);
			c.setNumRounds(numq);

			((GameApplication) getApplication()).setCurrentGame(c);

			Intent i = new Intent(MainActivity.this, LettersActivity.class);
			startActivity(i);
			finish();
		}

		private void clickonverb() {

			numq = Integer.parseInt(preferences.getString("share"));
			List<Learn> questions = getQuestionSetFromDbverb();
			GamePlay c = new GamePlay();

			c.setQuestions(questions);
			c.setNumRounds(numq);

			((GameApplication) getApplication()).setCurrentGame(c);

			Intent i = new Intent(MainActivity.this, VerbActivity.class);
			startActivity(i);
			finish();
		}

		/**
		 * commit writes synchronously, so the category is on disk before the helper or the next
		 * activity reads it.
		 */
		private void saveChoice(String key, String selectedItem) {

			SharedPreferences sharedquestion = getSharedPreferences(
					"MY_SHARED_MODENAME", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedquestion.edit();
			editor.putString(key, selectedItem);
			editor.commit();
			
		}

	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back finishes this screen and consumes the event; home finishes it and still passes the
		// event to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			finish();
			return true;

		} else if (keyCode == KeyEvent.KEYCODE_HOME) {
			onStop();
			finish();
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Finishing on every stop means that returning to the list creates a new instance, and
	 * onCreate rebuilds the list.
	 */
	protected void onStop() {
		super.onStop();
		finish();
	}

	private void goBack() {
		finish();
		return;
	}

	protected void onDestroy() {
		super.onDestroy();
		finish();
	}
}
