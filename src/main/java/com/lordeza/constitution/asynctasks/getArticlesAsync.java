/*
 * Copies article entries from a bundled JSON asset into the local database, as the step that
 * getChaptersAsync starts and that hands over to getPreambleAsync. The constructor opens the
 * database. onPreExecute clears the previous rows and shows a progress dialog on the UI thread.
 * doInBackground parses the file and inserts one row per array element on a worker thread.
 * onPostExecute dismisses the dialog, closes the database and launches the next loader, so the
 * database is open from construction until that last callback.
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

public class getArticlesAsync extends AsyncTask<String, Integer, String> {

    public JSONParser jParser;
    public String jsonString;
    public JSONObject jsonObject, jObj;
    public JSONArray jsonArray = null;
    public static String KEY_ITEM = "articles";
    public static String ARTICLE_NAME = "article_name", ARTICLE_CHAPTER = "article_chapter", ARTICLE_BODY = "article_body";
    public Activity activity;
    public readJson json;
    public dbFunctions dbFunctions;
    public sqldatabasehelper dbhelper;
    public ArrayList<HashMap<String, String>> chaptersArrayList;
    //progressbar
    ProgressDialog progressDialog = null;
    public String progressMessage = "Configuring Articles...";
    /**
     * Id given to each inserted row: 1 for the first array element, 2 for the second, and so on.
     * It is never reset, since an AsyncTask instance executes only once.
     */
    public int count = 1;

    // Constructor
    public getArticlesAsync(String File, Activity activity) {

        this.activity = activity;
        //reader for the JSON asset file
        json = new readJson(this.activity, File);

        jParser = new JSONParser();
        chaptersArrayList = new ArrayList<HashMap<String, String>>();

        // open the uderlying databse
        dbFunctions = new dbFunctions(activity);
        dbFunctions.open();
    }


    // you may separate this or combined to caller class.
    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        //delete all the existing records
        dbFunctions.deleteData(2);

        //show the progress
        progressDialog = ProgressDialog.show(activity, null, progressMessage);
        // Not cancelable, so the dialog stays up until onPostExecute dismisses it.
        progressDialog.setCancelable(false);


    }

    @Override
    protected String doInBackground(String... params) {

        jsonString = json.loadJSONFromAsset();


        try {
            jsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            Log.d("ERROR_NET", e.getMessage());
            // A file that does not parse ends the task with no rows added, after onPreExecute has
            // already deleted the old ones.
            return "Error";
        }

        try {
            jObj = jsonObject;
            // Getting JSON Array node
            jsonArray = jObj.getJSONArray(KEY_ITEM);


            // looping through All records
            for (int i = 0; i < jsonArray.length(); i++) {

                // A missing element or key throws and ends the loop, and rows written for earlier
                // elements stay in the table.
                JSONObject c = jsonArray.getJSONObject(i);

                // Storing each json item in variable
                String article_name = c.getString(ARTICLE_NAME);
                String article_chapter = c.getString(ARTICLE_CHAPTER);
                String article_body = c.getString(ARTICLE_BODY);

                //clean the text
                article_name = jParser.clean(article_name);
                article_chapter = jParser.clean(article_chapter);
                article_body = jParser.clean(article_body);

                //write records to underlying sqlite database
                dbFunctions.insertArticles(Integer.toString(count), article_name, article_chapter, article_body);

                count++;
            }
        } catch (JSONException e) {
            Log.d("ERROR_NET", "ERROR7");
            return "Error";
        }

        return null;                 // Over to onPostExecute !

    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        // The result is not checked, so the dialog closes and the preamble loader starts even when
        // doInBackground returned "Error".
        progressDialog.dismiss();

        // close database resource
        dbFunctions.close();

        //run next process here
        new getPreambleAsync("json/preamble.json", activity).execute();

    }

}
