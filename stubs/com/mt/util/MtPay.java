/*
 * Stand-in for the pay SDK, which is not rebuilt here: start only logs, and exitSdk asks in a plain
 * dialog whether to leave the game.
 */
package com.mt.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import com.mt.pay.callback.ExitCallback;

public class MtPay {

    public static void start(Activity activity) {
        Log.i("MtPay", "start");
    }

    public static void exitSdk(Activity activity, ExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", (dialog, which) -> callback.onConfirmExit())
                .setNegativeButton("Cancel", (dialog, which) -> callback.onCancelExit())
                .show();
    }
}
