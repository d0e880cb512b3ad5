/*
 * Implements the home screen: five tiles for the preamble, chapters, articles, schedules and
 * bookmarks. Each tile holds a ViewFlipper that cycles its children with fade animations.
 * onCreateView wires up the tiles and flippers, then starts a setpreambleContent task for the host
 * activity. Tapping a tile replaces the fragment in frame_container with the matching screen and
 * pushes the change onto the back stack. It also stores the new title in MainActivity.mTitle and
 * passes that title and a tab index from 1 to 5 to NavigationUtilities.
 */
package com.lordeza.constitution_ke;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.lordeza.constitution.asynctasks.setpreambleContent;
import com.lordeza.constitution.database.sqldatabasehelper;
import com.lordeza.constitution.utilities.NavigationUtilities;
import com.lordeza.constitution.utilities.viewflipperHandler;

@SuppressLint("ValidFragment")
public class dashboardFragment extends Fragment implements View.OnClickListener {
	
	/**
	 * The flippers are static, so they can be reached without an instance of this fragment. Each
	 * onCreateView overwrites them with the newest dashboard's views.
	 */
	public static ViewFlipper preambleFlipper;
	public static ViewFlipper chaptersFlipper;
	public static ViewFlipper articlesFlipper;
	
	public static ViewFlipper schedulesFlipper;
	public static ViewFlipper bookmarksFlipper;
	public static String adSpace = "TOP"; 
    public static String FLURRY_API_KEY = "YOUR_FLURRY_API_KEY";

	public ActionBarActivity activity;
	public viewflipperHandler vfHandler;
	NavigationUtilities navUtil;
	
	public LinearLayout preambleLinearLayout;
	public LinearLayout chaptersLinearLayout;
	public LinearLayout articlesLinearLayout;

	public LinearLayout schedulesLinearLayout;
	public LinearLayout bookmarkLinearLayout;
	public LinearLayout adMobBottomLayout;

	/**
	 * Each click overwrites both fields, so they only ever hold the latest screen and transaction.
	 */
	FragmentTransaction transaction;
	Fragment fragment = null;

	public sqldatabasehelper dbhelper;

	public dashboardFragment() {

	}

