/*
 * Shows a Pangle splash ad before the game. doInit asks for the ad with a load limit, and every
 * way out leads to goToGame: a load error, a load timeout, a skip, or the ad's countdown ending.
 * goToGame starts AppActivity and closes this screen.
 */
package com.kd19.game.ad.bud;

import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.kd19.game.BaseActivity;
import com.kd19.game.fknaolidaren.R;

import org.cocos2dx.cpp.AppActivity;

/**
 * 穿山甲开屏广告，结束、跳过、失败或超时后进入游戏
 */
public class BudSplashActivity extends BaseActivity implements TTAdNative.SplashAdListener, TTSplashAd.AdInteractionListener {
    /**
     * Load timeout in milliseconds, so 3 s; past it the SDK reports onTimeout instead of an ad.
     */
    private static final int AD_TIME_OUT = 3000;
    private FrameLayout mSplashContainer;

    @Override
    protected void doInit() {
        setContentView(R.layout.activity_splash);
        mSplashContainer = findViewById(R.id.splash_container);
        AdSlot adSlot = new AdSlot.Builder().setCodeId(getString(R.string.bud_splash_id)).build();
        // This activity is both listeners, so a failed or slow load also ends in goToGame.
        TTAdManagerHolder.get().createAdNative(ctx).loadSplashAd(adSlot, this, AD_TIME_OUT);
    }

    @Override
    public void onError(int code, String message) {
        goToGame();
    }

    @Override
    public void onTimeout() {
        goToGame();
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        // Clears the container first, so only this ad's view is ever in it.
        mSplashContainer.removeAllViews();
        mSplashContainer.addView(ad.getSplashView());
        // Without this listener, skip and time-over would not reach goToGame once the ad is up.
        ad.setSplashInteractionListener(this);
    }

    @Override
    public void onAdSkip() {
        goToGame();
    }

    @Override
    public void onAdTimeOver() {
        goToGame();
    }

    private void goToGame() {
        startActivity(AppActivity.class);
        // finish takes the splash off the back stack, so Back from the game does not return to it.
        finish();
    }
}
