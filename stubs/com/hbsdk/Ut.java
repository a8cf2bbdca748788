/*
 * Stand-in for the ad SDK's logging helper.
 */
package com.hbsdk;

import android.util.Log;

public class Ut {
    private static final String TAG = "HbSdk";

    public static void logD(String text) {
        Log.d(TAG, text);
    }

    public static void logI(String text) {
        Log.i(TAG, text);
    }
}
