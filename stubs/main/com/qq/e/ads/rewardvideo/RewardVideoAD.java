/*
 * Stand-in for the GDT ad SDK (not served): a reward video. A load answers at once, with an ad once
 * GDTAdSdk.init has run and with an AdError before; a show plays the video to its end and grants the reward.
 */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.VideoAdValidity;

import java.util.Collections;

public class RewardVideoAD {
    private static final int VIDEO_DURATION_MS = 15000;
    private final RewardVideoADListener listener;
    private boolean shown;

    /**
     * posId and volumeOn are ignored here, whereas the real ad uses them for its placement and
     * sound.
     */
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    public void loadAD() {
        if (GDTAdSdk.getAppId() == null) {
            listener.onError(new AdError(5004, "GDTAdSdk is not initialized"));
            return;
        }
        listener.onADLoad();
        listener.onVideoCached();
    }

    public VideoAdValidity checkValidity() {
        return shown ? VideoAdValidity.SHOWED : VideoAdValidity.VALID;
    }

    public void showAD(Activity activity) {
        shown = true;
        listener.onADShow();
        listener.onADExpose();
        listener.onReward(Collections.emptyMap());
        listener.onVideoComplete();
        listener.onADClose();
    }

    /**
     * A fixed length here, whereas the real ad gives the loaded video's own length.
     */
    public int getVideoDuration() {
        return VIDEO_DURATION_MS;
    }

    /**
     * A fixed value here, whereas the real ad reports the loaded ad's level.
     */
    public String getECPMLevel() {
        return "";
    }
}
