/*
 * Drives AppActivity's static entry points as the native game would, and checks what reaches the
 * game through ShadowJniTestHelper's call list. Each test opens a fresh game screen before
 * consent. Tests that need ads call agreeSecret first, which starts the GDT SDK so that the stub
 * loads succeed. REWARD_VIDEO_PLAYED is the expected call order for one reward video played to its
 * end.
 */
package com.kd19.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.kd19.game.ad.GDTRewardInterstitialUtil;
import com.kd19.game.ad.GDTRewardVideoUtil;
import com.qq.e.comm.managers.GDTAdSdk;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.PreferencesUtil;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The game screen and the calls the game makes into it, started before the player's consent. */
public class GameScreenTest extends GameTest {
    private static final List<String> REWARD_VIDEO_PLAYED =
            List.of("gdtRewardVideoWillShow()", "gdtRewardVideoFinished(1)", "requestNextRewardVideo()");
    private AppActivity screen;

    @Before
    public void openScreen() {
        // setup runs onCreate, so the static screen and WeChat API are set before any static call.
        screen = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void asksForThePhoneStateOnceADay() {
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        // A second screen on the same day finds the flag already set and asks for nothing.
        AppActivity second = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertNull(shadowOf(second).getLastRequestedPermission());
    }

    @Test
    public void rewardVideoBeforeConsentShowsTheToastAndTellsTheGameNothing() {
        // Before consent the load fails, so the show finds no ad and only the toast appears.
        AppActivity.showRewardVideo();
        assertEquals("视频走丢了...", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), game());
    }

    @Test
    public void consentStartsTheSdksAndTheRewardVideoPlays() {
        AppActivity.agreeSecret();
        assertTrue(PreferencesUtil.getisHaveAgreeSecre(screen));
        assertEquals("1000000001", GDTAdSdk.getAppId());

        AppActivity.requestRewardVideo();
        // Loading alone tells the game nothing; only a show does.
        assertEquals(List.of(), game());
        AppActivity.showRewardVideo();
        assertEquals(REWARD_VIDEO_PLAYED, game());
        // Shown already: it loads again and then plays.
        game().clear();
        // This video was already shown, so the util loads again and plays it; the game sees the
        // same three calls.
        AppActivity.showRewardVideo();
        assertEquals(REWARD_VIDEO_PLAYED, game());
        // A new request clears the reward, so a close before it is earned reports "0".
        game().clear();
        GDTRewardVideoUtil.getInstance(screen).requestVideo();
        // Closing without an onReward reports 0 and still asks the game for the next video.
        GDTRewardVideoUtil.getInstance(screen).onADClose();
        assertEquals(List.of("gdtRewardVideoFinished(0)", "requestNextRewardVideo()"), game());
    }

    @Test
    public void interstitialTellsTheGameOpenThenClose() {
        // Its preload failed before consent: nothing is loaded and nothing shows.
        AppActivity.showInterstitial();
        assertEquals(List.of(), game());
        AppActivity.agreeSecret();
        // The preload in onCreate failed before consent, so it is asked for again.
        AppActivity.requestInterstitial();
        AppActivity.showInterstitial();
        assertEquals(List.of("gdtInterstitialWillShow()", "gdtInterstitialFinished()"), game());
    }

    @Test
    public void rewardInterstitialLoadsOnTheFirstShowAndPlaysOnTheNext() {
        AppActivity.agreeSecret();
        // The first show only loads, so nothing reaches the game; the second show plays the ad and
        // reports the reward.
        AppActivity.showRewardInterstitial();
        assertEquals(List.of(), game());
        AppActivity.showRewardInterstitial();
        assertEquals(List.of("gdtRewardVideoFinished(1)"), game());
        // The ad's own close, after its video page closed, neither takes the reward back nor reloads.
        GDTRewardInterstitialUtil.getInstance(screen).onADClosed();
        assertEquals(List.of("gdtRewardVideoFinished(1)"), game());
    }
}
