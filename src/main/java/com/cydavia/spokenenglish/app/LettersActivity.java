/*
 * Shows one word entry at a time for the category saved in shared preferences, stepping through
 * the GamePlay held by the application. onCreate reads the category and the numeric "share"
 * setting, positions the game from an optional "next" extra, shows the first entry, wires the
 * buttons and loads a banner and an interstitial ad. Each move goes through setQuestions, which
 * fills the text views and saves the round and the current English word.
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
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class LettersActivity extends Activity implements View.OnClickListener{
	int id1;int round;
	int audio;
	int more;
	DatabaseHelper myDbHelper;
	SecurePreferences preferences;
	Button prev,next,replaybtn,resetbtn;
	TextView header,htamil,tv1,tv2,tv3,tv5,tv6,show;
	/**
	 * numq comes from the "share" preference and is passed to every getNextQuestion call.
	 */
	int numq,share,num;
	private Learn currentQ;  
	private GamePlay currentGame;
	Cursor c=null;
	MediaPlayer mp;
	/**
	 * pword and pword1 hold the tv1 and tv3 texts of the entry on screen; setQuestions refreshes
	 * them and the examples link passes them on.
	 */
	String category,choice,name,tname,pword="",pword1="",tename,exmple,str;
	SharedPreferences sharedtable;
	Boolean btn=true;
	Typeface font;
	Animation anim,anim1,anim2,anim3,txtanim;
	private InterstitialAd interstitial;
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.letters);
		
		// Both values default to an empty string, and the exmple key is also written by exmple()
		// below.
		sharedtable = getSharedPreferences("MY_SHARED_MODENAME",Context.MODE_PRIVATE);
		category=sharedtable.getString("category", "");
		exmple=sharedtable.getString("exmple", "");
		preferences=new SecurePreferences(getApplicationContext(), "kidsappinfo", "YOUR_SECRET_KEY",true);
		// The stored "share" value must be a decimal integer string, or parseInt throws
		// NumberFormatException and the screen fails to open.
		numq=Integer.parseInt(preferences.getString("share"));
		prev=(Button)findViewById(R.id.prevbtn);
		
		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Bamini.ttf");
		
		Button homebtn = (Button) findViewById(R.id.homeBtn);
		homebtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
      				 Intent intent = new Intent(getApplicationContext(), MainActivity.class);
      				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					LettersActivity.this.startActivity(intent);
       				LettersActivity.this.finish();
				
			}
		});
		
	    // Prev, next and isGameOver all work on this application-held GamePlay rather than on one
	    // made here, so the position is kept outside this activity.
	    currentGame = ((GameApplication)getApplication()).getCurrentGame();
	     
	     Bundle bundle = getIntent().getExtras();
		// Any extras make bundle non-null, and a missing "next" reads as 0, giving setRound(-1).
		// For example, next=5 sets the round to 4 and enables prev.
		if(bundle != null){
			round=bundle.getInt("next");
			currentGame.setRound(round-1);
            prev.setVisibility(View.VISIBLE);
            prev.setClickable(true);
            prev.setBackgroundResource(R.drawable.back_btn);
		}
		
	     else{
	    	 prev.setClickable(false);
	    	 prev.setBackgroundResource(R.drawable.btn_bck_faded);	
	     } 
	     
		// setQuestions looks up its own views, so it works here even though the tv fields are only
		// assigned below.
		currentQ = currentGame.getNextQuestion(numq);
		setQuestions();
		
		next=(Button)findViewById(R.id.nextbtn);
		header=(TextView)findViewById(R.id.textView1);	
		htamil=(TextView)findViewById(R.id.textView2);	
		tv1=(TextView)findViewById(R.id.tv1);
		tv2=(TextView)findViewById(R.id.tv2);
		tv3=(TextView)findViewById(R.id.tv3);
		tv5=(TextView)findViewById(R.id.tv5);
		tv6=(TextView)findViewById(R.id.tv6);		
		show=(TextView)findViewById(R.id.textView3);		
		tv2.setTypeface(font);
		tv3.setTypeface(font);
		tv6.setTypeface(font);
		htamil.setTypeface(font);
		next.setOnClickListener(this);
		prev.setOnClickListener(this);
		
		show.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Leaving for examples finishes this screen, so the current entry reaches that
				// screen only through the pword and pword1 extras and the saved exmple key.
				Intent i = new Intent(LettersActivity.this, examples.class); 
				i.putExtra("pword", pword);
				i.putExtra("pword1", pword1);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				LettersActivity.this.finish();
				
			}
		});
		
		// If the game is already over when the screen opens, next is greyed and disabled at once.
		if (currentGame.isGameOver()) {
			next.setClickable(false);
			next.setBackgroundResource(R.drawable.btn_next_faded);
		}	   
		
		 // Matching is exact and case-sensitive, so stored values must be spelled as here, such as
		 // "Conjenction". Any other category, including the empty default, keeps the layout's own
		 // header texts.
		 if("pronoun".equals(category)){
			 header.setText("Pronoun");
			 htamil.setText("gpujpg; ngaHr;nrhy;");
		 }
		 else if("verb".equals(category)){
			 header.setText("Verb");
			 htamil.setText("tpidr;nrhy;");
		 }
		 else if("prepositions".equals(category)){
			 header.setText("Prepositions");
			 htamil.setText("Kd;dpilr;nrhy;");
		 }
		 else if("Conjenction".equals(category)){
			 header.setText("Conjunction");
			 htamil.setText(",izf;Fk; nrhy;");
		 }
		 else if("Interjunction".equals(category)){
			 header.setText("Interjunction");
			 htamil.setText("tpag;gpilr;nrhy;");
		 }
		 else if("questions".equals(category)){
			 header.setText("Questions");
			 htamil.setText("tpdhf;fs;");
		 }
		 else if("tenses".equals(category)){
			 header.setText("Tenses");
			 htamil.setText("fhyq;fs;");
		 }
		 
		 interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

			AdView adView = (AdView) this.findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			interstitial.loadAd(adRequest);
			// The interstitial is shown as soon as it finishes loading, so each creation of this
			// screen can bring one up.
			interstitial.setAdListener(new AdListener() {
				@Override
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
	private void setQuestions(){	
		
		// This reassigns sharedtable from the MY_SHARED_MODENAME file to the default preferences,
		// so later uses of the field see the default file. The round is stored there, not beside
		// category.
		sharedtable = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		SharedPreferences.Editor editor=sharedtable.edit();
		editor.putInt("round", currentGame.getRound());
		editor.commit();
		
		tv1=(TextView)findViewById(R.id.tv1);
		tv1.setText(currentQ.getEwords());
		
		tv2=(TextView)findViewById(R.id.tv2);
		tv2.setText(currentQ.getTEwords());
		
		tv3=(TextView)findViewById(R.id.tv3);
		tv3.setText(currentQ.getTwords());
		
		tv5=(TextView)findViewById(R.id.tv5);
		tv5.setText(currentQ.getExwords());
		
		tv6=(TextView)findViewById(R.id.tv6);
		tv6.setText(currentQ.getTExwords());
		
		  // If a getter returned null, setText shows empty text, and these become empty strings
		  // rather than null.
		  pword=tv1.getText().toString();
		  pword1=tv3.getText().toString();
		  
	       // Saves the English word under the same "exmple" key that onCreate reads.
	       exmple("exmple",pword);
		
	}
	 public void onClick(View v) {
			
			if (btn) {
			switch (v.getId()) {
		
		
			case R.id.prevbtn:
				// Prev fetches the game from the application again before stepping back, while
				// next reuses the field.
				currentGame = ((GameApplication)getApplication()).getCurrentGame();
				currentQ = currentGame.getPreviousQuestion();
				next.setClickable(true);
				next.setBackgroundResource(R.drawable.next_btn);
				show.setVisibility(View.VISIBLE);
				setQuestions();
				// After stepping back, if isFirstRound holds, prev is disabled and the examples
				// link hidden.
				if(currentGame.isFirstRound()){
					prev.setClickable(false);
					prev.setBackgroundResource(R.drawable.btn_bck_faded);
					show.setVisibility(View.INVISIBLE);
				}			
				break;
				
			case R.id.nextbtn:
				show.setVisibility(View.VISIBLE);
				// Next always re-enables prev, and greys itself out afterwards if the new entry
				// ends the game.
				currentQ = currentGame.getNextQuestion(numq);
				prev.setVisibility(View.VISIBLE);
				prev.setClickable(true);
				prev.setBackgroundResource(R.drawable.back_btn);
				setQuestions();	
					if (currentGame.isGameOver()) {
						next.setBackgroundResource(R.drawable.btn_next_faded);
						next.setClickable(false);
					}
				
		
				break;
				}
			}
		}
	  /**
	   * Writes one string into MY_SHARED_MODENAME; commit writes synchronously and its success
	   * result is ignored.
	   */
	  private void exmple(String key,String word){
			
			SharedPreferences sharedquestion=getSharedPreferences("MY_SHARED_MODENAME",Context.MODE_PRIVATE);					
			SharedPreferences.Editor editor2=sharedquestion.edit();
			
			editor2.putString(key,word);
		   	editor2.commit();				

			
		}
	 @Override   
		public boolean onKeyUp(int keyCode, KeyEvent event)
		{
				// goBack already opens MainActivity and finishes, and returning true keeps the
				// default back handling from also running.
				if(keyCode==KeyEvent.KEYCODE_BACK)
				{
					goBack();
					finish();
				   
					return true;
				}
				// Home calls onStop and finish directly, then falls through to the default
				// handling.
				if(keyCode==KeyEvent.KEYCODE_HOME)
				{
				   onStop();
				   finish();
				}
				
			     return super.onKeyUp(keyCode, event);
		}
	  @Override
			protected void onStop()
			{
				super.onStop();		   
				
				// The screen stays when another one, such as the interstitial, covers it.
			    	
			}
	  private void goBack(){
			// CLEAR_TOP removes any activities above an existing MainActivity in the task before
			// it is shown.
			Intent intent=new Intent(getApplicationContext(),MainActivity.class);
			 intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			


			finish();
			
		}
	  
	  @Override
		protected void onDestroy(){
			super.onDestroy();
			finish();		
			
		}
}
