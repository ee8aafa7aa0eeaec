/*
 * Starts the Pangle SDK at most once per process, with the app id and name from resources, and
 * hands out its ad manager. get does not itself check that init has run; splash loads depend on
 * it.
 */
package com.kd19.game.ad.bud;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.kd19.game.fknaolidaren.R;

/**
 * 穿山甲 SDK 的初始化，只做一次
 */
public class TTAdManagerHolder {
    private static boolean sInit;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        if (!sInit) {
            TTAdSdk.init(context, new TTAdConfig.Builder()
                    .appId(context.getString(R.string.bud_app_id))
                    .appName(context.getString(R.string.app_name))
                    .build());
            // The flag is set only after init returns, so an init that throws leaves it false and
            // a later call tries again.
            sInit = true;
        }
    }
}
