/*
 * Starts the app with Robolectric as its host, the app's log going to the console:
 * mvn -q test -Dtest=AppLauncher
 * It launches the manifest's launcher activity and then each activity that the last one starts.
 */
package com.lorsavik.games.paintandroid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    /** Launches the app and returns the activities it went through, in order. */
    static List<Activity> launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        List<Activity> activities = new ArrayList<>();
        while (intent != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            activities.add(activity);
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return activities;
    }

    @Test
    public void run() throws ClassNotFoundException {
        // What the application logged at its creation, before this method could route the log
        ShadowLog.getLogs().forEach(item -> System.out.println(item.tag + ": " + item.msg));
        ShadowLog.stream = System.out;
        launch();
    }
}
