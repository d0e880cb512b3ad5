/*
 * Fills a ViewFlipper with white, bold, padded TextViews that show fixed strings, with the set
 * chosen by an int code. Code 1 adds 8 views, code 2 adds 18, code 3 adds 19 and code 4 adds 6;
 * any other code adds nothing. Views are appended in index order to whatever flip already holds,
 * since nothing is removed first. Calling setContent twice on the same flipper therefore doubles
 * its children.
 */
package com.lordeza.constitution.utilities;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.app.ActionBarActivity;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.ViewFlipper;

/**
 * This class holds an Activity object and contains method 'setContent' to fill viewflippers with text.
 * Viewflipper to be populated is passed as first argument and the int that identifies its content is passed as second argument.
 */

public class viewflipperHandler{

    /**
     * Serves both as the source of display metrics and as the context for every TextView created.
     */
    public Activity activity;

    public viewflipperHandler(ActionBarActivity activity) {
        this.activity = activity;
    }

    /**
     * The padding is worked out before the code is checked, so it is computed even for a code that
     * matches no branch.
     */
    public void setContent(ViewFlipper flip, int placeInMainActivity) {
        // Density converts 8 dp to pixels, and the cast truncates: density 1.5 gives 12 px, 2.0
        // gives 16 and 1.33 gives 10 (10.64 cut down).
        final float scale = activity.getResources().getDisplayMetrics().density;
        int pixels = (int) (8 * scale);

        //PREAMBLE
        if (placeInMainActivity == 1) {
            // One view for each index from 0 to 7. Index order is the order the flipper shows
            // them, with index 0 as its first child and so the one shown first.
            for (int i = 0; i < 8; i++) {
                TextView tv = new TextView(activity);
                // A fixed colour rather than one taken from the theme, so the text is white under
                // any theme.
                tv.setTextColor(Color.WHITE);
                // Size is in scaled pixels, so it follows the user's font-size setting as well as
                // screen density.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv.setTypeface(Typeface.DEFAULT_BOLD);
                tv.setPadding(pixels, pixels, pixels, pixels);

                if (i == 0) {
                    tv.setText("Acknowledging");
                    flip.addView(tv);
                } else if (i == 1) {
                    tv.setText("Honouring");
                    flip.addView(tv);
                } else if (i == 2) {
                    tv.setText("Proud");
                    flip.addView(tv);
                } else if (i == 3) {
                    tv.setText("Respectful");
                    flip.addView(tv);
                } else if (i == 4) {
                    tv.setText("Committed");
                    flip.addView(tv);
                } else if (i == 5) {
                    tv.setText("Recognising");
                    flip.addView(tv);
                } else if (i == 6) {
                    tv.setText("Exercising");
                    flip.addView(tv);
                } else if (i == 7) {
                    tv.setText("Adopt, enact");
                    flip.addView(tv);
                }
            }

        }

        //CHAPTERS
        else if (placeInMainActivity == 2) {
            // All 18 indices from 0 to 17 have a string, so 18 views are added in this order.
            for (int i = 0; i < 18; i++) {
                TextView tv = new TextView(activity);
                tv.setTextColor(Color.WHITE);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv.setTypeface(Typeface.DEFAULT_BOLD);
                tv.setPadding(pixels, pixels, pixels, pixels);

                if (i == 0) {
                    tv.setText("Sovereignty of the people and supremacy of this constitution");
                    flip.addView(tv);
                } else if (i == 1) {
                    tv.setText("The republic");
                    flip.addView(tv);
                } else if (i == 2) {
                    tv.setText("Citizenship");
                    flip.addView(tv);
                } else if (i == 3) {
                    tv.setText("The bill of rights");
                    flip.addView(tv);
                } else if (i == 4) {
                    tv.setText("Land and environment");
                    flip.addView(tv);
                } else if (i == 5) {
                    tv.setText("Leadership and integrity");
                    flip.addView(tv);
                } else if (i == 6) {
                    tv.setText("Representation of the people");
                    flip.addView(tv);
                } else if (i == 7) {
                    tv.setText("The legislature");
                    flip.addView(tv);
                } else if (i == 8) {
                    tv.setText("The executive");
                    flip.addView(tv);
                } else if (i == 9) {
                    tv.setText("Judiciary");
                    flip.addView(tv);
                } else if (i == 10) {
                    tv.setText("Devolved government");
                    flip.addView(tv);
                } else if (i == 11) {
                    tv.setText("Public finance");
                    flip.addView(tv);
                } else if (i == 12) {
                    tv.setText("The public service");
                    flip.addView(tv);
                } else if (i == 13) {
                    tv.setText("National security");
                    flip.addView(tv);
                } else if (i == 14) {
                    tv.setText("Commissions and independent offices");
                    flip.addView(tv);
                } else if (i == 15) {
                    tv.setText("Amendment of this constitution");
                    flip.addView(tv);
                } else if (i == 16) {
                    tv.setText("General provisions");
                    flip.addView(tv);
                } else if (i == 17) {
                    tv.setText("Transitional and consequential provisions");
                    flip.addView(tv);
                }
            }

        }
        else if (placeInMainActivity == 3) {

            // Views for i from 0 to 18 are added, 19 in total.
            for (int i = 0; i < 19; i++) {
                // Each pass builds a new TextView, because a view can have only one parent and
                // each entry must be its own child of the flipper.
                TextView tv = new TextView(activity);
                tv.setTextColor(Color.WHITE);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv.setTypeface(Typeface.DEFAULT_BOLD);
                tv.setPadding(pixels, pixels, pixels, pixels);
                if (i == 0) {
                    tv.setText("Sovereignty of the people");
                    flip.addView(tv);
                } else if (i == 1) {
                    tv.setText("Defence of this Constitution");
                    flip.addView(tv);
                } else if (i == 2) {
                    tv.setText("National, official and other languages");
                    flip.addView(tv);
                } else if (i == 3) {
                    tv.setText("Citizenship by registration");
                    flip.addView(tv);
                } else if (i == 4) {
                    tv.setText("Enforcement of Bill of Rights");
                    flip.addView(tv);
                } else if (i == 5) {
                    tv.setText("Freedom of movement and residence");
                    flip.addView(tv);
                } else if (i == 6) {
                    tv.setText("Minorities and marginalised groups");
                    flip.addView(tv);
                } else if (i == 7) {
                    tv.setText("Landholding by non-citizens");
                    flip.addView(tv);
                } else if (i == 8) {
                    tv.setText("Legislation on leadership");
                    flip.addView(tv);
                } else if (i == 9) {
                    tv.setText("Eligibility to stand as an independent candidate");
                    flip.addView(tv);
                } else if (i == 10) {
                    tv.setText("Role of the National Assembly");
                    flip.addView(tv);
                } else if (i == 11) {
                    tv.setText("Functions of the Judicial Service Commission");
                    flip.addView(tv);
                } else if (i == 12) {
                    tv.setText("Cooperation between national and county governments");
                    flip.addView(tv);
                } else if (i == 13) {
                    tv.setText("Vacation of office of member of county assembly");
                    flip.addView(tv);
                } else if (i == 14) {
                    tv.setText("County government during transition");
                    flip.addView(tv);
                } else if (i == 15) {
                    tv.setText("Consultation on financial legislation affecting counties");
                    flip.addView(tv);
                } else if (i == 16) {
                    tv.setText("Revenue Funds for county governments");
                    flip.addView(tv);
                } else if (i == 17) {
                    tv.setText("Budget estimates and annual Appropriation Bill");
                    flip.addView(tv);
                } else if (i == 18) {
                    tv.setText("Teachers Service Commission");
                    flip.addView(tv);
                }
            }


        }
        else if (placeInMainActivity == 4) {
            // The loop runs 18 times, but only indices 0 to 5 have a string. For 6 to 17 the
            // TextView built in that pass is styled and then not added, so the flipper gets 6
            // views.
            for (int i = 0; i < 18; i++) {
                TextView tv = new TextView(activity);
                tv.setTextColor(Color.WHITE);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv.setTypeface(Typeface.DEFAULT_BOLD);
                tv.setPadding(pixels, pixels, pixels, pixels);

                if (i == 0) {
                    tv.setText("Counties");
                    flip.addView(tv);
                } else if (i == 1) {
                    tv.setText("National symbols");
                    flip.addView(tv);
                } else if (i == 2) {
                    tv.setText("National Oaths and affirmations");
                    flip.addView(tv);
                } else if (i == 3) {
                    tv.setText("Distribution of functions between National and the county governments");
                    flip.addView(tv);
                } else if (i == 4) {
                    tv.setText("Legislation to be enacted by Parliament");
                    flip.addView(tv);
                } else if (i == 5) {
                    // Last matched index; this string is the same text as the final entry of code
                    // 2.
                    tv.setText("Transitional and consequential provisions");
                    flip.addView(tv);
                }
            }

        }
    }
}
