/*
 * Wraps a SQLite database of chapters, articles, schedules, a preamble and bookmarks, providing
 * inserts, deletes, counts and lookups whose results are written straight into the caller's views.
 * A caller constructs the object, calls open() to obtain the writable database held in the shared
 * database field, runs other methods, and then calls close(); every method except the constructor
 * and open() uses that field. List methods inflate one row layout per cursor row, fill TextViews
 * with the row's key values, and attach a click listener that reads those values back into Intent
 * extras to start a detail activity. Search methods try a chain of LIKE or equality queries,
 * moving to the next when count() finds no rows, and show a Toast when the final query is empty.
 * Paged loaders add ten rows per call and set static loaded and childCount fields so callers can
 * see when a page has been appended.
 */
package com.lordeza.constitution.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telmerix.articles.viewArticle;
import com.telmerix.chapters.viewChapter;
import com.telmerix.chapters.viewChapterArticles;
import com.telmerix.preamble.viewPreamble;
import com.telmerix.schedules.viewSchedule;
import com.lordeza.constitution.utilities.searchKeywords;
import com.lordeza.constitution_ke.R;
import com.lordeza.constitution_ke.articlesFragment;
import com.lordeza.constitution_ke.bookmarksFragment;

/**
 * Holds one database handle per instance; methods do no synchronization and touch views, so calls
 * belong on the thread that owns those views.
 */
public class dbFunctions {
	// Constants
	public static String article = "ARTICLE", chapter = "CHAPTER";

	/**
	 * Intent extra keys for the chapter number and description text put by chapter row click
	 * handlers before starting viewChapter; bookmark rows of type "1" use them too.
	 */
	public static String CHAPTER_NUMBER = "chapter_number";
	public static String CHAPTER_NAME = "chapter_name";

	/**
	 * Intent extra keys used when starting viewArticle, both from article rows and from bookmark
	 * rows whose type is not "1".
	 */
	public static String ARTICLE_NUMBER = "article_number";
	public static String ARTICLE_NAME = "article_name";

	/**
	 * Built in the constructor; open() asks it for the writable database.
	 */
	public SQLiteOpenHelper dbhelper;
	/**
	 * Used to build Intents, start activities from row clicks and show the no-result Toasts.
	 */
	public Context context;
	public searchKeywords sk;
	/**
	 * Null until open() runs, so any query or insert called before open() throws
	 * NullPointerException.
	 */
	public SQLiteDatabase database;

	/**
	 * Intent extra keys for the schedule number and heading passed to viewSchedule.
	 */
	public static String SCHEDULE_NUMBER = "schedule_number";
	public static String SCHEDULE_NAME = "schedule_name";

	/**
	 * Intent extra keys for the preamble number and heading passed to viewPreamble.
	 */
	public static String PREAMBLE_NAME = "preamble_name";
	public static String PREAMBLE_NUMBER = "preamble_number";

	/**
	 * Creates the helper and keeps the context but opens nothing; open() must run before any other
	 * method is used.
	 */
	public dbFunctions(Context c) {
		dbhelper = new sqldatabasehelper(c);
		context = c;
		sk = new searchKeywords();
	}

	public void open() {
		// getWritableDatabase creates or upgrades the database through the helper on first use and
		// throws SQLiteException if it cannot be opened.
		database = dbhelper.getWritableDatabase();
	}

	public void close() {
		// After this the handle is closed; open() has to be called again before further use.
		database.close();
	}

	/**
	 * Empties one whole table picked by a code: 1 chapters, 2 articles, 3 schedules, 4 preamble;
	 * any other value does nothing. Table structure is kept and SQL errors are logged, not
	 * rethrown.
	 */
	public void deleteData(int what) {
		if (what == 1) {
			try {
				database.execSQL("DELETE FROM "
						+ sqldatabasehelper.TBL_CHAPTERS);
				Log.i("SUCCESS_DELETING", "SUCCESS");
			} catch (SQLException e) {
				Log.i("SQL_ERROR", e.getMessage());
			}
		} else if (what == 2) {
			try {
				database.execSQL("DELETE FROM "
						+ sqldatabasehelper.TBL_ARTICLES);
			} catch (SQLException e) {
				Log.i("SQL_ERROR", e.getMessage());
			}
		} else if (what == 3) {
			try {
				database.execSQL("DELETE FROM "
						+ sqldatabasehelper.TBL_SCHEDULES);
			} catch (SQLException e) {
				Log.i("SQL_ERROR", e.getMessage());
			}
		} else if (what == 4) {
			try {
				database.execSQL("DELETE FROM "
						+ sqldatabasehelper.TBL_PREAMBLE);
			} catch (SQLException e) {
				Log.i("SQL_ERROR", e.getMessage());
			}
		}

	}

	public void insertChapters(String chapterNumber, String chapterName,
			String chapterBody) {
		ContentValues values = new ContentValues();
		values.put(sqldatabasehelper.CHAPTER_NUMBER, chapterNumber);
		values.put(sqldatabasehelper.CHAPTER_NAME, chapterName);
		values.put(sqldatabasehelper.CHAPTER_BODY, chapterBody);
		// This column holds "chapter " followed by sk.numberName's result for the number;
		// chaptersSearch matches keywords against it before any other column.
		values.put(sqldatabasehelper.CHAPTER_NUMBER_NAME,
				"chapter " + sk.numberName(chapterNumber));
		// SQLiteDatabase.insert reports most failures by returning -1 rather than throwing; the
		// catch only handles SQLExceptions that are actually thrown.
		try {
			database.insert(sqldatabasehelper.TBL_CHAPTERS, null, values);
		} catch (SQLException e) {
			Log.i("SQL_ERRO", e.getMessage());
		}

	}

