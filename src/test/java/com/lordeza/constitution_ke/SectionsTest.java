/*
 * Walks each section list from the drawer (1 preamble, 2 chapters, 3 articles, 4 schedules). The
 * tests type into the SearchView, scroll the CustomScrollView to load further pages, and tap rows
 * to open the matching view activity. List texts are read through App.column by view id, so the
 * counts and strings follow the sample asset data loaded by the import tasks. The chapter search
 * test pins the order in which a query is matched. The last test checks that the chapter and
 * article views share through a chooser.
 */
package com.lordeza.constitution_ke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.SearchView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.lordeza.constitution.utilities.CustomScrollView;
import com.telmerix.articles.viewArticle;
import com.telmerix.chapters.viewChapter;
import com.telmerix.chapters.viewChapterArticles;
import com.telmerix.preamble.viewPreamble;
import com.telmerix.schedules.viewSchedule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The section lists, their searches and paging, the section views and sharing. */
@RunWith(RobolectricTestRunner.class)
public class SectionsTest {

    /**
     * The preamble, chapters and schedules screens all use preambleContainer because their
     * fragments share the preamble layout; the articles screen uses articleContainer.
     */
    private static LinearLayout list(MainActivity main, int row, int container) {
        App.drawer(main, row);
        return (LinearLayout) main.findViewById(container);
    }

    private static void search(MainActivity main, String query) {
        // Takes the first SearchView under the window's decor view; false sets the text without
        // submitting, so the results come from the live filter.
        App.find(main.getWindow().getDecorView(), SearchView.class).setQuery(query, false);
        App.idle();
    }

    private static void scrollToEnd(ScrollView scrollView) {
        // Scrolling by the content's full height brings its bottom within the visible area, which
        // is the check CustomScrollView makes before calling its listener.
        scrollView.scrollTo(0, scrollView.getChildAt(0).getHeight());
        App.idle();
    }

    @Test
    public void preambleListsSearchesAndOpensAPart() {
        MainActivity main = App.start();
        LinearLayout list = list(main, 1, R.id.preambleContainer);
        assertEquals(8, App.column(list, R.id.preambleHeading).size());
        // The first part is long enough to be cut short with a trailing ellipsis; the second part
        // is shown whole.
        assertEquals("Part 1 of the preamble, acknowledging: a sample li ...",
                App.column(list, R.id.preambleDesc).get(0));
        assertEquals("Honouring: a short sample line.", App.column(list, R.id.preambleDesc).get(1));

        search(main, "Proud");
        assertEquals(Collections.singletonList("Proud"), App.column(list, R.id.preambleHeading));
        // A query with no match empties the list and shows a toast that names the query.
        search(main, "nothing like this");
        assertEquals("No results for : nothing like this", ShadowToast.getTextOfLatestToast());
        assertEquals(0, App.column(list, R.id.preambleHeading).size());

        // Clearing the query restores the full list, so child 2 is the third part.
        search(main, "");
        list.getChildAt(2).performClick();
        viewPreamble part = App.follow(main, viewPreamble.class);
        assertEquals("Proud", App.title(part));
        assertEquals("Part 3 of the preamble, proud: a sample line that stands in for its text.",
                App.text(part, R.id.articleBody));
    }

    @Test
    public void chaptersListSearchesAndOpenAChapter() {
        MainActivity main = App.start();
        LinearLayout list = list(main, 2, R.id.preambleContainer);
        // chapterHeading appears once per chapter row, so its count is the 18 chapters.
        assertEquals(18, App.column(list, R.id.chapterHeading).size());

        search(main, "citizen");
        assertEquals(Collections.singletonList("Citizenship"), App.column(list, R.id.chapterDesc));
        list.getChildAt(0).performClick();
        viewChapter chapter = App.follow(main, viewChapter.class);
        assertEquals("Citizenship", App.title(chapter));
        assertTrue(App.text(chapter, R.id.chapterBody).startsWith("Chapter 3 sets out citizenship."));
    }

