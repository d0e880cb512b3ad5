package com.lordeza.constitution_ke;

import android.annotation.SuppressLint;
import android.support.v7.app.ActionBarActivity;

/**
 * Lists the schedules and filters them live from the search box, on the preamble screen's layout.
 */
@SuppressLint("ValidFragment")
public class schedulesFragment extends preambleFragment {

	@SuppressLint("ValidFragment")
	public schedulesFragment(ActionBarActivity activity) {
		super(activity);
	}

	@SuppressLint("ValidFragment")
	public schedulesFragment() {
	}

	@Override
	public void getRows() {
		MainActivity.dbFunctions.getSchedules(preambleView, preambleContainer,
				inflator);
	}

	@Override
	public void searchRows(String query) {
		MainActivity.dbFunctions.scheduleSearch(query, preambleView,
				preambleContainer, inflator);
	}
}
