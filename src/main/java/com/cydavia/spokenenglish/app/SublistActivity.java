/*
 * Lists the topics of one category. A tap either builds a new GamePlay from the database and opens
 * SentenceActivity, or opens WebviewActivity for a letter. onCreate reads "category" and fills the
 * UITableView through createList. The click listener maps category and row index to a category1
 * string saved in shared preferences and, for sentence topics, also puts a "share" value in
 * SecurePreferences. clickon reads both back through getQuestionSetFromDbmeaning, stores the game
 * in GameApplication and finishes. The preferences field stays null until the first tap, so
 * clickon may only run from the listener.
 */
package com.cydavia.spokenenglish.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cydavia.spokenenglish.widget.UITableView;

import java.io.IOException;
import java.util.List;

public class SublistActivity extends Activity {

   UITableView tableView;
    String category,category1;
    int numq;
    SecurePreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        Button homebtn=(Button)findViewById(R.id.homeBtn);
        TextView headerTv =(TextView) findViewById(R.id.textView1);
        headerTv.setText("Contents");
        headerTv.setTextSize(22);
        homebtn.setVisibility(View.VISIBLE);		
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
        // createList matches exact category strings, including "letter Writting". Any other value,
        // including the empty default, adds no rows.
        category = getSharedPreferences("MY_SHARED_MODENAME", Context.MODE_PRIVATE).getString("category", "");
        tableView = (UITableView) findViewById(R.id.tableView);
        createList();
        Log.d("MainActivity", "total items: " + tableView.getCount());
        tableView.commit();
    }

    private void createList(){
        CustomClickListener listener = new CustomClickListener();
        tableView.setClickListener(listener);

		// Row order sets the index the click listener receives. For sentences it is 0 simple, 1
		// imperative, 2 negative and 3 interrogative; for letters it is 0 leave and 1 official.
		if("sentences Formation".equals(category))
		{
			 tableView.addBasicItem("Simple Sentences");
        tableView.addBasicItem("Imperative sentence");
	    tableView.addBasicItem("Negative Sentences");
        tableView.addBasicItem("Interrogative sentence");
		}
		else if("letter Writting".equals(category))
		{
			tableView.addBasicItem("Leave Letter");
        tableView.addBasicItem("Offical Letter");
		}
    }

	/**
	 * Reads category1 and numq before calling getNumQuestions, which falls back to numq. The
	 * database is created if needed, opened, queried with that count and the category1 topic, and
	 * then closed. A failed create becomes an Error, and an SQLException passes through unchanged.
	 */
	private List<Learn> getQuestionSetFromDbmeaning() throws Error{
        category1 = getSharedPreferences("MY_SHARED_MODENAME", Context.MODE_PRIVATE).getString("category1", "");
		numq =Integer.parseInt(preferences.getString("share"));
        int numQuestions = getNumQuestions();
        DatabaseHelper myDbHelper = new DatabaseHelper(this);
        
		try {
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		try {
			myDbHelper.openDataBase();
		} catch (SQLException sqle) {
			throw sqle;
		}
		List<Learn> questions = myDbHelper.getQuestionSetmeaning(
                numQuestions,category1);
		myDbHelper.close();
		return questions;
	}

	/**
	 * Returns the saved NUM_ROUNDS setting, or numq when none is saved. For example, after the
	 * simple row puts "13" and with no setting saved, this returns 13.
	 */
	private int getNumQuestions() {

			return getSharedPreferences(Constants.SETTINGS, Context.MODE_PRIVATE).getInt(
					Constants.NUM_ROUNDS, numq);
			
		}
	/**
	 * The same getNumQuestions value feeds both the database query and setNumRounds, so the game's
	 * round count equals the count it asked for. finish then removes this list, and
	 * SentenceActivity's home and back controls start a new one.
	 */
	private void clickon(){
		List<Learn> questions = getQuestionSetFromDbmeaning();

			GamePlay c = new GamePlay();
			c.setQuestions(questions);
			c.setNumRounds(getNumQuestions());
			((GameApplication) getApplication()).setCurrentGame(c);
			Intent i = new Intent(this, SentenceActivity.class);
			startActivity(i);
			finish();	
	}
	private class CustomClickListener implements UITableView.ClickListener {
        @Override
		public void onClick(int index) {
            Log.d("MainActivity", "item clicked: " + index);
	// preferences is created here, before any clickon call, because getQuestionSetFromDbmeaning
	// reads "share" through it and the field is otherwise null.
	preferences = new SecurePreferences(getApplicationContext(), "kidsappinfo",
	"YOUR_SECRET_KEY", true);
		if("sentences Formation".equals(category))
		{
			 if(index==0)
		{
			saveChoice("category1","simple");
			// The value put under "share" is stored as text. It is parsed back into numq both in
			// getQuestionSetFromDbmeaning and in SentenceActivity.
			preferences.put("share", "13");
			clickon();
		}
		 if(index==1)
		{
			saveChoice("category1","imperative");
			preferences.put("share", "17");
			clickon();
		}
		if(index==2)
		{
			saveChoice("category1","negative");
			preferences.put("share", "11");
			clickon();
		}
		if(index==3)
		{
			saveChoice("category1","interogative");
			preferences.put("share", "15");
			clickon();
		}
		}
		else if("letter Writting".equals(category))
		{
			// Letter rows store category1 and open WebviewActivity, which picks its page from that
			// value. No game is built and "share" is not written.
			if(index==0)
			{
				saveChoice("category1","leave");
			    Intent i = new Intent(SublistActivity.this, WebviewActivity.class);
				startActivity(i);
				finish();
			}
			if(index==1)
			{
			saveChoice("category1","official");
			Intent i = new Intent(SublistActivity.this, WebviewActivity.class);
			startActivity(i);
			finish();
			}
		}
		}
		/**
		 * commit writes synchronously, so the choice is stored before clickon or the next activity
		 * reads it.
		 */
		private void saveChoice(String key,String selectedItem){
			SharedPreferences sharedquestion = getSharedPreferences("MY_SHARED_MODENAME", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedquestion.edit();
			editor.putString(key, selectedItem);
		    editor.commit();
		}
    }
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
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
	 * Any stop finishes this list, including when the next screen is started over it.
	 */
	protected void onStop() {
        super.onStop();
		finish();
    }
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
