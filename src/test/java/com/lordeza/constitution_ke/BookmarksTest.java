/*
 * Drives bookmarks end to end through the real screens. Helpers open a chapter or article from its
 * drawer list, tap the bookmark icon, fill in the dialog and press OK or cancel, then read the
 * bookmarks list from drawer row 5. The tests check the saved heading and title, the trimmed or
 * fallback title, and the icon state on each open view. They also check removal by a second tap,
 * newest-first paging, and that tapping a bookmark opens the right section.
 */
package com.lordeza.constitution_ke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.Menu;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lordeza.constitution.utilities.CustomScrollView;
import com.telmerix.articles.viewArticle;
import com.telmerix.chapters.viewChapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/** Adding, removing and listing bookmarks. */
@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {

    /**
     * row is the zero-based child of preambleContainer, so row 1 is the second chapter, which the
     * first test expects to be saved as Chapter 2.
     */
    private static viewChapter chapter(MainActivity main, int row) {
        App.drawer(main, 2);
        ((LinearLayout) main.findViewById(R.id.preambleContainer)).getChildAt(row).performClick();
        return App.follow(main, viewChapter.class);
    }

    /**
     * Articles sit in articleContainer; row 2 is the third article.
     */
    private static viewArticle article(MainActivity main, int row) {
        App.drawer(main, 3);
        ((LinearLayout) main.findViewById(R.id.articleContainer)).getChildAt(row).performClick();
        return App.follow(main, viewArticle.class);
    }

    /** Taps the bookmark icon and, when the dialog opens, types the title and taps the button. */
    private static void bookmark(Activity screen, String title, int button) {
        // On a section that is not bookmarked, the tap opens the title dialog; getLatestDialog
        // then returns that dialog, so nothing else may open one in between.
        shadowOf(screen).clickMenuItem(R.id.action_bookmark);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.makeBookMarkEditText)).setText(title);
        dialog.findViewById(button).performClick();
        // Runs the queued work so the toast, icon and database changes are in place before the
        // asserts.
        App.idle();
    }

    private static int icon(Menu menu) {
        // Compares the resource the icon was built from: ic_action_important when the section is
        // bookmarked, ic_action_not_important otherwise.
        return shadowOf(menu.findItem(R.id.action_bookmark).getIcon()).getCreatedFromResId();
    }

    private static LinearLayout bookmarks(MainActivity main) {
        App.drawer(main, 5);
        return (LinearLayout) main.findViewById(R.id.bookmarkContainer);
    }

    @Test
    public void bookmarkingAChapterSavesTheTypedTitle() {
        MainActivity main = App.start();
        viewChapter chapter = chapter(main, 1);
        assertEquals(R.drawable.ic_action_not_important, icon(chapter.menu));

        // The leading and trailing spaces are expected to be trimmed from the saved title.
        bookmark(chapter, "  Republic notes ", R.id.okSubmit);

        assertEquals("Bookmark Added", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_action_important, icon(chapter.menu));
        LinearLayout list = bookmarks(main);
        assertEquals(Collections.singletonList("Chapter 2"), App.column(list, R.id.chapterHeading));
        assertEquals(Collections.singletonList("Republic notes"), App.column(list, R.id.chapterDesc));
    }

    @Test
    public void aBlankTitleFallsBackToTheSectionNameAndCancelSavesNothing() {
        MainActivity main = App.start();
        // The chapter's dialog is cancelled, so only the article is saved; its whitespace-only
        // title falls back to the article's name.
        bookmark(chapter(main, 0), "", R.id.cancelSubmit);
        bookmark(article(main, 2), "   ", R.id.okSubmit);

        LinearLayout list = bookmarks(main);
        assertEquals(Collections.singletonList("Article 3"), App.column(list, R.id.chapterHeading));
        assertEquals(Collections.singletonList("Defence of this Constitution"),
                App.column(list, R.id.chapterDesc));
    }

    @Test
    public void cancelResetsTheIconOfTheViewThatOpenedTheDialog() {
        MainActivity main = App.start();
        viewChapter chapter = chapter(main, 0);
        bookmark(chapter, "", R.id.okSubmit);
        viewArticle article = article(main, 0);

        // Cancelling in the article's dialog must reset only the article's icon and leave the
        // bookmarked chapter's icon as it was.
        bookmark(article, "", R.id.cancelSubmit);

        assertEquals(R.drawable.ic_action_not_important, icon(article.menu));
        assertEquals(R.drawable.ic_action_important, icon(chapter.menu));
    }

    @Test
    public void theIconOnABookmarkedSectionRemovesIt() {
        MainActivity main = App.start();
        viewArticle article = article(main, 1);
        bookmark(article, "", R.id.okSubmit);
        viewArticle again = article(main, 1);
        assertEquals(R.drawable.ic_action_important, icon(again.menu));

        // The section is already bookmarked, so this tap removes the bookmark without opening a
        // dialog.
        shadowOf(again).clickMenuItem(R.id.action_bookmark);

        assertEquals("Bookmark Removed", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_action_not_important, icon(again.menu));
        LinearLayout list = bookmarks(main);
        // With no bookmarks, the list's only child is the static noBookmarksLayout.
        assertSame(bookmarksFragment.noBookmarksLayout, list.getChildAt(0));
    }

    @Test
    public void bookmarksListNewestFirstPageByPageAndOpenTheirSections() {
        MainActivity main = App.start();
        LinearLayout list = bookmarks(main);
        assertEquals(1, list.getChildCount());
        assertSame(bookmarksFragment.noBookmarksLayout, list.getChildAt(0));
        // Inserts straight through the database: the chapter bookmark goes in first and Article 11
        // goes in last, so Article 11 is the newest of the 12.
        MainActivity.dbFunctions.open();
        MainActivity.dbFunctions.insertBookmark("1", "4", "Chapter 4", "Rights");
        for (int n = 1; n <= 11; n++) {
            MainActivity.dbFunctions.insertBookmark("2", Integer.toString(n), "Article " + n, "Note " + n);
        }
        MainActivity.dbFunctions.close();

        // Reopening the screen reloads the list, and the first page holds 10 of the 12 rows,
        // newest first.
        list = bookmarks(main);
        assertEquals(10, list.getChildCount());
        assertEquals("Article 11", App.column(list, R.id.chapterHeading).get(0));
        CustomScrollView scroll = (CustomScrollView) main.findViewById(R.id.bookmarkScrollView);
        // Scrolling by the list's height reaches the end, so CustomScrollView asks for the next
        // page; rows 9 to 11 then finish with the oldest bookmark, Chapter 4.
        scroll.scrollTo(0, list.getHeight());
        App.idle();
        assertEquals(Arrays.asList("Article 2", "Article 1", "Chapter 4"),
                App.column(list, R.id.chapterHeading).subList(9, 12));

        // The last row is the chapter bookmark and opens viewChapter; the first row is Article 11
        // and opens viewArticle.
        list.getChildAt(11).performClick();
        assertEquals("Chapter 4", App.title(App.follow(main, viewChapter.class)));
        list.getChildAt(0).performClick();
        assertEquals("Article 11", App.title(App.follow(main, viewArticle.class)));
    }
}
