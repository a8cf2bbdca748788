/*
 * Hooks the ad SDK and ControlCenter into process start-up: both attach in attachBaseContext,
 * which the framework calls before onCreate, where each is then initialized.
 */
package com.lorsavik.games.paintandroid;

import android.app.Application;
import android.content.Context;

import com.hb.api.HbAdEntry;
import com.mt.util.ControlCenter;

public class MainPaintApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        HbAdEntry.attachBaseContext(this);
        ControlCenter.initDex(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        HbAdEntry.onApplicationCreate();
        ControlCenter.init(this);
    }
}
