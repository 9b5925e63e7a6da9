package com.bravovik.util;

import android.os.Handler;
import android.os.Looper;

public class HandlerUtil {
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static void runOnMainThread(Runnable runnable) {
        sMainHandler.post(runnable);
    }
}
