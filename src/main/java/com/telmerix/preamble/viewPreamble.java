package com.telmerix.preamble;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.widget.TextView;

import com.lordeza.constitution.database.dbFunctions;
import com.lordeza.constitution.utilities.NavigationUtilities;
import com.lordeza.constitution_ke.MainActivity;
import com.lordeza.constitution_ke.R;

/**
 * Shows one part of the preamble under its name. It has no bookmark or share menu. viewSchedule
 * shows a schedule the same way.
 */
public class viewPreamble extends ActionBarActivity {

	public TextView sectionBody;

	NavigationUtilities navUtil;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Enabling Up / Back navigation
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		setContentView(R.layout.view_article);

		sectionBody = (TextView) findViewById(R.id.articleBody);

		MainActivity.dbFunctions.open();
		String sectionName = showSection(getIntent().getExtras());
		MainActivity.dbFunctions.close();

		navUtil = new NavigationUtilities(this);
		navUtil.setTitle(sectionName);
	}

	/**
	 * Shows the body of the part whose PREAMBLE_NUMBER the intent carries and returns its
	 * PREAMBLE_NAME.
	 */
	public String showSection(Bundle intentValues) {
		MainActivity.dbFunctions.getPreamble(sectionBody, intentValues.getString(dbFunctions.PREAMBLE_NUMBER));
		return intentValues.getString(dbFunctions.PREAMBLE_NAME);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish(); // close this activity and return to previous activity (if there is any)
		}
		return super.onOptionsItemSelected(item);
	}
}
