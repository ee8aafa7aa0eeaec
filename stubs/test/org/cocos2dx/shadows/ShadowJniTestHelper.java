/*
 * Stand-in for the native game behind org.cocos2dx.cpp.JniTestHelper (its native methods): a Robolectric
 * shadow that records each call the Java side makes into the game, with its argument, and prints it.
 */
package org.cocos2dx.shadows;

import org.cocos2dx.cpp.JniTestHelper;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(JniTestHelper.class)
public class ShadowJniTestHelper {
    /** What the game received, in order, e.g. "gdtRewardVideoFinished(1)". */
    public static final List<String> calls = new ArrayList<>();

    private static void receive(String call) {
        calls.add(call);
        System.out.println("game <- " + call);
    }

    @Implementation
    protected static void requestNextRewardVideo() {
        receive("requestNextRewardVideo()");
    }

    @Implementation
    protected static void winXinLoginOnResp(String resp) {
        receive("winXinLoginOnResp(" + resp + ")");
    }

    @Implementation
    protected static void gdtInterstitialWillShow() {
        receive("gdtInterstitialWillShow()");
    }

    @Implementation
    protected static void gdtInterstitialFinished() {
        receive("gdtInterstitialFinished()");
    }

    @Implementation
    protected static void gdtRewardVideoWillShow() {
        receive("gdtRewardVideoWillShow()");
    }

    @Implementation
    protected static void gdtRewardVideoFinished(String rewardGet) {
        receive("gdtRewardVideoFinished(" + rewardGet + ")");
    }
}
