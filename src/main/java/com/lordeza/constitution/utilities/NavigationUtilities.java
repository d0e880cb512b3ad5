/*
 * Sets the title on an activity's support action bar and moves the app's navigation drawer to a
 * given entry. setTitle works through the activity passed in. setActiveTab reads the drawer list
 * and layout straight from static fields of MainActivity, so those must be set before it is
 * called.
 */
package com.lordeza.constitution.utilities;

import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;

import com.lordeza.constitution_ke.MainActivity;

public class NavigationUtilities {
	
	/**
	 * Held only for setTitle; the activity must have a support action bar, since the result of
	 * getSupportActionBar is used without a check.
	 */
	ActionBarActivity activity;
	
	/**
	 * This constructor passes main activity as object reference.
	 */
	public NavigationUtilities (ActionBarActivity activityObject) {
		this.activity = activityObject;
	}
	
	/**
	 * This method sets ActionBar title
	 */
	public void setTitle(CharSequence title) {
		activity.getSupportActionBar().setTitle(title);
	}
	
	/**
	 * This method sets currently active tab.
	 */
	public void setActiveTab(int tab) {
			// Each branch checks the drawer entry whose position equals tab, scrolls the list to
			// position 3 whatever the tab, and closes the drawer from the left edge; a tab outside
			// 0 to 5 matches no branch and leaves the drawer as it is.
			if (tab == 0) {
				MainActivity.mDrawerList.setItemChecked(0, true);
				MainActivity.mDrawerList.setItemChecked(0, true);
				MainActivity.mDrawerList.setSelection(3);
				MainActivity.mDrawerLayout.closeDrawer(Gravity.LEFT);
			}
			
			else if (tab == 1) {
				MainActivity.mDrawerList.setItemChecked(1, true);
				MainActivity.mDrawerList.setItemChecked(1, true);
				MainActivity.mDrawerList.setSelection(3);
				MainActivity.mDrawerLayout.closeDrawer(Gravity.LEFT);
			}
			
			else if (tab == 2) {
				MainActivity.mDrawerList.setItemChecked(2, true);
				MainActivity.mDrawerList.setItemChecked(2, true);
				MainActivity.mDrawerList.setSelection(3);
				MainActivity.mDrawerLayout.closeDrawer(Gravity.LEFT);
			}
			
			else if (tab == 3) {
				MainActivity.mDrawerList.setItemChecked(3, true);
				MainActivity.mDrawerList.setItemChecked(3, true);
				MainActivity.mDrawerList.setSelection(3);
				MainActivity.mDrawerLayout.closeDrawer(Gravity.LEFT);
			}
			
			else if (tab == 4) {
				MainActivity.mDrawerList.setItemChecked(4, true);
				MainActivity.mDrawerList.setItemChecked(4, true);
				MainActivity.mDrawerList.setSelection(3);
				MainActivity.mDrawerLayout.closeDrawer(Gravity.LEFT);
			}
			
			else if (tab == 5) {
				MainActivity.mDrawerList.setItemChecked(5, true);
				MainActivity.mDrawerList.setItemChecked(5, true);
				MainActivity.mDrawerList.setSelection(3);
				MainActivity.mDrawerLayout.closeDrawer(Gravity.LEFT);
			}
	}
	
	
}
