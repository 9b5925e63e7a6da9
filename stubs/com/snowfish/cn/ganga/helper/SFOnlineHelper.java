// Stand-in for the channel SDK (sign-in, billing, splash), which no registry serves: only the
// members the app calls.
// Sign-in takes a guest of this device with a fresh token each time; pay always answers unpaid;
// exit always agrees.
package com.snowfish.cn.ganga.helper;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.util.Log;

import java.util.UUID;

public class SFOnlineHelper {
    private static final String TAG = "SFOnlineHelper";
    private static final String CHANNEL_ID = "guest";
    private static SFOnlineLoginListener sLoginListener;

    public static void onCreate(Activity activity, SFOnlineInitListener listener) {
        listener.onResponse("success", "");
    }

    public static void setLoginListener(Activity activity, SFOnlineLoginListener listener) {
        sLoginListener = listener;
    }

    public static void login(Activity activity, Object customParams) {
        SharedPreferences prefs = activity.getSharedPreferences("sfonline_guest", Activity.MODE_PRIVATE);
        String uin = prefs.getString("uin", null);
        if (uin == null) {
            uin = UUID.randomUUID().toString();
            prefs.edit().putString("uin", uin).apply();
        }
        SFOnlineUser user = new SFOnlineUser(CHANNEL_ID, activity.getPackageName(), uin,
                "guest-" + uin.substring(0, 8), UUID.randomUUID().toString());
        sLoginListener.onLoginSuccess(user, customParams);
    }

    /** The player's sign-out, which a real channel SDK offers in its own UI. */
    public static void logout(Activity activity, Object customParams) {
        sLoginListener.onLogout(customParams);
    }

    public static void pay(Activity activity, int unitPrice, String itemName, int count, String callBackInfo,
                           String notifyUrl, SFOnlinePayResultListener listener) {
        Log.i(TAG, "pay " + unitPrice + " " + itemName + " x" + count + " " + callBackInfo + " " + notifyUrl);
        listener.onFailed("unpaid");
    }

    public static void exit(Activity activity, SFOnlineExitListener listener) {
        listener.onSDKExit(true);
    }

    public static void setRoleData(Activity activity, String roleId, String roleName, String roleLevel,
                                   String zoneId, String zoneName) {
        Log.i(TAG, "setRoleData " + roleId + " " + roleName + " " + roleLevel + " " + zoneId + " " + zoneName);
    }

    public static void setData(Activity activity, String key, String value) {
        Log.i(TAG, "setData " + key + " " + value);
    }

    public static void onConfigurationChanged(Activity activity, Configuration newConfig) {
    }

    public static void onNewIntent(Activity activity, Intent intent) {
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onRestart(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }
}
