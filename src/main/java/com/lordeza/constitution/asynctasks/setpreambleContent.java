/*
 * Builds the dashboard's preamble and bookmark slides. It fills the shared static
 * MainActivity.preambleArrayList with eight fixed preamble headings on a background thread. Back
 * on the UI thread it turns each entry, and each of three bookmark descriptions, into a styled
 * TextView added to the dashboardFragment flippers. A progress dialog that cannot be cancelled
 * stays up from onPreExecute until onPostExecute, which then starts setchaptersContent, so the
 * dashboard is set up by a chain of tasks. The static flippers must already be set when
 * onPostExecute runs.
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

/**
 * Takes no input and returns nothing useful; its results are the shared list and the views it
 * adds.
 */
public class setpreambleContent extends AsyncTask<String, Integer, String> {


    //map key for the preamble text
    public static String PREAMBLE_TEXT = "preamble_text";


    /**
     * Read in onPreExecute, so a caller can replace it after construction but before execute.
     */
    public String progressMessage = "Setting view 1 / 4";

    //sample bookmarks descriptions
    String descBook[] = {"Save your favorite sections", "Get to know what you last read", "All in one convenient location"};


    //declare the activity
    public ActionBarActivity activity;

    //dialog
    ProgressDialog progressDialog = null;

    //padddings
    int paddingPx = 0;

    /**
     * Reads display metrics from the activity, so it needs a live activity and must run before
     * execute.
     */
    public setpreambleContent(ActionBarActivity activity) {
        this.activity = activity;

        // Replacing the shared list here means each new instance starts from an empty list instead
        // of adding to entries from an earlier run.
        MainActivity.preambleArrayList = new ArrayList<HashMap<String, String>>();
        //calculate the px
        int paddingDp = 8;
        float density = activity.getResources().getDisplayMetrics().density;
        // Eight times the screen density, truncated to int. Density 1.5 gives 12 and density 2.0
        // gives 16, in pixels, as setPadding takes.
        paddingPx = (int) (paddingDp * density);

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // No title, only the message; with cancel disabled the back key cannot close it, and only
        // onPostExecute dismisses it.
        progressDialog = ProgressDialog.show(activity, null, progressMessage);
        progressDialog.setCancelable(false);
    }

    @Override
    protected String doInBackground(String... strings) {

        // Each index adds one map with the single PREAMBLE_TEXT key, so the list ends with eight
        // entries in index order, and that order becomes the order of the flipper's children.
        for (int i = 0; i < 8; i++) {

            if (i == 0) {

                HashMap<String, String> map = new HashMap<String, String>();

                map.put(PREAMBLE_TEXT, "Acknowledging");
                MainActivity.preambleArrayList.add(map);

            } else if (i == 1) {

                HashMap<String, String> map = new HashMap<String, String>();

                map.put(PREAMBLE_TEXT, "Honouring");
                MainActivity.preambleArrayList.add(map);

            } else if (i == 2) {

                HashMap<String, String> map = new HashMap<String, String>();

                map.put(PREAMBLE_TEXT, "Proud");
                MainActivity.preambleArrayList.add(map);

            } else if (i == 3) {

                HashMap<String, String> map = new HashMap<String, String>();

                map.put(PREAMBLE_TEXT, "Respectful");
                MainActivity.preambleArrayList.add(map);

            } else if (i == 4) {

                HashMap<String, String> map = new HashMap<String, String>();

                map.put(PREAMBLE_TEXT, "Committed");
                MainActivity.preambleArrayList.add(map);

            } else if (i == 5) {

                HashMap<String, String> map = new HashMap<String, String>();

                map.put(PREAMBLE_TEXT, "Recognising");
                MainActivity.preambleArrayList.add(map);

            } else if (i == 6) {

                HashMap<String, String> map = new HashMap<String, String>();

                map.put(PREAMBLE_TEXT, "Exercising");
                MainActivity.preambleArrayList.add(map);

            } else if (i == 7) {

                HashMap<String, String> map = new HashMap<String, String>();

                map.put(PREAMBLE_TEXT, "Adopt, enact");
                MainActivity.preambleArrayList.add(map);

            }

        }

        // The result is unused; onPostExecute reads the shared list instead.
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        // The dialog is closed before the views are added, still on the UI thread.
        progressDialog.dismiss();

        // Each entry gets a white, bold, 13sp TextView with the same pixel padding on all four
        // sides.
        for (int i = 0; i < MainActivity.preambleArrayList.size(); i++) {

            TextView tv = new TextView(activity);

            tv.setTextColor(Color.WHITE);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            tv.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);

            HashMap<String, String> map = MainActivity.preambleArrayList.get(i);
            tv.setText(map.get(PREAMBLE_TEXT));

            dashboardFragment.preambleFlipper.addView(tv);

        }

        // The bookmark slides come from the fixed descBook array rather than from a shared list,
        // giving three views; the next task in the chain starts after this loop.
        for (int i = 0; i < descBook.length; i++) {
            TextView tv = new TextView(activity);

            tv.setTextColor(Color.WHITE);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            tv.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
            tv.setText(descBook[i]);

            dashboardFragment.bookmarksFlipper.addView(tv);
        }


        //run the next async task
        new setchaptersContent(activity).execute();

    }
}
