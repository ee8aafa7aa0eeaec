/*
 * Stand-in for the GDT ad SDK (not served): a full-screen interstitial. A load answers at once, with an ad
 * once GDTAdSdk.init has run and with an AdError before; a show plays the loaded ad to its end. A destroyed
 * ad fires nothing more.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private boolean loaded;
    private boolean destroyed;

    /**
     * activity and posId are ignored here, whereas the real ad loads for that placement.
     */
    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void setVideoOption(VideoOption videoOption) {
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadFullScreenAD() {
        if (GDTAdSdk.getAppId() == null) {
            listener.onNoAD(new AdError(5004, "GDTAdSdk is not initialized"));
            return;
        }
        loaded = true;
        listener.onADReceive();
        listener.onVideoCached();
    }

    public void showFullScreenAD(Activity activity) {
        if (!loaded) {
            return;
        }
        loaded = false;
        fire(listener::onADOpened);
        fire(listener::onADExposure);
        UnifiedInterstitialMediaListener media = mediaListener;
        if (media != null) {
            fire(media::onVideoPageOpen);
            fire(media::onVideoStart);
            fire(media::onVideoComplete);
            fire(media::onVideoPageClose);
        }
        fire(listener::onADClosed);
    }

    private void fire(Runnable callback) {
        if (!destroyed) {
            callback.run();
        }
    }

    /**
     * Does nothing here, whereas the real close dismisses an interstitial on screen.
     */
    public void close() {
    }

    public void destroy() {
        destroyed = true;
    }
}
