package com.lordeza.constitution.utilities;

import android.app.Activity;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads one JSON file from the app's assets, such as "json/chapters.json".
 */
public class readJson {

	public Activity activity;
	public String file;

	public readJson(Activity activity, String file) {
		this.activity = activity;
		this.file = file;
	}

	/**
	 * Returns the whole asset as UTF-8 text, or null when it cannot be read.
	 */
	public String loadJSONFromAsset() {
		try {
			InputStream is = activity.getAssets().open(file);
			ByteArrayOutputStream text = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = is.read(buffer)) != -1;) {
				text.write(buffer, 0, n);
			}
			is.close();
			return text.toString("UTF-8");
		} catch (IOException e) {
			Log.d("ERROR_ASSET", e.getMessage());
			return null;
		}
	}
}
