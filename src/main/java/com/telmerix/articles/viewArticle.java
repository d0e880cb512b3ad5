/*
 * Displays one article. onCreate reads the article number and name from the launching intent's
 * extras, has the shared MainActivity.dbFunctions fill the body TextView, and sets the screen
 * title. The options menu shows a bookmark action whose icon reflects whether a bookmark of type 2
 * exists for this article. Tapping that action deletes the bookmark, or opens a dialog to add one
 * when none exists. A share action sends the article name as plain text. Each database use is
 * wrapped in open() and close() on the shared dbFunctions instance.
 */
package com.telmerix.articles;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import com.lordeza.constitution.database.dbFunctions;
import com.lordeza.constitution.utilities.NavigationUtilities;
import com.lordeza.constitution.utilities.addBookmarkCustomDialog;
import com.lordeza.constitution_ke.MainActivity;
import com.lordeza.constitution_ke.R;

public class viewArticle extends ActionBarActivity{

	public static String SECTION_TITLE_DB;

	public TextView articleBody;
	/**
	 * articleNumber and articleName are copied from the intent in onCreate so the menu callbacks
	 * can use them later; bookmarkDesc is not read in this class.
	 */
	public String bookmarkDesc,articleNumber, articleName;
	/**
	 * Kept from onCreateOptionsMenu so onOptionsItemSelected can swap the bookmark icon;
	 * menuStatic holds the same Menu in a static field shared by every instance.
	 */
	public Menu menu;
	public static Menu menuStatic;
	
	NavigationUtilities navUtil;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		// get action bar   
        ActionBar ab = getSupportActionBar();
        
        // Enabling Up / Back navigation
        ab.setDisplayHomeAsUpEnabled(true);
		
		setContentView(R.layout.view_article);
		
		articleBody = (TextView)findViewById(R.id.articleBody);
		
		// The launching intent must carry extras with the article number and name; getExtras()
		// returns null when no extras were set, and the calls below would then throw.
		Bundle intentValues = getIntent().getExtras();	
		MainActivity.dbFunctions.open();
		
		// getArticle writes the article text straight into articleBody, so open() has to run
		// before it and close() right after.
		MainActivity.dbFunctions.getArticle(articleBody,intentValues.getString(dbFunctions.ARTICLE_NUMBER));
		MainActivity.dbFunctions.close();

		//Set the Article Number and Name to global for later use
		articleNumber = intentValues.getString(dbFunctions.ARTICLE_NUMBER);
		articleName = intentValues.getString(dbFunctions.ARTICLE_NAME);
		
		navUtil = new NavigationUtilities(this);
		navUtil.setTitle(intentValues.getString(dbFunctions.ARTICLE_NAME));
		
	}
	
	//create the menu
		@Override
		public boolean onCreateOptionsMenu(Menu menu){
			getMenuInflater().inflate(R.menu.bookmark,menu);
			this.menu = menu;
			menuStatic = menu;
			
			// The lookup relies on articleNumber already set in onCreate; a count above zero swaps
			// in the filled icon, otherwise the icon from the menu resource stays.
			MainActivity.dbFunctions.open();
			
			//check if there is a bookmark..If so swap out the drawable Icon
			if (MainActivity.dbFunctions.countBookmark(2, articleNumber) > 0)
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
				
				// If a type 2 bookmark exists for this article, it is deleted and the icon is
				// reset. Otherwise the add dialog opens with the matching type string "2".
				MainActivity.dbFunctions.open();
				
				//add the bookmark if it's free else delete it
				if (MainActivity.dbFunctions.countBookmark(2, articleNumber) > 0)
				{
					MainActivity.dbFunctions.deleteBookmark(articleNumber, 2);
					
					//bookmark removed..swap back the drawable Icon
					menu.findItem(R.id.action_bookmark).setIcon(R.drawable.ic_action_not_important);
					
					Toast.makeText(viewArticle.this, "Bookmark Removed", Toast.LENGTH_SHORT).show();
				}
				else{

			        //Add the article
					addBookmarkCustomDialog cd = new addBookmarkCustomDialog(viewArticle.this, "2", articleNumber, articleName);
			        // show() returns without waiting for the user, so the close() below runs while
			        // the dialog is still on screen.
			        cd.show();
				}
				
				MainActivity.dbFunctions.close();
			break;
			
			case R.id.action_share:
				// For an article named Citizenship, the text starts with "Citizenship" in quotes,
				// then "Read more on this Article in the Constitution.", and a second line invites
				// the reader to get the app.
				chapterShare = "\""+articleName+"\"." + " " + "Read more on this Article in the Constitution.";
                chapterShare += "\nGet the App here http://link.example/app";
                share_intent = new Intent(Intent.ACTION_SEND);
       	    	share_intent.setType("text/plain");
       	    	share_intent.putExtra(android.content.Intent.EXTRA_TEXT, chapterShare);
       	    	share_intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Read more on this Article.");
       	    	// createChooser makes the app picker appear each time instead of sending straight
       	    	// to a remembered default app.
       	    	startActivity(Intent.createChooser(share_intent, "Share via"));
			break;
			
			}
			return super.onOptionsItemSelected(item);
		}
	
}
