/*
 * Application subclass that adds nothing beyond the default onCreate.
 */
package com.lorsavik.games.paintandroid;

import android.app.Application;

public class testApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
