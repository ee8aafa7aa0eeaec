/*
 * Receives WeChat's callback intent. onCreate hands the intent to a WeChat API built with the app
 * id, and that API calls onReq or onResp; then the screen closes at once. Only a successful login
 * reply goes on: its auth code is passed to the game through JniTestHelper.
 */
package com.kd19.game.fknaolidaren.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.kd19.game.fknaolidaren.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.cocos2dx.cpp.JniTestHelper;

/**
 * 微信回调，登录成功后把 code 交给游戏
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish follows right after the intent is handled, so this screen never shows anything of
        // its own.
        WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id), false).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Cancelled or denied logins and non-login replies, such as share results, are dropped, so
        // the game hears nothing for them.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            JniTestHelper.winXinLoginOnResp(((SendAuth.Resp) resp).code);
        }
    }
}
