/*
 * Plays a cold start from SplashActivity, following each started activity until there is none, and
 * checks which screens appear with and without stored consent. coldStart stores consent before
 * calling Application.onCreate, so the app decides about its SDKs as it would on a real start.
 * start takes the case from the consent system property, while the other tests fix it.
 */
package com.kd19.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.kd19.game.ad.SplashActivity;
import com.kd19.game.ad.bud.BudSplashActivity;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.PreferencesUtil;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: one cold start played as the phone would, printing each screen. With -Dconsent=true the
 * player agreed to the privacy terms on an earlier run.
 */
public class LaunchTest extends GameTest {

    /** Stores the consent, lets MyApp start as on a cold start, then follows each screen from the launcher. */
    static List<String> coldStart(boolean consent) {
        Application app = RuntimeEnvironment.getApplication();
        // Must come before onCreate, since the app's start depends on it: without consent, neither
        // SDK is started.
        PreferencesUtil.setIsHaveAgreeSecre(app, consent);
        app.onCreate();
        List<String> screens = new ArrayList<>();
        Intent next = new Intent(app, SplashActivity.class);
        // Ends at the first screen that is not the app's own, the system's permission dialog.
        while (next != null && next.getComponent() != null) {
            String name = next.getComponent().getClassName();
            System.out.println("screen: " + name);
            // Keeps only the simple class name for the comparisons.
            screens.add(name.substring(name.lastIndexOf('.') + 1));
            try {
                // setup runs create, start and resume with next as the launch intent, so each
                // screen makes its first moves here.
                Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), next).setup();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            // Time for the splash ad to count down.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            // Takes the next started activity off the queue; null ends the loop.
            next = shadowOf(app).getNextStartedActivity();
        }
        return screens;
    }

    @Test
    public void start() {
        // Boolean.getBoolean reads a system property and gives false when it is absent.
        boolean consent = Boolean.getBoolean("consent");
        List<String> screens = coldStart(consent);
        if (consent) {
            assertEquals(List.of("SplashActivity", "BudSplashActivity", "AppActivity"), screens);
        } else {
            assertEquals(List.of("SplashActivity", "AppActivity"), screens);
            // Without consent neither SDK was started, so the splash ad screen was skipped.
            assertNull(GDTAdSdk.getAppId());
            assertNull(TTAdSdk.getConfig());
        }
    }

    @Test
    public void consentStartsBothSdksAndShowsTheSplashAd() {
        assertEquals(List.of("SplashActivity", "BudSplashActivity", "AppActivity"), coldStart(true));
        assertEquals("1000000001", GDTAdSdk.getAppId());
        assertEquals(1, GlobalSetting.getChannel());
        assertEquals("5000001", TTAdSdk.getConfig().appId);
        // The game screen preloaded the interstitial.
        AppActivity.showInterstitial();
        assertEquals(List.of("gdtInterstitialWillShow()", "gdtInterstitialFinished()"), game());
    }

    @Test
    public void failedSplashLoadOpensTheGameAtOnce() {
        // MyApp started without consent, so the Pangle SDK is not started and the splash load fails.
        Robolectric.buildActivity(BudSplashActivity.class).setup();
        // The load error fires inside setup, so the game has already been started by the time
        // setup returns.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
    }
}
