/*
 * Thin wrappers over android.util.Log that write only while the static sDebug flag is true. It
 * starts false, so nothing is logged until some caller sets it; the one-argument D uses the fixed
 * tag lgsdk.
 */
package com.bravovik.util;

import android.util.Log;

public class LogUtil {
    public static boolean sDebug = false;

    public static void D(String msg) {
        if (sDebug) {
            Log.d("lgsdk", msg);
        }
    }

    public static void D(String tag, String msg) {
        if (sDebug) {
            Log.d(tag, msg);
        }
    }

    public static void V(String tag, String msg) {
        if (sDebug) {
            Log.v(tag, msg);
        }
    }

    public static void W(String tag, String msg) {
        if (sDebug) {
            Log.w(tag, msg);
        }
    }

    public static void E(String tag, String msg) {
        if (sDebug) {
            Log.e(tag, msg);
        }
    }

    public static void I(String tag, String msg) {
        if (sDebug) {
            Log.i(tag, msg);
        }
    }
}
