/*
 * Shows one Learn entry at a time, four fields per entry, from the GamePlay held by
 * GameApplication, for the "articals" and "conversation" categories. It also loads a banner and an
 * interstitial ad. onCreate reads numq from the "share" value in SecurePreferences, fetches the
 * first entry, sets the header from category and then starts both ad requests. setQuestions writes
 * the current entry into four views. onClick moves through the game with Next and Back and fades
 * each button at its end.
 */
package com.cydavia.spokenenglish.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

public class VerbActivity extends Activity implements View.OnClickListener {

	int audio,share,id1;
	
	Animation anim,anim1,anim2,anim3,txtanim;
	TextView tv,tv1,tv2,tv3,header,htamil;
	String str,tname,name,tename,choice,category;
	Button replaybtn,resetbtn,prev,next;
	Typeface font;
	int numq;
	DatabaseHelper myDbHelper;
	MediaPlayer mp;
	Cursor c = null;
	Boolean btn=true;
    private GamePlay currentGame;
    private Learn currentQ;
    SecurePreferences preferences;
    private InterstitialAd interstitial;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.verb);	
		// category must be exactly "articals" or "conversation" for the header to be set; any
		// other value leaves the layout's text.
		category = getSharedPreferences("MY_SHARED_MODENAME", Context.MODE_PRIVATE).getString("category", "");
		    preferences = new SecurePreferences(getApplicationContext(), "kidsappinfo",
            "YOUR_SECRET_KEY", true);
			// parseInt throws NumberFormatException for non-numeric text, so "share" must already
			// hold a number when this screen starts. numq is then passed to every getNextQuestion
			// call.
			numq =Integer.parseInt(preferences.getString("share"));
			
        Typeface font=Typeface.createFromAsset(getAssets(), "fonts/Bamini.ttf");
        currentGame = ((GameApplication) getApplication()).getCurrentGame();
        // The first entry is fetched and drawn before tv to tv3 are assigned. setQuestions finds
        // the views itself, so only setContentView above has to come first.
        currentQ = currentGame
                .getNextQuestion(numq);
        setQuestions();

		next=(Button)findViewById(R.id.nextbtn);
		prev=(Button)findViewById(R.id.prevbtn);
		header =(TextView) findViewById(R.id.textView1);
		htamil =(TextView) findViewById(R.id.textView2);
		tv1=(TextView)findViewById(R.id.verb2);
		tv3=(TextView)findViewById(R.id.verb4);
		tv=(TextView)findViewById(R.id.verb1);
		tv2=(TextView)findViewById(R.id.verb3);
		// The Bamini font goes to the Tamil header and to verb2 and verb4; verb1 and verb3 keep
		// the default typeface.
		htamil.setTypeface(font);
		tv1.setTypeface(font);
		tv3.setTypeface(font);
		next.setOnClickListener(this);
		prev.setOnClickListener(this);
        // Back starts disabled because the first entry is shown. The Next branch of onClick
        // enables it.
        prev.setClickable(false);
        prev.setBackgroundResource(R.drawable.btn_bck_faded);
        if("articals".equals(category))
		{
			header.setText("Article");
htamil.setText("rhHGchpr;nrhy;");
		}
		else if("conversation".equals(category))
		{
			header.setText("Conversation");
			htamil.setText("ciuahly;");
		}
		Button homebtn=(Button)findViewById(R.id.homeBtn);
		homebtn.setOnClickListener(new View.OnClickListener() {   
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), MainActivity.class);
		        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        startActivity(intent);
                finish();
			}
		});
		// One AdRequest loads both the banner adView and the interstitial. The listener is
		// attached after loadAd is called, and onAdLoaded shows the interstitial as soon as it
		// arrives.
		interstitial = new InterstitialAd(this);
		
		 // Prepare the ad for the interstitial view
		 interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");  
	
		    // Create an ad request to load the ad into the view.
		AdView adView = (AdView) this.findViewById(R.id.adView);
		 AdRequest adRequest = new AdRequest.Builder().build(); 
	      adView.loadAd(adRequest);
	      
	      interstitial.loadAd(adRequest);
		 
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// call the display method to show the ad
				displayInterstitial();
			}
		});

	}
	/**
	 * Shows the interstitial only if it has loaded; otherwise it returns without effect.
	 */
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}
	
	/**
	 * Writes getEwords to verb1, getTEwords to verb2, getTwords to verb3 and getExwords to verb4,
	 * re-finding each view. currentQ must be set first.
	 */
	private void setQuestions() {
        tv = (TextView)findViewById(R.id.verb1);
        tv.setText(currentQ.getEwords());
        tv1 = (TextView)findViewById(R.id.verb2);
        tv1.setText(currentQ.getTEwords());
	    tv2 = (TextView)findViewById(R.id.verb3);
		tv2.setText(currentQ.getTwords());
		tv3 = (TextView)findViewById(R.id.verb4);
		tv3.setText(currentQ.getExwords());
        }

	@Override
	public void onClick(View v) {
		// btn is never assigned anything but true in this class, so each click reaches the switch.
		if (btn == true)
		{
			switch (v.getId()) {

			case R.id.prevbtn:
                // Each branch re-reads the game from GameApplication, then moves currentQ, updates
                // the opposite button and redraws.
                currentGame = ((GameApplication) getApplication()).getCurrentGame();
                currentQ = currentGame.getPreviousQuestion();
                next.setClickable(true);
                next.setBackgroundResource(R.drawable.next_btn);
                setQuestions();
                        // After stepping back, isFirstRound disables Back; Next was re-enabled just
                        // above.
                        if(currentGame.isFirstRound()==true)
						{
							prev.setClickable(false);
							prev.setBackgroundResource(R.drawable.btn_bck_faded);
						}
                break;

		case R.id.nextbtn:
			currentGame = ((GameApplication) getApplication()).getCurrentGame();
			 // Moving forward always re-enables Back. Next is faded only when isGameOver holds
			 // after this move, which keeps the last entry on screen.
			 currentQ = currentGame
			                .getNextQuestion(numq);
                prev.setClickable(true);
                prev.setBackgroundResource(R.drawable.back_btn);
			                setQuestions();
							if(currentGame.isGameOver()==true)
						{
							next.setClickable(false);
							next.setBackgroundResource(R.drawable.btn_next_faded);
						}
			break;

			}
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		// Back goes to MainActivity and consumes the key. The HOME branch calls onStop, which here
		// does not finish, and then calls finish itself.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			goBack();
			finish();
			return true;
		}
		if(keyCode == KeyEvent.KEYCODE_HOME)
		{
			onStop(); 
			finish();
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * This screen stays when another one, such as the interstitial, covers it.
	 */
	protected void onStop() {
        super.onStop();
    }
    /**
     * CLEAR_TOP drops the activities above an existing MainActivity in the task, and this screen
     * is finished either way.
     */
    private void goBack()
    {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
		finish();
    }
	@Override
	protected void onDestroy() {
		super.onDestroy();
        finish();
	}
}
