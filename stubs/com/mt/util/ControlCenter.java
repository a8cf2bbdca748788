/*
 * Stand-in for the pay SDK's hooks in the app's and activity's lifecycle: each only logs.
 */
package com.mt.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

public class ControlCenter {
    private static final String TAG = "ControlCenter";

    public static void initDex(Application application) {
        Log.i(TAG, "initDex");
    }

    public static void init(Application application) {
        Log.i(TAG, "init");
    }

    public static void onStart(Activity activity) {
        Log.i(TAG, "onStart");
    }

    public static void onRestart(Activity activity) {
        Log.i(TAG, "onRestart");
    }

    public static void onStop(Activity activity) {
        Log.i(TAG, "onStop");
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public static void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy");
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        Log.i(TAG, "onNewIntent");
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }
}
