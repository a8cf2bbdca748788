/*
 * Stand-in for the ad SDK's splash manager, which is not rebuilt here: showing a splash shows and
 * dismisses it at once, then opens the entry activity and closes the splash activity.
 */
package com.hb.api;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.hbsdk.ad.IHbAdListener;

public class HbSplashMgr {
    private static final HbSplashMgr INSTANCE = new HbSplashMgr();
    Activity splashActivity;
    private IHbAdListener listener;
    private String entryClassName;

    public static HbSplashMgr getInstance() {
        return INSTANCE;
    }

    public void createSplash(IHbAdListener listener) {
        this.listener = listener;
    }

    public void setSplashEntryClsNm(String className) {
        this.entryClassName = className;
    }

    public void showSplash(String adId) {
        Log.i("HbSplashMgr", "showSplash " + adId);
        listener.onAdShow();
        listener.onAdDismissed();
        Activity activity = splashActivity;
        splashActivity = null;
        activity.startActivity(new Intent().setClassName(activity, entryClassName));
        activity.finish();
    }
}
