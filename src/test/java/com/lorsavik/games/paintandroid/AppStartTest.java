/*
 * Launches the whole app under Robolectric through AppLauncher and checks startup from the
 * android.util.Log records that ShadowLog captures. It expects the application's SDK hooks to run
 * in order, the splash activity to finish after opening MainPaintActivity, and that activity to
 * create its six ad slots. MainPaintActivityTest imports messages statically, so both tests read
 * the log the same way.
 */
package com.lorsavik.games.paintandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorsavik.games.paintandroid.ad.PaintSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Keeps only the text of each entry logged under the tag, in logging order; a tag with no
     * entries gives an empty list.
     */
    static List<String> messages(String tag) {
        return ShadowLog.getLogsForTag(tag).stream()
                .map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void launcherSplashOpensMainPaintActivityWithItsSixAdSlots() throws Exception {
        List<Activity> activities = AppLauncher.launch();

        assertTrue(RuntimeEnvironment.getApplication() instanceof MainPaintApplication);
        // This is an exact match, so a second onActivityCreate from the main activity would fail
        // it.
        assertEquals(List.of("attachBaseContext", "onApplicationCreate", "onActivityCreate"), messages("HbAdEntry"));
        // Only the first two entries are compared, because lifecycle hooks later log under the
        // same ControlCenter tag.
        assertEquals(List.of("initDex", "init"), messages("ControlCenter").subList(0, 2));
        // Exactly two means MainPaintActivity started no further activity.
        assertEquals(2, activities.size());
        assertTrue(activities.get(0) instanceof PaintSplashActivity);
        assertTrue(activities.get(0).isFinishing());
        assertTrue(activities.get(1) instanceof MainPaintActivity);
        // containsAll is used because other entries are logged under Unity as well.
        assertTrue(messages("Unity").containsAll(List.of("Splash onAdShow...", "Splash onAdDismissed...")));
        // Keeping only "created" entries leaves one entry per slot in construction order, with two
        // VIDEO slots.
        assertEquals(List.of("BANNER", "INTERSTIAL", "VIDEO", "VIDEO", "FEED", "INFEED").stream()
                        .map(type -> type + " created for MainPaintActivity").collect(Collectors.toList()),
                messages("HbAd").stream().filter(m -> m.contains("created")).collect(Collectors.toList()));
    }
}
