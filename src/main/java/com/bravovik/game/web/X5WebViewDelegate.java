/*
 * Wraps the SDK WebView found in a host layout and drives what it shows. Callers bind the view
 * with inflaterView, set the GameJsListener, then call initConfigs and webLoad: each method uses
 * mWebView, and the bridge client is built only in initConfigs. Login, reload and blank screens
 * are local asset pages loaded into the same WebView, while javascript: URLs hide buttons or pause
 * and resume page audio.
 */
package com.bravovik.game.web;

import android.view.View;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class X5WebViewDelegate {
    private OnBtnClickListener mBtnClickListener;
    private GameWebViewClient.GameJsListener mGameJsListener;
    private GameWebChromeClient mWebChromeClient;
    private WebView mWebView;
    private GameWebViewClient mWebViewClient;

    public interface OnBtnClickListener {
        void onClickLogin();

        void onClickReload();
    }

    public void webLoad(String url) {
        this.mWebView.loadUrl(url);
    }

    public void initConfigs() {
        WebSettings settings = this.mWebView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        // Without a listener no GameWebViewClient is installed, so bridge URLs are not
        // intercepted.
        if (this.mGameJsListener != null) {
            this.mWebViewClient = new GameWebViewClient(this.mGameJsListener);
            this.mWebView.setWebViewClient(this.mWebViewClient);
        }
        // The marker is appended to the existing user-agent string with no separator.
        settings.setUserAgentString(settings.getUserAgentString() + "lyy_android");
        this.mWebChromeClient = new GameWebChromeClient();
        this.mWebView.setWebChromeClient(this.mWebChromeClient);
    }

    public void inflaterView(View view, int webViewId, int progressIcon) {
        this.mWebView = view.findViewById(webViewId);
    }

    public void setGameJsListener(GameWebViewClient.GameJsListener gameJsListener) {
        this.mGameJsListener = gameJsListener;
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.mBtnClickListener = onBtnClickListener;
    }

    public void inflaterView(View view, int webViewId, int i2, int i3) {
        this.mWebView = view.findViewById(webViewId);
    }

    public void showLoginBtn() {
        this.mWebView.loadUrl("file:///android_asset/login.html");
    }

    public void hideReloadBtn() {
        this.mWebView.loadUrl("javascript:window.hideBtn()");
    }

    public void hideLoginBtn() {
        this.mWebView.loadUrl("javascript:window.hideBtn()");
    }

    public void showReloadBtn() {
        this.mWebView.loadUrl("file:///android_asset/refresh.html");
    }

    public void showBlank() {
        this.mWebView.loadUrl("file:///android_asset/blank.html");
    }

    /**
     * Sets the client's one-shot flag, so the next history update clears the back stack.
     */
    public void markWebHistory() {
        this.mWebViewClient.setNeedClearHistory(true);
    }

    /**
     * After this the WebView reference is null, so no other method may be called.
     */
    public void destroy() {
        this.mBtnClickListener = null;
        this.mGameJsListener = null;
        this.mWebViewClient = null;
        this.mWebView.destroy();
        this.mWebView = null;
    }

    public void showWebContent() {
        this.mWebView.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
    }

    public void showLoading() {
    }

    public void onResume() {
        // The typeof guards let pages without these audio hooks run the script without errors; the
        // script is sent before the WebView itself resumes.
        this.mWebView.loadUrl("javascript:if(typeof window.resumeAudio===\"function\") {window.resumeAudio();}; if(typeof PlatformSDK != \"undefined\") {PlatformSDK.resumeSound();}");
        this.mWebView.onResume();
    }

    public void onPause() {
        this.mWebView.loadUrl("javascript:if(typeof window.pauseAudio===\"function\") {window.pauseAudio();}; if(typeof PlatformSDK != \"undefined\") {PlatformSDK.pauseSound();}");
        this.mWebView.onPause();
    }
}
