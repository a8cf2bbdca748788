/*
 * Stand-in for the ad SDK's splash activity: it makes itself known to HbSplashMgr while it shows.
 */
package com.hb.api;

import android.app.Activity;
import android.os.Bundle;

public class HbSplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HbSplashMgr.getInstance().splashActivity = this;
    }
}
