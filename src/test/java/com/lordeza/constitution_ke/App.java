package com.lordeza.constitution_ke;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/** Starts the app as Android does and walks its screens as a user would. */
final class App {

    private App() {
    }

    /** Launches MainActivity and runs the set*Content and import task chain to its end. */
    static MainActivity start() {
        return launch().get();
    }

    /** As start, keeping the controller that can recreate the activity as a rotation does. */
    static ActivityController<MainActivity> launch() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    static MainActivity recreate(ActivityController<MainActivity> controller) {
        controller.recreate();
        idle();
        return controller.get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a drawer row as a tap on it does. */
    static void drawer(MainActivity main, int position) {
        MainActivity.mDrawerList.performItemClick(MainActivity.mDrawerList.getChildAt(position),
                position, position);
        idle();
    }

    /** Opens the screen that the last tap in {@code from} started. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T next = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return next;
    }

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of view {@code id} in each list row of {@code list}, skipping the spacer. */
    static List<String> column(LinearLayout list, int id) {
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = (TextView) list.getChildAt(i).findViewById(id);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String title(Activity screen) {
        return ((android.support.v7.app.AppCompatActivity) screen).getSupportActionBar().getTitle().toString();
    }
}
