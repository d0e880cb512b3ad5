/*
 * Turns a free-text query into a number from 1 to 18 found inside it, and turns such a number
 * string into its English word; anything else becomes the empty string. The two calls chain:
 * "chapter 12" gives "12", then "twelve".
 */
package com.lordeza.constitution.utilities;

public class searchKeywords {
	/**
	 * The first test in this list that matches wins, not the first number in the text: "article 5
	 * and 12" gives "12", "123" gives "12", "19" gives "1" and "25" gives "2". A null query throws
	 * at the first contains call.
	 */
	public String keywordContains (String searchQuery) {
		// two-digit numbers are checked first so that e.g. "12" is not matched as "1"
		if (searchQuery.contains("10")) {
        	searchQuery = "10";
        } else if (searchQuery.contains("11")) {
        	searchQuery = "11";
        } else if (searchQuery.contains("12")) {
        	searchQuery = "12";
        } else if (searchQuery.contains("13")) {
        	searchQuery = "13";
        } else if (searchQuery.contains("14")) {
        	searchQuery = "14";
        } else if (searchQuery.contains("15")) {
        	searchQuery = "15";
        } else if (searchQuery.contains("16")) {
        	searchQuery = "16";
        } else if (searchQuery.contains("17")) {
        	searchQuery = "17";
        } else if (searchQuery.contains("18")) {
        	searchQuery = "18";
        } else if (searchQuery.contains("1")) {
        	searchQuery = "1";
        } else if (searchQuery.contains("2")) {
        	searchQuery = "2";
        }else if (searchQuery.contains("3")) {
        	searchQuery = "3";
        }else if (searchQuery.contains("4")) {
        	searchQuery = "4";
        }else if (searchQuery.contains("5")) {
        	searchQuery = "5";
        }else if (searchQuery.contains("6")) {
        	searchQuery = "6";
        }else if (searchQuery.contains("7")) {
        	searchQuery = "7";
        }else if (searchQuery.contains("8")) {
        	searchQuery = "8";
        }else if (searchQuery.contains("9")) {
        	searchQuery = "9";
        } else {
        	// Reached when no digit from 1 to 9 is present, e.g. "bill of rights" or "0".
        	searchQuery = "";
        }
		
		return searchQuery;
	}
	
	/**
	 * The whole string must match exactly and is not trimmed, so " 5", "0" and "19" all give the
	 * empty string. Case does not affect digits, so equalsIgnoreCase acts as equals here.
	 */
	public String numberName (String searchQuery) {
		if (searchQuery.equalsIgnoreCase("1")) {
        	searchQuery = "one";
        } else if (searchQuery.equalsIgnoreCase("2")) {
        	searchQuery = "two";
        }else if (searchQuery.equalsIgnoreCase("3")) {
        	searchQuery = "three";
        }else if (searchQuery.equalsIgnoreCase("4")) {
        	searchQuery = "four";
        }else if (searchQuery.equalsIgnoreCase("5")) {
        	searchQuery = "five";
        }else if (searchQuery.equalsIgnoreCase("6")) {
        	searchQuery = "six";
        }else if (searchQuery.equalsIgnoreCase("7")) {
        	searchQuery = "seven";
        }else if (searchQuery.equalsIgnoreCase("8")) {
        	searchQuery = "eight";
        }else if (searchQuery.equalsIgnoreCase("9")) {
        	searchQuery = "nine";
        }else if (searchQuery.equalsIgnoreCase("10")) {
        	searchQuery = "ten";
        } else if (searchQuery.equalsIgnoreCase("11")) {
        	searchQuery = "eleven";
        } else if (searchQuery.equalsIgnoreCase("12")) {
        	searchQuery = "twelve";
        } else if (searchQuery.equalsIgnoreCase("13")) {
        	searchQuery = "thirteen";
        } else if (searchQuery.equalsIgnoreCase("14")) {
        	searchQuery = "fourteen";
        } else if (searchQuery.equalsIgnoreCase("15")) {
        	searchQuery = "fifteen";
        } else if (searchQuery.equalsIgnoreCase("16")) {
        	searchQuery = "sixteen";
        } else if (searchQuery.equalsIgnoreCase("17")) {
        	searchQuery = "seventeen";
        } else if (searchQuery.equalsIgnoreCase("18")) {
        	searchQuery = "eighteen";
        } else {
        	searchQuery = "";
        }
		
		return searchQuery;
	}
}
