/*
 * Builds the dashboard's schedule slides and starts the first data load. It fills the shared
 * MainActivity.scheduleArrayList with six fixed schedule titles off the UI thread, then adds one
 * styled TextView per title to dashboardFragment.schedulesFlipper. The constructor opens a
 * dbFunctions connection, which stays open until onPostExecute. After the views are added,
 * onPostExecute counts rows of chapter names. If there are none, it starts getChaptersAsync on
 * json/chapters.json, then closes the connection.
 */
package com.lordeza.constitution.asynctasks;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.support.v7.app.ActionBarActivity;
import android.util.TypedValue;
import android.widget.TextView;

import com.lordeza.constitution.database.dbFunctions;
import com.lordeza.constitution.database.sqldatabasehelper;
import com.lordeza.constitution_ke.MainActivity;
import com.lordeza.constitution_ke.dashboardFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class setschedulesContent extends AsyncTask<String, Integer, String> {
    //map key for the schedule text
    public static String SCHEDULES_TEXT = "schedules_text";

    /**
     * Marks this task as the last step of the dashboard setup chain.
     */
    public String progressMessage = "Setting view 4 / 4";

    //define db query
    public String SAMPLE_QUERY = "SELECT " + sqldatabasehelper.CHAPTER_NAME + " FROM " + sqldatabasehelper.TBL_CHAPTERS;

    //declare the activity
    public ActionBarActivity activity;
    //dbFunctions
    public dbFunctions dbFunctions;
    //dialog
    ProgressDialog progressDialog = null;

    //padddings
    int paddingPx = 0;

    /**
     * Opens the database here, on the calling thread, so the instance should be executed to reach
     * the close in onPostExecute.
     */
    public setschedulesContent(ActionBarActivity activity) {
        this.activity = activity;

        MainActivity.scheduleArrayList = new ArrayList<HashMap<String, String>>();
        //calculate the px
        int paddingDp = 8;
        float density = activity.getResources().getDisplayMetrics().density;
        paddingPx = (int) (paddingDp * density);


        //dbFunctions init
        dbFunctions = new dbFunctions(activity);
        // Must come before the count call in onPostExecute.
        dbFunctions.open();

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        progressDialog = ProgressDialog.show(activity, null, progressMessage);
        progressDialog.setCancelable(false);
    }

    @Override
    protected String doInBackground(String... strings) {

        // Adds six single-key maps in index order; that order becomes the order of the schedule
        // slides.
        for (int i = 0; i < 6; i++) {

            if (i == 0) {

                HashMap<String, String> map = new HashMap<String, String>();

                map.put(SCHEDULES_TEXT, "Counties");
                MainActivity.scheduleArrayList.add(map);

            } else if (i == 1) {

                HashMap<String, String> map = new HashMap<String, String>();

                map.put(SCHEDULES_TEXT, "National symbols");
                MainActivity.scheduleArrayList.add(map);

            } else if (i == 2) {

                HashMap<String, String> map = new HashMap<String, String>();

                map.put(SCHEDULES_TEXT, "National Oaths and affirmations");
                MainActivity.scheduleArrayList.add(map);

            } else if (i == 3) {

                HashMap<String, String> map = new HashMap<String, String>();

                map.put(SCHEDULES_TEXT, "Distribution of functions between National and the county governments");
                MainActivity.scheduleArrayList.add(map);

            } else if (i == 4) {

                HashMap<String, String> map = new HashMap<String, String>();

                map.put(SCHEDULES_TEXT, "Legislation to be enacted by Parliament");
                MainActivity.scheduleArrayList.add(map);

            } else if (i == 5) {

                HashMap<String, String> map = new HashMap<String, String>();

                map.put(SCHEDULES_TEXT, "Transitional and consequential provisions");
                MainActivity.scheduleArrayList.add(map);

            }

        }

        // The result is unused; the views are built from the shared list.
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        // Dismissed first because the dialog cannot be cancelled by the user.
        progressDialog.dismiss();

        // Same styling as the preamble slides: white, bold, 13sp, padding of eight times the
        // screen density on every side.
        for (int i = 0; i < MainActivity.scheduleArrayList.size(); i++) {

            TextView tv = new TextView(activity);

            tv.setTextColor(Color.WHITE);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            tv.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);

            HashMap<String, String> map = MainActivity.scheduleArrayList.get(i);
            tv.setText(map.get(SCHEDULES_TEXT));

            // The empty-table check that follows runs only after all six views are in place, so it
            // is done on the UI thread.
            dashboardFragment.schedulesFlipper.addView(tv);
        }

        //now for the most important part, populate our database
        if (dbFunctions.count(SAMPLE_QUERY) < 1) {
            //parse the json file
            new getChaptersAsync("json/chapters.json", activity).execute();
        }

        //close db
        dbFunctions.close();

    }
}
