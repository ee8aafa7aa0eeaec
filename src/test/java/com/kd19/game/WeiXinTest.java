/*
 * Exercises WeiXinUtil's share and login, and WXEntryActivity's reply handling, without the WeChat
 * app. Requests that would go to WeChat are collected in sent and inspected afterwards. The login
 * reply test checks what the shadow records for the game.
 */
package com.kd19.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;

import com.kd19.game.fknaolidaren.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.cocos2dx.cpp.WeiXinUtil;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** WeChat share and login, with an IWXAPI that keeps what would go to the WeChat app. */
public class WeiXinTest extends GameTest {
    private final List<BaseReq> sent = new ArrayList<>();
    private final IWXAPI api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
            (proxy, method, args) -> method.getName().equals("sendReq") && sent.add((BaseReq) args[0]));
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void shareSendsTheImageWithAThumbnailToTheScene() throws Exception {
        // A real 400x300 PNG in the cache dir, so the util reads an actual file.
        File image = new File(activity.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The timeline scene is passed as shareFlag and must come back as the request's scene.
        WeiXinUtil.doShareWithImage(api, activity, SendMessageToWX.Req.WXSceneTimeline, image.getPath());

        assertEquals(1, sent.size());
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        // Both the full image and the thumbnail must be non-empty byte arrays.
        assertTrue(((WXImageObject) req.message.mediaObject).imageData.length > 0);
        assertTrue(req.message.thumbData.length > 0);
    }

    @Test
    public void shareOfAMissingFileShowsTheToastAndSendsNothing() {
        // A path that does not exist stops before any request is sent; only a toast shows, with
        // the path in its text.
        WeiXinUtil.doShareWithImage(api, activity, 0, "/no/such.png");
        assertEquals("file not exists  path = /no/such.png", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), sent);
    }

    @Test
    public void loginAsksForTheUserInfo() {
        WeiXinUtil.doWeiXinLogin(api);
        SendAuth.Req req = (SendAuth.Req) sent.get(0);
        // Login sends an auth request with a fixed scope and state.
        assertEquals("snsapi_userinfo", req.scope);
        assertEquals("fknaolidaren", req.state);
    }

    @Test
    public void loginReplyGivesTheGameItsCode() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // A cancelled reply is dropped; only ERR_OK passes the code on.
        entry.onResp(resp);
        assertEquals(List.of(), game());
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "0a1b2c";
        entry.onResp(resp);
        // The shadow records each call as name(argument).
        assertEquals(List.of("winXinLoginOnResp(0a1b2c)"), game());
    }
}
