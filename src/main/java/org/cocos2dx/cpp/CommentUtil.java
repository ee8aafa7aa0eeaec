/*
 * Reads device details from the Activity or Context passed in and shapes them for other code: a
 * URL-encoded query fragment describing the hardware and screen, an identifier made from telephony
 * and settings values, a proxy check and a clipboard write. Every method is static and keeps no
 * state, so they can be called in any order.
 */
package org.cocos2dx.cpp;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.UUID;

public class CommentUtil {
    /**
     * Builds a fragment that begins with '&', ready to append after other parameters. Digits and x
     * pass through the encoder unchanged, so a 1080 by 1920 display gives device_screen=1080x1920.
     */
    public static String getDeviceInfo(Activity activity) {
        try {
            String device_model = Build.MODEL;             //设备型号
            String localized_model = Build.BRAND;                  //设备品牌
            String system_version = Build.VERSION.RELEASE; //设备系统版本
            DisplayMetrics dm = new DisplayMetrics();
            // Fills dm from the activity's default display, so width and height are in pixels.
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            String device_screen = dm.widthPixels + "x" + dm.heightPixels; //屏幕尺寸
            String system_name = "android";                       //设备系统名称
            // Nulls become empty strings first because URLEncoder.encode throws on null.
            if (localized_model == null) localized_model = "";
            if (system_version == null) system_version = "";
            if (device_screen == null) device_screen = "";
            if (device_model == null) device_model = "";
            // Form encoding turns spaces into + and escapes reserved characters, so a model named
            // "Model 4" is sent as Model+4. system_name is a fixed literal and is not encoded.
            device_model = URLEncoder.encode(device_model, "UTF-8");
            localized_model = URLEncoder.encode(localized_model, "UTF-8");
            system_version = URLEncoder.encode(system_version, "UTF-8");
            device_screen = URLEncoder.encode(device_screen, "UTF-8");

            return "&device_localized_model=" + localized_model +
                    "&device_model=" + device_model +
                    "&device_system_version=" + system_version +
                    "&device_system_name=" + system_name +
                    "&device_screen=" + device_screen;
        } catch (UnsupportedEncodingException e) {
            // The UTF-8 charset is always present in Java, so this branch is not expected to run.
            // If it did, the caller would get an empty fragment rather than a partial one.
            e.printStackTrace();
            return "";
        }
    }

    /**
     * With READ_PHONE_STATE granted, three strings are hashed into a UUID. The ANDROID_ID hash
     * fills the high 64 bits, and the device id and SIM serial hashes share the low 64 bits.
     * Without the permission the raw ANDROID_ID is returned, so the result has a different format
     * in the two cases.
     */
    public static String getUUID(Activity activity) {
        final TelephonyManager tm = (TelephonyManager) activity.getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            final String tmDevice, tmSerial, androidId;
            // Prefixing with "" turns a null result into the text "null", so hashCode below is
            // never called on null.
            tmDevice = "" + tm.getDeviceId();
            tmSerial = "" + tm.getSimSerialNumber();
            androidId = "" + android.provider.Settings.Secure.getString(activity.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
            // The mask stops sign extension. A serial hash of -1 adds 0x00000000ffffffff instead
            // of setting all 64 bits and overwriting the device-id half.
            UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | (tmSerial.hashCode() & 0xffffffffL));
            String deviceId = deviceUuid.toString();
            return deviceId;
        } else {
            String androidId = android.provider.Settings.Secure.getString(activity.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
            return androidId;
        }
    }

    /**
     * Gives the same value getUUID falls back to when the permission is missing.
     */
    public static String getAndroidID(Activity activity) {
            String androidId = android.provider.Settings.Secure.getString(activity.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
            return androidId;
    }


    /**
     * Reports a proxy only when both a host and a port are set. From API 14 it reads the
     * http.proxyHost and http.proxyPort system properties. Earlier versions ask android.net.Proxy
     * for the context's values.
     */
    public static boolean isWifiProxy(Context context) {
        final boolean IS_ICS_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        String proxyAddress;
        int proxyPort;
        if (IS_ICS_OR_LATER) {
            proxyAddress = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            // An absent port becomes -1, the value the check below treats as no proxy.
            proxyPort = Integer.parseInt(portStr != null ? portStr : "-1");
        } else {
            proxyAddress = android.net.Proxy.getHost(context);
            proxyPort = android.net.Proxy.getPort(context);
        }
        return (!TextUtils.isEmpty(proxyAddress)) && (proxyPort != -1);
    }



    //复制到剪贴板
    public static void copyToClipboard(Context context, String strCopy) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip gets an empty label. The text is stored as plain text and replaces any clip
        // already there.
        ClipData clipData = ClipData.newPlainText("", strCopy);
        cmb.setPrimaryClip(clipData);
    }
}
