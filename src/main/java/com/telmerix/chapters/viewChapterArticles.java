/*
 * Lists a chapter's articles in batches. onCreate takes the chapter number from the extra keyed by
 * viewChapter.intentChapterNumber, titles the screen with it, and asks the shared
 * MainActivity.dbFunctions to inflate the first batch into articleContainer. A listener on the
 * custom scroll view requests another batch each time scrolling reaches the end, but only while
 * the static loaded flag is true. Those later requests pass the static childCount where the first
 * call passed "0".
 */
package com.telmerix.chapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.lordeza.constitution.utilities.CustomScrollView;
import com.lordeza.constitution.utilities.NavigationUtilities;
import com.lordeza.constitution.utilities.OnScrollEndedListener;
import com.lordeza.constitution_ke.MainActivity;
import com.lordeza.constitution_ke.R;

@SuppressLint("ValidFragment")
public class viewChapterArticles extends ActionBarActivity implements View.OnClickListener{

    public CustomScrollView customScrollView;
    
    /**
     * Static, so these values are shared by all instances and persist between launches of this
     * screen; this class only reads them.
     */
    public static boolean loaded = false;
    public static int childCount = 0;
    
	public static LinearLayout articleContainer;
	public View articlesView;
	public LayoutInflater inflator, inflatorBottom;
	public String ChapterNumber;
	public ActionBarActivity activity;
	
	NavigationUtilities navUtil;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
        //Enabling Up / Back navigation
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		setContentView(R.layout.fragment_articles);
		
		Bundle intentValues = getIntent().getExtras();
		
		navUtil = new NavigationUtilities(this);
		// For chapter number "3" the title reads "Chapter 3 : Articles".
		navUtil.setTitle("Chapter "+intentValues.getString(viewChapter.intentChapterNumber)+" : Articles");
		ChapterNumber = intentValues.getString(viewChapter.intentChapterNumber);
		
		articleContainer = (LinearLayout)findViewById(R.id.articleContainer);
		
		inflator = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflatorBottom = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		MainActivity.dbFunctions.open();
		// The first batch is requested with "0"; articlesView is passed as it stands, and rows go
		// into articleContainer through inflator.
		MainActivity.dbFunctions.getChapterArticles(articlesView,articleContainer,inflator,"0",ChapterNumber);
    	MainActivity.dbFunctions.close();
    	
    	//Scrolling event: load more articles when the end is reached
    			customScrollView =(CustomScrollView)findViewById(R.id.articleScrollView);
    			customScrollView.setOnOnScrollEndedListener(new OnScrollEndedListener(){

    				@Override
    				public void onScrollEnded() {
    					// Each scroll to the end while loaded is true opens the database for one
    					// more batch and then closes it again.
    					if (loaded){
    						MainActivity.dbFunctions.open();
    						MainActivity.dbFunctions.getChapterArticles(articlesView,articleContainer,inflator,Integer.toString(childCount),ChapterNumber);
    						MainActivity.dbFunctions.close();
    					}
    				}
    				
    			}); 
	}
	

	/**
	 * Click events are accepted but ignored.
	 */
	@Override
	public void onClick(View v) {
		
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// handle item selection
		
		switch (item.getItemId()){
		case android.R.id.home:
	        finish(); // close this activity and return to previous activity (if there is any)
	        break;
		}
		return super.onOptionsItemSelected(item);
	}
	
		
}
