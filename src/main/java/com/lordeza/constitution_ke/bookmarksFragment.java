/*
 * Shows the user's bookmarks, or a placeholder when there are none. onCreateView asks
 * MainActivity.dbFunctions whether bookmarks exist. If they do, it loads the first batch from
 * offset "0" into the container; if not, it shows the inflated no_bookmarks layout there instead.
 * When the custom scroll view reports that the end has been reached, more rows are appended from
 * offset childCount, but only while loaded is true. Each query runs between open and close calls
 * on the shared database helper.
 */
package com.lordeza.constitution_ke;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lordeza.constitution.utilities.CustomScrollView;
import com.lordeza.constitution.utilities.OnScrollEndedListener;

@SuppressLint("ValidFragment")
public class bookmarksFragment extends Fragment {

	/**
	 * These static fields are reassigned on each onCreateView, so they always point at the most
	 * recently created screen's views.
	 */
	public static LinearLayout articleContainer;
	public static View articlesView;
	public CustomScrollView customScrollView;
	public ActionBarActivity activity;
	public static LayoutInflater inflator, inflatorBottom;
	public static LinearLayout noBookmarksLayout;
	public static boolean loaded = false;
	public static int childCount = 0;
	@SuppressLint("ValidFragment")
	public bookmarksFragment(ActionBarActivity activity) {
		this.activity = activity;
	}
	@SuppressLint("ValidFragment")
	public bookmarksFragment() {}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Set here, not in a constructor, since the system recreates this fragment through the
		// no-argument one.
		inflator = inflatorBottom = inflater;
		View rootView = inflater.inflate(R.layout.fragment_bookmarks, container,
				false);

		articleContainer = (LinearLayout) rootView
				.findViewById(R.id.bookmarkContainer);
		
		// Inflated with no parent, so the root's XML layout parameters are dropped and the view
		// stays detached until the else branch adds it.
		noBookmarksLayout = (LinearLayout) inflater
				.inflate(R.layout.no_bookmarks, null);
		
		MainActivity.dbFunctions.open();
		 // Only a return value of exactly 1 counts as having bookmarks; any other value shows the
		 // placeholder.
		 if (MainActivity.dbFunctions.bookmarksAvailable() == 1) {
	            
	            // Clearing first also removes any children the layout declared inside the
	            // container.
	            articleContainer.removeAllViews();
	            
	            
	            MainActivity.dbFunctions.getBookmarks(articlesView,articleContainer, 
	                    inflator,"0");
	            
	                
	        } else {
	            
				articleContainer.removeAllViews();
				
	            articleContainer.addView(noBookmarksLayout); 
	            
	            
	       
	        }
		 
		 MainActivity.dbFunctions.close();
		 
		//Custom Scroll View
	        customScrollView = (CustomScrollView) rootView.findViewById(R.id.bookmarkScrollView);
	        customScrollView.setOnOnScrollEndedListener(new OnScrollEndedListener() {
				
				@Override
				public void onScrollEnded() {
					
					// Later batches pass childCount as text where the first call passed "0".
					// Nothing loads while loaded is false.
					if(loaded){
						
						MainActivity.dbFunctions.open();   
						 MainActivity.dbFunctions.getBookmarks(articlesView,articleContainer, 
				                 inflator, Integer.toString(childCount));
			             		                     
					 MainActivity.dbFunctions.close();
					   
					}
					
				}
			});
		         
		
		return rootView;
	}
}
