/*
 * Populates the dashboard's chapters flipper with a fixed set of chapter titles and then starts
 * setarticlesContent, which continues the view-setting sequence. The constructor swaps in a new
 * empty MainActivity.chaptersArrayList and computes the padding. doInBackground appends eighteen
 * hard-coded titles to that static list on a worker thread. On the UI thread, onPostExecute turns
 * each entry into a padded bold TextView, adds it to the static dashboardFragment.chaptersFlipper
 * and logs its text. chaptersFlipper is dereferenced there, so it must already refer to a flipper
 * when onPostExecute runs.
 */
package com.lordeza.constitution.asynctasks;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;

import com.lordeza.constitution_ke.MainActivity;
import com.lordeza.constitution_ke.dashboardFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class setchaptersContent extends AsyncTask<String, Integer, String> {
    //progressbar
    ProgressDialog progressDialog = null;
    /**
     * Text of the blocking dialog; setarticlesContent, started at the end of this task, shows "3 /
     * 4".
     */
    public String progressMessage = "Setting view 2 / 4";
    /**
     * Map key shared by doInBackground, which stores each title under it, and onPostExecute, which
     * reads it back.
     */
    public static String CHAPTER_TEXT = "chapter_text";
    int paddingPx = 0;
    /**
     * Context for the dialog and for each TextView, and the activity passed on to
     * setarticlesContent.
     */
    public ActionBarActivity activity;

    // Constructor
    public setchaptersContent(ActionBarActivity act) {

        this.activity = act;
        // A new list replaces the old one each time a task is constructed, so titles from an
        // earlier run are not carried over.
        MainActivity.chaptersArrayList = new ArrayList<HashMap<String, String>>();

        float density = this.activity.getResources().getDisplayMetrics().density;
        // 8 dp in pixels, truncated by the cast: a density of 1.5 gives 12 px and a density of 3.0
        // gives 24 px.
        paddingPx = (int) (8 * density);

    }


    // you may separate this or combined to caller class.
    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        //show the progress
        progressDialog = ProgressDialog.show(activity, null, progressMessage);
        // The user cannot cancel the dialog; it is removed only in onPostExecute.
        progressDialog.setCancelable(false);


    }

    @Override
    protected String doInBackground(String... params) {


        // Each index from 0 to 17 matches exactly one branch, so the list gets 18 titles in that
        // order. The bound and the branches have to change together, or titles are skipped or
        // extra indices add nothing.
        for (int i = 0; i < 18; i++) {

            if (i == 0) {
                HashMap<String, String> map1 = new HashMap<String, String>();
                map1.put(CHAPTER_TEXT, "Sovereignty of the people and supremacy of this constitution");
                //add to arraylist
                MainActivity.chaptersArrayList.add(map1);
            } else if (i == 1) {
                HashMap<String, String> map1 = new HashMap<String, String>();
                map1.put(CHAPTER_TEXT, "The republic");
                //add to arraylist
                MainActivity.chaptersArrayList.add(map1);
            } else if (i == 2) {
                HashMap<String, String> map1 = new HashMap<String, String>();
                map1.put(CHAPTER_TEXT, "Citizenship");
                //add to arraylist
                MainActivity.chaptersArrayList.add(map1);
            } else if (i == 3) {
                HashMap<String, String> map1 = new HashMap<String, String>();
                map1.put(CHAPTER_TEXT, "The bill of rights");
                //add to arraylist
                MainActivity.chaptersArrayList.add(map1);
            } else if (i == 4) {
                HashMap<String, String> map1 = new HashMap<String, String>();
                map1.put(CHAPTER_TEXT, "Land and environment");
                //add to arraylist
                MainActivity.chaptersArrayList.add(map1);
            } else if (i == 5) {
                HashMap<String, String> map1 = new HashMap<String, String>();
                map1.put(CHAPTER_TEXT, "Leadership and integrity");
                //add to arraylist
                MainActivity.chaptersArrayList.add(map1);
            } else if (i == 6) {
                HashMap<String, String> map1 = new HashMap<String, String>();
                map1.put(CHAPTER_TEXT, "Representation of the people");
                //add to arraylist
                MainActivity.chaptersArrayList.add(map1);
            } else if (i == 7) {
                HashMap<String, String> map1 = new HashMap<String, String>();
                map1.put(CHAPTER_TEXT, "The legislature");
                //add to arraylist
                MainActivity.chaptersArrayList.add(map1);
            } else if (i == 8) {
                HashMap<String, String> map1 = new HashMap<String, String>();
                map1.put(CHAPTER_TEXT, "The executive");
                //add to arraylist
                MainActivity.chaptersArrayList.add(map1);
            } else if (i == 9) {
                HashMap<String, String> map1 = new HashMap<String, String>();
                map1.put(CHAPTER_TEXT, "Judiciary");
                //add to arraylist
                MainActivity.chaptersArrayList.add(map1);
            } else if (i == 10) {
                HashMap<String, String> map1 = new HashMap<String, String>();
                map1.put(CHAPTER_TEXT, "Devolved government");
                //add to arraylist
                MainActivity.chaptersArrayList.add(map1);
            } else if (i == 11) {
                HashMap<String, String> map1 = new HashMap<String, String>();
                map1.put(CHAPTER_TEXT, "Public finance");
                //add to arraylist
                MainActivity.chaptersArrayList.add(map1);
            } else if (i == 12) {
                HashMap<String, String> map1 = new HashMap<String, String>();
                map1.put(CHAPTER_TEXT, "The public service");
                //add to arraylist
                MainActivity.chaptersArrayList.add(map1);
            } else if (i == 13) {
                HashMap<String, String> map1 = new HashMap<String, String>();
                map1.put(CHAPTER_TEXT, "National security");
                //add to arraylist
                MainActivity.chaptersArrayList.add(map1);
            } else if (i == 14) {
                HashMap<String, String> map1 = new HashMap<String, String>();
                map1.put(CHAPTER_TEXT, "Commissions and independent offices");
                //add to arraylist
                MainActivity.chaptersArrayList.add(map1);
            } else if (i == 15) {
                HashMap<String, String> map1 = new HashMap<String, String>();
                map1.put(CHAPTER_TEXT, "Amendment of this constitution");
                //add to arraylist
                MainActivity.chaptersArrayList.add(map1);
            } else if (i == 16) {
                HashMap<String, String> map1 = new HashMap<String, String>();
                map1.put(CHAPTER_TEXT, "General provisions");
                //add to arraylist
                MainActivity.chaptersArrayList.add(map1);
            } else if (i == 17) {
                HashMap<String, String> map1 = new HashMap<String, String>();
                map1.put(CHAPTER_TEXT, "Transitional and consequential provisions");
                //add to arraylist
                MainActivity.chaptersArrayList.add(map1);
            }


        }
        // There is no failure path, so the result is always null.
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        // result is always null, since doInBackground returns nothing else.
        super.onPostExecute(result);

        // Runs on the UI thread, where the TextViews below can be created and attached.
        progressDialog.dismiss();


        //set values to the view flipper
        for (int i = 0; i < MainActivity.chaptersArrayList.size(); i++) {

            // A new TextView is made for each title, because one view instance can be attached to
            // only one parent.
            TextView tv = new TextView(activity);
            tv.setTextColor(Color.WHITE);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            tv.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
            // Titles are taken in list order and appended after any views the flipper already
            // holds. No old views are removed here, so running the task again adds a second set of
            // 18.
            HashMap<String, String> map = MainActivity.chaptersArrayList.get(i);
            tv.setText(map.get(CHAPTER_TEXT));

            //set this to concider on the flipper
            dashboardFragment.chaptersFlipper.addView(tv);

            //check data
            Log.d("DATA", map.get(CHAPTER_TEXT));

        }

        //call the next asynctask
        new setarticlesContent(activity).execute();


    }

}
