/*
 * Robolectric tests that start MainActivity through the App helpers, then check the visible
 * screen, the drawer and the SQLite tables. Assertions read static fields on MainActivity and the
 * fragment classes, such as mDrawerList and the dashboard flippers, so each check sees whatever
 * the most recently created activity or fragment stored there. The database tests open their own
 * sqldatabasehelper on the activity's context and close it before another start, so the app and
 * the test use the same database file.
 */
package com.lordeza.constitution_ke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.lordeza.constitution.database.sqldatabasehelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The start, the first-run import, the dashboard tiles and the drawer. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Collects each child's text in display order; every child is cast to TextView, so a flipper
     * holding any other view type throws ClassCastException.
     */
    private static List<String> entries(ViewFlipper flipper) {
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < flipper.getChildCount(); i++) {
            texts.add(((TextView) flipper.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /**
     * The table name is concatenated into the SQL, so callers pass only the helper's table-name
     * constants.
     */
    private static long rows(SQLiteDatabase db, String table) {
        return db.compileStatement("SELECT COUNT(*) FROM " + table).simpleQueryForLong();
    }

    @Test
    public void startShowsTheDashboardWithEveryTileFilled() {
        MainActivity main = App.start();

        assertEquals("Dashboard", App.title(main));
        // Seven rows, the same count as the titles array in the drawer test; row 0 checked means
        // the Dashboard row is selected.
        assertEquals(7, MainActivity.mDrawerList.getCount());
        assertTrue(MainActivity.mDrawerList.isItemChecked(0));
        assertEquals(8, dashboardFragment.preambleFlipper.getChildCount());
        // every chapter title that setchaptersContent lists, not only the first eight
        List<String> chapters = entries(dashboardFragment.chaptersFlipper);
        // Index 17 is the last of 18 chapter titles, and index 18 below is the last of 19 article
        // entries.
        assertEquals(18, chapters.size());
        assertEquals("Transitional and consequential provisions", chapters.get(17));
        List<String> articles = entries(dashboardFragment.articlesFlipper);
        assertEquals(19, articles.size());
        assertEquals("Teachers Service Commission", articles.get(18));
        assertEquals(Arrays.asList("Counties", "National symbols", "National Oaths and affirmations",
                "Distribution of functions between National and the county governments",
                "Legislation to be enacted by Parliament", "Transitional and consequential provisions"),
                entries(dashboardFragment.schedulesFlipper));
        assertEquals(3, dashboardFragment.bookmarksFlipper.getChildCount());
    }

    /**
     * After the first start the four tables hold 18, 18, 8 and 6 rows. One article is then deleted
     * and the app started again; a count of 17 shows the second start keeps the existing rows
     * instead of importing the assets again.
     */
    @Test
    public void firstStartImportsTheAssetsAndASecondStartKeepsThem() {
        MainActivity main = App.start();
        SQLiteDatabase db = new sqldatabasehelper(main).getWritableDatabase();
        assertEquals(18, rows(db, sqldatabasehelper.TBL_CHAPTERS));
        assertEquals(18, rows(db, sqldatabasehelper.TBL_ARTICLES));
        assertEquals(8, rows(db, sqldatabasehelper.TBL_PREAMBLE));
        assertEquals(6, rows(db, sqldatabasehelper.TBL_SCHEDULES));
        // The article number is bound as the string "18" rather than written into the SQL.
        db.execSQL("DELETE FROM " + sqldatabasehelper.TBL_ARTICLES + " WHERE "
                + sqldatabasehelper.ARTICLE_NUMBER + " = ?", new Object[] {"18"});
        db.close();

        App.start();

        db = new sqldatabasehelper(main).getWritableDatabase();
        assertEquals(17, rows(db, sqldatabasehelper.TBL_ARTICLES));
        assertEquals(18, rows(db, sqldatabasehelper.TBL_CHAPTERS));
        db.close();
    }

    @Test
    public void aTileOpensItsSectionAndBackReturnsToTheDashboard() {
        MainActivity main = App.start();

        // Clicking the chapters tile replaces the dashboard, so the tile's view is gone and the
        // chapter list appears inside preambleContainer.
        main.findViewById(R.id.chaptersLinearLayout).performClick();
        App.idle();

        assertEquals("Chapters", App.title(main));
        assertTrue(MainActivity.mDrawerList.isItemChecked(2));
        LinearLayout list = (LinearLayout) main.findViewById(R.id.preambleContainer);
        assertEquals("CHAPTER 1", App.column(list, R.id.chapterHeading).get(0));
        assertEquals(null, main.findViewById(R.id.chaptersLinearLayout));

        // Back returns from the section to the dashboard, which brings the tile layout back and
        // removes the list container.
        main.onBackPressed();
        App.idle();

        assertNotNull(main.findViewById(R.id.chaptersLinearLayout));
        assertEquals(null, main.findViewById(R.id.preambleContainer));
    }

    @Test
    public void eachDrawerRowShowsItsScreenUnderItsTitle() {
        MainActivity main = App.start();
        int[] screens = {R.id.preambleFlipper, R.id.preambleHeading, R.id.chapterNumber,
            R.id.articleContainer, R.id.scheduleHeading, R.id.bookmarkContainer, R.id.app_ver};
        String[] titles = {"Dashboard", "Preamble", "Chapters", "Articles", "Schedules", "Bookmarks", "About"};

        // Rows are walked from About down to Dashboard, so each step starts from the previous
        // row's screen. titles[row] is also the assertNotNull message, which names the row that
        // failed.
        for (int row = 6; row >= 0; row--) {
            App.drawer(main, row);
            assertEquals(titles[row], App.title(main));
            assertNotNull(titles[row], main.findViewById(screens[row]));
            assertTrue(MainActivity.mDrawerList.isItemChecked(row));
        }
    }

    @Test
    public void screensRecreatedByTheSystemStillWork() {
        ActivityController<MainActivity> controller = App.launch();
        // a rotation rebuilds each fragment through its no-argument constructor
        MainActivity main = App.recreate(controller);
        main.findViewById(R.id.preambleLinearLayout).performClick();
        App.idle();
        assertEquals("Preamble", App.title(main));

        // After each recreate the screen must rebuild its own content: 8 preamble headings, and 10
        // article rows after switching to drawer row 3.
        main = App.recreate(controller);
        LinearLayout list = (LinearLayout) main.findViewById(R.id.preambleContainer);
        assertEquals(8, App.column(list, R.id.preambleHeading).size());

        App.drawer(main, 3);
        main = App.recreate(controller);
        assertEquals(10, ((LinearLayout) main.findViewById(R.id.articleContainer)).getChildCount());

        App.drawer(main, 5);
        main = App.recreate(controller);
        // With no bookmarks, the first child of the container must be the same object as the
        // static noBookmarksLayout; assertSame checks identity, not equality.
        assertSame(bookmarksFragment.noBookmarksLayout,
                ((LinearLayout) main.findViewById(R.id.bookmarkContainer)).getChildAt(0));
    }
}
