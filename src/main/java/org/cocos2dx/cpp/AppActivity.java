/*
 * Hosts the Cocos2d-x game and gives the native side static entry points. onCreate stores this
 * instance and a registered WeChat API in static fields that every static method reads, so none of
 * them may run before it. onCreate also preloads a reward video and an interstitial, and asks for
 * the phone-state permission at most once a day. Ad, share and clipboard calls are posted to the
 * UI thread; login and the device queries run on the caller's thread.
 */
package org.cocos2dx.cpp;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.kd19.game.MyApp;
import com.kd19.game.ad.GDTInterstitialUtil;
import com.kd19.game.ad.GDTRewardInterstitialUtil;
import com.kd19.game.ad.GDTRewardVideoUtil;
import com.kd19.game.fknaolidaren.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * 游戏界面。静态方法供游戏调用
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Static so that native calls can reach the live screen; each new onCreate replaces it.
     */
    private static AppActivity app;
    private static IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
        String wxAppId = getString(R.string.wx_app_id);
        api = WXAPIFactory.createWXAPI(this, wxAppId, true);
        api.registerApp(wxAppId);
        // Preloads so that a later show has an ad ready; before consent these loads fail and
        // nothing is loaded.
        GDTRewardVideoUtil.getInstance(this).requestVideo();
        GDTInterstitialUtil.getInstance(this).requestInterstitial();
        // 每天最多申请一次
        if (!PreferencesUtil.getisHaveRequestPermission(this)) {
            // The flag is set before asking, so a denied or dismissed dialog is not shown again
            // the same day.
            PreferencesUtil.setIsHaveRequestPermission(this, true);
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        }
    }

    public static void requestRewardVideo() {
        // The caller need not be on the UI thread, so the ad work is posted there.
        app.runOnUiThread(() -> GDTRewardVideoUtil.getInstance(app).requestVideo());
    }

    public static void showRewardVideo() {
        app.runOnUiThread(() -> GDTRewardVideoUtil.getInstance(app).showVideo());
    }

    public static void requestInterstitial() {
        app.runOnUiThread(() -> GDTInterstitialUtil.getInstance(app).requestInterstitial());
    }

    public static void showInterstitial() {
        app.runOnUiThread(() -> GDTInterstitialUtil.getInstance(app).showInterstitial());
    }

    public static void showRewardInterstitial() {
        app.runOnUiThread(() -> GDTRewardInterstitialUtil.getInstance(app).showInterstitial());
    }

    public static void weiXinLogin() {
        // Unlike the ad calls, this runs on the caller's thread.
        WeiXinUtil.doWeiXinLogin(api);
    }

    public static void shareImage(int shareFlag, String filePath) {
        app.runOnUiThread(() -> WeiXinUtil.doShareWithImage(api, app, shareFlag, filePath));
    }

    public static String getDeviceInfo() {
        return CommentUtil.getDeviceInfo(app);
    }

    public static String getUUID() {
        return CommentUtil.getUUID(app);
    }

    public static String getAndroidID() {
        return CommentUtil.getAndroidID(app);
    }

    public static boolean isWifiProxy() {
        return CommentUtil.isWifiProxy(app);
    }

    public static void copyToClipboard(String text) {
        app.runOnUiThread(() -> CommentUtil.copyToClipboard(app, text));
    }

    /**
     * 玩家同意隐私政策
     */
    public static void agreeSecret() {
        // Consent is saved first, then MyApp starts the ad SDKs, which later ad loads need.
        PreferencesUtil.setIsHaveAgreeSecre(app, true);
        MyApp.getInstance().loadSdk();
    }
}
