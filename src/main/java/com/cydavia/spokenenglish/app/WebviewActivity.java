/*
 * Shows an HTML text page in a WebView, chosen by the "category" and "category1" strings read from
 * shared preferences; SublistActivity saves the category1 values. "direct and  indirect" (with two
 * spaces) loads one page and hides button1. Otherwise "leave" or "official" loads a description
 * page, and button1 swaps it for the letter itself and then hides. The home button and the Back
 * key both use the same category test to return either to MainActivity or to SublistActivity.
 */
package com.cydavia.spokenenglish.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.cydavia.spokenenglish.widget.UITableView;

public class WebviewActivity extends Activity {
	WebView myWebView;
    String category,category1;
	TextView header,htamil,button1;
	UITableView tableView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.letterwriting);
		category1 = getSharedPreferences("MY_SHARED_MODENAME", Context.MODE_PRIVATE).getString("category1", "");
		category = getSharedPreferences("MY_SHARED_MODENAME", Context.MODE_PRIVATE).getString("category", "");
		header =(TextView) findViewById(R.id.textView);
		button1 =(TextView) findViewById(R.id.button1);
		Button homebtn=(Button)findViewById(R.id.homeBtn);
		homebtn.setOnClickListener(new View.OnClickListener() {   
			@Override
			public void onClick(View v) {
                if("direct and  indirect".equals(category))
		{
			Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
		}
			else{
					Intent intent = new Intent(getApplicationContext(), SublistActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					finish();
				}
			}
		});
		myWebView = (WebView) findViewById(R.id.textView1);
		// A transparent background lets the layout behind the WebView show through the HTML page.
		myWebView.setBackgroundColor(Color.TRANSPARENT);


		// category is tested before category1, so a category1 left over from an earlier letter
		// choice is ignored here. If neither test matches, the WebView stays empty and button1
		// keeps its layout visibility.
		if("direct and  indirect".equals(category))
		{
			header.setText("Direct & Indirect");
			header.setTextSize(18);
			
// This page goes through loadDataWithBaseURL with a null base, while the letter pages use
// loadData.
myWebView.loadDataWithBaseURL(null,getString(R.string.hello3), "text/html", "utf-8", null);
   button1.setVisibility(View.GONE);			
		}
		else if("leave".equals(category1))
		{
			header.setText("Description");
			myWebView.loadData(getString(R.string.hello1), "text/html", "utf-8");
			button1.setVisibility(View.VISIBLE);
			// button1 is a one-way step: the first press loads the letter page, retitles the
			// header and hides the button, so it cannot be pressed again.
			button1.setOnClickListener(new View.OnClickListener() {   
			@Override
			public void onClick(View v) {
				if("leave".equals(category1)){
header.setText("Leave Letter");
myWebView.loadData(getString(R.string.hello4), "text/html", "utf-8");
                                                    button1.setVisibility(View.GONE);	
                                                    }
													}
													});
		}
		else if("official".equals(category1))
		{
			header.setText("Description");
myWebView.loadData(getString(R.string.hello2), "text/html", "utf-8");
button1.setVisibility(View.VISIBLE);
button1.setOnClickListener(new View.OnClickListener() {   
			@Override
			public void onClick(View v) {
				if("official".equals(category1)){
header.setText("Official Letter");
myWebView.loadData(getString(R.string.hello5), "text/html", "utf-8");
button1.setVisibility(View.GONE);	
                                                    }
		}
	});
		}
	}
	@Override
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
	 * Any stop finishes this page, so it is not kept once another screen or app covers it.
	 */
	protected void onStop() {
        super.onStop();
		finish();
    }
    private void goBack()
    {
        // Uses the same category test as the home button, so the Back key and the home button lead
        // to the same screen.
        if("direct and  indirect".equals(category))
		{
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
		finish();
		}
		else{
				Intent intent = new Intent(getApplicationContext(), SublistActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
		finish();
		}
    }
	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
	}

}
