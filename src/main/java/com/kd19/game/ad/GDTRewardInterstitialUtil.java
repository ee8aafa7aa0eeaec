/*
 * Uses a GDT full-screen interstitial as a rewarded video: a single shared instance loads the ad,
 * shows it when ready, and reports to native game code whether the video played to completion.
 * requestInterstitial clears the reward flag and reloads; onADReceive or onVideoCached mark the ad
 * ready, onVideoComplete sets the reward, and the first close callback passes "1" or "0" and then
 * loads the next ad. When showInterstitial is called before an ad is ready it starts a new load
 * instead of showing, so the caller must call it again once loading is done.
 */
package com.kd19.game.ad;

import android.app.Activity;

import com.kd19.game.fknaolidaren.R;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import org.cocos2dx.cpp.JniTestHelper;

/**
 * 激励视频
 */
public class GDTRewardInterstitialUtil implements UnifiedInterstitialADListener, UnifiedInterstitialMediaListener {
    private UnifiedInterstitialAD interstitialAD;
    private static final String TAG = "GDTRewardInterstitialUtil";

    private static GDTRewardInterstitialUtil interstitialUtil;
    private Activity myActivity = null;
    /**
     * Static, so shared by the class; each request resets it to false until the SDK reports the ad
     * received or cached.
     */
    private static boolean isReady = false;

    public GDTRewardInterstitialUtil(Activity activity){
        myActivity = activity;
    }

    public static GDTRewardInterstitialUtil getInstance(Activity activity){
        if( interstitialUtil == null){
            interstitialUtil = new GDTRewardInterstitialUtil(activity);
        }
        return interstitialUtil;
    }



    /**
     * 自定义设置视频广告的播放过程中的一些属性
     */

    private void setVideoOption() {
        if (null == interstitialAD) {
            return;
        }
        VideoOption.Builder builder = new VideoOption.Builder();
        VideoOption videoOption = builder.setAutoPlayMuted(false)
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS)
                .setDetailPageMuted(false)
                .build();
        interstitialAD.setVideoOption(videoOption);
        interstitialAD.setMinVideoDuration(5);
        interstitialAD.setMaxVideoDuration(60);
    }

    /**
     * Set only by onVideoComplete and cleared by each requestInterstitial, so it describes the
     * current ad only.
     */
    private boolean isReward = false;
    /** Set when an ad is shown and cleared by the first close callback, so its result is reported once. */
    private boolean isShowing = false;
    public void requestInterstitial(){
        isReward = false;
        // The slot id resource is the same one the plain interstitial class uses.
        String posID = myActivity.getString(R.string.gdt_screen_id);
        if (interstitialAD != null){
            interstitialAD.close();
            interstitialAD.destroy();
            interstitialAD = null;
        }
        interstitialAD = new UnifiedInterstitialAD(myActivity, posID, this);
        setVideoOption();
        isReady = false;
        interstitialAD.loadFullScreenAD();
    }

    public void showInterstitial(){
        if (interstitialAD != null && isReady){
            isShowing = true;
            interstitialAD.showFullScreenAD(myActivity);
        }else {
            // Not ready: a fresh request replaces any ad still loading, and nothing is shown on
            // this call.
            requestInterstitial();
        }
    }

    @Override
    public void onADReceive() {
        // Registering the media listener here is what lets onVideoComplete set the reward.
        interstitialAD.setMediaListener(this);
        isReady = true;
    }

    @Override
    public void onVideoCached() {
        isReady = true;
    }

    @Override
    public void onNoAD(AdError adError) {

    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onADClicked() {

    }

    /**
     * The result must be reported before requestInterstitial, because that call resets isReward to
     * false.
     */
    @Override
    public void onADClosed() {
        if (!isShowing) return;
        isShowing = false;
        JniTestHelper.gdtRewardVideoFinished(isReward?"1":"0");
        requestInterstitial();
    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADOpened() {

    }

    @Override
    public void onRenderSuccess() {

    }

    @Override
    public void onRenderFail() {

    }

    @Override
    public void onVideoInit() {

    }

    @Override
    public void onVideoLoading() {

    }

    @Override
    public void onVideoReady(long duration) {

    }

    @Override
    public void onVideoStart() {

    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoComplete() {
        // The reward is earned only when playback finishes; a video closed early reports "0".
        isReward = true;
    }

    @Override
    public void onVideoError(AdError adError) {

    }

    @Override
    public void onVideoPageOpen() {

    }

    /**
     * Same report-then-reload order as onADClosed. If both callbacks fire, only the first reports
     * and reloads.
     */
    @Override
    public void onVideoPageClose() {
        if (!isShowing) return;
        isShowing = false;
        JniTestHelper.gdtRewardVideoFinished(isReward?"1":"0");
        requestInterstitial();
    }
}
