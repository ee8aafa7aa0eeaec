/*
 * Declares static native methods through which Java hands events to native code: a request for the
 * next reward video, a login response, and will-show and finished signals for gdt and bud ads.
 */
package org.cocos2dx.cpp;

public class JniTestHelper {

    /**
     * Each is synchronized on the class, so no two of these calls run at once.
     */
    public static synchronized native void requestNextRewardVideo();

    public static synchronized native void winXinLoginOnResp(String resp);

    public static synchronized native void gdtInterstitialWillShow();

    public static synchronized native void gdtInterstitialFinished();

    public static synchronized native void gdtRewardVideoWillShow();

    public static synchronized native void gdtRewardVideoFinished(String rewardGet);

    public static synchronized native void budRewardVideoWillShow();

    public static synchronized native void budRewardVideoFinished(String rewardGet);

    public static synchronized native void budScreenVideoWillShow();

    public static synchronized native void budScreenVideoFinished();


}
