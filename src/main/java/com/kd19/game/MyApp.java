/*
 * Application entry that starts the two ad SDKs only once the user's stored agreement flag is
 * true, and keeps a static reference to itself for getInstance.
 */
package com.kd19.game;

import android.app.Application;

import com.kd19.game.ad.bud.TTAdManagerHolder;
import com.kd19.game.fknaolidaren.R;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import org.cocos2dx.cpp.PreferencesUtil;

public class MyApp extends Application {

    private static MyApp mApp;
    public void onCreate(){
        super.onCreate();
        // getInstance returns null until this line has run.
        mApp = this;
        boolean isHaveAgreeSecre = PreferencesUtil.getisHaveAgreeSecre(this);
        if(isHaveAgreeSecre){
            loadSdk();
        }
    }

    public void loadSdk(){
        TTAdManagerHolder.init(this);
        String app_id = getString(R.string.gdt_app_id);
        String channel = getString(R.string.gdt_channel);
        GDTAdSdk.init(this, app_id);
        // Integer.parseInt throws NumberFormatException if the channel string resource is not a
        // decimal integer.
        GlobalSetting.setChannel(Integer.parseInt(channel));
    }


    public static MyApp getInstance(){
        return mApp;
    }
}
