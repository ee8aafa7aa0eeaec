/*
 * Launch screen that routes by the stored agreement flag: once agreed it opens the
 * BudSplashActivity splash, otherwise it goes straight to AppActivity; either way it finishes
 * itself so it is not kept on the back stack.
 */
package com.kd19.game.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.kd19.game.ad.bud.BudSplashActivity;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.PreferencesUtil;

public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isHaveAgreeSecre = PreferencesUtil.getisHaveAgreeSecre(this);
        if(isHaveAgreeSecre){
            loadSplash();
        }else{
            startActivity(new Intent(this, AppActivity.class));
            finish();
        }

    }

    private void loadSplash(){
        toShowBudSplash();
    }

    private void toShowBudSplash(){
        startActivity(new Intent(this, BudSplashActivity.class));
        finish();
    }
}