    @Test
    public void chaptersSearchTriesNumberWordThenDigitsThenNameThenBody() {
        MainActivity main = App.start();
        LinearLayout list = list(main, 2, R.id.preambleContainer);

        // The word seven finds chapters 7 and 17, listed in order.
        search(main, "seven");
        assertEquals(Arrays.asList("7", "17"), App.column(list, R.id.chapterNumber));
        // Queries such as chapter 12 and part 5 are matched by their digits alone.
        search(main, "chapter 12");
        assertEquals(Collections.singletonList("12"), App.column(list, R.id.chapterNumber));
        search(main, "part 5");
        assertEquals(Collections.singletonList("5"), App.column(list, R.id.chapterNumber));
        // Land matches the name of chapter 5 only.
        search(main, "Land");
        assertEquals(Collections.singletonList("5"), App.column(list, R.id.chapterNumber));
        // A phrase found in every chapter's body returns all 18 chapters.
        search(main, "stands in");
        assertEquals(18, App.column(list, R.id.chapterNumber).size());
        search(main, "zzz");
        assertEquals(0, App.column(list, R.id.chapterNumber).size());
        assertEquals("No results for : zzz", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aChapterCountsItsArticlesAndPagesThroughThem() {
        MainActivity main = App.start();
        list(main, 2, R.id.preambleContainer).getChildAt(1).performClick();
        viewChapter chapter = App.follow(main, viewChapter.class);
        // Chapter 2 has 11 articles, which is more than one page of 10.
        assertEquals("11 Articles in this Chapter", App.text(chapter, R.id.noArticles));

        chapter.findViewById(R.id.noArticlesContainer).performClick();
        viewChapterArticles articles = App.follow(chapter, viewChapterArticles.class);
        assertEquals("Chapter 2 : Articles", App.title(articles));
        LinearLayout rows = (LinearLayout) articles.findViewById(R.id.articleContainer);
        assertEquals(10, rows.getChildCount());
        // One scroll loads the 11th and last article, whose number is 14.
        scrollToEnd((CustomScrollView) articles.findViewById(R.id.articleScrollView));
        List<String> numbers = App.column(rows, R.id.articleNumber);
        assertEquals(11, numbers.size());
        assertEquals("14", numbers.get(10));

        // The 11th row opens Article 14, whose title the test checks.
        rows.getChildAt(10).performClick();
        assertEquals("Public holidays", App.title(App.follow(articles, viewArticle.class)));
    }

    @Test
    public void articlesPageAtTheScrollEndAndOpenAnArticle() {
        MainActivity main = App.start();
        LinearLayout list = list(main, 3, R.id.articleContainer);
        // The first page shows 10 articles, one scroll adds the remaining 8, and a second scroll
        // adds none because the list is exhausted.
        assertEquals(10, list.getChildCount());
        scrollToEnd((CustomScrollView) main.findViewById(R.id.articleScrollView));
        assertEquals(18, list.getChildCount());
        scrollToEnd((CustomScrollView) main.findViewById(R.id.articleScrollView));
        assertEquals(18, list.getChildCount());

        // Child 16 is the seventeenth article.
        list.getChildAt(16).performClick();
        viewArticle article = App.follow(main, viewArticle.class);
        assertEquals("Citizenship by birth", App.title(article));
        assertEquals("Article 17, Citizenship by birth. A sample line of text in place of the article.",
                App.text(article, R.id.articleBody));
        // The home button finishes the view activity rather than opening another screen.
        shadowOf(article).clickMenuItem(android.R.id.home);
        assertTrue(article.isFinishing());
    }

    @Test
    public void schedulesListSearchesAndOpenASchedule() {
        MainActivity main = App.start();
        LinearLayout list = list(main, 4, R.id.preambleContainer);
        List<String> bodies = App.column(list, R.id.scheduleDesc);
        assertEquals(6, bodies.size());
        // 50 characters or more are cut to 50 and " ..."; shorter bodies show whole
        assertEquals("Schedule 1, counties: a sample line that stands in ...", bodies.get(0));
        assertEquals("Schedule 2, a short line.", bodies.get(1));

        search(main, "Oaths");
        assertEquals(Collections.singletonList("National Oaths and affirmations"),
                App.column(list, R.id.scheduleHeading));
        // The search result's body is cut in the same way as the list's bodies.
        assertEquals("Schedule 3, national oaths and affirmations: a sam ...",
                App.column(list, R.id.scheduleDesc).get(0));
        list.getChildAt(0).performClick();
        viewSchedule schedule = App.follow(main, viewSchedule.class);
        assertEquals("National Oaths and affirmations", App.title(schedule));
        assertTrue(App.text(schedule, R.id.articleBody).endsWith("stands in for its text."));
    }

    @Test
    public void chaptersAndArticlesShareThroughAChooser() {
        MainActivity main = App.start();
        // Child 4 is chapter 5, whose share text must begin with its quoted name.
        list(main, 2, R.id.preambleContainer).getChildAt(4).performClick();
        viewChapter chapter = App.follow(main, viewChapter.class);
        shadowOf(chapter).clickMenuItem(R.id.action_share);
        Intent shared = shadowOf(chapter).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, shared.getAction());
        Intent send = shared.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .startsWith("\"Land and environment\". Read more on this Chapter"));

        list(main, 3, R.id.articleContainer).getChildAt(0).performClick();
        viewArticle article = App.follow(main, viewArticle.class);
        shadowOf(article).clickMenuItem(R.id.action_share);
        // For the article, only the send intent wrapped inside the chooser is read.
        send = shadowOf(article).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .startsWith("\"Sovereignty of the people\". Read more on this Article"));
    }
}
