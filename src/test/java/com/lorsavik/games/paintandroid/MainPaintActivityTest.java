/*
 * Builds a fresh MainPaintActivity for each test and checks, through the log entries the SDK
 * classes write, which ad calls, Unity messages and lifecycle forwards each public method causes.
 * HbAd logs "<type> <action>" and UnitySendMessage logs its three arguments, so the expected
 * strings follow those formats.
 */
package com.lorsavik.games.paintandroid;

import static com.lorsavik.games.paintandroid.AppStartTest.messages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MainPaintActivityTest {
    /**
     * Kept so that the lifecycle test can drive the same activity through later states.
     */
    private ActivityController<MainPaintActivity> controller;
    private MainPaintActivity activity;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(MainPaintActivity.class).setup();
        activity = controller.get();
        // Clearing after setup drops slot creation and startup entries, so the exact-list
        // assertions below see only each test's own calls.
        ShadowLog.clear();
    }

    /** What reached the game through UnityPlayer.UnitySendMessage. */
    private static List<String> sentToUnity() {
        // The prefix filter drops the other Unity lines, such as the null-id warnings.
        return messages("Unity").stream().filter(m -> m.startsWith("UnitySendMessage ")).collect(Collectors.toList());
    }

    /**
     * Trace: show "a1" requests the ad, hide sets it invisible, and show "a2" only makes it
     * visible again. No "showAd a2" may appear, so a second show must not request again.
     */
    private static void assertShownOnceThenToggled(String type, Consumer<String> show, Runnable hide) {
        show.accept("a1");
        hide.run();
        show.accept("a2");
        assertEquals(List.of(type + " showAd a1", type + " setVisibility false", type + " setVisibility true"),
                messages("HbAd"));
    }

    @Test
    public void bannerIsRequestedOnceThenHiddenAndShownAgain() {
        assertShownOnceThenToggled("BANNER", activity::ShowBannerAd, activity::HideBannerAd);
    }

    @Test
    public void feedIsRequestedOnceThenHiddenAndShownAgain() {
        assertShownOnceThenToggled("FEED", activity::ShowFeedAd, activity::HideFeedAd);
    }

    @Test
    public void infeedIsRequestedOnceThenHiddenAndShownAgain() {
        assertShownOnceThenToggled("INFEED", activity::ShowInFeedAd, activity::HideInFeedAd);
    }

    /**
     * Unlike the banner slots, the interstitial is requested anew on every call.
     */
    @Test
    public void interstitialShowsOnEachCall() {
        activity.ShowInterstitialAd("i1");
        activity.ShowInterstitialAd("i2");
        assertEquals(List.of("INTERSTIAL showAd i1", "INTERSTIAL showAd i2"), messages("HbAd"));
    }

    /**
     * Showing a video rewards the game and dismisses the ad. On dismissal the activity loads the
     * slot again with the id from the last load, so "loadAd v1" appears twice. flag is the
     * argument OnVideoReward carries for that slot.
     */
    private static void assertRewardReachesUnityAndDismissalReloads(Consumer<String> load, Consumer<String> show, String flag) {
        load.accept("v1");
        show.accept("v1");
        assertEquals(List.of("VIDEO loadAd v1", "VIDEO showAd v1", "VIDEO loadAd v1"), messages("HbAd"));
        assertEquals(List.of("UnitySendMessage PaintAndroidBridge OnVideoReward " + flag), sentToUnity());
    }

    @Test
    public void rewardVideoRewardsUnityAndReloads() {
        assertRewardReachesUnityAndDismissalReloads(activity::LoadVideoAd, activity::ShowVideoAd, "true");
    }

    @Test
    public void fullVideoRewardsUnityAndReloads() {
        assertRewardReachesUnityAndDismissalReloads(activity::LoadFullVideoAd, activity::ShowFullVideoAd, "false");
    }

    @Test
    public void videoLoadWithNoIdEverGivenRequestsNothing() {
        // Both empty and null count as no id. No HbAd entry appears at all, so the activity
        // rejects the call before loadAd.
        activity.LoadVideoAd("");
        activity.LoadFullVideoAd(null);
        assertEquals(List.of(), messages("HbAd"));
        assertTrue(messages("Unity").containsAll(List.of("Video AdID is Null!!", "FullVideo AdID is Null!!")));
    }

    @Test
    public void videoNotReadyLoadsOnceInThreeSecondsPerSlotAndFailuresReachUnity() throws Exception {
        // The throttles' times are static: clear what earlier tests in this JVM left there.
        for (String name : new String[] {"mTime", "mFullTime"}) {
            // The fields are static, so setLong takes null as its target. Zero makes the next show
            // count as more than three seconds after the last load.
            Field time = MainPaintActivity.class.getDeclaredField(name);
            time.setAccessible(true);
            time.setLong(null, 0);
        }
        activity.ShowVideoAd("");
        activity.ShowVideoAd("");
        activity.ShowFullVideoAd("");
        // Two loads from three shows: the second ShowVideoAd falls inside the reward slot's three
        // seconds, while the full slot keeps its own time. Each empty-id load fails in HbAd, and
        // that failure reaches Unity with the slot's flag.
        assertEquals(List.of("VIDEO loadAd ", "VIDEO loadAd "), messages("HbAd"));
        assertEquals(List.of("UnitySendMessage PaintAndroidBridge OnVideoFailed true",
                "UnitySendMessage PaintAndroidBridge OnVideoFailed false"), sentToUnity());
    }

    @Test
    public void testButtonsShowBannerInterstitialAndVideo() {
        // This gives the video slot a stored id, so the reload after the button's show uses v0
        // rather than the button's own id.
        activity.LoadVideoAd("v0");
        ShadowLog.clear();
        activity.onBtn1Click(null);
        activity.onBtn2Click(null);
        activity.onBtn3Click(null);
        // The buttons pass their fixed ids to the same show methods that Unity calls.
        assertEquals(List.of("BANNER showAd Banner广告位9527", "INTERSTIAL showAd Interstitial广告位9527",
                "VIDEO showAd Video广告位9527", "VIDEO loadAd v0"), messages("HbAd"));
    }

    @Test
    public void lifecycleReachesTheSdks() {
        // Restarting after stop yields onRestart and then onStart, which is why both appear in the
        // expected list.
        controller.pause().stop().restart().resume().newIntent(new Intent());
        activity.onActivityResult(1, 2, null);
        activity.onRequestPermissionsResult(3, new String[0], new int[0]);
        controller.destroy();
        assertEquals(List.of("onPause", "onStop", "onRestart", "onStart", "onResume", "onNewIntent",
                "onActivityResult 1 2", "onDestroy"), messages("ControlCenter"));
        // The permission result reaches only this entry point, not ControlCenter.
        assertEquals(List.of("onActivityResult 1 2", "onRequestPermissionsResult 3", "onDestory"), messages("HbAdEntry"));
        // Each of the six slots is passed pause, stop, resume and destroy.
        for (String call : new String[] {"onPause", "onStop", "onResume", "onDestory"}) {
            // The message argument names the call whose count failed.
            assertEquals(call, 6, messages("HbAd").stream().filter(m -> m.endsWith(" " + call)).count());
        }
    }

    @Test
    public void backOpensTheExitDialogWhoseCancelKeepsTheGame() {
        // True means the back key was consumed rather than closing the activity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets the dismissal that the click started finish before isShowing
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void metaDataComesFromTheApplicationElseTheDefault() {
        Context context = RuntimeEnvironment.getApplication();
        // The mutable package info lets the test put meta-data on the application.
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString("CHANNEL", "store");
        assertEquals("store", MainPaintActivity.getMetaData(context, "CHANNEL", "none"));
        assertEquals("none", MainPaintActivity.getMetaData(context, "", "none"));
        // A null context gives this fixed string, not the default that was passed in.
        assertEquals("unkown", MainPaintActivity.getMetaData(null, "CHANNEL", "none"));
    }
}
