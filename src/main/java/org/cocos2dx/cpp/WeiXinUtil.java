package org.cocos2dx.cpp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;

public class WeiXinUtil {
    private static final int THUMB_SIZE = 150;
    /**
     * A missing file shows a long toast with the path and returns without sending. Otherwise the
     * decoded bitmap goes into the image object, a scaled copy becomes the thumbnail, and
     * shareFlag is passed unchanged as the scene.
     */
    public static void doShareWithImage(IWXAPI api, Activity activity,int shareFlag,String filePath) {

        File file = new File(filePath);
        if (!file.exists()) {
            String tip = "file not exists  path = " + filePath;
            Toast.makeText(activity, tip, Toast.LENGTH_LONG).show();
            return;
        }

        Bitmap bmp = BitmapFactory.decodeFile(filePath);
        WXImageObject imgObj = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // The thumbnail is scaled before bmp is recycled on the next line, because a recycled
        // bitmap can't be read. The aspect ratio is not kept, so a 300x600 image gives a stretched
        // 150x150 thumbnail.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        bmp.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = shareFlag;
        api.sendReq(req);
    }


    /**
     * Appends the current millisecond clock to the type, giving img followed by that number. Two
     * calls in the same millisecond get the same string.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public static void doWeiXinLogin(IWXAPI api)
    {
        // Requests the snsapi_userinfo scope with a fixed state string. Nothing is returned here.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "fknaolidaren";
        api.sendReq(req);
    }
}
