/*
 * Base class for the Robolectric tests. Before each test it resets the listed static fields by
 * reflection and empties the shadow's record of calls to the game; game() exposes that record.
 */
package com.kd19.game;

import org.cocos2dx.shadows.ShadowJniTestHelper;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Robolectric keeps one class loader for many tests, so the singletons and SDK state that a cold start
 * would clear are cleared before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    /**
     * Each entry is a class's binary name plus a field name, split at the last dot.
     */
    private static final String[] STATICS = {
            "com.kd19.game.ad.GDTRewardVideoUtil.videoUtil",
            "com.kd19.game.ad.GDTInterstitialUtil.interstitialUtil",
            "com.kd19.game.ad.GDTRewardInterstitialUtil.interstitialUtil",
            "com.kd19.game.ad.bud.TTAdManagerHolder.sInit",
            "com.qq.e.comm.managers.GDTAdSdk.appId",
            "com.bytedance.sdk.openadsdk.TTAdSdk.config",
    };

    @Before
    public void clearStatics() throws Exception {
        for (String name : STATICS) {
            int dot = name.lastIndexOf('.');
            Field field = Class.forName(name.substring(0, dot)).getDeclaredField(name.substring(dot + 1));
            field.setAccessible(true);
            // Boolean fields go back to false and all others to null, so every listed field must
            // be a boolean or a reference type.
            field.set(null, field.getType() == boolean.class ? false : null);
        }
        // Otherwise calls recorded by an earlier test would show up in game().
        ShadowJniTestHelper.calls.clear();
    }

    /** What the game received so far. */
    protected static List<String> game() {
        return ShadowJniTestHelper.calls;
    }
}
