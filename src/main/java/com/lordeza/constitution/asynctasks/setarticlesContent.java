/*
 * Fills the dashboard's articles flipper with a fixed list of article titles, as the step that
 * setchaptersContent starts and that hands over to setschedulesContent. The constructor resets the
 * static MainActivity.articlesArrayList and works out the text padding. doInBackground appends
 * nineteen hard-coded titles to that list off the UI thread. Back on the UI thread, onPostExecute
 * turns each entry into a styled TextView, adds it to the static
 * dashboardFragment.articlesFlipper, and then starts the next task. Because the list lives in a
 * static field shared with MainActivity, it is empty from construction until doInBackground fills
 * it.
 */
package com.lordeza.constitution.asynctasks;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.support.v7.app.ActionBarActivity;
import android.util.TypedValue;
import android.widget.TextView;

import com.lordeza.constitution_ke.MainActivity;
import com.lordeza.constitution_ke.dashboardFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class setarticlesContent extends AsyncTask<String, Integer, String> {
    //progressbar
    ProgressDialog progressDialog = null;
    /**
     * Matches the "2 / 4" shown by setchaptersContent, which runs just before this task.
     */
    public String progressMessage = "Setting view 3 / 4";
    int paddingPx = 0;
    /**
     * Serves as the context for the dialog and for every TextView created in onPostExecute, and is
     * passed on to the next task.
     */
    public ActionBarActivity activity;
    /**
     * Key under which each title is stored in its HashMap. onPostExecute reads it back with the
     * same key, so the two uses must stay identical.
     */
    public static String ARTICLES_TEXT = "articles_text";


    // Constructor
    public setarticlesContent(ActionBarActivity act) {

        this.activity = act;
        // Replaces any previous list rather than clearing it, so each new task starts with an
        // empty list even if an earlier run filled the old one.
        MainActivity.articlesArrayList = new ArrayList<HashMap<String, String>>();

        float density = this.activity.getResources().getDisplayMetrics().density;
        // Converts 8 dp to pixels: a density of 2.0 gives 16 px, and at 1.33 the cast truncates
        // 10.64 to 10 px.
        paddingPx = (int) (8 * density);
    }


    // you may separate this or combined to caller class.
    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        //show the progress
        progressDialog = ProgressDialog.show(activity, null, progressMessage);
        // The user cannot cancel the dialog; it stays until onPostExecute dismisses it.
        progressDialog.setCancelable(false);


    }

    @Override
    protected String doInBackground(String... params) {

        // The loop bound must equal the number of branches below. Indices 0 to 18 each add one
        // title, so the list ends with 19 entries in this order. Raising the bound without adding
        // a branch adds nothing, and lowering it drops titles from the end.
        for (int i = 0; i < 19; i++) {

            if (i == 0) {
                HashMap<String, String> map3 = new HashMap<String, String>();
                map3.put(ARTICLES_TEXT, "Sovereignty of the people");
                //add to arraylist
                MainActivity.articlesArrayList.add(map3);
            } else if (i == 1) {
                HashMap<String, String> map3 = new HashMap<String, String>();
                map3.put(ARTICLES_TEXT, "Defence of this Constitution");
                //add to arraylist
                MainActivity.articlesArrayList.add(map3);
            } else if (i == 2) {
                HashMap<String, String> map3 = new HashMap<String, String>();
                map3.put(ARTICLES_TEXT, "National, official and other languages");
                //add to arraylist
                MainActivity.articlesArrayList.add(map3);
            } else if (i == 3) {
                HashMap<String, String> map3 = new HashMap<String, String>();
                map3.put(ARTICLES_TEXT, "Citizenship by registration");
                //add to arraylist
                MainActivity.articlesArrayList.add(map3);
            } else if (i == 4) {
                HashMap<String, String> map3 = new HashMap<String, String>();
                map3.put(ARTICLES_TEXT, "Enforcement of Bill of Rights");
                //add to arraylist
                MainActivity.articlesArrayList.add(map3);
            } else if (i == 5) {
                HashMap<String, String> map3 = new HashMap<String, String>();
                map3.put(ARTICLES_TEXT, "Freedom of movement and residence");
                //add to arraylist
                MainActivity.articlesArrayList.add(map3);
            } else if (i == 6) {
                HashMap<String, String> map3 = new HashMap<String, String>();
                map3.put(ARTICLES_TEXT, "Minorities and marginalised groups");
                //add to arraylist
                MainActivity.articlesArrayList.add(map3);
            } else if (i == 7) {
                HashMap<String, String> map3 = new HashMap<String, String>();
                map3.put(ARTICLES_TEXT, "Landholding by non-citizens");
                //add to arraylist
                MainActivity.articlesArrayList.add(map3);
            } else if (i == 8) {
                HashMap<String, String> map3 = new HashMap<String, String>();
                map3.put(ARTICLES_TEXT, "Legislation on leadership");
                //add to arraylist
                MainActivity.articlesArrayList.add(map3);
            } else if (i == 9) {
                HashMap<String, String> map3 = new HashMap<String, String>();
                map3.put(ARTICLES_TEXT, "Role of the National Assembly");
                //add to arraylist
                MainActivity.articlesArrayList.add(map3);
            } else if (i == 10) {
                HashMap<String, String> map3 = new HashMap<String, String>();
                map3.put(ARTICLES_TEXT, "Eligibility to stand as an independent candidate");
                //add to arraylist
                MainActivity.articlesArrayList.add(map3);
            } else if (i == 11) {
                HashMap<String, String> map3 = new HashMap<String, String>();
                map3.put(ARTICLES_TEXT, "Functions of the Judicial Service Commission");
                //add to arraylist
                MainActivity.articlesArrayList.add(map3);
            } else if (i == 12) {
                HashMap<String, String> map3 = new HashMap<String, String>();
                map3.put(ARTICLES_TEXT, "Cooperation between national and county governments");
                //add to arraylist
                MainActivity.articlesArrayList.add(map3);
            } else if (i == 13) {
                HashMap<String, String> map3 = new HashMap<String, String>();
                map3.put(ARTICLES_TEXT, "Vacation of office of member of county assembly");
                //add to arraylist
                MainActivity.articlesArrayList.add(map3);
            } else if (i == 14) {
                HashMap<String, String> map3 = new HashMap<String, String>();
                map3.put(ARTICLES_TEXT, "County government during transition");
                //add to arraylist
                MainActivity.articlesArrayList.add(map3);
            } else if (i == 15) {
                HashMap<String, String> map3 = new HashMap<String, String>();
                map3.put(ARTICLES_TEXT, "Consultation on financial legislation affecting counties");
                //add to arraylist
                MainActivity.articlesArrayList.add(map3);
            } else if (i == 16) {
                HashMap<String, String> map3 = new HashMap<String, String>();
                map3.put(ARTICLES_TEXT, "Revenue Funds for county governments");
                //add to arraylist
                MainActivity.articlesArrayList.add(map3);
            } else if (i == 17) {
                HashMap<String, String> map3 = new HashMap<String, String>();
                map3.put(ARTICLES_TEXT, "Budget estimates and annual Appropriation Bill");
                //add to arraylist
                MainActivity.articlesArrayList.add(map3);
            } else if (i == 18) {
                HashMap<String, String> map3 = new HashMap<String, String>();
                map3.put(ARTICLES_TEXT, "Teachers Service Commission");
                //add to arraylist
                MainActivity.articlesArrayList.add(map3);
            }

        }
        // doInBackground has no failure path, so it always returns null.
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        // result is always null here.
        super.onPostExecute(result);

        // Runs on the UI thread after doInBackground, which is why the views are created and
        // attached here rather than in the background.
        progressDialog.dismiss();


        //set values to the view flipper
        for (int i = 0; i < MainActivity.articlesArrayList.size(); i++) {

            // A fresh TextView is made for each entry, because a view can have only one parent.
            TextView tv = new TextView(activity);
            tv.setTextColor(Color.WHITE);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            tv.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
            // Entries are read in list order and appended with addView after any children the
            // flipper already holds. Nothing here removes old views, so each run adds another full
            // set of 19.
            HashMap<String, String> map = MainActivity.articlesArrayList.get(i);
            tv.setText(map.get(ARTICLES_TEXT));

            //set this to concider on the flipper
            dashboardFragment.articlesFlipper.addView(tv);
        }


        //call the next asynctask
        new setschedulesContent(activity).execute();


    }

}
