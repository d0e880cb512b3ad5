/*
 * Builds the app's main screen. onCreate reads the version name, creates the shared database
 * functions and navigation helper, fills the drawer from the nav_drawer_items array, and wires the
 * drawer's row taps and the action-bar toggle. Every drawer tap goes through displayView, which
 * swaps the fragment in frame_container and takes the screen title from the same array row.
 * Because the fields are static, fragments and other activities reach the database through
 * MainActivity.dbFunctions, so onCreate must have run before they do.
 */
package com.lordeza.constitution_ke;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lordeza.constitution.database.dbFunctions;
import com.lordeza.constitution.utilities.NavigationUtilities;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The launcher. Holds the drawer, the shared database functions and the dashboard lists that the
 * other screens and the set*Content tasks read through its static fields.
 */
public class MainActivity extends ActionBarActivity {

	public static CharSequence mTitle;
	public static DrawerLayout mDrawerLayout;
	public static ListView mDrawerList;
	/**
	 * Static so the fragments and the section view activities share this one instance; readers
	 * open it before their queries and close it after, as viewPreamble does.
	 */
	public static dbFunctions dbFunctions;
	public static String APP_VER;

	public static ArrayList<HashMap<String, String>> preambleArrayList;
	public static ArrayList<HashMap<String, String>> chaptersArrayList;
	public static ArrayList<HashMap<String, String>> articlesArrayList;
	public static ArrayList<HashMap<String, String>> scheduleArrayList;

	public String[] navMenuTitles;
	public ActionBarDrawerToggle mDrawerToggle;
	NavigationUtilities navUtil;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		try {
			APP_VER = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// A failed package lookup leaves the version as an empty string rather than null.
			APP_VER = "";
		}

		// Created before the first displayView call below, so the dashboard fragment finds the
		// static database functions already set.
		dbFunctions = new dbFunctions(this);
		navUtil = new NavigationUtilities(this);

		// The order of this array fixes the positions that displayView switches on, and each
		// screen's title is its row's text.
		navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.list_slidermenu);
		mDrawerList.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_activated_1, navMenuTitles));
		mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				displayView(position);
			}
		});

		mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,
				R.string.drawer_open, R.string.drawer_close);
		mDrawerLayout.setDrawerListener(mDrawerToggle);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Runs only on a first launch. After a recreation such as a rotation, the fragment manager
		// restores the fragment that was showing, and this call would send the user back to the
		// dashboard.
		if (savedInstanceState == null) {
			displayView(0);
		}
	}

	/**
	 * Shows the screen of a drawer row. Rows 0 to 5 are the tab numbers of setActiveTab, which also
	 * closes the drawer; About closes it here.
	 */
	public void displayView(int position) {
		Fragment fragment;
		// Positions 1 to 6 each have their own screen; 0 and any other value fall to the
		// dashboard. For example, tapping row 3 shows articlesFragment under navMenuTitles[3].
		switch (position) {
		case 1:
			fragment = new preambleFragment(this);
			break;
		case 2:
			fragment = new chaptersFragment(this);
			break;
		case 3:
			fragment = new articlesFragment(this);
			break;
		case 4:
			fragment = new schedulesFragment(this);
			break;
		case 5:
			fragment = new bookmarksFragment(this);
			break;
		case 6:
			fragment = new aboutFragment(this);
			mDrawerLayout.closeDrawer(mDrawerList);
			break;
		default:
			fragment = new dashboardFragment(this);
			break;
		}
		// replace removes the fragment shown before, so frame_container holds one screen at a
		// time.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.frame_container, fragment).commit();

		mTitle = navMenuTitles[position];
		navUtil.setTitle(mTitle);
		navUtil.setActiveTab(position);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toggle takes the home button tap to open or close the drawer; any other item goes to
		// the default handling.
		return mDrawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Brings the drawer indicator in line with the drawer's open or closed state once the
		// restored state has been applied.
		mDrawerToggle.syncState();
	}
}
