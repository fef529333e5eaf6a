/*
 * Steps through the items of the GamePlay that MainActivity stored on GameApplication, with next
 * and previous buttons. onCreate reads the item count from "share" in SecurePreferences and the
 * "category" and "category1" keys from "MY_SHARED_MODENAME". It then picks a layout, moves the
 * game to an optional "next" round extra and fetches the first item. onClick re-reads the current
 * game, moves forward or back, and greys out prev or next at either end. Banner and interstitial
 * ads are requested at creation, and the interstitial is shown as soon as it loads.
 */
package com.cydavia.spokenenglish.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MeaningActivity extends Activity implements View.OnClickListener {

	private GamePlay currentGame;
	private Learn currentQ;
	String str;
	int share, id1;
	String category, category1;
	private InterstitialAd interstitial;
	int audio;
	int numq;
	String choice;
	DatabaseHelper myDbHelper;
	Cursor c = null;
	/**
	 * onClick ignores every press while this is false.
	 */
	Boolean btn = true;
	MediaPlayer mp;
	SharedPreferences sharedtable;
	int round;
	Animation anim, anim1, anim2, anim3, txtanim;
	Typeface font;
	TextView tv1, tv2, tv3, tv5, tv6, header;
	TextView htamil;
	String name, tname, tename;
	SecurePreferences preferences;
	Button next, prev, replaybtn, resetbtn;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		preferences = new SecurePreferences(getApplicationContext(),
				"kidsappinfo", "YOUR_SECRET_KEY", true);

		// Same count that MainActivity put under "share"; parseInt throws if that value is not
		// numeric.
		numq = Integer.parseInt(preferences.getString("share"));

		category = getSharedPreferences("MY_SHARED_MODENAME", Context.MODE_PRIVATE).getString(
				"category", "");

		category1 = getSharedPreferences("MY_SHARED_MODENAME", Context.MODE_PRIVATE).getString(
				"category1", "");

		// This local Typeface, not the field of the same name, is applied below to tv2, tv5 and
		// htamil.
		Typeface font = Typeface.createFromAsset(this.getAssets(),
				"fonts/Bamini.ttf");

		// Only "letters" gets the alphabets layout. Both layouts must contain every id looked up
		// below, because the results are used without null checks.
		if ("letters".equals(category)) {

			setContentView(R.layout.alphabets);

		} else {

			setContentView(R.layout.meaning);
		}
		Button homebtn = (Button) findViewById(R.id.homeBtn);
		homebtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(getApplicationContext(),
						MainActivity.class);
				// CLEAR_TOP removes any activities above an existing MainActivity; since
				// MainActivity finished itself before opening this screen, a new one is normally
				// created.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				finish();

			}
		});

		currentGame = ((GameApplication) getApplication()).getCurrentGame();
		// A "next" extra repositions the game through setRound; without extras the game keeps its
		// current position.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			round = bundle.getInt("next");
			currentGame.setRound(round);
		}
		// currentQ must be set before setQuestions reads it. setQuestions looks up its own views,
		// so it can run before the fields below are assigned.
		currentQ = currentGame.getNextQuestion(numq);

		setQuestions();

		next = (Button) findViewById(R.id.nextbtn);
		prev = (Button) findViewById(R.id.prevbtn);
		header = (TextView) findViewById(R.id.textView1);
		htamil = (TextView) findViewById(R.id.textView2);
		htamil.setSelected(true);
		tv1 = (TextView) findViewById(R.id.tv1);
		tv2 = (TextView) findViewById(R.id.tv2);
		tv3 = (TextView) findViewById(R.id.tv3);
		tv5 = (TextView) findViewById(R.id.tv5);

		tv2.setTypeface(font);
		tv5.setTypeface(font);
		htamil.setTypeface(font);

		next.setOnClickListener(this);
		prev.setOnClickListener(this);

		// The screen starts on the first item, so prev starts disabled; the first next press
		// enables it.
		prev.setClickable(false);
		prev.setBackgroundResource(R.drawable.btn_bck_faded);
		// The first four checks test category, and only when none matches does category1 choose a
		// sentence header. For example, category "meanings" shows Meanings even if category1 still
		// holds "simple".
		if ("letters".equals(category)) {

			header.setText("Alphabets");
			htamil.setText("vOj;Jf;fs;");

		} else if ("idioms and pharses".equals(category)) {

			header.setText("Idioms and Phrases");
			htamil.setText("kuGj;njhlHfs; kw;Wk; nrhw;nwhlHfs;");

		} else if ("meanings".equals(category)) {

			header.setText("Meanings");
			htamil.setText("mUQ;nrhw;nghUs;fs;");

		} else if ("opposites".equals(category)) {
			header.setText("Opposites");
			htamil.setText("vjpHr;nrhy;");

		} else if ("simple".equals(category1)) {
			header.setText("Simple Sentences");
			htamil.setText("rhjhuz thf;fak;");
		} else if ("imperative".equals(category1)) {
			header.setText("Imperative Sentence");
			htamil.setText("fl;lis thf;fak;");
		} else if ("negative".equals(category1)) {
			header.setText("Negative Sentence");
			htamil.setText("vjpHkiw thf;fak;");
		} else if ("interogative".equals(category1)) {
			header.setText("Intrerrogative Sentence");
			htamil.setText("tpdh thf;fak;");
		}

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		interstitial.loadAd(adRequest);
		// The interstitial appears as soon as loading completes, without waiting for any user
		// action.
		interstitial.setAdListener(new AdListener() {
			public void onAdLoaded() {
				displayInterstitial();
			}
		});
	}

	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	/**
	 * Fills the four text views from currentQ's word fields; tv2 and tv5 take the getTEwords and
	 * getTwords values that receive the Bamini font.
	 */
	private void setQuestions() {
		tv1 = (TextView) findViewById(R.id.tv1);
		tv1.setText(currentQ.getEwords());

		tv2 = (TextView) findViewById(R.id.tv2);
		tv2.setText(currentQ.getTEwords());

		tv3 = (TextView) findViewById(R.id.tv3);
		tv3.setText(currentQ.getExwords());

		tv5 = (TextView) findViewById(R.id.tv5);
		tv5.setText(currentQ.getTwords());
	}

	public void onClick(View v) {
		if (btn) {
			switch (v.getId()) {
			case R.id.prevbtn:

				// The game is fetched again from GameApplication rather than relying on the field.
				currentGame = ((GameApplication) getApplication())
						.getCurrentGame();
				currentQ = currentGame.getPreviousQuestion();

				next.setClickable(true);
				next.setBackgroundResource(R.drawable.next_btn);
				setQuestions();

				// Once isFirstRound() reports true, prev is greyed out and made unclickable.
				if (currentGame.isFirstRound()) {
					prev.setClickable(false);
					prev.setBackgroundResource(R.drawable.btn_bck_faded);

				}
				break;

			case R.id.nextbtn:

				currentGame = ((GameApplication) getApplication())
						.getCurrentGame();
				// numq bounds how far getNextQuestion advances, matching the count the game was
				// built with.
				currentQ = currentGame.getNextQuestion(numq);

				prev.setClickable(true);
				prev.setBackgroundResource(R.drawable.back_btn);

				setQuestions();
				// When the game reports it is over after moving forward, next is disabled while
				// prev stays enabled.
				if (currentGame.isGameOver()) {
					next.setClickable(false);
					next.setBackgroundResource(R.drawable.btn_next_faded);
				}
				break;
			}
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// goBack already starts MainActivity and finishes, and returning true stops the event
			// reaching super.
			goBack();
			finish();
			return true;

		} else if (keyCode == KeyEvent.KEYCODE_HOME) {
			onStop();
			finish();
		}
		return super.onKeyUp(keyCode, event);
	}

	protected void onStop() {
		super.onStop();
	}

	private void goBack() {
		Intent intent = new Intent(getApplicationContext(), MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);

		finish();
		return;
	}

	protected void onDestroy() {
		super.onDestroy();
		finish();
	}

}
