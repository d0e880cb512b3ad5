/*
 * Lists articles from the database in a scrolling container and loads more rows whenever the user
 * scrolls to the end. The first batch is requested with offset "0". Later batches pass the current
 * childCount, but only while the static loaded flag is true; this class reads both values but
 * never writes them. Every query runs between open and close calls on the shared
 * MainActivity.dbFunctions.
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
public class articlesFragment extends Fragment {

	/**
	 * This field is static, so code outside the fragment can reach it. Each onCreateView replaces
	 * it with the newly inflated container.
	 */
	public static LinearLayout articleContainer;
	/**
	 * This class never assigns articlesView, so it reaches getArticles as null unless other code
	 * sets it.
	 */
	public View articlesView;
	public CustomScrollView customScrollView;
	public ActionBarActivity activity;
	public LayoutInflater inflator, inflatorBottom;
	public static boolean loaded = false;
	public static int childCount = 0;
	
	@SuppressLint("ValidFragment")
	public articlesFragment(ActionBarActivity activity) {
		this.activity = activity;
	}
	@SuppressLint("ValidFragment")
	public articlesFragment() {}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Set here, not in a constructor, since the system recreates this fragment through the
		// no-argument one.
		inflator = inflatorBottom = inflater;
		View rootView = inflater.inflate(R.layout.fragment_articles, container,
				false);

		articleContainer = (LinearLayout) rootView
				.findViewById(R.id.articleContainer);
		
		
		
         // Each batch opens and closes the database around a single query; the scroll listener
         // repeats the same pattern.
         MainActivity.dbFunctions.open();   
         
              MainActivity.dbFunctions.getArticles(articlesView,articleContainer, 
                      inflator,"0");
                      
         MainActivity.dbFunctions.close();
                     
    
    //Custom Scroll View
        customScrollView = (CustomScrollView) rootView.findViewById(R.id.articleScrollView);
        customScrollView.setOnOnScrollEndedListener(new OnScrollEndedListener() {
			
			@Override
			public void onScrollEnded() {
				
				// childCount is converted to text, such as "20", and passed in the place where the
				// first call passed "0".
				if(loaded){
					
					MainActivity.dbFunctions.open();   
					 MainActivity.dbFunctions.getArticles(articlesView,articleContainer, 
			                 inflator, Integer.toString(childCount));
		             		                     
				 MainActivity.dbFunctions.close();
				   
				}
				
			}
		});
                     
   		
		
		return rootView;
	}


	
}
