/*
 * Defines the SQLite schema for constitution.db. It holds the table and column name constants that
 * other code uses to build queries, and CREATE TABLE statements built from them. SQLiteOpenHelper
 * calls onCreate when the database file does not exist, which creates all five tables. It calls
 * onUpgrade when the stored version is lower than DB_VER, and that step creates only the bookmarks
 * table. SQL errors in either step are caught and logged instead of thrown.
 */
package com.lordeza.constitution.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class sqldatabasehelper extends SQLiteOpenHelper {

    public static String DB_NAME = "constitution.db";
    /**
     * Raising this number makes SQLiteOpenHelper run onUpgrade on devices holding an older
     * version.
     */
    public static int DB_VER = 13;

    //declare variables to hold constants
    //table names
    public static String TBL_CHAPTERS = "tbl_chapters", TBL_ARTICLES = "tbl_articles", TBL_PREAMBLE = "tbl_preamble", TBL_SCHEDULES = "tbl_schedules", TBL_BOOKMARKS = "tbl_bookmarks";

    //chapters table
    public static String CHAPTER_NUMBER = "chapter_number", CHAPTER_NUMBER_NAME = "chapter_number_name", CHAPTER_NAME = "chapter_name", CHAPTER_BODY = "chapter_body";

    //articles table
    public static String ARTICLE_NUMBER = "article_number", ARTICLE_NAME = "article_name", ARTICLE_BODY = "article_body", ARTICLE_CHAPTER = "article_chpater";

    //preambles table
    public static String PREAMBLE_NUMBER = "preamble_number", PREAMBLE_NAME = "preamble_name", PREAMBLE_BODY = "preamble_body";

    //schedules table
    public static String SCHEDULE_NUMBER = "schedule_number", SCHEDULE_NAME = "schedule_name", SCHEDULE_BODY = "schedule_body";

    //bookmarks table
    public static String BOOKMARK_TYPE = "bookmark_type", BOOKMARK_TYPE_NUMBER = "bookmark_type_number", BOOKMARK_TITLE = "bookmark_title", BOOKMARK_DESC = "bookmark_desc";

    //create the sql for creating tables

    public static String CREATE_TBL_CHAPTERS = "CREATE TABLE " + TBL_CHAPTERS + " (app_chapter_id INTEGER PRIMARY KEY AUTOINCREMENT , " + CHAPTER_NUMBER + " TEXT , " + CHAPTER_NAME + " TEXT , " + CHAPTER_BODY + " TEXT , " + CHAPTER_NUMBER_NAME + " TEXT)";
    /**
     * Each table has its own autoincrementing integer key followed by TEXT columns named by the
     * constants above, so queries should use those constants.
     */
    public static String CREATE_TBL_ARTICLES = "CREATE TABLE " + TBL_ARTICLES + " (app_article_id INTEGER PRIMARY KEY AUTOINCREMENT , " + ARTICLE_NUMBER + " TEXT , " + ARTICLE_NAME + " TEXT , " + ARTICLE_BODY + " TEXT , " + ARTICLE_CHAPTER + " TEXT)";
    public static String CREATE_TBL_PREAMBLE = "CREATE TABLE " + TBL_PREAMBLE + " (app_preamble_id INTEGER PRIMARY KEY AUTOINCREMENT , " + PREAMBLE_NUMBER + " TEXT , " + PREAMBLE_NAME + " TEXT , " + PREAMBLE_BODY + " TEXT)";
    public static String CREATE_TBL_SCHEDULES = "CREATE TABLE " + TBL_SCHEDULES + " (app_preamble_id INTEGER PRIMARY KEY AUTOINCREMENT , " + SCHEDULE_NUMBER + " TEXT , " + SCHEDULE_NAME + " TEXT , " + SCHEDULE_BODY + " TEXT)";
    //bookmarks table sql
    public static String CREATE_TBL_BOOKMARKS = "CREATE TABLE " + TBL_BOOKMARKS + " (app_bookmark_id INTEGER PRIMARY KEY AUTOINCREMENT , " + BOOKMARK_TYPE + " TEXT , " + BOOKMARK_TYPE_NUMBER + " TEXT , " + BOOKMARK_TITLE + "  TEXT , " + BOOKMARK_DESC + " TEXT)";


    /**
     * Passes a null cursor factory, so the default cursors are used.
     */
    public sqldatabasehelper(Context context) {
        super(context, DB_NAME, null, DB_VER);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // The five tables are created in order: chapters, articles, preamble, schedules,
        // bookmarks. If one statement throws, the remaining ones are skipped and only the message
        // is logged.
        try {

            //create tables
            sqLiteDatabase.execSQL(CREATE_TBL_CHAPTERS);
            sqLiteDatabase.execSQL(CREATE_TBL_ARTICLES);
            sqLiteDatabase.execSQL(CREATE_TBL_PREAMBLE);
            sqLiteDatabase.execSQL(CREATE_TBL_SCHEDULES);
            sqLiteDatabase.execSQL(CREATE_TBL_BOOKMARKS);

        } catch (SQLException e) {
            Log.d("SQL_ERROR_ONCREATE", e.getMessage().toString());
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        try {
            // Only the bookmarks table is added and no table is dropped, so existing chapter,
            // article, preamble and schedule rows are kept. If the bookmarks table already exists,
            // the statement throws and the exception is caught here.
            sqLiteDatabase.execSQL(CREATE_TBL_BOOKMARKS);
        } catch (SQLException e) {
            Log.d("SQL_ON_UPGRADE", e.getMessage().toString());
        }
    }
}