	/**
	 * This constructor is the only place vfHandler and dbhelper are set. activity and navUtil are
	 * set in onCreateView, since the system recreates the fragment through the no-arg constructor.
	 */
	@SuppressLint("ValidFragment")
	public dashboardFragment(ActionBarActivity activity) {
		vfHandler = new viewflipperHandler(activity);
		dbhelper = new sqldatabasehelper(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// The cast requires the host to be an ActionBarActivity; any other host throws
		// ClassCastException here.
		activity = (ActionBarActivity) getActivity();
		navUtil = new NavigationUtilities(activity);
		// With false, the FragmentManager attaches the returned view itself; container is only
		// used for layout parameters.
		View rootView = inflater.inflate(R.layout.fragment_dashboard, container, false);
		
		preambleLinearLayout = (LinearLayout) rootView.findViewById(R.id.preambleLinearLayout);
		chaptersLinearLayout = (LinearLayout) rootView.findViewById(R.id.chaptersLinearLayout);
		articlesLinearLayout = (LinearLayout) rootView.findViewById(R.id.articlesLinearLayout);
		schedulesLinearLayout = (LinearLayout) rootView.findViewById(R.id.schedulesLinearLayout);
		bookmarkLinearLayout = (LinearLayout) rootView.findViewById(R.id.bookmarkssLinearLayout);
		
		//Set OnlickListeners
		
		preambleLinearLayout.setOnClickListener(this);
		// All five tiles share the single onClick below, which tells them apart by view id.
		chaptersLinearLayout.setOnClickListener(this);
		articlesLinearLayout.setOnClickListener(this);
		schedulesLinearLayout.setOnClickListener(this);
		bookmarkLinearLayout.setOnClickListener(this);
		
		//initialise viewflippers
		
		preambleFlipper = (ViewFlipper) rootView.findViewById(R.id.preambleFlipper);
		chaptersFlipper = (ViewFlipper) rootView.findViewById(R.id.chaptersFlipper);
		articlesFlipper = (ViewFlipper) rootView.findViewById(R.id.articlesFlipper);
		schedulesFlipper = (ViewFlipper) rootView.findViewById(R.id.schedulesFlipper);
		bookmarksFlipper = (ViewFlipper) rootView.findViewById(R.id.bookmarksFlipper);
		
		
		// Each flipper fades between its children and starts cycling automatically, at the
		// interval its layout sets or else ViewFlipper's default.
		preambleFlipper.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.abc_fade_in));
		preambleFlipper.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.abc_fade_out));
		preambleFlipper.startFlipping();
		
		chaptersFlipper.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.abc_fade_in));
		chaptersFlipper.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.abc_fade_out));
		chaptersFlipper.startFlipping();
		
		articlesFlipper.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.abc_fade_in));
		articlesFlipper.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.abc_fade_out));
		articlesFlipper.startFlipping();
		
		
		schedulesFlipper.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.abc_fade_in));
		schedulesFlipper.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.abc_fade_out));
		schedulesFlipper.startFlipping();
		
		bookmarksFlipper.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.abc_fade_in));
		bookmarksFlipper.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.abc_fade_out));
		bookmarksFlipper.startFlipping();
		
		
	//Dashboard preamble content
		
		new setpreambleContent(activity).execute();

	
		return rootView;
	}
	
	/**
	 * This only defers to the superclass. The class never calls setHasOptionsMenu, so the system
	 * does not call this method for it.
	 */
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		
		super.onCreateOptionsMenu(menu, inflater);
	}
	
	@Override
	public void onClick(View v) {
		
		
		switch (v.getId()){
	       
	        case R.id.preambleLinearLayout:
	        	
	        	// The activity is the one taken in onCreateView, so it is set even when the
	        	// dashboard itself was recreated.
	        	fragment = new preambleFragment(activity);
				transaction = getFragmentManager().beginTransaction();
				// Custom animations must be set before replace to apply to that operation.
				transaction.setCustomAnimations(R.anim.abc_fade_in,
						R.anim.abc_fade_out);
				// replace removes whatever fragment is in frame_container and adds the new one.
				// addToBackStack(null) lets the Back key undo the change and bring the dashboard
				// back. commit only schedules the change, which runs later on the main thread.
				transaction.replace(R.id.frame_container,fragment);
				transaction.addToBackStack(null);
				transaction.commit();
				MainActivity.mTitle = "Preamble";
				navUtil.setTitle(MainActivity.mTitle.toString());
				// Tab indices follow the tile order: preamble 1, chapters 2, articles 3, schedules
				// 4, bookmarks 5.
				navUtil.setActiveTab(1);
	        	break;
	       
	       
	        case R.id.chaptersLinearLayout:
	        	
	        	fragment = new chaptersFragment(activity);
				transaction = getFragmentManager().beginTransaction();
				transaction.setCustomAnimations(R.anim.abc_fade_in,
						R.anim.abc_fade_out);
				transaction.replace(R.id.frame_container,fragment);
				transaction.addToBackStack(null);
				transaction.commit();
				MainActivity.mTitle = "Chapters";
				navUtil.setTitle(MainActivity.mTitle.toString());
				navUtil.setActiveTab(2);
	        	break;
	       
	        case R.id.articlesLinearLayout:
	        	
	        	fragment = new articlesFragment(activity);
				transaction = getFragmentManager().beginTransaction();
				transaction.setCustomAnimations(R.anim.abc_fade_in,
						R.anim.abc_fade_out);
				transaction.replace(R.id.frame_container,fragment);
				transaction.addToBackStack(null);
				transaction.commit();
				MainActivity.mTitle = "Articles";
				navUtil.setTitle(MainActivity.mTitle.toString());
				navUtil.setActiveTab(3);
	        	break;
	       
	        case R.id.schedulesLinearLayout:
	        	
	        	fragment = new schedulesFragment(activity);
				transaction = getFragmentManager().beginTransaction();
				transaction.setCustomAnimations(R.anim.abc_fade_in,
						R.anim.abc_fade_out);
				transaction.replace(R.id.frame_container,fragment);
				transaction.addToBackStack(null);
				transaction.commit();
				MainActivity.mTitle = "Schedules";
				navUtil.setTitle(MainActivity.mTitle.toString());
				navUtil.setActiveTab(4);
	        	break;
	        
	        // The id is spelled with a double s, matching the lookup in onCreateView.
	        case R.id.bookmarkssLinearLayout:
	        	
	        	fragment = new bookmarksFragment(activity);
				transaction = getFragmentManager().beginTransaction();
				transaction.setCustomAnimations(R.anim.abc_fade_in,
						R.anim.abc_fade_out);
				transaction.replace(R.id.frame_container,fragment);
				transaction.addToBackStack(null);
				transaction.commit();
				MainActivity.mTitle = "Bookmarks";
				navUtil.setTitle(MainActivity.mTitle.toString());
				navUtil.setActiveTab(5);
	        	break;
	       
	}
		
	
	
	
}



}
