/*
 * Shows one sentence entry at a time from the GamePlay held by GameApplication, with Next and Back
 * buttons stepping through it. onCreate reads the value stored under "share" and the category1
 * choice written by SublistActivity, fetches the first entry, and titles the screen from
 * category1. setQuestions copies the current Learn entry's three word fields into tv1, tv2 and
 * tv5. Both click branches refetch the shared game, move currentQ and redraw, then fade or restore
 * the buttons. The home button, the Back key and any stop all end this screen.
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
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

public class SentenceActivity extends Activity implements View.OnClickListener {

	int audio,id1;
	

	TextView tv1,tv2,tv5,header,htamil;
	String str,tname,name,tename,choice,category,category1;
	Button replaybtn,resetbtn,prev,next;
	Typeface font;
	int share,round;
	int numq;
	Animation anim,anim1,anim2,anim3,txtanim;
	DatabaseHelper myDbHelper;
	SharedPreferences sharedtable;
	MediaPlayer mp;
	Cursor c = null;
	Boolean btn=true;
    private Learn currentQ;

    private GamePlay currentGame;
SecurePreferences preferences;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		            preferences = new SecurePreferences(getApplicationContext(), "kidsappinfo",
	                "YOUR_SECRET_KEY", true);
	 		// SublistActivity's list handler puts "share" before it opens this screen. parseInt
	 		// throws NumberFormatException for any non-numeric text, so that earlier put is
	 		// required.
	 		numq =Integer.parseInt(preferences.getString("share"));
	 		
	 		// The header branches below compare category1 against the exact strings
	 		// SublistActivity saves, including the spelling "interogative". A value that matches
	 		// none of them leaves the layout's own header text.
	 		category = getSharedPreferences("MY_SHARED_MODENAME", Context.MODE_PRIVATE).getString("category", "");
		category1 = getSharedPreferences("MY_SHARED_MODENAME", Context.MODE_PRIVATE).getString("category1", "");

         Typeface font=Typeface.createFromAsset(getAssets(), "fonts/Bamini.ttf");
		setContentView(R.layout.sentence);	
		
		Button homebtn=(Button)findViewById(R.id.homeBtn);
		homebtn.setOnClickListener(new View.OnClickListener() {   
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), SublistActivity.class);
		        // CLEAR_TOP removes the activities above an existing SublistActivity in the task
		        // instead of stacking another list on top of this screen.
		        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        startActivity(intent);
                finish();
			}
		});	
		
        currentGame = ((GameApplication) getApplication()).getCurrentGame();
        Bundle b = getIntent().getExtras();
        if(b != null)
        {
        	// When the "next" extra is given, the round is set before the first getNextQuestion
        	// call, so that call starts from the supplied round. Without extras the game keeps
        	// whatever round it already holds.
        	round = b.getInt("next");
            currentGame.setRound(round);
        }
		
        
        currentQ = currentGame
                .getNextQuestion(numq);
        // setQuestions runs before tv1, tv2 and tv5 are assigned below. This works because it
        // looks each view up itself, and setContentView has already run.
        setQuestions();

		next=(Button)findViewById(R.id.nextbtn);
		prev=(Button)findViewById(R.id.prevbtn);
		header =(TextView) findViewById(R.id.textView1);
		htamil =(TextView) findViewById(R.id.textView2);
		tv1=(TextView)findViewById(R.id.tv1);

		tv2=(TextView)findViewById(R.id.tv2);
	
		tv5 =(TextView) findViewById(R.id.tv5);
		// Only tv2, tv5 and the Tamil header get the Bamini font; tv1 keeps the default typeface.
		tv2.setTypeface(font);
		tv5.setTypeface(font);
		htamil.setTypeface(font);
		next.setOnClickListener(this);
		prev.setOnClickListener(this);
        // The first entry is already on screen, so Back starts disabled and faded. The Next branch
        // of onClick re-enables it.
        prev.setClickable(false);
        prev.setBackgroundResource(R.drawable.btn_bck_faded);

		if("simple".equals(category1))
		{
			header.setText("Simple Sentences");
htamil.setText("rhjhuz thf;fak;");
		}
		else if("imperative".equals(category1))
		{
			header.setText("Imperative Sentence");
// A marquee only scrolls while the view is single-line and selected, so all three calls are needed
// for the longer titles.
header.setEllipsize(TextUtils.TruncateAt.MARQUEE); 
header.setSingleLine();
			header.setSelected(true);
htamil.setText("fl;lis thf;fak;");
		}
		else if("negative".equals(category1))
		{
			header.setText("Negative Sentence");
htamil.setText("vjpHkiw thf;fak;");
		}
		else if("interogative".equals(category1))
		{
			header.setText("Intrerrogative Sentence");
header.setEllipsize(TextUtils.TruncateAt.MARQUEE); 
header.setSingleLine();
			header.setSelected(true);
            htamil.setText("tpdh thf;fak;");
		}
	}
	
	/**
	 * Re-finds each view and overwrites it from currentQ: getEwords goes to tv1, getTEwords to tv2
	 * and getTwords to tv5. currentQ must be set before this runs.
	 */
	private void setQuestions() {
        tv1 = (TextView)findViewById(R.id.tv1);
        tv1.setText(currentQ.getEwords());
        tv2 = (TextView)findViewById(R.id.tv2);
        tv2.setText(currentQ.getTEwords());
		tv5 = (TextView)findViewById(R.id.tv5);
		tv5.setText(currentQ.getTwords());
        
    }

	@Override
	public void onClick(View v) {
		// btn starts as true and is never reassigned in this class, so every click reaches the
		// switch.
		if (btn == true)
		{
			switch (v.getId()) {

			case R.id.prevbtn:
                // The game is re-read from GameApplication on every click, so a game replaced
                // there takes effect on the next press.
                currentGame = ((GameApplication) getApplication()).getCurrentGame();
                currentQ = currentGame.getPreviousQuestion();
                        next.setClickable(true);
                next.setBackgroundResource(R.drawable.next_btn);
                        setQuestions();
                        // When isFirstRound holds after stepping back, Back is disabled until Next
                        // is pressed again.
                        if(currentGame.isFirstRound()==true)
						{
							prev.setClickable(false);
							prev.setBackgroundResource(R.drawable.btn_bck_faded);
						}
                break;

		case R.id.nextbtn:
			currentGame = ((GameApplication) getApplication()).getCurrentGame();
			 // numq is passed on every Next press as well as at start. Back is always restored,
			 // while Next is faded only when isGameOver holds after the move, which leaves the
			 // last entry on screen.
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
		// Back returns to the list and consumes the key by returning true. The HOME branch calls
		// onStop directly and then falls through to the default handling.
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
	 * Any stop finishes the screen, so it is not kept once Home or another app covers it.
	 */
	protected void onStop() {
        super.onStop();
		finish();
    }
    private void goBack()
    {
        Intent intent = new Intent(getApplicationContext(), SublistActivity.class);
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
