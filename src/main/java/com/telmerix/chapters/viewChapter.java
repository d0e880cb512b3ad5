/*
 * Displays one chapter in the same way as the article screen. onCreate reads the chapter number
 * and name from intent extras, has the shared MainActivity.dbFunctions fill the body and count the
 * chapter's articles, and shows that count in a tappable banner. The menu toggles a bookmark of
 * type 1 for this chapter and shares the chapter name as plain text. Tapping the banner opens
 * viewChapterArticles, passing the name and number under the keys held in intentChapterName and
 * intentChapterNumber; that screen reads the number back through this class.
 */
package com.telmerix.chapters;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lordeza.constitution.database.dbFunctions;
import com.lordeza.constitution.utilities.NavigationUtilities;
import com.lordeza.constitution.utilities.addBookmarkCustomDialog;
import com.lordeza.constitution_ke.MainActivity;
import com.lordeza.constitution_ke.R;

public class viewChapter extends ActionBarActivity implements View.OnClickListener{

	 public static String SECTION_TITLE_DB;

	 public TextView chapterBody;
	 public TextView noArticles;
	 public RelativeLayout noArticlesContainer;
	 /**
	  * Number of articles in this chapter, set in onCreate from getNoArticlesinChapters.
	  */
	 public int noArticles_;
	 public String bookmarkDesc,chapterNumber, chapterName;
	 public Menu menu;
	 NavigationUtilities navUtil;
     public LinearLayout adMobBottomLayout;
     public static Menu menuStatic;
	
     /**
      * Extra keys for launching viewChapterArticles, which reads the number through
      * viewChapter.intentChapterNumber, so a change to these values applies to both screens.
      */
     public static String intentChapterName = "Name";
     public static String intentChapterNumber = "Number";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		ActionBar ab = getSupportActionBar();
        
        //Enabling Up / Back navigation
        ab.setDisplayHomeAsUpEnabled(true);
	
		setContentView(R.layout.view_chapter);
		
		chapterBody = (TextView)findViewById(R.id.chapterBody);
		
      //No Articles TextView
        noArticles = (TextView)findViewById(R.id.noArticles);
        
        noArticlesContainer = (RelativeLayout)findViewById(R.id.noArticlesContainer);
        // Only the container is registered here, so a tap anywhere on the banner reaches onClick
        // with the container's id.
        noArticlesContainer.setOnClickListener(this);
		
		Bundle intentValues = getIntent().getExtras();
		
		// The database stays open through getChapter and the article count below, and it is closed
		// only at the end of onCreate.
		MainActivity.dbFunctions.open();
		MainActivity.dbFunctions.getChapter(chapterBody,intentValues.getString(dbFunctions.CHAPTER_NUMBER));
		
		chapterNumber = intentValues.getString(dbFunctions.CHAPTER_NUMBER);
		chapterName = intentValues.getString(dbFunctions.CHAPTER_NAME);
		
		navUtil = new NavigationUtilities(this);
		navUtil.setTitle(intentValues.getString(dbFunctions.CHAPTER_NAME));
		
		adMobBottomLayout = (LinearLayout)findViewById(R.id.adMobBottomChapterLayout);
        		
		// The count picks the banner text: 0 gives "No Articles in this Chapter", 1 gives the
		// singular form, and 4 gives "4 Articles in this Chapter". A negative count matches no
		// branch and leaves the layout's text.
		noArticles_ = MainActivity.dbFunctions.getNoArticlesinChapters(chapterNumber);
		
		//Logic for "No Articles Tag"
		if (noArticles_ == 0) 
			noArticles.setText("No Articles in this Chapter");
		else if (noArticles_ == 1) 
			noArticles.setText("1 Article in this Chapter");
		else if (noArticles_ > 1) 
			noArticles.setText(noArticles_ + " Articles in this Chapter");
		
		MainActivity.dbFunctions.close();
		
	}
	
	//create the menu
	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		getMenuInflater().inflate(R.menu.bookmark,menu);
		this.menu = menu;
		menuStatic = menu;
		
		// Same lookup as on the article screen, but with type code 1 and chapterNumber; the count
		// decides whether the filled bookmark icon replaces the default.
		MainActivity.dbFunctions.open();
		
		//check if there is a bookmark..If so swap out the drawable Icon
		if (MainActivity.dbFunctions.countBookmark(1, chapterNumber) > 0)
			menu.findItem(R.id.action_bookmark).setIcon(R.drawable.ic_action_important);
		
		MainActivity.dbFunctions.close();
		
		return super.onCreateOptionsMenu(menu);
	}

	//Add Bookmarks
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// handle item selection
		String chapterShare;
		Intent share_intent;
		
		switch(item.getItemId()){
		
		case android.R.id.home:
	        finish(); // close this activity and return to previous activity (if there is any)
	        break;
		case R.id.action_bookmark:
			
			// An existing type 1 bookmark is deleted and the icon reset; otherwise the add dialog
			// opens with "1". Dialog show() does not block, so the close() below runs before the
			// user answers.
			MainActivity.dbFunctions.open();
			
			//add the bookmark if it's free else delete it
			if (MainActivity.dbFunctions.countBookmark(1, chapterNumber) > 0)
			{
				MainActivity.dbFunctions.deleteBookmark(chapterNumber, 1);
				
				//bookmark removed..swap back the drawable Icon
				menu.findItem(R.id.action_bookmark).setIcon(R.drawable.ic_action_not_important);
				
				Toast.makeText(viewChapter.this, "Bookmark Removed", Toast.LENGTH_SHORT).show();
			}
			else{

		        //Add the chapter
				addBookmarkCustomDialog cd = new addBookmarkCustomDialog(viewChapter.this, "1", chapterNumber, chapterName);
		        cd.show();
			}
			
			MainActivity.dbFunctions.close();
		break;
		
		case R.id.action_share:
			// Same shape as the article share text, with the chapter name in quotes and "Chapter"
			// in place of "Article".
			chapterShare = "\""+chapterName+"\"." + " " + "Read more on this Chapter in the Constitution.";
            chapterShare += "\nGet the App here http://link.example/app";
            share_intent = new Intent(Intent.ACTION_SEND);
   	    	share_intent.setType("text/plain");
   	    	share_intent.putExtra(android.content.Intent.EXTRA_TEXT, chapterShare);
   	    	share_intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Read more on this Chapter.");
   	    	startActivity(Intent.createChooser(share_intent, "Share via"));
		break;
		
		}
		return super.onOptionsItemSelected(item);
	}

	//Onclick listener
	@Override
	public void onClick(View v) {

		// Both cases launch viewChapterArticles with the chapter name and number stored in
		// onCreate.
		switch(v.getId()){
		
		case R.id.noArticles: 
			//Send the chapter information with intent
			Intent intent_ = new Intent(getApplicationContext(), viewChapterArticles.class);
			intent_.putExtra(intentChapterName, chapterName);
			intent_.putExtra(intentChapterNumber, chapterNumber);
			startActivity(intent_);
			
		break;
		
		case R.id.noArticlesContainer: 
			//Send the chapter information with intent
			Intent intent = new Intent(getApplicationContext(), viewChapterArticles.class);
			intent.putExtra(intentChapterName, chapterName);
			intent.putExtra(intentChapterNumber, chapterNumber);
			startActivity(intent);
			
		break;
		
			
		}
		
	}	
	
}
