/*
 * Checks the about screen opened from drawer row 6. The test checks the version text and, for each
 * tappable row, the intent it starts, including the mail and share rows that wrap their intents in
 * a chooser. Neighbouring header and info rows must start the same intent. A last tap on the rate
 * row, made when no activity can handle the intent, must show a toast instead.
 */
package com.lordeza.constitution_ke;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The about screen's version and the intents of its rows. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    /** Taps a row and describes what it started: the action and data, or what a chooser offers. */
    private static String tap(MainActivity main, int row) {
        main.findViewById(row).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        // A chooser carries the real intent in EXTRA_INTENT, so the action, data and subject are
        // read from that intent; the subject tells the mail row from the share row.
        if (Intent.ACTION_CHOOSER.equals(started.getAction())) {
            Intent offered = started.getParcelableExtra(Intent.EXTRA_INTENT);
            return "chooser " + offered.getAction() + " " + offered.getData() + " "
                    + offered.getStringExtra(Intent.EXTRA_SUBJECT);
        }
        return started.getAction() + " " + started.getData();
    }

    @Test
    public void aboutShowsTheVersionAndEachRowStartsItsIntent() {
        MainActivity main = App.start();
        App.drawer(main, 6);
        assertEquals("1.0", App.text(main, R.id.app_ver));

        String site = Intent.ACTION_VIEW + " http://author.example/";
        String twitter = Intent.ACTION_VIEW + " https://twitter.com/sample_author";
        String mail = "chooser " + Intent.ACTION_SENDTO + " mailto:info%40author.example Contact Kenyan Constitution";
        String rate = Intent.ACTION_VIEW + " market://details?id=com.lordeza.constitution_ke";
        // The share intent has no data, so its description contains the literal word null.
        String share = "chooser " + Intent.ACTION_SEND + " null Get the Kenyan Constitution App!!";
        int[] rows = {R.id.author_header, R.id.theauthor, R.id.author_website, R.id.website_url,
            R.id.author_twitter, R.id.twitter, R.id.contact_us, R.id.contact_us_info, R.id.rate_us,
            R.id.rate_us_info, R.id.share_app, R.id.share_app_info, R.id.share_options};
        String[] started = {site, site, site, site, twitter, twitter, mail, mail, rate, rate,
            share, share, share};
        // Each tap takes the next started intent, so rows and started must list their entries in
        // the same order.
        for (int i = 0; i < rows.length; i++) {
            assertEquals(started[i], tap(main, rows[i]));
        }

        // a device with no store app to take the rate rows' intent
        shadowOf(main.getApplication()).checkActivities(true);
        main.findViewById(R.id.rate_us).performClick();
        assertEquals("No store app found", ShadowToast.getTextOfLatestToast());
    }
}
