/*
 * Starts the X5 web engine once at process start, without a completion callback.
 */
package com.bravovik.game.web;

import android.app.Application;

import com.tencent.smtt.sdk.QbSdk;

public class WebApp extends Application {
    @Override // android.app.Application
    public void onCreate() {
        super.onCreate();
        QbSdk.initX5Environment(this, null);
    }
}
