/*
 * Keeps app settings in one private SharedPreferences file named by preUserinfo: a splash type,
 * login and agreement flags, a per-day permission-request flag and two splash-enable flags. Every
 * getter and setter opens the file again. Setters write with commit, so a stored value is seen by
 * the next get in the same process.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import static android.content.Context.MODE_PRIVATE;

public class PreferencesUtil {
    /**
     * Public and not final, so reassigning it sends every later read and write to a different
     * file.
     */
    public static String  preUserinfo = "USER_INFO";
    /**
     * A missing key gives 1, and a stored 0 is also read back as 1, so callers never get 0. Other
     * values, including negatives, pass through unchanged.
     */
    public static int getSplashType(Context context)
    {
        SharedPreferences preuser =context.getSharedPreferences(preUserinfo,MODE_PRIVATE);
        int splashType =preuser.getInt("splashType", 1);
        if(splashType==0)
        {
            splashType =1;
        }
        return splashType;
    }

    public static boolean getisHaveLogin(Context context)
    {
        SharedPreferences preuser =context.getSharedPreferences(preUserinfo,MODE_PRIVATE);
        return preuser.getBoolean("isHaveLoginGame", false);

    }


    public static void setIsHaveLogin(Context context,boolean isHaveLoginGame)
    {
        SharedPreferences preuser =context.getSharedPreferences(preUserinfo,MODE_PRIVATE);
        SharedPreferences.Editor editor =preuser.edit();
        editor.putBoolean("isHaveLoginGame",isHaveLoginGame);
        // commit writes before returning, on the calling thread.
        editor.commit();
    }


    public static boolean getisHaveAgreeSecre(Context context)
    {
        SharedPreferences preuser =context.getSharedPreferences(preUserinfo,MODE_PRIVATE);
        return preuser.getBoolean("isHaveAgreeSecre", false);

    }


    public static void setIsHaveAgreeSecre(Context context,boolean isHaveAgreeSecre)
    {
        SharedPreferences preuser =context.getSharedPreferences(preUserinfo,MODE_PRIVATE);
        SharedPreferences.Editor editor =preuser.edit();
        editor.putBoolean("isHaveAgreeSecre",isHaveAgreeSecre);
        editor.commit();
    }
    /**
     * The key is isHaveRequestPermission followed by today's yyyy-MM-dd date. A flag stored on one
     * day therefore reads false on the next.
     */
    public static boolean getisHaveRequestPermission(Context context)
    {
        Date date=new Date();
        // The date uses the device's default time zone, so the day changes at local midnight.
        DateFormat format=new SimpleDateFormat("yyyy-MM-dd");
        String today = format.format(date);
        SharedPreferences preuser =context.getSharedPreferences(preUserinfo,MODE_PRIVATE);
        return preuser.getBoolean("isHaveRequestPermission"+today, false);

    }


    public static void setIsHaveRequestPermission(Context context,boolean isHaveRequestPermission)
    {
        SharedPreferences preuser =context.getSharedPreferences(preUserinfo,MODE_PRIVATE);
        SharedPreferences.Editor editor =preuser.edit();
        Date date=new Date();
        DateFormat format=new SimpleDateFormat("yyyy-MM-dd");
        String today = format.format(date);
        // This key must be built exactly as the getter builds it. Changing the pattern in only one
        // of the two methods would leave the getter unable to find the value.
        editor.putBoolean("isHaveRequestPermission"+today, isHaveRequestPermission);
        editor.commit();

    }

    public static void setSplashType(Context context, int splashType)
    {
        SharedPreferences preuser =context.getSharedPreferences(preUserinfo,MODE_PRIVATE);
        SharedPreferences.Editor editor =preuser.edit();
        editor.putInt("splashType",splashType);
        editor.commit();
    }


    /**
     * Both splash flags default to false, so neither is on until its setter has stored true.
     */
    public static boolean isOpenGDTSplash(Context context)
    {
        SharedPreferences preuser =context.getSharedPreferences(preUserinfo,MODE_PRIVATE);
        return preuser.getBoolean("openGDTSplash",false);

    }


    public static void setIsOpenGDTSplash(Context context, boolean openGDTSplash)
    {
        SharedPreferences preuser =context.getSharedPreferences(preUserinfo,MODE_PRIVATE);
        SharedPreferences.Editor editor =preuser.edit();
        editor.putBoolean("openGDTSplash",openGDTSplash);
        editor.commit();
    }

    public static boolean isOpenBudSplash(Context context)
    {
        SharedPreferences preuser =context.getSharedPreferences(preUserinfo,MODE_PRIVATE);
        return preuser.getBoolean("openBudSplash",false);

    }


    public static void setIsOpenBudSplash(Context context, boolean openBudSplash)
    {
        SharedPreferences preuser =context.getSharedPreferences(preUserinfo,MODE_PRIVATE);
        SharedPreferences.Editor editor =preuser.edit();
        editor.putBoolean("openBudSplash",openBudSplash);
        editor.commit();
    }


}
