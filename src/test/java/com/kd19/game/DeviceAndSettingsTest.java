/*
 * Checks CommentUtil's device queries and PreferencesUtil's stored flags against a Robolectric
 * activity. Each device test first sets the state it needs, such as Build.MODEL, ANDROID_ID, a
 * granted permission or the proxy system properties, then reads it back through the helper. The
 * settings tests write through the setters and read through the getters, so they also fix the
 * defaults an empty store gives.
 */
package com.kd19.game;

import static android.content.Context.MODE_PRIVATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import org.cocos2dx.cpp.CommentUtil;
import org.cocos2dx.cpp.PreferencesUtil;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/** Device facts (CommentUtil) and settings (PreferencesUtil). */
public class DeviceAndSettingsTest extends GameTest {
    /**
     * Built anew for each test, and Robolectric gives each test a fresh application, so stored
     * preferences never carry over.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void deviceInfoIsAQueryFragmentWithTheModelEncoded() {
        // MODEL is a static final field, so reflection sets it; the space must come back as "+",
        // as URL form encoding writes it.
        ReflectionHelpers.setStaticField(Build.class, "MODEL", "Pixel 3");
        String info = CommentUtil.getDeviceInfo(activity);
        // Only the model and the system name are fixed; the other values may be any text without
        // "&", and the screen is width x height in digits.
        assertTrue(info, info.matches("&device_localized_model=[^&]*&device_model=Pixel\\+3&device_system_version=[^&]*"
                + "&device_system_name=android&device_screen=\\d+x\\d+"));
    }

    @Test
    public void uuidWithThePhoneStatePermissionAndTheAndroidIdWithout() {
        // Without READ_PHONE_STATE, getUUID falls back to the Android ID itself.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        assertEquals("9774d56d682e549c", CommentUtil.getUUID(activity));
        assertEquals("9774d56d682e549c", CommentUtil.getAndroidID(activity));

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // With the permission the result parses as a UUID whose high 64 bits equal the Android
        // ID's String hashCode, sign-extended from int; the low bits are not checked.
        UUID uuid = UUID.fromString(CommentUtil.getUUID(activity));
        assertEquals("9774d56d682e549c".hashCode(), uuid.getMostSignificantBits());
    }

    @Test
    public void proxyOnlyWithAHostAndAPort() {
        try {
            // Neither property is set yet; a host alone is still no proxy, and only host plus port
            // counts.
            assertFalse(CommentUtil.isWifiProxy(activity));
            System.setProperty("http.proxyHost", "localhost");
            assertFalse(CommentUtil.isWifiProxy(activity));
            System.setProperty("http.proxyPort", "8888");
            assertTrue(CommentUtil.isWifiProxy(activity));
        } finally {
            // System properties outlive the test, so they are cleared even when an assertion
            // fails.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    @Test
    public void copyPutsTheTextOnTheClipboard() {
        CommentUtil.copyToClipboard(activity, "invite 42");
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        // The text is read back as the first item of the primary clip.
        assertEquals("invite 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void splashTypeReadsOneWhenUnsetOrZero() {
        // An empty store reads 1, and a stored 0 also reads 1, so 0 can never come back; 2 comes
        // back as stored.
        assertEquals(1, PreferencesUtil.getSplashType(activity));
        PreferencesUtil.setSplashType(activity, 0);
        assertEquals(1, PreferencesUtil.getSplashType(activity));
        PreferencesUtil.setSplashType(activity, 2);
        assertEquals(2, PreferencesUtil.getSplashType(activity));
    }

    @Test
    public void permissionFlagIsKeyedByToday() {
        SharedPreferences prefs = activity.getSharedPreferences(PreferencesUtil.preUserinfo, MODE_PRIVATE);
        // A flag stored under another day's key is ignored; the key is the name followed by
        // today's date as yyyy-MM-dd.
        prefs.edit().putBoolean("isHaveRequestPermission2020-01-01", true).commit();
        assertFalse(PreferencesUtil.getisHaveRequestPermission(activity));
        PreferencesUtil.setIsHaveRequestPermission(activity, true);
        assertTrue(PreferencesUtil.getisHaveRequestPermission(activity));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertTrue(prefs.getBoolean("isHaveRequestPermission" + today, false));
    }

    @Test
    public void switchesAreFalseUntilSet() {
        // All four switches read false on an empty store, and each reads true after its setter.
        assertFalse(PreferencesUtil.getisHaveAgreeSecre(activity) || PreferencesUtil.getisHaveLogin(activity)
                || PreferencesUtil.isOpenGDTSplash(activity) || PreferencesUtil.isOpenBudSplash(activity));
        PreferencesUtil.setIsHaveAgreeSecre(activity, true);
        PreferencesUtil.setIsHaveLogin(activity, true);
        PreferencesUtil.setIsOpenGDTSplash(activity, true);
        PreferencesUtil.setIsOpenBudSplash(activity, true);
        assertTrue(PreferencesUtil.getisHaveAgreeSecre(activity) && PreferencesUtil.getisHaveLogin(activity)
                && PreferencesUtil.isOpenGDTSplash(activity) && PreferencesUtil.isOpenBudSplash(activity));
    }
}
