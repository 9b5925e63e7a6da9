/*
 * Logs page alerts and console messages to logcat under a fixed tag and relays page-load progress
 * to an optional listener. Each override also calls the superclass, so the SDK's default behaviour
 * stays in place. The listener is set after construction and may stay null, in which case progress
 * is only passed on to the superclass.
 */
package com.bravovik.game.web;

import android.util.Log;

import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class GameWebChromeClient extends WebChromeClient {
    private ProgressListener mProgressListener;

    public interface ProgressListener {
        void onWebLoadPregress(int progress);
    }

    @Override // com.tencent.smtt.sdk.WebChromeClient
    public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        Log.d("GameWebChromeClient", "onJsAlert message:" + message);
        return super.onJsAlert(webView, url, message, jsResult);
    }

    @Override // com.tencent.smtt.sdk.WebChromeClient
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Log.d("GameWebChromeClient", "onConsoleMessage message:" + consoleMessage.message());
        return super.onConsoleMessage(consoleMessage);
    }

    @Override // com.tencent.smtt.sdk.WebChromeClient
    public void onProgressChanged(WebView webView, int newProgress) {
        super.onProgressChanged(webView, newProgress);
        // Progress values come straight from the SDK, normally 0 to 100; the null check lets the
        // client run before or without setProgressListener.
        if (this.mProgressListener != null) {
            this.mProgressListener.onWebLoadPregress(newProgress);
        }
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.mProgressListener = progressListener;
    }
}
