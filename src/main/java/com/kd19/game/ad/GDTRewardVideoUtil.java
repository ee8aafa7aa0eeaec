/*
 * Loads and shows GDT rewarded video ads for one shared instance and reports the outcome to native
 * game code. requestVideo preloads quietly; showVideo shows a loaded, still-valid ad, and
 * otherwise starts a new load in load-and-show mode, where a toast appears and onVideoCached
 * displays the ad as soon as it is cached. onReward or onVideoComplete set the reward flag, and
 * onADClose passes "1" or "0" to the game and then calls JniTestHelper.requestNextRewardVideo.
 */
package com.kd19.game.ad;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.kd19.game.fknaolidaren.R;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.VideoAdValidity;

import java.util.Map;

import org.cocos2dx.cpp.JniTestHelper;

/**
 * 腾讯广点通
 * 激励视频
 */
public class GDTRewardVideoUtil implements RewardVideoADListener{
    private static GDTRewardVideoUtil videoUtil;
    private RewardVideoAD mRewardVideoAD;
    private static final String TAG = "GDTRewardVideoUtil";
    private Activity myActivity = null;
    /**
     * Set by onADLoad and cleared by every new request; showVideo and doShowVideo both require it.
     */
    private boolean mIsLoaded;
    private boolean mIsCached;

    public GDTRewardVideoUtil(Activity activity){
        myActivity = activity;
    }

    public static GDTRewardVideoUtil getInstance(Activity activity){
        if( videoUtil == null){
            videoUtil = new GDTRewardVideoUtil(activity);
        }
        return videoUtil;
    }

    /**
     * 视频是否获得正常奖励
     */
    private boolean isReward = false;

    public void requestVideo(){
        // Clearing the flag here keeps a background preload from popping up the ad when
        // onVideoCached arrives.
        this.isLoadAndShow = false;
        doRequestVideo();
    }

    /**
     * 是否需要 直接弹出 广告 显示
     */
    private boolean isLoadAndShow = false;


    public void doRequestVideo(){
        // Any exception from building or loading the ad is caught and dropped, leaving the loaded
        // flags false.
        try {
            mIsLoaded = false;
            mIsCached = false;
            isReward = false;
            if(isLoadAndShow){
                Toast.makeText(myActivity,"正在获取广告...",Toast.LENGTH_LONG).show();
            }
            if (null != myActivity) {
                String appId = myActivity.getString(R.string.gdt_rewardvideo_id);
                // A null resource string becomes an empty slot id rather than failing here.
                initAdManager(appId != null ? appId : "");
                if (null != mRewardVideoAD) {
                    mRewardVideoAD.loadAD();
                }
            }
        } catch (Exception e) {}
    }

    /**
     * 将广点通的id等 信息传过来
     * @param posId
     */
    private void initAdManager(String posId){
        // Each request builds a new ad object, so an earlier one is no longer referenced by this
        // instance.
        mRewardVideoAD = new RewardVideoAD(myActivity, posId, this, true);
    }

    public void showVideo(){
        boolean hasLoad = false;
        if (mIsLoaded && mRewardVideoAD != null){
            hasLoad = true;
        }
        if(!hasLoad){
            this.isLoadAndShow = true;
            doRequestVideo();
            return;
        }

        VideoAdValidity validity = mRewardVideoAD.checkValidity();
        // SHOWED or OVERDUE ads are reloaded in load-and-show mode; NONE_CACHE and VALID fall
        // through and are shown now, even without a cached video.
        switch (validity) {
            case SHOWED:
            case OVERDUE:
                Log.i(TAG, "onClick: " + validity.getMessage());
                this.isLoadAndShow = true;
                doRequestVideo();
                return;
            case NONE_CACHE:
            case VALID:
                Log.i(TAG, "onClick: " + validity.getMessage());
                break;
        }
        if (null != myActivity) {
            mRewardVideoAD.showAD(myActivity);
        }
    }
    public void doShowVideo(){
        if(mIsLoaded && mRewardVideoAD != null){
            if (null != myActivity) {
                mRewardVideoAD.showAD(myActivity);
            }
        }
    }

    @Override
    public void onADLoad() {
        mIsLoaded = true;
        Log.i(TAG, "onAdLoaded: "
                + "VideoDuration " + mRewardVideoAD.getVideoDuration()
                + ", ECPMLevel " + mRewardVideoAD.getECPMLevel());
    }

    @Override
    public void onVideoCached() {
        Log.i(TAG, "onVideoCached");
        mIsCached = true;
        Log.i(TAG, "onVideoCached: ");
        // Only in load-and-show mode; doShowVideo still needs onADLoad to have set mIsLoaded
        // first.
        if(isLoadAndShow){
            doShowVideo();
        }
    }

    @Override
    public void onADShow() {
        Log.i(TAG, "onADShow");
        JniTestHelper.gdtRewardVideoWillShow();
    }

    @Override
    public void onADExpose() {
        Log.i(TAG, "onADExpose");
    }

    @Override
    public void onReward(Map<String, Object> map) {
        isReward = true;
    }

    @Override
    public void onADClick() {
        Log.i(TAG, "onADClick");
    }

    @Override
    public void onVideoComplete() {
        Log.i(TAG, "onVideoComplete");
        isReward = true;
    }

    @Override
    public void onADClose() {
        Log.i(TAG, "onADClose");
        // isReward is reset only by the next doRequestVideo or by onError, so the value sent here
        // covers the ad just closed.
        JniTestHelper.gdtRewardVideoFinished(isReward?"1":"0");
        JniTestHelper.requestNextRewardVideo();
    }

    @Override
    public void onError(AdError adError) {
        isReward = false;
        if(this.isLoadAndShow){
            // The toast appears only for a load started by showVideo, not for a quiet preload.
            Toast.makeText(myActivity,"视频走丢了...",Toast.LENGTH_LONG).show();
        }
    }
}
