/* Stand-in for the GDT ad SDK (not served): its entry point. The ads of this stand-in load only after init. */
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    private static String appId;

    /**
     * Only stores the id and ignores the context, unlike the real SDK, which sets itself up here.
     */
    public static void init(Context context, String id) {
        appId = id;
    }

    /** The app id given to init, or null before it. */
    public static String getAppId() {
        return appId;
    }
}
