package com.lordeza.constitution_ke;

import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (mvn -q test -Dtest=StartApp): launches MainActivity as Android does, runs the
 * task chain to its end and prints what the screen shows. Plain mvn test skips it by its name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity main = App.start();
        System.out.println("Title: " + App.title(main));
        System.out.print("Drawer:");
        for (int i = 0; i < MainActivity.mDrawerList.getCount(); i++) {
            System.out.print((i == 0 ? " " : " | ") + MainActivity.mDrawerList.getItemAtPosition(i));
        }
        System.out.println();
        int[] tiles = {R.id.preambleLinearLayout, R.id.chaptersLinearLayout, R.id.articlesLinearLayout,
            R.id.schedulesLinearLayout, R.id.bookmarkssLinearLayout};
        for (int tile : tiles) {
            LinearLayout layout = (LinearLayout) main.findViewById(tile);
            ViewFlipper flipper = (ViewFlipper) layout.getChildAt(1);
            System.out.println(((TextView) layout.getChildAt(0)).getText() + " (" + flipper.getChildCount() + "):");
            for (int i = 0; i < flipper.getChildCount(); i++) {
                System.out.println("  " + ((TextView) flipper.getChildAt(i)).getText());
            }
        }
    }
}
