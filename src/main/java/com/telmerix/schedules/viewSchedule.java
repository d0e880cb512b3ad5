package com.telmerix.schedules;

import android.os.Bundle;

import com.lordeza.constitution.database.dbFunctions;
import com.lordeza.constitution_ke.MainActivity;
import com.telmerix.preamble.viewPreamble;

/**
 * Shows one schedule under its name, on the preamble view's screen.
 */
public class viewSchedule extends viewPreamble {

	/**
	 * Shows the body of the schedule whose SCHEDULE_NUMBER the intent carries and returns its
	 * SCHEDULE_NAME.
	 */
	@Override
	public String showSection(Bundle intentValues) {
		MainActivity.dbFunctions.getSchedule(sectionBody, intentValues.getString(dbFunctions.SCHEDULE_NUMBER));
		return intentValues.getString(dbFunctions.SCHEDULE_NAME);
	}
}
