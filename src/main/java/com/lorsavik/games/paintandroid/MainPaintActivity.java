/*
 * Hosts the Unity player and connects an ad SDK and the MtPay/ControlCenter libraries to it.
 * onCreate builds one HbAd per slot: banner, interstitial, reward video, full-screen video, feed
 * and infeed. The public Show, Hide and Load methods act on those shared instances. Banner and
 * feed-style slots call showAd once and afterwards only toggle visibility. Video slots show only
 * when ready; otherwise they request a reload, limited to one every 3 seconds. Video listeners
 * report rewards and failures to Unity and reload after dismissal, lifecycle callbacks are passed
 * on to the SDKs, and static helpers read manifest meta-data.
 */
package com.lorsavik.games.paintandroid;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.hb.api.HbAd;
import com.hb.api.HbAdEntry;
import com.hb.api.HbAdType;
import com.hbsdk.Ut;
import com.hbsdk.ad.HbAdError;
import com.hbsdk.ad.IHbAdListener;
import com.mt.pay.callback.ExitCallback;
import com.mt.util.ControlCenter;
import com.mt.util.MtPay;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class MainPaintActivity extends UnityPlayerActivity {

    /**
     * One HbAd per slot, built by the matching Create method (all six run in onCreate) and never
     * set back to null here, so null only means that creation has not yet run.
     */
    private HbAd hbBannerAd;
    private HbAd hbInterstitialAd;
    private HbAd hbVideoAd;
    private HbAd hbFullVideoAd;
    private HbAd hbFeedAd;
    private HbAd hbInfeedAd;
    /**
     * Last non-empty id given to LoadFullVideoAd; it is reused whenever a load is requested with
     * an empty id, as the dismissal listener does.
     */
    private String fullVideoCacheId;
    /**
     * Last non-empty id given to LoadVideoAd, kept for the same empty-id reloads as
     * fullVideoCacheId.
     */
    private String videoCacheId;
    /**
     * Time of the last throttled reload in ShowFullVideoAd and, below, ShowVideoAd; zero means
     * none yet. Being static, each window is shared by every instance of this activity in the
     * process.
     */
    private static long mFullTime = 0;
    private static long mTime = 0;


    /**
     * Set after a slot's first showAd; from then on Show only restores visibility, so showAd runs
     * at most once per slot per instance and later adId values are ignored.
     */
    private Boolean isBannerShown = false;
    private Boolean isFeedShown = false;
    private Boolean isInFeedShown = false;

    // 按钮事件监听响应
    protected void onBtn1Click(View view) {
        // Each test handler passes a fixed literal id straight to the matching Show method; the
        // View argument is not used.
        this.ShowBannerAd("Banner广告位9527");
    }

    protected void onBtn2Click(View view) {
        this.ShowInterstitialAd("Interstitial广告位9527");
    }

    protected void onBtn3Click(View view) {
        this.ShowVideoAd("Video广告位9527");
    }
//------------------------------------------------------------------infeed广告位 begin--------------------------------------------------
    //        @Keep API 展示游戏Infeed广告
	public void ShowInFeedAd( String adId ) {
        Ut.logD("展示Infeed广告---->" + adId);
        Log.i("Unity", "展示Infeed广告---->" + adId);
        // A missing instance is only created and the call returns without showing, so a second
        // ShowInFeedAd call is needed before anything appears.
        if(null == this.hbInfeedAd) {
            Log.i("Unity", "Feed未实例化，重新实例化---->" + this.hbInfeedAd);
            this.CreateInfeed();
            return;
        }
        // The first call requests the ad with adId; later calls, including those after
        // HideInFeedAd, just make the existing view visible again.
        if(isInFeedShown) {
            this.hbInfeedAd.setVisibility(true);
        } else {
            this.hbInfeedAd.showAd(adId);
            isInFeedShown = true;
        }

    }
    //     @Keep API 隐藏游戏Infeed广告
	public void HideInFeedAd( ) {
        Log.i("Unity", "HideInFeedAd");
        // Only visibility changes; isInFeedShown stays true, so the next Show brings back the same
        // ad instead of requesting a new one.
        if( null != this.hbInfeedAd ) {
            this.hbInfeedAd.setVisibility(false);
        }
    }
//------------------------------------------------------------------feed广告位 begin--------------------------------------------------
    //        @Keep API 展示游戏feed广告
    public void ShowFeedAd( String adId ) {
        Ut.logD("展示feed广告---->" + adId);
        Log.i("Unity", "展示feed广告---->" + adId);
        // Same create-then-return rule as ShowInFeedAd: this call does not display the feed ad.
        if(null == this.hbFeedAd) {
            Log.i("Unity", "Feed未实例化，重新实例化---->" + this.hbFeedAd);
            this.CreateFeed();
            return;
        }
        // Same show-once rule as the infeed slot, tracked by isFeedShown.
        if(isFeedShown) {
            this.hbFeedAd.setVisibility(true);
        } else {
            this.hbFeedAd.showAd(adId);
            isFeedShown = true;
        }

    }
    //     @Keep API 隐藏游戏feed广告
    public void HideFeedAd( ) {
        Log.i("Unity", "HideFeedAd");
        // Hiding leaves isFeedShown set, so ShowFeedAd only toggles visibility back.
        if( null != this.hbFeedAd ) {
            this.hbFeedAd.setVisibility(false);
        }
    }

//------------------------------------------------------------------插屏广告位 begin--------------------------------------------------
    //        @Keep API 展示游戏插屏广告
    public void ShowInterstitialAd(String adId) {
        // No lazy creation and no shown flag here: a null instance makes the call a silent no-op,
        // and every call runs showAd again.
        if( null != this.hbInterstitialAd ) {
            Ut.logD("展示插屏---->" + adId);
            Log.i("Unity", "展示插屏---->" + adId);
            this.hbInterstitialAd.showAd(adId);
        }
    }
//------------------------------------------------------------------全屏视频广告位 begin--------------------------------------------------
    //        @Keep API 加载全屏视频广告
	public void LoadFullVideoAd( String adId ) {
        Ut.logD("加载全屏视频广告..." + adId);
        Log.i("Unity", "加载全屏视频广告..." + adId);
        // An empty adId keeps the cached id. For example, LoadFullVideoAd("") from onAdDismissed
        // reloads the id last passed here; if none was ever cached, the call logs and returns.
        if (!TextUtils.isEmpty(adId)) this.fullVideoCacheId = adId;
        if(TextUtils.isEmpty(this.fullVideoCacheId)) {Log.i("Unity", "FullVideo AdID is Null!!" ); return;}
        // Requires hbFullVideoAd to exist, which onCreate ensures through CreateFullVideo; an ad
        // that is already ready is not loaded again.
        if (!this.hbFullVideoAd.isReady()) this.hbFullVideoAd.loadAd(this.fullVideoCacheId);
    }
    //        @Keep API 展示游戏全屏视频广告
	public void ShowFullVideoAd(String adId) {
        if( null != this.hbFullVideoAd ) {
            // Only a ready ad is shown; a miss instead asks for a load, at most once per 3000 ms.
            if (this.hbFullVideoAd.isReady()) {
                Ut.logD("展示全屏视频广告...");
                Log.i("Unity", "展示全屏视频广告...");
                this.hbFullVideoAd.showAd(adId);
            } else {
                Ut.logI("Fullvideo ad is not ready");
                Log.i("Unity", "Fullvideo ad is not ready");
                // With mFullTime at 0, the first miss loads at once; a miss 2000 ms later is
                // skipped because 2000 is not over 3000; one at 3500 ms loads and restarts the
                // window. This load uses the passed adId and leaves fullVideoCacheId unchanged.
                long curTime = System.currentTimeMillis();
                boolean canLoad = 0 == mFullTime || curTime - mFullTime > 3000;
                if (canLoad) {
                    mFullTime = curTime;
                    this.hbFullVideoAd.loadAd(adId);
                }
            }
        }
    }

//------------------------------------------------------------------视频广告位 begin--------------------------------------------------
    //        @Keep API 加载游戏视频广告
	public void LoadVideoAd( String adId ) {
        Ut.logD("加载视频广告..." + adId);
        Log.i("Unity", "加载视频广告..." + adId);
        // Same caching as LoadFullVideoAd: an empty id falls back to videoCacheId, and with no
        // cached id the call just logs.
        if (!TextUtils.isEmpty(adId)) this.videoCacheId = adId;
        if(TextUtils.isEmpty(this.videoCacheId)) {Log.i("Unity", "Video AdID is Null!!" ); return;}
        // Relies on CreateVideo having run in onCreate; a ready ad is not reloaded.
        if (!this.hbVideoAd.isReady()) this.hbVideoAd.loadAd(this.videoCacheId);
    }
    //        @Keep API 展示游戏视频广告
	public void ShowVideoAd(String adId) {
        if( null != this.hbVideoAd ) {
            // Same ready-or-throttled-reload rule as ShowFullVideoAd, using its own timestamp
            // mTime, so the two video slots throttle independently.
            if (this.hbVideoAd.isReady()) {
                Ut.logD("展示视频广告...");
                Log.i("Unity", "展示视频广告...");
                this.hbVideoAd.showAd(adId);
            } else {
                Ut.logI("video ad is not ready");
                Log.i("Unity", "video ad is not ready");
                long curTime = System.currentTimeMillis();
                boolean canLoad = 0 == mTime || curTime - mTime > 3000;
                if (canLoad) {
                    mTime = curTime;
                    this.hbVideoAd.loadAd(adId);
                }
            }
        }
    }

//------------------------------------------------------------------横幅广告位 begin--------------------------------------------------
    //        @Keep API 展示游戏横幅广告
	public void ShowBannerAd( String adId ) {
        Ut.logD("展示横幅广告..." + adId);
        Log.i("Unity", "ShowBannerAd:" + adId);
        // As with feed slots, a missing banner is created here and the call returns without
        // showing it.
        if(null == this.hbBannerAd) {
            Log.i("Unity", "Banner未实例化，重新实例化---:" + this.hbBannerAd);
            this.CreateBanner();
            return;
        }
        // The first call runs showAd with adId; later calls, including those after HideBannerAd,
        // only set visibility, because isBannerShown is never cleared.
        if(this.isBannerShown) {
            this.hbBannerAd.setVisibility(true);
        } else {
            this.hbBannerAd.showAd(adId);
            isBannerShown = true;
        }

    }
    //     @Keep API 隐藏游戏横幅广告
	public void HideBannerAd( ) {
        Log.i("Unity", "HideBannerAd");
        if( null != this.hbBannerAd ) {
            this.hbBannerAd.setVisibility(false);
        }
    }
    //-----lifecycle callbacks-----
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // HbAdEntry.onActivityCreate and MtPay.start run before any HbAd is built. All six slots
        // are then created here, so later Show and Load calls normally find them non-null.
        super.onCreate(savedInstanceState);
        Log.i("Unity", "MainPaintActivity_onCreate");
        HbAdEntry.onActivityCreate(this);
        MtPay.start(this);
        this.CreateBanner();
        this.CreateInterstitial();
        this.CreateVideo();
        this.CreateFullVideo();
        this.CreateFeed();
        this.CreateInfeed();
    }

    /**
     * Builds the infeed instance only when it is absent, so the call from ShowInFeedAd cannot
     * replace a live one; its listener only logs.
     */
    private void CreateInfeed() {
        if(null == this.hbInfeedAd ) {
            this.hbInfeedAd = new HbAd(this, new IHbAdListener() {
                @Override
                public void onAdShow() {
                    Ut.logD("infeed ad show");
                    Log.i("Unity", "infeed ad show");
                }

                @Override
                public void onAdFailed(HbAdError hbAdError) {
                    Ut.logD("infeed show fail:" + hbAdError.toString());
                    Log.i("Unity", "infeed show fail:" + hbAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Ut.logD("infeed ad ready");
                    Log.i("Unity", "infeed ad ready");
                }

                // Reward events are ignored for this slot.
                @Override
                public void onAdReward() {

                }

                @Override
                public void onAdClick() {
                    Ut.logD("infeed ad click");
                    Log.i("Unity", "infeed ad click");
                }

                @Override
                public void onAdDismissed() {
                    Ut.logD("infeed ad dismiss");
                    Log.i("Unity", "infeed ad dismiss");
                }
            }, HbAdType.INFEED);
        }
    }

    /**
     * Same guard as CreateInfeed, with HbAdType.FEED and logging-only callbacks.
     */
    private void CreateFeed() {
        if(null == this.hbFeedAd ) {
            this.hbFeedAd = new HbAd(this, new IHbAdListener() {
                @Override
                public void onAdShow() {
                    Ut.logD("feed ad show");
                    Log.i("Unity", "feed ad show");
                }

                @Override
                public void onAdFailed(HbAdError hbAdError) {
                    Ut.logD("feed show fail:" + hbAdError.toString());
                    Log.i("Unity", "feed show fail:" + hbAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Ut.logD("feed ad ready");
                    Log.i("Unity", "feed ad ready");
                }

                @Override
                public void onAdReward() {

                }

                @Override
                public void onAdClick() {
                    Ut.logD("feed ad click");
                    Log.i("Unity", "feed ad click");
                }

                @Override
                public void onAdDismissed() {
                    Ut.logD("feed ad dismiss");
                    Log.i("Unity", "feed ad dismiss");
                }
            }, HbAdType.FEED);
        }
    }

    /**
     * Built with HbAdType.VIDEO, like the reward video slot. Besides CreateVideo's listener, this
     * is the only listener that reports back to Unity.
     */
    private void CreateFullVideo() {
        if(null == this.hbFullVideoAd ) {
            this.hbFullVideoAd = new HbAd(this, new IHbAdListener() {
                @Override
                public void onAdShow() {
                    Ut.logD("FullVideo onAdShow...");
                    Log.i("Unity", "FullVideo onAdShow...");
                }

                @Override
                public void onAdFailed(HbAdError hbAdError) {
                    Ut.logD("FullVideo onAdFailed:" + hbAdError.toString());
                    Log.i("Unity", "FullVideo onAdFailed:" + hbAdError.toString());
                    // Failures and rewards go to the Unity object PaintAndroidBridge. The "false"
                    // argument here, against "true" in CreateVideo's listener, is all that tells
                    // the receiver which video slot fired.
                    UnityPlayer.UnitySendMessage("PaintAndroidBridge", "OnVideoFailed", "false");
                }

                @Override
                public void onAdReady() {
                    Ut.logD("FullVideo onAdReady");
                    Log.i("Unity", "FullVideo onAdReady");
                }

                @Override
                public void onAdReward() {
                    Ut.logD("FullVideo onAdReward");
                    Log.i("Unity", "FullVideo onAdReward");
                    // Reward is reported with the same "false" flag, so the Unity side can tell it
                    // apart from a reward from the reward video slot.
                    UnityPlayer.UnitySendMessage("PaintAndroidBridge", "OnVideoReward", "false");
                }

                @Override
                public void onAdClick() {
                    Ut.logD("FullVideo onAdClick");
                    Log.i("Unity", "FullVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Ut.logD("FullVideo onAdDismissed");
                    Log.i("Unity", "FullVideo onAdDismissed");
                    // Reloads after every dismissal using the cached fullVideoCacheId, so a later
                    // ShowFullVideoAd can find an ad ready without going through its throttle.
                    LoadFullVideoAd("");
                }

            }, HbAdType.VIDEO);
        }
    }

    private void CreateVideo() {
        if(null == this.hbVideoAd ) {
            this.hbVideoAd = new HbAd(this, new IHbAdListener() {
                @Override
                public void onAdShow() {
                    Ut.logD("Video onAdShow...");
                    Log.i("Unity", "Video onAdShow...");
                }

                @Override
                public void onAdFailed(HbAdError hbAdError) {
                    Ut.logD("Video onAdFailed:" + hbAdError.toString());
                    Log.i("Unity", "Video onAdFailed:" + hbAdError.toString());
                    // "true" marks this failure as coming from the reward video slot.
                    UnityPlayer.UnitySendMessage("PaintAndroidBridge", "OnVideoFailed", "true");
                }

                @Override
                public void onAdReady() {
                    Ut.logD("Video onAdReady");
                    Log.i("Unity", "Video onAdReady");
                }

                @Override
                public void onAdReward() {
                    Ut.logD("Video onAdReward");
                    Log.i("Unity", "Video onAdReward");
                    // Reward from the reward video slot, flagged "true" for PaintAndroidBridge.
                    UnityPlayer.UnitySendMessage("PaintAndroidBridge", "OnVideoReward", "true");
                }

                @Override
                public void onAdClick() {
                    Ut.logD("Video onAdClick");
                    Log.i("Unity", "Video onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Ut.logD("Video onAdDismissed");
                    Log.i("Unity", "Video onAdDismissed");
                    // Reloads with the cached videoCacheId; if LoadVideoAd was never given an id,
                    // this only logs.
                    LoadVideoAd("");
                }

            }, HbAdType.VIDEO);
        }
    }

    /**
     * Interstitial instance with logging-only callbacks; nothing here reloads it after dismissal.
     */
    private void CreateInterstitial() {
        if(null == this.hbInterstitialAd ) {
            this.hbInterstitialAd = new HbAd(this, new IHbAdListener() {
                @Override
                public void onAdShow() {
                    Ut.logD("insert ad show");
                    Log.i("Unity", "insert ad show");
                }

                @Override
                public void onAdFailed(HbAdError hbAdError) {
                    Ut.logD("insert show fail:" + hbAdError.toString());
                    Log.i("Unity", "insert show fail:" + hbAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Ut.logD("insert ad ready");
                    Log.i("Unity", "insert ad ready");
                }

                @Override
                public void onAdReward() {

                }

                @Override
                public void onAdClick() {
                    Ut.logD("insert ad click");
                    Log.i("Unity", "insert ad click");
                }

                @Override
                public void onAdDismissed() {
                    Ut.logD("insert ad dismiss");
                    Log.i("Unity", "insert ad dismiss");
                }
            }, HbAdType.INTERSTIAL);
        }

    }

    /**
     * Banner instance created once, either in onCreate or lazily from ShowBannerAd; its callbacks
     * only log.
     */
    private void CreateBanner() {
        if(null == this.hbBannerAd ) {
            this.hbBannerAd = new HbAd(this, new IHbAdListener() {
                @Override
                public void onAdShow() {
                    Ut.logD("banner ad show");
                    Log.i("Unity", "banner ad show");
                }

                @Override
                public void onAdFailed(HbAdError hbAdError) {
                    Ut.logD("banner show fail:" + hbAdError.toString());
                    Log.i("Unity", "banner show fail:" + hbAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Ut.logD("banner ad ready");
                    Log.i("Unity", "banner ad ready");
                }

                @Override
                public void onAdReward() {

                }

                @Override
                public void onAdClick() {
                    Ut.logD("banner ad click");
                    Log.i("Unity", "banner ad click");
                }

                @Override
                public void onAdDismissed() {
                    Ut.logD("banner ad dismiss");
                    Log.i("Unity", "banner ad dismiss");
                }
            }, HbAdType.BANNER);
        }

    }
    @Override
    protected void onStart() {
        super.onStart();
        // Start and restart are passed only to ControlCenter; the ad instances receive stop,
        // resume, pause and destroy.
        ControlCenter.onStart(this);
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        ControlCenter.onRestart(this);
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Each null check lets this run safely for any slot whose Create method has not run;
        // ControlCenter is told last.
        if(this.hbBannerAd != null) this.hbBannerAd.onStop();
        if(this.hbVideoAd != null) this.hbVideoAd.onStop();
        if(this.hbFullVideoAd != null) this.hbFullVideoAd.onStop();
        if(this.hbInterstitialAd != null) this.hbInterstitialAd.onStop();
        if(this.hbFeedAd != null) this.hbFeedAd.onStop();
        if(this.hbInfeedAd != null) this.hbInfeedAd.onStop();
      ControlCenter.onStop(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the ad instances after the superclass, then notifies ControlCenter.
        if(this.hbBannerAd != null) this.hbBannerAd.onResume();
        if(this.hbInterstitialAd != null) this.hbInterstitialAd.onResume();
        if(this.hbVideoAd != null) this.hbVideoAd.onResume();
        if(this.hbFullVideoAd != null) this.hbFullVideoAd.onResume();
        if(this.hbFeedAd != null) this.hbFeedAd.onResume();
        if(this.hbInfeedAd != null) this.hbInfeedAd.onResume();
        ControlCenter.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Pause mirrors onResume: the superclass first, then each created ad instance, then
        // ControlCenter.
        if(this.hbBannerAd != null) this.hbBannerAd.onPause();
        if(this.hbInterstitialAd != null) this.hbInterstitialAd.onPause();
        if(this.hbVideoAd != null) this.hbVideoAd.onPause();
        if(this.hbFullVideoAd != null) this.hbFullVideoAd.onPause();
        if(this.hbFeedAd != null) this.hbFeedAd.onPause();
        if(this.hbInfeedAd != null) this.hbInfeedAd.onPause();
        ControlCenter.onPause(this);
    }
    @Override
    protected void onDestroy() {
        Log.i("Unity", "MainPaintActivity_onDestroy");
        // ControlCenter is notified before super.onDestroy; the ad SDK entry point and each
        // instance are released after it.
        ControlCenter.onDestroy(this);
        super.onDestroy();
        HbAdEntry.onDestory(this);
        if(this.hbBannerAd != null) this.hbBannerAd.onDestory();
        if(this.hbInterstitialAd != null) this.hbInterstitialAd.onDestory();
        if(this.hbVideoAd != null) this.hbVideoAd.onDestory();
        if(this.hbFullVideoAd != null) this.hbFullVideoAd.onDestory();
        if(this.hbFeedAd != null) this.hbFeedAd.onDestory();
        if(this.hbInfeedAd != null) this.hbInfeedAd.onDestory();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ControlCenter.onNewIntent(this, intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("Unity", "MainPaintActivity_onActivityResult:" + requestCode + ", " + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to both the ad SDK and ControlCenter after the superclass has handled them.
        HbAdEntry.onActivityResult(requestCode, resultCode, data);
        ControlCenter.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.i("Unity", "MainPaintActivity_onRequestPermissionsResult:" + requestCode + ", " + permissions);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed only to the ad SDK, not to ControlCenter.
        HbAdEntry.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 获取 Application 节点下配置的 Meta 信息
     *
     * @param metaKey Meta 的 key
     * @return context 为空返回 "unkown"，未获取到返回 defaultValue
     */
    public static String getMetaData(Context context, String metaKey, String defaultValue) {
        // A null context gives the literal "unkown" instead of defaultValue.
        if (context == null) {
            return "unkown";
        }
        return getMetaData(context, context.getPackageName(), metaKey, defaultValue);
    }

    /**
     * Returns defaultValue when the package info, its metaData bundle or the key is missing or
     * empty; numbers come back in their toString form.
     */
    private static String getMetaData(Context context, String pkgName, String metaKey, String defaultValue) {
        ApplicationInfo applicationInfo = getApplicationInfo(context, pkgName, PackageManager.GET_META_DATA);
        Bundle bundle = null != applicationInfo ? applicationInfo.metaData : null;
        return bundle == null || TextUtils.isEmpty(metaKey) || null == bundle.get(metaKey) ?
                defaultValue : String.valueOf(bundle.get(metaKey));
    }

    private static ApplicationInfo getApplicationInfo(Context context, String pkgName, int flags) {
        PackageInfo packageInfo = getPackageInfo(context, pkgName, flags);
        // A null PackageInfo stops here as null, which the caller turns into defaultValue.
        return packageInfo == null ? null : packageInfo.applicationInfo;
    }

    private static PackageInfo getPackageInfo(Context context, String pkgName, int flags) {
        if (context == null || TextUtils.isEmpty(pkgName)) {
            return null;
        }

        PackageManager packageManager;
        PackageInfo packageInfo = null;
        try {
            packageManager = getPackageManager(context);

            if (packageManager != null) {
                packageInfo = packageManager.getPackageInfo(pkgName, flags);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // NameNotFoundException is printed and swallowed, so an unknown package yields null
            // rather than an exception.
            e.printStackTrace();
        }
        return packageInfo;
    }


    private static PackageManager getPackageManager(Context context) {
        if (context == null) {
            return null;
        }
        return context.getPackageManager();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed by returning true, so the default back handling never runs; the
        // app can only be left through the MtPay.exitSdk callback.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            MtPay.exitSdk(this, new ExitCallback() {
                @Override
                public void onConfirmExit() {
                    // After finish, the process is killed and System.exit follows, so onDestroy
                    // and the ad cleanup in it may not get to run.
                    MainPaintActivity.this.finish();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }
                // Cancelling leaves the game running with nothing changed.
                @Override
                public void onCancelExit() {

                }
            });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
