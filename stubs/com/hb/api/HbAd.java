/*
 * Stand-in for the ad SDK's ad slot, which is not rebuilt here: no network and no view. An ad
 * loads at once unless its id is empty, showing it logs its type and id, and a video that has been
 * shown rewards, is dismissed and must be loaded again.
 */
package com.hb.api;

import android.app.Activity;
import android.util.Log;

import com.hbsdk.ad.HbAdError;
import com.hbsdk.ad.IHbAdListener;

public class HbAd {
    private static final String TAG = "HbAd";
    private final IHbAdListener listener;
    private final HbAdType type;
    private boolean ready;

    public HbAd(Activity activity, IHbAdListener listener, HbAdType type) {
        this.listener = listener;
        this.type = type;
        log("created for " + activity.getClass().getSimpleName());
    }

    public void loadAd(String adId) {
        log("loadAd " + adId);
        if (adId == null || adId.isEmpty()) {
            listener.onAdFailed(new HbAdError("no ad id"));
            return;
        }
        ready = true;
        listener.onAdReady();
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(String adId) {
        log("showAd " + adId);
        listener.onAdShow();
        if (type == HbAdType.VIDEO) {
            ready = false;
            listener.onAdReward();
            listener.onAdDismissed();
        }
    }

    public void setVisibility(boolean visible) {
        log("setVisibility " + visible);
    }

    public void onStop() {
        log("onStop");
    }

    public void onResume() {
        log("onResume");
    }

    public void onPause() {
        log("onPause");
    }

    public void onDestory() {
        log("onDestory");
    }

    private void log(String text) {
        Log.i(TAG, type + " " + text);
    }
}
