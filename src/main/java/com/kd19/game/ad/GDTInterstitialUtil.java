/*
 * Loads and shows one full-screen interstitial ad through the GDT SDK for a single shared
 * instance, and tells native game code when its video page opens and closes. requestInterstitial
 * throws away any earlier ad, builds a new one for the activity with the configured slot id,
 * applies video options and starts loading; onADReceive or onVideoCached then marks it ready.
 * showInterstitial only displays when that ready flag is set, so calls made before loading
 * finishes do nothing. The instance does not reload by itself after an ad is shown.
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
 * 插屏广告
 */
public class GDTInterstitialUtil implements UnifiedInterstitialADListener, UnifiedInterstitialMediaListener {
    private UnifiedInterstitialAD interstitialAD;
    private static final String TAG = "GDTInterstitialUtil";

    /**
     * getInstance keeps the activity from its first call; later calls with another activity still
     * get the instance built for the first one.
     */
    private static GDTInterstitialUtil interstitialUtil;
    private Activity myActivity = null;
    /**
     * Static, so readiness is held by the class rather than per instance; each request resets it
     * to false.
     */
    private static boolean isReady = false;

    public GDTInterstitialUtil(Activity activity){
        myActivity = activity;
    }

    public static GDTInterstitialUtil getInstance(Activity activity){
        if( interstitialUtil == null){
            interstitialUtil = new GDTInterstitialUtil(activity);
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

    public void requestInterstitial(){
        String posID = myActivity.getString(R.string.gdt_screen_id);
        if (interstitialAD != null){
            // The previous ad is closed and destroyed before being replaced, so only one ad object
            // is held at a time.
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
            interstitialAD.showFullScreenAD(myActivity);
        }
    }

    @Override
    public void onADReceive() {
        // The media listener is attached once the ad is received, which is what lets the video
        // page callbacks below reach this object.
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

    @Override
    public void onADClosed() {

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

    }

    @Override
    public void onVideoError(AdError adError) {

    }

    @Override
    public void onVideoPageOpen() {
        JniTestHelper.gdtInterstitialWillShow();
    }

    @Override
    public void onVideoPageClose() {
        JniTestHelper.gdtInterstitialFinished();
    }
}
