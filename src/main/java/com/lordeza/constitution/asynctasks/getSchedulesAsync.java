/*
 * Imports schedule entries from a JSON asset into the local database and is the last loader in the
 * chain that begins with getChaptersAsync. It clears the old rows by passing 3 to deleteData and
 * shows a non-cancelable progress dialog. On a worker thread it then parses the "schedules" array
 * and inserts one cleaned row per element. onPostExecute ends the chain: it dismisses the dialog
 * and closes the database opened in the constructor without starting another task.
 */
package com.lordeza.constitution.asynctasks;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.lordeza.constitution.database.dbFunctions;
import com.lordeza.constitution.database.sqldatabasehelper;
import com.lordeza.constitution.utilities.JSONParser;
import com.lordeza.constitution.utilities.readJson;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class getSchedulesAsync extends AsyncTask<String, Integer, String> {

    public JSONParser jParser;
    public String jsonString;
    public JSONObject jsonObject, jObj;
    public JSONArray jsonArray = null;
    public static String KEY_ITEM = "schedules";
    public static String SCHEDULE_NUMBER = "schedule_number", SCHEDULE_NAME = "schedule_name", SCHEDULE_BODY = "schedule_body";
    public Activity activity;
    public readJson json;
    public dbFunctions dbFunctions;
    public sqldatabasehelper dbhelper;
    public ArrayList<HashMap<String, String>> scheduleArrayList;
    //progressbar
    ProgressDialog progressDialog = null;
    public String progressMessage = "Configuring Schedules...";

    // Constructor
    public getSchedulesAsync(String File, Activity activity) {

        this.activity = activity;
        //reader for the JSON asset file
        json = new readJson(this.activity, File);

        jParser = new JSONParser();
        scheduleArrayList = new ArrayList<HashMap<String, String>>();

        // open the uderlying databse
        dbFunctions = new dbFunctions(activity);
        // The database stays open across all three callbacks and is closed only in onPostExecute.
        dbFunctions.open();
    }


    // you may separate this or combined to caller class.
    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground, so the old rows are gone before any insert
        // starts.
        super.onPreExecute();

        //delete all the existing records
        dbFunctions.deleteData(3);

        //show the progress
        progressDialog = ProgressDialog.show(activity, null, progressMessage);
        progressDialog.setCancelable(false);


    }

    @Override
    protected String doInBackground(String... params) {

        jsonString = json.loadJSONFromAsset();


        try {
            jsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            Log.d("ERROR_NET", e.getMessage());
            // If the asset does not parse as a JSON object the task returns early, and the rows
            // deleted in onPreExecute are not restored.
            return "Error";
        }

        try {
            jObj = jsonObject;
            // Getting JSON Array node
            jsonArray = jObj.getJSONArray(KEY_ITEM);


            // looping through All records
            for (int i = 0; i < jsonArray.length(); i++) {

                // Elements are stored in array order. A missing key or a non-object element throws
                // and stops the loop part way.
                JSONObject c = jsonArray.getJSONObject(i);

                // Storing each json item in variable
                String schedule_number = c.getString(SCHEDULE_NUMBER);
                String schedule_name = c.getString(SCHEDULE_NAME);
                String schedule_body = c.getString(SCHEDULE_BODY);

                //clean the text
                schedule_number = jParser.clean(schedule_number);
                schedule_name = jParser.clean(schedule_name);
                schedule_body = jParser.clean(schedule_body);

                //write records to underlying sqlite database
                dbFunctions.insertSchedule(schedule_number, schedule_name, schedule_body);

            }
        } catch (JSONException e) {
            Log.d("ERROR_NET", "ERROR7");
            return "Error";
        }

        // null on success; either return value reaches onPostExecute unchecked.
        return null;                 // Over to onPostExecute !
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        // Nothing follows this task, so after the dismiss and close the import sequence is over.
        progressDialog.dismiss();

        // close database resource
        dbFunctions.close();

    }

}
