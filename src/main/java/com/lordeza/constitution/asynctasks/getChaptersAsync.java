/*
 * Reads chapter entries from a JSON asset and writes them to the local database, then launches
 * getArticlesAsync, which carries the chain on to the preamble and schedule loaders. The
 * constructor opens the database. onPreExecute passes 1 to deleteData and shows a blocking
 * progress dialog. doInBackground parses the file and inserts the rows, and onPostExecute closes
 * everything and starts the next task. The database is open only for the life of one run.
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

public class getChaptersAsync extends AsyncTask<String, Integer, String> {

    public JSONParser jParser;
    public String jsonString;
    public JSONObject jsonObject, jObj;
    public JSONArray jsonArray = null;
    public static String KEY_ITEM = "chapters";
    public static String CHAPTER_NUMBER = "chapter_number", CHAPTER_NAME = "chapter_name", CHAPTER_BODY = "chapter_body";
    public Activity activity;
    public readJson json;
    public dbFunctions dbFunctions;
    public sqldatabasehelper dbhelper;
    public ArrayList<HashMap<String, String>> chaptersArrayList;
    //progressbar
    ProgressDialog progressDialog = null;
    public String progressMessage = "Configuring Chapters...";

    // Constructor
    public getChaptersAsync(String File, Activity activity) {

        this.activity = activity;
        //reader for the JSON asset file
        json = new readJson(this.activity, File);

        jParser = new JSONParser();
        chaptersArrayList = new ArrayList<HashMap<String, String>>();

        // open the uderlying databse
        dbFunctions = new dbFunctions(activity);
        // Opened at construction so that the delete in onPreExecute, the inserts in doInBackground
        // and the close in onPostExecute all use this one dbFunctions instance.
        dbFunctions.open();
    }


    // you may separate this or combined to caller class.
    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        //delete all the existing records
        dbFunctions.deleteData(1);

        //show the progress
        progressDialog = ProgressDialog.show(activity, null, progressMessage);
        progressDialog.setCancelable(false);


    }

    @Override
    protected String doInBackground(String... params) {

        // loadJSONFromAsset reads the file named in the constructor. This runs off the UI thread,
        // unlike the surrounding callbacks.
        jsonString = json.loadJSONFromAsset();


        try {
            jsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            Log.d("ERROR_NET", e.getMessage());
            return "Error";
        }

        try {
            jObj = jsonObject;
            // Getting JSON Array node
            jsonArray = jObj.getJSONArray(KEY_ITEM);


            // looping through All records
            for (int i = 0; i < jsonArray.length(); i++) {

                // Unlike the article loader, the row key comes from the file's own chapter_number
                // field rather than from a running counter.
                JSONObject c = jsonArray.getJSONObject(i);

                // Storing each json item in variable
                String chapter_number = c.getString(CHAPTER_NUMBER);
                String chapter_name = c.getString(CHAPTER_NAME);
                String chapter_body = c.getString(CHAPTER_BODY);

                //clean the text
                chapter_number = jParser.clean(chapter_number);
                chapter_name = jParser.clean(chapter_name);
                chapter_body = jParser.clean(chapter_body);

                //write records to underlying sqlite database
                dbFunctions.insertChapters(chapter_number, chapter_name, chapter_body);

            }
        } catch (JSONException e) {
            Log.d("ERROR_NET", "ERROR7");
            // A missing array, element or key lands here, and rows written before the failure stay
            // in the table.
            return "Error";
        }

        return null;                 // Over to onPostExecute !
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        // Reached after either return value; the next loader is started without checking result.
        progressDialog.dismiss();

        // close database resource
        dbFunctions.close();

        //run next process here
        new getArticlesAsync("json/articles.json", activity).execute();

    }

}
