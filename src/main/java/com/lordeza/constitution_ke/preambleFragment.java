/*
 * Lists preamble rows from the database in a container, followed by a bottom spacer. It also adds
 * a search action whose results refresh on every keystroke. Each change to the query text clears
 * the container, runs searchRows on the trimmed text between database open and close calls, and
 * then adds the spacer again. getRows and searchRows are the only places that choose which query
 * fills the list.
 */
package com.lordeza.constitution_ke;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

@SuppressLint("ValidFragment")
public class preambleFragment extends Fragment {

	public LinearLayout preambleContainer;
	public View preambleView;
	public ActionBarActivity activity;
	public LayoutInflater inflator, inflatorBottom;


	@SuppressLint("ValidFragment")
	public preambleFragment(ActionBarActivity activity) {
		this.activity = activity;
	}

	@SuppressLint("ValidFragment")
	public preambleFragment() {
		
	}



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Set here, not in a constructor, since the system recreates this fragment through the
		// no-argument one.
		inflator = inflatorBottom = inflater;
		View rootView = inflater.inflate(R.layout.fragment_preamble, container,
				false);

		preambleContainer = (LinearLayout) rootView
				.findViewById(R.id.preambleContainer);
		
		
		MainActivity.dbFunctions.open();

		getRows();

		MainActivity.dbFunctions.close();
		
		// The spacer is added last so it always sits below the rows. It is inflated with no
		// parent, so its XML root layout parameters are dropped.
		View bottom = inflatorBottom.inflate(R.layout.bottom_space,
				null);
		preambleContainer.addView(bottom);
		// Without this call the system never calls onCreateOptionsMenu, and no search field
		// appears.
		setHasOptionsMenu(true);
		return rootView;
	}

	/**
	 * Lists every row into preambleContainer. chaptersFragment and schedulesFragment list their own
	 * sections through this screen by overriding it and searchRows.
	 */
	public void getRows() {
		MainActivity.dbFunctions.getPreambles(preambleView,
				preambleContainer, inflator);
	}

	public void searchRows(String query) {
		MainActivity.dbFunctions.preambleSearch(query,
				preambleView, preambleContainer, inflator);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		inflater.inflate(R.menu.main, menu);
		MenuItem searchItem = menu.findItem(R.id.action_search);
		// The cast requires the menu item's action view to be the support SearchView; any other
		// class throws ClassCastException.
		SearchView searchView = (SearchView) MenuItemCompat
				.getActionView(searchItem);
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

			@Override
			public boolean onQueryTextSubmit(String query) {
				

				// Returning false leaves submit handling to SearchView; results have already been
				// refreshed by onQueryTextChange.
				return false;
			}

			@Override
			public boolean onQueryTextChange(String query) {

				// The container is cleared first so results replace the old rows instead of being
				// added after them. This also removes the spacer, which is added back below.
				preambleContainer.removeAllViews();
				MainActivity.dbFunctions.open();

				// Trimming turns "  land " into "land"; a query that is all spaces becomes "".
				searchRows(query.trim());

				MainActivity.dbFunctions.close();
				
				
				View bottom = inflatorBottom.inflate(R.layout.bottom_space,
						null);
				preambleContainer.addView(bottom);
				
				return false;
			}

		});

		
	}
}
