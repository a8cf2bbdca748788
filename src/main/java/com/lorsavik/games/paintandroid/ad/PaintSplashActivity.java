/*
 * On creation, the activity registers a splash ad listener with the shared HbSplashMgr instance,
 * names MainPaintActivity as the entry class and then asks the manager to show a splash. Every
 * listener callback only logs, through Ut.logD and under the "Unity" tag, so anything that follows
 * a dismissal or failure is left to HbSplashMgr and HbSplashActivity.
 */
package com.lorsavik.games.paintandroid.ad;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.hb.api.HbSplashActivity;
import com.hb.api.HbSplashMgr;
import com.hbsdk.Ut;
import com.hbsdk.ad.HbAdError;
import com.hbsdk.ad.IHbAdListener;
import com.lorsavik.games.paintandroid.MainPaintActivity;

public class PaintSplashActivity extends HbSplashActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Android requires the base onCreate to run; skipping it throws at runtime.
        super.onCreate(savedInstanceState);
        showSplash();
    }


    private void showSplash() {
        // The listener is handed over before the show request at the end of this method.
        HbSplashMgr.getInstance().createSplash( new IHbAdListener() {
            @Override
            public void onAdShow() {
                Ut.logD("Splash onAdShow...");
                Log.i("Unity","Splash onAdShow...");
            }

            @Override
            public void onAdFailed(HbAdError error) {
                // The error is dereferenced directly, so a null error would throw here.
                Ut.logD("Splash show fail:" + error.toString());
                Log.i("Unity","Splash show fail:" + error.toString());
            }

            @Override
            public void onAdReady() {
                Ut.logD("Splash onAdReady...");
                Log.i("Unity","Splash onAdReady...");
            }

            @Override
            public void onAdClick() {
                Ut.logD("Splash onAdClick...");
                Log.i("Unity","Splash onAdClick...");
            }

            @Override
            public void onAdDismissed() {
                Ut.logD("Splash onAdDismissed...");
                Log.i("Unity","Splash onAdDismissed...");
            }

            @Override
            public void onAdReward() {}
        });

        // The entry class is passed as its fully qualified name string.
        HbSplashMgr.getInstance().setSplashEntryClsNm(MainPaintActivity.class.getName());

        Ut.logD("展示闪屏---->");
        Log.i("Unity","展示闪屏---->");
        HbSplashMgr.getInstance().showSplash( "YOUR_SPLASH_AD_ID" );
    }




}
