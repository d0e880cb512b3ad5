/*
 * Loads preamble entries from a JSON asset into the local database as the third loader in the
 * chain, after getArticlesAsync and before getSchedulesAsync. onPreExecute clears existing rows by
 * passing 4 to deleteData and blocks the screen with a progress dialog. doInBackground turns each
 * element of the "preamble" array into one insertPreamble call with cleaned text. onPostExecute
 * dismisses the dialog, closes the database opened in the constructor and starts the schedule
 * loader.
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

public class getPreambleAsync extends AsyncTask<String, Integer, String> {

    public JSONParser jParser;
    public String jsonString;
    public JSONObject jsonObject, jObj;
    public JSONArray jsonArray = null;
    public static String KEY_ITEM = "preamble";
    public static String PREAMBLE_NUMBER = "preamble_number", PREAMBLE_NAME = "preamble_name", PREAMBLE_BODY = "preamble_body";
    public Activity activity;
    public readJson json;
    public dbFunctions dbFunctions;
    public sqldatabasehelper dbhelper;
    public ArrayList<HashMap<String, String>> preambleArrayList;

    //progressbar
    ProgressDialog progressDialog = null;
    public String progressMessage = "Configuring Preamble...";

    // Constructor
    public getPreambleAsync(String File, Activity activity) {

        this.activity = activity;
        //reader for the JSON asset file
        json = new readJson(this.activity, File);

        jParser = new JSONParser();
        preambleArrayList = new ArrayList<HashMap<String, String>>();

        // open the uderlying databse
        dbFunctions = new dbFunctions(activity);
        dbFunctions.open();
    }


    // you may separate this or combined to caller class.
    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        //delete all the existing records
        dbFunctions.deleteData(4);

        //show the progress
        progressDialog = ProgressDialog.show(activity, null, progressMessage);
        // With cancel disabled, the user cannot back out of the dialog mid-import; only
        // onPostExecute removes it.
        progressDialog.setCancelable(false);


    }

    @Override
    protected String doInBackground(String... params) {

        jsonString = json.loadJSONFromAsset();


        try {
            jsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            Log.d("ERROR_NET", e.getMessage());
            // The whole file failed to parse, so nothing is inserted and the exception message is
            // logged.
            return "Error";
        }

        try {
            jObj = jsonObject;
            // Getting JSON Array node
            jsonArray = jObj.getJSONArray(KEY_ITEM);


            // looping through All records
            for (int i = 0; i < jsonArray.length(); i++) {

                // Each element must hold preamble_number, preamble_name and preamble_body. A
                // missing key throws and ends the loop, and rows already inserted are kept.
                JSONObject c = jsonArray.getJSONObject(i);

                // Storing each json item in variable
                String preamble_number = c.getString(PREAMBLE_NUMBER);
                String preamble_name = c.getString(PREAMBLE_NAME);
                String preamble_body = c.getString(PREAMBLE_BODY);

                //clean the text
                preamble_number = jParser.clean(preamble_number);
                // Every field goes through jParser.clean before storage, so the database holds
                // what clean returns rather than the raw JSON value.
                preamble_name = jParser.clean(preamble_name);
                preamble_body = jParser.clean(preamble_body);

                //write records to underlying sqlite database
                dbFunctions.insertPreamble(preamble_number, preamble_name, preamble_body);

            }
        } catch (JSONException e) {
            Log.d("ERROR_NET", e.getMessage());
            return "Error";
        }

        // null means every element was stored, but onPostExecute ignores the value either way.
        return null;                 // Over to onPostExecute !
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        // Runs on the UI thread once doInBackground returns, whatever it returned.
        progressDialog.dismiss();

        // close database resource
        dbFunctions.close();


        //run the next background process
        new getSchedulesAsync("json/schedules.json", activity).execute();

    }

}