	/**
	 * Appends one row per chapter to layout in table order; rows are added, never replaced, so two
	 * calls on the same layout list every chapter twice.
	 */
	public void getChapters(View view, LinearLayout layout,
			LayoutInflater inflator) {
		String query = "SELECT " + sqldatabasehelper.CHAPTER_NUMBER + " , "
				+ sqldatabasehelper.CHAPTER_NAME + " , "
				+ sqldatabasehelper.CHAPTER_NUMBER_NAME + " FROM "
				+ sqldatabasehelper.TBL_CHAPTERS;
		Cursor cursor = database.rawQuery(query, null);
		// moveToFirst is false on an empty table, so no rows are added and the cursor is simply
		// closed.
		if (cursor.moveToFirst()) {
			do {
				View view1 = inflator.inflate(
						R.layout.chapter_list_item_container, null);
				TextView chapterHeading = (TextView) view1
						.findViewById(R.id.chapterHeading);
				TextView chapterDesc = (TextView) view1
						.findViewById(R.id.chapterDesc);
				TextView chapterNumber = (TextView) view1
						.findViewById(R.id.chapterNumber);
				// Index 0 is the number and 1 the name, following the explicit SELECT column order
				// above; the number-name column is fetched but not displayed.
				chapterDesc.setText(cursor.getString(1).toString().trim());
				chapterHeading.setText(chapter + " "
						+ cursor.getString(0).toString());
				chapterNumber.setText(cursor.getString(0).toString().trim());
				layout.addView(view1);
				// The listener reads number and name back from the clicked row's own TextViews,
				// because the cursor has moved on and is closed before any click can happen.
				view1.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						TextView chapNumber = (TextView) v
								.findViewById(R.id.chapterNumber);
						TextView chapHeading = (TextView) v
								.findViewById(R.id.chapterDesc);
						Intent intent = new Intent(context, viewChapter.class);
						intent.putExtra(CHAPTER_NUMBER, chapNumber.getText()
								.toString());
						intent.putExtra(CHAPTER_NAME, chapHeading.getText()
								.toString());
						context.startActivity(intent);
					}
				});

			} while (cursor.moveToNext());
		}
		cursor.close();
	}

	/**
	 * Puts the body of the chapter whose number equals chapterNumber, bound as a parameter, into
	 * textview and sets viewChapter.SECTION_TITLE_DB to "Chapter " plus that number. With several
	 * matches the last row wins; with none, both stay unchanged.
	 */
	public void getChapter(TextView textview, String chapterNumber) {
		String query = "SELECT " + sqldatabasehelper.CHAPTER_BODY + " , "
				+ sqldatabasehelper.CHAPTER_NUMBER + " FROM "
				+ sqldatabasehelper.TBL_CHAPTERS + " WHERE "
				+ sqldatabasehelper.CHAPTER_NUMBER + " = ?";
		Cursor cursor = database.rawQuery(query, new String[] { chapterNumber });
		if (cursor.moveToFirst()) {
			do {
				textview.setText(cursor.getString(0).toString().trim());
				viewChapter.SECTION_TITLE_DB = "Chapter "
						+ cursor.getString(1).toString().trim();
			} while (cursor.moveToNext());
		}
		cursor.close();
	}

	/**
	 * Runs a raw SELECT and returns its row count, or 0 if the query throws. The SQL runs exactly
	 * as given with no bind arguments, so callers quote any embedded values themselves, as the
	 * search methods do with sqlEscapeString.
	 */
	public int count(String query) {
		int indb = 0;

		Cursor num_rows = null;

		try {
			num_rows = database.rawQuery(query, null);
			num_rows.moveToFirst();
			indb = num_rows.getCount();
		} catch (SQLException e) {
			Log.i("SQL_ERROR", e.getMessage());
		}

		// the query failed, so there is no cursor to close
		if (num_rows == null) {
			return indb;
		}

		// Both branches close the cursor; an empty result returns 0.
		if (indb != 0) {
			num_rows.close();
		} else {
			num_rows.close();
			indb = 0;
		}
		return indb;
	}

	/**
	 * Shows chapters for keyword by trying queries in turn until one finds rows: number-name LIKE
	 * the trimmed keyword, then number equal to sk.keywordContains(keyword), then name LIKE, then
	 * body LIKE. A keyword found only in some chapter body reaches the fourth query, and those
	 * rows are shown.
	 */
	public void chaptersSearch(String keyword, View view, LinearLayout layout,
			LayoutInflater inflator) {
		// sqlEscapeString wraps the pattern in single quotes and doubles any quote inside, so the
		// keyword o'clock becomes '%o''clock%'.
		String query = "SELECT * FROM " + sqldatabasehelper.TBL_CHAPTERS
				+ " WHERE " + sqldatabasehelper.CHAPTER_NUMBER_NAME
				+ " LIKE " + DatabaseUtils.sqlEscapeString("%" + keyword.trim() + "%");
		if (count(query) < 1) {
			// String.valueOf turns keywordContains' result into text before quoting, so the
			// chapter number column is compared against that text.
			query = "SELECT * FROM " + sqldatabasehelper.TBL_CHAPTERS
					+ " WHERE " + sqldatabasehelper.CHAPTER_NUMBER + " = "
					+ DatabaseUtils.sqlEscapeString(String.valueOf(sk
							.keywordContains(keyword)));
			if (count(query) < 1) {
				query = "SELECT * FROM " + sqldatabasehelper.TBL_CHAPTERS
						+ " WHERE " + sqldatabasehelper.CHAPTER_NAME + " LIKE "
						+ DatabaseUtils.sqlEscapeString("%" + keyword.trim() + "%");
			}
			// This check also runs after a successful number or name match; count is then at least
			// 1, so the body query is skipped and the earlier match is kept.
			if (count(query) < 1) {
				query = "SELECT * FROM " + sqldatabasehelper.TBL_CHAPTERS
						+ " WHERE " + sqldatabasehelper.CHAPTER_BODY + " LIKE "
						+ DatabaseUtils.sqlEscapeString("%" + keyword.trim() + "%");
			}
		}
		// Whichever query was kept is run again here to build the rows.
		Cursor cursor = database.rawQuery(query, null);
		if (cursor.moveToFirst()) {
			do {
				View view1 = inflator.inflate(
						R.layout.chapter_list_item_container, null);
				TextView chapterHeading = (TextView) view1
						.findViewById(R.id.chapterHeading);
				TextView chapterDesc = (TextView) view1
						.findViewById(R.id.chapterDesc);
				TextView chapterNumber = (TextView) view1
						.findViewById(R.id.chapterNumber);
				// SELECT * returns columns in table order; here index 1 is shown as the number and
				// index 2 as the description, one past the positions getChapters uses.
				chapterDesc.setText(cursor.getString(2).toString().trim());
				chapterHeading.setText(chapter + " "
						+ cursor.getString(1).toString().trim());
				chapterNumber.setText(cursor.getString(1).toString().trim());
				layout.addView(view1);
				view1.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						TextView chapNumber = (TextView) v
								.findViewById(R.id.chapterNumber);
						TextView chapHeading = (TextView) v
								.findViewById(R.id.chapterDesc);
						Intent intent = new Intent(context, viewChapter.class);
						intent.putExtra(CHAPTER_NUMBER, chapNumber.getText()
								.toString());
						intent.putExtra(CHAPTER_NAME, chapHeading.getText()
								.toString());
						context.startActivity(intent);
					}
				});

			} while (cursor.moveToNext());
		}

		// The final query is counted again only to decide on the Toast; an empty result adds no
		// rows and just shows the message.
		if (count(query) == 0) {
			Toast.makeText(context, "No results for : " + keyword,
					Toast.LENGTH_SHORT).show();
		}

		cursor.close();
	}

	/**
	 * ARTICLE_CHAPTER ties the article to a chapter; getNoArticlesinChapters and
	 * getChapterArticles match it by exact equality, so it must hold the same text they are given.
	 */
	public void insertArticles(String articleNumber, String articleName,
			String articleChapter, String articleBody) {
		ContentValues values = new ContentValues();
		values.put(sqldatabasehelper.ARTICLE_NUMBER, articleNumber);
		values.put(sqldatabasehelper.ARTICLE_CHAPTER, articleChapter);
		values.put(sqldatabasehelper.ARTICLE_NAME, articleName);
		values.put(sqldatabasehelper.ARTICLE_BODY, articleBody);
		try {
			database.insert(sqldatabasehelper.TBL_ARTICLES, null, values);
		} catch (SQLException e) {
			Log.i("SQL_ERRO", e.getMessage());
		}

	}
	/**
	 * Appends up to ten articles starting at row offset From, so From "20" adds the 21st to 30th
	 * rows in table order. articlesFragment.loaded is false while rows are added and true
	 * afterwards, with childCount set to the layout's total rows; if an exception escapes midway,
	 * loaded stays false.
	 */
	public void getArticles(View view, LinearLayout layout,
			LayoutInflater inflator, String From) {
		articlesFragment.loaded = false;
		// From goes through Integer.parseInt, so a non-numeric value throws NumberFormatException
		// before any query runs, and only an int reaches the SQL text.
		String query = "SELECT " + sqldatabasehelper.ARTICLE_NUMBER + " , "
				+ sqldatabasehelper.ARTICLE_NAME + " , "
				+ sqldatabasehelper.ARTICLE_CHAPTER + " FROM "
				+ sqldatabasehelper.TBL_ARTICLES + " LIMIT 10 OFFSET "
				+ Integer.parseInt(From.trim());
		Cursor cursor = database.rawQuery(query, null);
		if (cursor.moveToFirst()) {
			do {
				View view1 = inflator.inflate(
						R.layout.article_list_item_container, null);
				TextView articleHeading = (TextView) view1
						.findViewById(R.id.chapterHeading);
				TextView articleDesc = (TextView) view1
						.findViewById(R.id.chapterDesc);
				TextView articleNumber = (TextView) view1
						.findViewById(R.id.articleNumber);
				// The chapter number is stored in the row, but the click handler below only reads
				// the article number and name.
				TextView articleChapterNumber = (TextView) view1
						.findViewById(R.id.articleChapterNumber);
				articleDesc.setText(cursor.getString(1).toString().trim());
				articleHeading.setText(article + " "
						+ cursor.getString(0).toString().trim());
				articleNumber.setText(cursor.getString(0).toString().trim());
				articleChapterNumber.setText(cursor.getString(2).toString()
						.trim());
				layout.addView(view1);
				view1.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						TextView artNumber = (TextView) v
								.findViewById(R.id.articleNumber);
						// The name extra is the description text, meaning the article name, not
						// the "ARTICLE n" heading.
						TextView artHeading = (TextView) v
								.findViewById(R.id.chapterDesc);
						Intent intent = new Intent(context, viewArticle.class);
						intent.putExtra(ARTICLE_NUMBER, artNumber.getText()
								.toString());
						intent.putExtra(ARTICLE_NAME, artHeading.getText()
								.toString());
						context.startActivity(intent);
					}
				});

			} while (cursor.moveToNext());
		}
		cursor.close();
		articlesFragment.childCount = layout.getChildCount();
		articlesFragment.loaded = true;
	}

	/**
	 * Same lookup as getChapter for articles: the body goes into textview and
	 * viewArticle.SECTION_TITLE_DB becomes "Article " plus the number; the last matching row wins
	 * and no match changes nothing.
	 */
	public void getArticle(TextView textview, String articleNumber) {
		String query = "SELECT " + sqldatabasehelper.ARTICLE_BODY + " , "
				+ sqldatabasehelper.ARTICLE_NUMBER + " FROM "
				+ sqldatabasehelper.TBL_ARTICLES + " WHERE "
				+ sqldatabasehelper.ARTICLE_NUMBER + " = ?";
		Cursor cursor = database.rawQuery(query, new String[] { articleNumber });
		if (cursor.moveToFirst()) {
			do {
				textview.setText(cursor.getString(0).toString().trim());
				viewArticle.SECTION_TITLE_DB = "Article "
						+ cursor.getString(1).toString().trim();
			} while (cursor.moveToNext());
		}
		cursor.close();
	}

	// INSERT THE PREAMBLE INTO THE PREAMBLE TABLE
	public void insertPreamble(String preamble_number, String preamble_name,
			String preamble_body) {
		// PREAMBLE_NUMBER is the value getPreamble and the preamble row click handlers use to find
		// this row again.
		ContentValues values = new ContentValues();
		values.put(sqldatabasehelper.PREAMBLE_NUMBER, preamble_number);
		values.put(sqldatabasehelper.PREAMBLE_NAME, preamble_name);
		values.put(sqldatabasehelper.PREAMBLE_BODY, preamble_body);
		try {
			database.insert(sqldatabasehelper.TBL_PREAMBLE, null, values);
		} catch (SQLException e) {
			Log.i("SQL_ERRO", e.getMessage());
		}

	}

	// GET THE PREAMBLES
	public void getPreambles(View view, LinearLayout layout,
			LayoutInflater inflator) {
		// Sets the same articlesFragment flags as getArticles, so loaded reads false until this
		// listing finishes; there is no paging and every preamble row is appended.
		articlesFragment.loaded = false;
		String query = "SELECT " + sqldatabasehelper.PREAMBLE_NUMBER + " , "
				+ sqldatabasehelper.PREAMBLE_NAME + " , "
				+ sqldatabasehelper.PREAMBLE_BODY + " FROM "
				+ sqldatabasehelper.TBL_PREAMBLE;
		Cursor cursor = database.rawQuery(query, null);
		if (cursor.moveToFirst()) {
			do {
				View view1 = inflator.inflate(
						R.layout.preamble_list_item_container, null);
				TextView preambleHeading = (TextView) view1
						.findViewById(R.id.preambleHeading);
				TextView preambleDesc = (TextView) view1
						.findViewById(R.id.preambleDesc);
				TextView preambleNumber = (TextView) view1
						.findViewById(R.id.preambleNumber);

				String body;
				// The length test uses the trimmed body but the cut uses the untrimmed one, so a
				// 48-character body with three trailing spaces counts as 48 and is shown whole,
				// spaces included.
				if (cursor.getString(2).toString().trim().length() >= 50) {
					body = (String) cursor.getString(2).toString()
							.subSequence(0, 50);
					body += " ...";
				} else {
					body = cursor.getString(2).toString();
				}

				preambleDesc.setText(body);
				preambleHeading.setText(cursor.getString(1).toString().trim());
				preambleNumber.setText(cursor.getString(0).toString().trim());
				layout.addView(view1);
				// The click handler passes the heading text, which holds the preamble name, as the
				// name extra.
				view1.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						TextView preambleNumber = (TextView) v
								.findViewById(R.id.preambleNumber);
						TextView preambleHeading = (TextView) v
								.findViewById(R.id.preambleHeading);
						Intent intent = new Intent(context, viewPreamble.class);
						intent.putExtra(PREAMBLE_NUMBER, preambleNumber
								.getText().toString());
						intent.putExtra(PREAMBLE_NAME, preambleHeading.getText()
								.toString());
						context.startActivity(intent);
					}
				});

			} while (cursor.moveToNext());
		}
		cursor.close();
		articlesFragment.childCount = layout.getChildCount();
		articlesFragment.loaded = true;
	}

	// GET A SINGULAR PREAMBLE

	public void getPreamble(TextView textview, String preambleNumber) {
		// Only the body is read, so unlike getChapter and getArticle no section title is set; with
		// several matches the last row's body remains.
		String query = "SELECT " + sqldatabasehelper.PREAMBLE_BODY + " FROM "
				+ sqldatabasehelper.TBL_PREAMBLE + " WHERE "
				+ sqldatabasehelper.PREAMBLE_NUMBER + " = ?";
		Cursor cursor = database.rawQuery(query, new String[] { preambleNumber });
		if (cursor.moveToFirst()) {
			do {
				textview.setText(cursor.getString(0).toString().trim());
			} while (cursor.moveToNext());
		}
		cursor.close();
	}

	/**
	 * Tries number LIKE, then name LIKE, then body LIKE, keeping the first query that returns rows
	 * and showing a Toast if the last one is empty.
	 */
	public void preambleSearch(String keyword, View view, LinearLayout layout,
			LayoutInflater inflator) {
		String query = "SELECT * FROM " + sqldatabasehelper.TBL_PREAMBLE
				+ " WHERE " + sqldatabasehelper.PREAMBLE_NUMBER + " LIKE "
				+ DatabaseUtils.sqlEscapeString("%" + keyword.trim() + "%");
		if (count(query) < 1) {
			query = "SELECT * FROM " + sqldatabasehelper.TBL_PREAMBLE
					+ " WHERE " + sqldatabasehelper.PREAMBLE_NAME + " LIKE "
					+ DatabaseUtils.sqlEscapeString("%" + keyword + "%");

			if (count(query) < 1) {
				query = "SELECT * FROM " + sqldatabasehelper.TBL_PREAMBLE
						+ " WHERE " + sqldatabasehelper.PREAMBLE_BODY
						+ " LIKE " + DatabaseUtils.sqlEscapeString("%" + keyword.trim() + "%");
			}
		}
		Cursor cursor = database.rawQuery(query, null);
		if (cursor.moveToFirst()) {
			do {
				View view1 = inflator.inflate(
						R.layout.preamble_list_item_container, null);
				TextView preambleHeading = (TextView) view1
						.findViewById(R.id.preambleHeading);
				TextView preambleDesc = (TextView) view1
						.findViewById(R.id.preambleDesc);
				TextView preambleNumber = (TextView) view1
						.findViewById(R.id.preambleNumber);

				String body;
				// With SELECT * the positions are index 1 number, 2 name and 3 body, each one
				// higher than in getPreambles' explicit column list.
				if (cursor.getString(3).toString().trim().length() >= 50) {
					body = (String) cursor.getString(3).toString()
							.subSequence(0, 50);
					body += " ...";
				} else {
					body = cursor.getString(3).toString();
				}

				preambleDesc.setText(body);
				preambleHeading.setText(cursor.getString(2).toString().trim());
				preambleNumber.setText(cursor.getString(1).toString().trim());
				layout.addView(view1);
				view1.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						TextView preambleNumber = (TextView) v
								.findViewById(R.id.preambleNumber);
						TextView preambleHeading = (TextView) v
								.findViewById(R.id.preambleHeading);
						Intent intent = new Intent(context, viewPreamble.class);
						intent.putExtra(PREAMBLE_NUMBER, preambleNumber
								.getText().toString());
						intent.putExtra(PREAMBLE_NAME, preambleHeading.getText()
								.toString());
						context.startActivity(intent);
					}
				});

			} while (cursor.moveToNext());
		}

		if (count(query) == 0) {
			Toast.makeText(context, "No results for : " + keyword,
					Toast.LENGTH_SHORT).show();
		}

		cursor.close();
	}

	// INSERT A SCHEDULE IN THE SCHEDULE TABLE
	public void insertSchedule(String schedule_number, String schedule_name,
			String schedule_body) {
		ContentValues values = new ContentValues();
		values.put(sqldatabasehelper.SCHEDULE_NUMBER, schedule_number);
		values.put(sqldatabasehelper.SCHEDULE_NAME, schedule_name);
		values.put(sqldatabasehelper.SCHEDULE_BODY, schedule_body);
		try {
			database.insert(sqldatabasehelper.TBL_SCHEDULES, null, values);
		} catch (SQLException e) {
			Log.i("SQL_ERRO", e.getMessage());
		}

	}

	// retrieves the schedules in the database
	public void getSchedules(View view, LinearLayout layout,
			LayoutInflater inflator) {
		// Appends every schedule each call, with no paging and no loaded flags.
		String query = "SELECT " + sqldatabasehelper.SCHEDULE_NUMBER + " , "
				+ sqldatabasehelper.SCHEDULE_NAME + " , "
				+ sqldatabasehelper.SCHEDULE_BODY + " FROM "
				+ sqldatabasehelper.TBL_SCHEDULES;
		Cursor cursor = database.rawQuery(query, null);
		if (cursor.moveToFirst()) {
			do {
				View view1 = inflator.inflate(
						R.layout.schedule_list_item_container, null);
				TextView scheduleHeading = (TextView) view1
						.findViewById(R.id.scheduleHeading);
				TextView scheduleDesc = (TextView) view1
						.findViewById(R.id.scheduleDesc);
				TextView scheduleNumber = (TextView) view1
						.findViewById(R.id.scheduleNumber);

				String body;
				// Bodies of 50 or more characters are cut to their first 50 characters plus " ...".
				// A 60 character body shows 54 characters; a 49 character body shows all 49.
				if (cursor.getString(2).toString().trim().length() >= 50) {
					body = (String) cursor.getString(2).toString()
							.subSequence(0, 50);
					body += " ...";
				} else {
					body = cursor.getString(2).toString();
				}

				scheduleDesc.setText(body);
				scheduleHeading.setText(cursor.getString(1).toString().trim());
				scheduleNumber.setText(cursor.getString(0).toString().trim());
				layout.addView(view1);
				view1.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						TextView scheduleNumber = (TextView) v
								.findViewById(R.id.scheduleNumber);
						TextView scheduleHeading = (TextView) v
								.findViewById(R.id.scheduleHeading);
						Intent intent = new Intent(context, viewSchedule.class);
						intent.putExtra(SCHEDULE_NUMBER, scheduleNumber
								.getText().toString());
						intent.putExtra(SCHEDULE_NAME, scheduleHeading.getText()
								.toString());
						context.startActivity(intent);
					}
				});

			} while (cursor.moveToNext());
		}
		cursor.close();
	}

	/**
	 * Searches the name column first and falls back to the body column only; schedule numbers are
	 * not searched.
	 */
	public void scheduleSearch(String keyword, View view, LinearLayout layout,
			LayoutInflater inflator) {
		String query = "SELECT * FROM " + sqldatabasehelper.TBL_SCHEDULES
				+ " WHERE " + sqldatabasehelper.SCHEDULE_NAME + " LIKE "
				+ DatabaseUtils.sqlEscapeString("%" + keyword.trim() + "%");
		if (count(query) < 1) {
			query = "SELECT * FROM " + sqldatabasehelper.TBL_SCHEDULES
					+ " WHERE " + sqldatabasehelper.SCHEDULE_BODY + " LIKE "
					+ DatabaseUtils.sqlEscapeString("%" + keyword.trim() + "%");
		}
		Cursor cursor = database.rawQuery(query, null);
		if (cursor.moveToFirst()) {
			do {
				View view1 = inflator.inflate(
						R.layout.schedule_list_item_container, null);
				TextView scheduleHeading = (TextView) view1
						.findViewById(R.id.scheduleHeading);
				TextView scheduleDesc = (TextView) view1
						.findViewById(R.id.scheduleDesc);
				TextView scheduleNumber = (TextView) view1
						.findViewById(R.id.scheduleNumber);

				String body;
				// Same index shift as preambleSearch: SELECT * puts number, name and body at
				// positions 1, 2 and 3.
				if (cursor.getString(3).toString().trim().length() >= 50) {
					body = (String) cursor.getString(3).toString()
							.subSequence(0, 50);
					body += " ...";
				} else {
					body = cursor.getString(3).toString();
				}

				scheduleDesc.setText(body);
				scheduleHeading.setText(cursor.getString(2).toString().trim());
				scheduleNumber.setText(cursor.getString(1).toString().trim());
				layout.addView(view1);
				view1.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						TextView scheduleNumber = (TextView) v
								.findViewById(R.id.scheduleNumber);
						TextView scheduleHeading = (TextView) v
								.findViewById(R.id.scheduleHeading);
						Intent intent = new Intent(context, viewSchedule.class);
						intent.putExtra(SCHEDULE_NUMBER, scheduleNumber
								.getText().toString());
						intent.putExtra(SCHEDULE_NAME, scheduleHeading.getText()
								.toString());
						context.startActivity(intent);
					}
				});

			} while (cursor.moveToNext());
		}
		// Toast only when the final query has no rows; rows already added remain in layout.
		if (count(query) == 0) {
			Toast.makeText(context, "No results for : " + keyword,
					Toast.LENGTH_SHORT).show();
		}

		cursor.close();
	}

	// get a singular schedule

	public void getSchedule(TextView textview, String scheduleNumber) {
		// Reads only the body of the schedule whose number matches; the last matching row wins and
		// no match leaves textview unchanged.
		String query = "SELECT " + sqldatabasehelper.SCHEDULE_BODY + " FROM "
				+ sqldatabasehelper.TBL_SCHEDULES + " WHERE "
				+ sqldatabasehelper.SCHEDULE_NUMBER + " = ?";
		Cursor cursor = database.rawQuery(query, new String[] { scheduleNumber });
		if (cursor.moveToFirst()) {
			do {
				textview.setText(cursor.getString(0).toString().trim());
			} while (cursor.moveToNext());
		}
		cursor.close();
	}

	// insert the bookmarks into the db
	public void insertBookmark(String bookmarkType, String bookmarkTypeNumber,
			String bookmarkTitle, String bookmarkDesc) {
		// Nothing here blocks duplicates; countBookmark reports how many rows already match a type
		// and number, which lets a caller check first.
		ContentValues values = new ContentValues();
		values.put(sqldatabasehelper.BOOKMARK_TYPE, bookmarkType);
		values.put(sqldatabasehelper.BOOKMARK_TYPE_NUMBER, bookmarkTypeNumber);
		values.put(sqldatabasehelper.BOOKMARK_TITLE, bookmarkTitle);
		values.put(sqldatabasehelper.BOOKMARK_DESC, bookmarkDesc);
		try {
			database.insert(sqldatabasehelper.TBL_BOOKMARKS, null, values);
		} catch (SQLException e) {
			Log.i("SQL_ERRO", e.getMessage());
		}
	}

	// delete a bookmark
	public void deleteBookmark(String bookmarkNumber, int type) {
		try {
			// Removes every bookmark with this number and type; the number is bound as a parameter
			// and the int type is written into the SQL, so type 2 with "5" deletes rows whose type
			// number is '5' and type is 2. No match is not an error.
			database.execSQL("DELETE FROM " + sqldatabasehelper.TBL_BOOKMARKS
					+ " WHERE " + sqldatabasehelper.BOOKMARK_TYPE_NUMBER
					+ " = ? AND "
					+ sqldatabasehelper.BOOKMARK_TYPE + " = "
					+ Integer.toString(type), new Object[] { bookmarkNumber });
		} catch (SQLException e) {
			Log.i("SQL_ERROR", e.getMessage());
		}

	}

	// check if the bookmark being searched for is available
	public int countBookmark(int type, String number) {
		// Returns how many bookmarks match the number and type rather than a yes or no; types 1 to
		// 4 run the same query differing only in the type value, and any other type returns 0
		// without querying.
		int exists = 0;
		if (type == 1) {
			// The number is quoted with sqlEscapeString because count runs raw SQL with no bind
			// arguments.
			String queryBook = "SELECT " + sqldatabasehelper.BOOKMARK_TYPE
					+ " FROM " + sqldatabasehelper.TBL_BOOKMARKS + " WHERE "
					+ sqldatabasehelper.BOOKMARK_TYPE_NUMBER + " = "
					+ DatabaseUtils.sqlEscapeString(number)
					+ " AND " + sqldatabasehelper.BOOKMARK_TYPE + " ="
					+ Integer.toString(type);
			exists = count(queryBook);
		} else if (type == 2) {
			String queryBook = "SELECT " + sqldatabasehelper.BOOKMARK_TYPE
					+ " FROM " + sqldatabasehelper.TBL_BOOKMARKS + " WHERE "
					+ sqldatabasehelper.BOOKMARK_TYPE_NUMBER + " = "
					+ DatabaseUtils.sqlEscapeString(number)
					+ " AND " + sqldatabasehelper.BOOKMARK_TYPE + " ="
					+ Integer.toString(type);
			exists = count(queryBook);
		} else if (type == 3) {
			String queryBook = "SELECT " + sqldatabasehelper.BOOKMARK_TYPE
					+ " FROM " + sqldatabasehelper.TBL_BOOKMARKS + " WHERE "
					+ sqldatabasehelper.BOOKMARK_TYPE_NUMBER + " = "
					+ DatabaseUtils.sqlEscapeString(number)
					+ " AND " + sqldatabasehelper.BOOKMARK_TYPE + " ="
					+ Integer.toString(type);
			exists = count(queryBook);
		} else if (type == 4) {
			String queryBook = "SELECT " + sqldatabasehelper.BOOKMARK_TYPE
					+ " FROM " + sqldatabasehelper.TBL_BOOKMARKS + " WHERE "
					+ sqldatabasehelper.BOOKMARK_TYPE_NUMBER + " = "
					+ DatabaseUtils.sqlEscapeString(number)
					+ " AND " + sqldatabasehelper.BOOKMARK_TYPE + " ="
					+ Integer.toString(type);
			exists = count(queryBook);
		}
		return exists;
	}

	// get the bookmarks
	public void getBookmarks(View view, LinearLayout layout,
			LayoutInflater inflator, String From) {
		// Appends ten bookmarks per call, highest app_bookmark_id first, so From "10" skips the
		// ten highest ids. Rows reuse the article layout: the heading shows the title, the
		// description shows the desc, and the two number TextViews hold type and type number for
		// the click handler.
		bookmarksFragment.loaded = false;
		String query = "SELECT " + sqldatabasehelper.BOOKMARK_TYPE + " , "
				+ sqldatabasehelper.BOOKMARK_TYPE_NUMBER + " , "
				+ sqldatabasehelper.BOOKMARK_TITLE + " , "
				+ sqldatabasehelper.BOOKMARK_DESC + " FROM "
				+ sqldatabasehelper.TBL_BOOKMARKS
				+ " ORDER BY app_bookmark_id DESC LIMIT 10 OFFSET "
				+ Integer.parseInt(From.trim());
		Cursor cursor = database.rawQuery(query, null);
		if (cursor.moveToFirst()) {
			do {
				View view1 = inflator.inflate(
						R.layout.article_list_item_container, null);
				TextView bookmarkHeading = (TextView) view1
						.findViewById(R.id.chapterHeading);
				TextView bookmarkDesc = (TextView) view1
						.findViewById(R.id.chapterDesc);
				TextView bookmarkType = (TextView) view1
						.findViewById(R.id.articleNumber);
				TextView bookmarkTypeNumber = (TextView) view1
						.findViewById(R.id.articleChapterNumber);
				// Columns follow the explicit SELECT order: 0 type, 1 type number, 2 title, 3
				// desc.
				bookmarkDesc.setText(cursor.getString(3).toString().trim());
				bookmarkHeading.setText(cursor.getString(2).toString().trim());
				bookmarkType.setText(cursor.getString(0).toString().trim());
				bookmarkTypeNumber
						.setText(cursor.getString(1).toString().trim());

				layout.addView(view1);
				view1.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						TextView bkmType = (TextView) v
								.findViewById(R.id.articleNumber);
						// A type of "1" opens viewChapter with the stored number; every other
						// type, 2 to 4 included, opens viewArticle with it. In both cases the name
						// extra is the bookmark title taken from the heading.
						if (bkmType.getText().toString().trim()
								.equalsIgnoreCase("1")) {
							TextView bkmNumber = (TextView) v
									.findViewById(R.id.articleChapterNumber);
							TextView bkmHeading = (TextView) v
									.findViewById(R.id.chapterHeading);
							Intent intent = new Intent(context,
									viewChapter.class);
							intent.putExtra(CHAPTER_NUMBER, bkmNumber.getText()
									.toString());
							intent.putExtra(CHAPTER_NAME, bkmHeading.getText()
									.toString());
							context.startActivity(intent);
						} else {
							TextView bkmNumber = (TextView) v
									.findViewById(R.id.articleChapterNumber);
							TextView bkmHeading = (TextView) v
									.findViewById(R.id.chapterHeading);
							Intent intent = new Intent(context,
									viewArticle.class);
							intent.putExtra(ARTICLE_NUMBER, bkmNumber.getText()
									.toString());
							intent.putExtra(ARTICLE_NAME, bkmHeading.getText()
									.toString());
							context.startActivity(intent);
						}

					}
				});

			} while (cursor.moveToNext());
		}
		cursor.close();
		// Sets bookmarksFragment's flags as getArticles does for articlesFragment: loaded stays
		// false while rows are added, then childCount holds the total rows.
		bookmarksFragment.childCount = layout.getChildCount();
		bookmarksFragment.loaded = true;
	}

	/**
	 * Turns the bookmark row count into 1 when any bookmark exists and 0 otherwise.
	 */
	public int bookmarksAvailable() {
		String query = "SELECT app_bookmark_id FROM "
				+ sqldatabasehelper.TBL_BOOKMARKS;
		int n =count(query);
		if( n > 0)
		return 1;
		return 0;
	}

	// get the number of articles in a chapter
	public int getNoArticlesinChapters(String Chapter) {
		// Counts articles whose chapter column exactly equals the trimmed Chapter text, so " 3 "
		// matches rows storing "3" but not "03".
		String query = "SELECT app_article_id FROM "
				+ sqldatabasehelper.TBL_ARTICLES + " WHERE "
				+ sqldatabasehelper.ARTICLE_CHAPTER + " = "
				+ DatabaseUtils.sqlEscapeString(Chapter.trim());

		return count(query);
	}

	// get the articles in a chapter
	public void getChapterArticles(View view, LinearLayout layout,
			LayoutInflater inflator, String From, String Chapter) {
		// Works like getArticles but keeps only articles of one chapter and sets
		// viewChapterArticles.loaded and childCount instead of the fragment's flags.
		viewChapterArticles.loaded = false;
		// Chapter is bound through the ? placeholder while the offset, already parsed to an int,
		// is written into the text after the WHERE clause.
		String query = "SELECT " + sqldatabasehelper.ARTICLE_NUMBER + " , "
				+ sqldatabasehelper.ARTICLE_NAME + " , "
				+ sqldatabasehelper.ARTICLE_CHAPTER + " FROM "
				+ sqldatabasehelper.TBL_ARTICLES + " WHERE "
				+ sqldatabasehelper.ARTICLE_CHAPTER + " = ?"
				+ " LIMIT 10 OFFSET " + Integer.parseInt(From.trim());

		Cursor cursor = database.rawQuery(query, new String[] { Chapter });
		if (cursor.moveToFirst()) {
			do {
				View view1 = inflator.inflate(
						R.layout.article_list_item_container, null);
				TextView articleHeading = (TextView) view1
						.findViewById(R.id.chapterHeading);
				TextView articleDesc = (TextView) view1
						.findViewById(R.id.chapterDesc);
				TextView articleNumber = (TextView) view1
						.findViewById(R.id.articleNumber);
				TextView articleChapterNumber = (TextView) view1
						.findViewById(R.id.articleChapterNumber);
				articleDesc.setText(cursor.getString(1).toString().trim());
				articleHeading.setText(article + " "
						+ cursor.getString(0).toString().trim());
				articleNumber.setText(cursor.getString(0).toString().trim());
				articleChapterNumber.setText(cursor.getString(2).toString()
						.trim());
				layout.addView(view1);
				view1.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						TextView artNumber = (TextView) v
								.findViewById(R.id.articleNumber);
						TextView artHeading = (TextView) v
								.findViewById(R.id.chapterDesc);
						Intent intent = new Intent(context, viewArticle.class);
						intent.putExtra(ARTICLE_NUMBER, artNumber.getText()
								.toString());
						intent.putExtra(ARTICLE_NAME, artHeading.getText()
								.toString());
						context.startActivity(intent);
					}
				});

			} while (cursor.moveToNext());
		}
		cursor.close();
		// childCount counts every row in layout, including earlier pages, not just the ten or
		// fewer added by this call.
		viewChapterArticles.childCount = layout.getChildCount();
		viewChapterArticles.loaded = true;

	}
}
