package com.lordeza.constitution_ke;

import android.annotation.SuppressLint;
import android.support.v7.app.ActionBarActivity;

/**
 * Lists the chapters and filters them live from the search box, on the preamble screen's layout.
 */
@SuppressLint("ValidFragment")
public class chaptersFragment extends preambleFragment {

	@SuppressLint("ValidFragment")
	public chaptersFragment(ActionBarActivity activity) {
		super(activity);
	}

	@SuppressLint("ValidFragment")
	public chaptersFragment() {
	}

	@Override
	public void getRows() {
		MainActivity.dbFunctions.getChapters(preambleView, preambleContainer,
				inflator);
	}

	@Override
	public void searchRows(String query) {
		MainActivity.dbFunctions.chaptersSearch(query, preambleView,
				preambleContainer, inflator);
	}
}
