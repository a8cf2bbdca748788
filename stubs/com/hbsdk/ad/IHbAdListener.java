/*
 * Stand-in for the ad SDK's listener of an ad's events.
 */
package com.hbsdk.ad;

public interface IHbAdListener {
    void onAdShow();

    void onAdFailed(HbAdError error);

    void onAdReady();

    void onAdClick();

    void onAdDismissed();

    void onAdReward();
}
