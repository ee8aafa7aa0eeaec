/* Stand-in for the Pangle ad SDK (not served): its entry point. Splash ads load only after init. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTAdConfig config;

    public static void init(Context context, TTAdConfig adConfig) {
        // Only stores the config; the context is ignored, whereas the real init starts the SDK.
        config = adConfig;
    }

    /** The config given to init, or null before it. */
    public static TTAdConfig getConfig() {
        return config;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
