/*
 * Stand-in for the Pangle ad SDK (not served): loads splash ads. A load answers at once: with a splash ad
 * once TTAdSdk.init has run, with an error before it.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * adSlot and timeout are ignored and onTimeout never fires here, whereas the real SDK calls
     * onTimeout once the load outlasts the timeout.
     */
    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
        if (TTAdSdk.getConfig() == null) {
            listener.onError(40001, "TTAdSdk is not initialized");
            return;
        }
        listener.onSplashAdLoad(new TTSplashAd(context));
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }
}
