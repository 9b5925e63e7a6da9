/*
 * Queues a Runnable on the main looper so it runs later on the UI thread.
 */
package com.bravovik.util;

import android.os.Handler;
import android.os.Looper;

public class HandlerUtil {
    public static void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
