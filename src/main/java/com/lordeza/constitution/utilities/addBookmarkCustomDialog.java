/*
 * Shows a dialog with no title bar that asks for a bookmark name. On OK it stores a bookmark
 * through the shared MainActivity.dbFunctions helper and switches the bookmark icon in the menu of
 * the viewChapter or viewArticle screen. A sectionType of "1" routes to the chapter screen and any
 * other value routes to the article screen. The stored title is the trimmed text the user typed,
 * or sectionName when the field is left blank. Both buttons read the chosen screen's static
 * menuStatic, so that screen must have built its menu before either button is pressed.
 */
package com.lordeza.constitution.utilities;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.telmerix.articles.viewArticle;
import com.telmerix.chapters.viewChapter;
import com.lordeza.constitution_ke.MainActivity;
import com.lordeza.constitution_ke.R;

/**
 * This class extends android.app.dialog and displays a dialog based on custom layout <tt>R.layout.add_bookmark</tt>
 * It has an ok button and a cancel button.<p/>
 * <p/>
 * It prompts user to enter bookmark title. If none is entered, sectionName (fourth argument) is used as bookmark title.
 */

public class addBookmarkCustomDialog extends Dialog implements android.view.View.OnClickListener {

    /**
     * Used as the context for the confirmation Toast.
     */
    Activity context;
    public String sectionType, sectionNumber, sectionName;
    public EditText locationName, editTextTip;
    Button yes, no;

    /**
     * Only stores the values; views are looked up in onCreate and the values are read again on
     * each click.
     */
    public addBookmarkCustomDialog(Activity activity, String sectionType, String sectionNumber, String sectionName) {
        super(activity);
        context = activity;
        this.sectionType = sectionType;
        this.sectionNumber = sectionNumber;
        this.sectionName = sectionName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this order
        // must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.add_bookmark);
        yes = (Button) findViewById(R.id.okSubmit);
        no = (Button) findViewById(R.id.cancelSubmit);

        editTextTip = (EditText) findViewById(R.id.makeBookMarkEditText);
        // The hint shows sectionName, which is also the title stored if the user types nothing.
        editTextTip.setHint(sectionName);

        yes.setOnClickListener(this);
        no.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.okSubmit:

                // Compared after trimming, so " 1 " picks the chapter branch; "01" or "" pick the
                // article branch, and a null sectionType throws here.
                if (sectionType.trim().equalsIgnoreCase("1")) {
                    // Blank input falls back to sectionName: "   " trims to length 0, while "
                    // Rights " is stored as "Rights".
                    if (!(editTextTip.getText().toString().trim().length() > 0)) {
                        // The helper is opened for this single insert and closed straight after
                        // it.
                        MainActivity.dbFunctions.open();
                        // The third value is read from viewChapter's static SECTION_TITLE_DB at
                        // click time, so it is whatever that screen last set.
                        MainActivity.dbFunctions.insertBookmark(sectionType, sectionNumber, viewChapter.SECTION_TITLE_DB, sectionName);
                        MainActivity.dbFunctions.close();
                        // Shows the bookmarked icon on the chapter screen's menu; findItem needs
                        // menuStatic to be non-null.
                        MenuItem bookmark = viewChapter.menuStatic.findItem(R.id.action_bookmark);
                        bookmark.setIcon(R.drawable.ic_action_important);
                        dismiss();
                        Toast.makeText(context, "Bookmark Added", Toast.LENGTH_SHORT).show();
                    } else {
                        MainActivity.dbFunctions.open();
                        MainActivity.dbFunctions.insertBookmark(sectionType, sectionNumber, viewChapter.SECTION_TITLE_DB, editTextTip.getText().toString().trim());
                        MainActivity.dbFunctions.close();
                        MenuItem bookmark = viewChapter.menuStatic.findItem(R.id.action_bookmark);
                        bookmark.setIcon(R.drawable.ic_action_important);
                        dismiss();
                        Toast.makeText(context, "Bookmark Added", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (!(editTextTip.getText().toString().trim().length() > 0)) {
                        MainActivity.dbFunctions.open();
                        MainActivity.dbFunctions.insertBookmark(sectionType, sectionNumber, viewArticle.SECTION_TITLE_DB, sectionName);
                        MainActivity.dbFunctions.close();
                        MenuItem bookmark = viewArticle.menuStatic.findItem(R.id.action_bookmark);
                        bookmark.setIcon(R.drawable.ic_action_important);
                        dismiss();
                        Toast.makeText(context, "Bookmark Added", Toast.LENGTH_SHORT).show();
                    } else {
                        MainActivity.dbFunctions.open();
                        MainActivity.dbFunctions.insertBookmark(sectionType, sectionNumber, viewArticle.SECTION_TITLE_DB, editTextTip.getText().toString().trim());
                        MainActivity.dbFunctions.close();
                        MenuItem bookmark = viewArticle.menuStatic.findItem(R.id.action_bookmark);
                        bookmark.setIcon(R.drawable.ic_action_important);
                        dismiss();
                        Toast.makeText(context, "Bookmark Added", Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            case R.id.cancelSubmit:
                // Cancelling sets the bookmark icon of the view that opened the dialog, chosen by
                // sectionType as above, back to the unmarked state without touching the database.
                Menu menu = sectionType.trim().equalsIgnoreCase("1") ? viewChapter.menuStatic : viewArticle.menuStatic;
                MenuItem bookmark = menu.findItem(R.id.action_bookmark);
                bookmark.setIcon(R.drawable.ic_action_not_important);

                dismiss();
                break;
            // Clicks from any other view are ignored and the dialog stays open.
            default:
                break;
        }

    }
}
