/*
 * Shows one entry's image asset in a WebView, chosen by the "the_param" intent extra, with buttons
 * to step to the previous and next entry in numeric order. onCreate looks up the entry and both
 * neighbours through DBHelper, labels and wires or hides the buttons, closes the cursors and the
 * helper, then loads the stored file name from the assets. Moving to a neighbour finishes this
 * activity and starts a new one with the neighbour's number, so each instance shows one entry. A
 * first-run flag in the preferences decides whether a hint overlay is shown, and the options menu
 * offers an about dialog, search, going back and sharing.
 */
package com.renvimex.pujisyukur;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

@SuppressLint("NewApi") public class Main extends ActionBarActivity {

	private WebView webView;
	RelativeLayout topLevelLayout;
	/**
	 * Used only inside onCreate and closed at its end.
	 */
	private DBHelper mydb ;
	private String id ;
	
	
	@SuppressWarnings("static-access")
	@SuppressLint("NewApi") @Override
	public void onCreate(Bundle savedInstanceState) {	
		
		super.onCreate(savedInstanceState);
		
		final ActionBar actionBar = getActionBar();
		// The up arrow arrives as android.R.id.home in onOptionsItemSelected, which finishes the
		// activity.
		actionBar.setDisplayHomeAsUpEnabled(true);
		                
		// The layout must be set before topLevelLayout is looked up, and that lookup must come
		// before ranBefore, which changes the overlay's visibility.
		setContentView(R.layout.main);
		
		//menangkap layer top layout
		topLevelLayout = (RelativeLayout) findViewById(R.id.top_layout);	
		
	     //cek ranBefore
        boolean ranBefore = ranBefore();
        
		// ranBefore is true once the app has run before, so the hint overlay stays hidden on
		// later launches.
		if(ranBefore){
			//expression if first == false
			topLevelLayout.setVisibility(topLevelLayout.INVISIBLE);	
		}
		
		// The first read through this helper creates the database, which fills the table from the
		// assets.
		mydb = new DBHelper(this);	
		
		//mendapatkan intent
		Intent intent = getIntent();
	    
		//menangkap id intent
		id = intent.getStringExtra("the_param");  
		
		//mengambil data dari database berdasarkan id intent
		final Cursor mdata = mydb.getData(id);
		// mdata stays open until the picture name is read near the end of onCreate.
		mdata.moveToFirst();
		
		//membuat object button menangkap ID previous
		final ImageView btnprev = (ImageView) findViewById(R.id.prev);
		//membuat object button menangkap ID next
		final ImageView btnnext = (ImageView) findViewById(R.id.next);
		//membuat object button menangkap ID textview
		final TextView tvprev = (TextView) findViewById(R.id.txtprev);
		final TextView tvnext = (TextView) findViewById(R.id.txtnext);
	
		final Cursor mdataPrev = mydb.getprevData(id);
			//membuat kondisi jumlah data tidak = 0
			if(mdataPrev.getCount()!= 0){
				mdataPrev.moveToFirst();
				// mdata's column indexes work for this cursor because all three queries select
				// every column of the same table.
				final String prev = mdataPrev.getString(mdata.getColumnIndex(mydb.CONTACTS_COLUMN_NO));
				String prevText = mdataPrev.getString(mdata.getColumnIndex(mydb.CONTACTS_COLUMN_TITLE));
						// Titles of 12 characters or more are cut to 12 and get "..." added, so a
						// title of exactly 12 characters also gains "...".
						if(prevText.length() >= 12){
							prevText = prevText.substring(0, 12)+"...";
						}else{
						}
				tvprev.setText(prevText);
				//menangkap onclick
				btnprev.setOnClickListener(new OnClickListener() {											
					// prev is captured when the screen is built, so a click opens the neighbour
					// found at that time.
					public void onClick(View v) {		
						Intent intent = new Intent(getApplicationContext(), Main.class);
						intent.putExtra("the_param","" + prev);      
						intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
						// Finishing before starting the new activity replaces this screen, so
						// going back skips the entry that was left, and the flag suppresses the
						// transition animation.
						finish();
						startActivity(intent);																															
					}
				});		
			}else{
				// GONE removes the views from the layout instead of only hiding them.
				tvprev.setVisibility(tvprev.GONE);
		       	btnprev.setVisibility(btnprev.GONE);
		    }			
			// The listener uses the captured string, so the cursor can be closed here.
			mdataPrev.close();
			Cursor mdataNext = mydb.getnextData(id);
			//membuat kondisi jumlah data tidak = 0
			if(mdataNext.getCount()!= 0){
				mdataNext.moveToFirst();
				// Same steps as for the previous entry, using the lowest higher number.
				final String next = mdataNext.getString(mdata.getColumnIndex(mydb.CONTACTS_COLUMN_NO));
				String nextText = mdataNext.getString(mdata.getColumnIndex(mydb.CONTACTS_COLUMN_TITLE));
				if(nextText.length() >= 12){
					nextText = nextText.substring(0, 12)+"...";
				}else{
				}
				tvnext.setText(nextText);
				//menangkap onclick
				btnnext.setOnClickListener(new OnClickListener() {											
				public void onClick(View v) {										
					Intent intent = new Intent(getApplicationContext(), Main.class);
					intent.putExtra("the_param","" + next);
					intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					finish();
					startActivity(intent);																																
					}
				});
			}else{
				tvnext.setVisibility(tvnext.GONE);
				btnnext.setVisibility(btnnext.GONE);
			}
			mdataNext.close();
	
		//mendapatkan nomor picture			
		final String pic = mdata.getString(mdata.getColumnIndex(mydb.CONTACTS_COLUMN_PIC));
		// pic is the full asset file name saved by DBHelper when the database was created.
		mdata.close();
		mydb.close();
	
		webView = (WebView) findViewById(R.id.webView1);								
		webView.getSettings().setJavaScriptEnabled(true);									
		// Pinch zoom works, and the following setting hides the on-screen zoom buttons.
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDisplayZoomControls(false);
		// Together with the wide viewport setting below, the page first opens zoomed out to fit
		// its width on the screen.
		webView.getSettings().setLoadWithOverviewMode(true); 
		webView.getSettings().setUseWideViewPort(true);
		webView.loadUrl("file:///android_asset/"+pic);
	}
			
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}
	
	private boolean ranBefore() {

	    // getPreferences uses a preferences file private to this activity.
	    final SharedPreferences preferences = getPreferences(Context.MODE_PRIVATE);

	    // Defaults to false, so the first launch counts as not run before.
	    boolean ranBefore = preferences.getBoolean("RanBefore", false);
    
	    if(!ranBefore){

	        // Next time we run we want this code so we automatically update the bool when this code runs

	        SharedPreferences.Editor editor = preferences.edit();
	        editor.putBoolean("RanBefore", true);
	        // commit writes synchronously, so the flag is already saved when the overlay appears.
	        editor.commit();
	        topLevelLayout.setVisibility(topLevelLayout.VISIBLE);
	        topLevelLayout.setOnTouchListener(new OnTouchListener() {
				
				public boolean onTouch(View v, MotionEvent event) {
					topLevelLayout.setVisibility(topLevelLayout.INVISIBLE);
					// Returning false leaves the touch unconsumed after the overlay is hidden.
					return false;
				}
			});
	    }
	    // The value read before the write is returned, so the first call returns false even though
	    // true is now stored.
	    return ranBefore;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
			// Handle item selection
		
		int id = item.getItemId();
		
		// Only this branch returns early; the others fall through to the superclass call.
		if (id == R.id.action_settings) {			
			AlertDialog alertDialog = new AlertDialog.Builder(Main.this).create();
			alertDialog.setTitle("Tentang");
			alertDialog.setMessage(getApplicationContext().getString(R.string.tentangkami));
			alertDialog.show();  
            return true;
		}else if(id == R.id.action_search){
			Intent intent = new Intent(getApplicationContext(),Search.class);
	    	startActivity(intent);
	    	
		}else if(id == android.R.id.home){
			finish();
		}else if(id == R.id.action_share){
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			// A text/plain ACTION_SEND lets the user pick any app that shares text.
			sendIntent.putExtra(Intent.EXTRA_TEXT, "Check Out This ! https://play.google.com/store/apps/details?id=com.renvimex.pujisyukur");
			sendIntent.setType("text/plain");
			startActivity(sendIntent);
		}
		return super.onOptionsItemSelected(item);
	}
	
}
