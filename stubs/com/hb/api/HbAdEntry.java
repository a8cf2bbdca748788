/*
 * Stand-in for the ad SDK's entry points in the app's and activity's lifecycle: each only logs.
 */
package com.hb.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class HbAdEntry {
    private static final String TAG = "HbAdEntry";

    public static void attachBaseContext(Context context) {
        Log.i(TAG, "attachBaseContext");
    }

    public static void onApplicationCreate() {
        Log.i(TAG, "onApplicationCreate");
    }

    public static void onActivityCreate(Activity activity) {
        Log.i(TAG, "onActivityCreate");
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult " + requestCode);
    }

    public static void onDestory(Activity activity) {
        Log.i(TAG, "onDestory");
    }
}
