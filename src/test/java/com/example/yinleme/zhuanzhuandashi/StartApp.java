/*
 * Builds the activity the launcher would open, found from the manifest's launch intent, and dumps
 * the text of every visible TextView on its window. It asserts nothing, so it only reports what
 * the first screen shows.
 */
package com.example.yinleme.zhuanzhuandashi;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, as the launcher does, and prints what its first screen shows.
 * Run: mvn -B -q test -Dtest=StartApp (left out of the test run).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // Returns null when no activity declares the launcher category, and the next line then
        // throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        // The superclass is printed, so a host subclass of App shows up under App's name.
        System.out.println("Started " + screen.getSimpleName() + " through " + app.getClass().getSuperclass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    /**
     * Walks the tree depth first. Visibility is checked only on each TextView itself, so one
     * inside a hidden parent is still printed. Buttons and EditTexts are TextViews and print too.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
