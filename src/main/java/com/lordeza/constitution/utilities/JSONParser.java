package com.lordeza.constitution.utilities;

/**
 * Tidies the values that the import tasks read from the JSON assets.
 */
public class JSONParser {

	/**
	 * Returns the value without its leading and trailing white space.
	 */
	public String clean(String text) {
		return text.trim();
	}
}
