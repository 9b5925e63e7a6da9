package com.bravovik.game.web;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class GameWebViewClient extends WebViewClient {
    private boolean mError = false;
    private GameJsListener mListener;
    private boolean mNeedClearHistory = false;

    public interface GameJsListener {
        void onAction(String str, String str2);

        void onCreateRole(String str);

        void onEnterServer(String str);

        void onGamePay(String str);

        void onGameReport(String str);

        void onLevelUp(String str);

        void onLoginRole(String str);

        void onWebError();

        void onWebRecoverFromError();
    }

    public GameWebViewClient(GameJsListener gameJsListener) {
        this.mListener = gameJsListener;
    }

    @Override // com.tencent.smtt.sdk.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        Uri parse = Uri.parse(str);
        String scheme = parse.getScheme();
        String host = parse.getHost();
        // JS bridge calls arrive as leyy://4177js/<action>?data=<base64 payload>
        if ("leyy".equals(scheme) && "4177js".equals(host)) {
            String path = parse.getPath() == null ? "" : parse.getPath();
            String query = parse.getQuery() == null ? "" : parse.getQuery();
            switch (path) {
                case "/enterServer":
                    String[] split = query.split("=");
                    if (this.mListener != null && split.length > 1) {
                        this.mListener.onEnterServer(new String(Base64.decode(split[1], Base64.DEFAULT)));
                    }
                    break;
                case "/loginRole":
                    String[] split2 = query.split("=");
                    if (this.mListener != null && split2.length > 1) {
                        this.mListener.onLoginRole(new String(Base64.decode(split2[1], Base64.DEFAULT)));
                    }
                    break;
                case "/createRole":
                    String[] split3 = query.split("=");
                    if (this.mListener != null && split3.length > 1) {
                        this.mListener.onCreateRole(new String(Base64.decode(split3[1], Base64.DEFAULT)));
                    }
                    break;
                case "/levelUp":
                    String[] split4 = query.split("=");
                    if (this.mListener != null && split4.length > 1) {
                        this.mListener.onLevelUp(new String(Base64.decode(split4[1], Base64.DEFAULT)));
                    }
                    break;
                case "/pay":
                    String[] split5 = query.split("=");
                    if (this.mListener != null && split5.length > 1) {
                        this.mListener.onGamePay(new String(Base64.decode(split5[1], Base64.DEFAULT)));
                    }
                    break;
                default:
                    if (this.mListener != null && path.length() > 1) {
                        this.mListener.onAction(path.substring(1), null);
                    }
                    break;
            }
            return true;
        }
        return super.shouldOverrideUrlLoading(webView, str);
    }

    @Override // com.tencent.smtt.sdk.WebViewClient
    public void doUpdateVisitedHistory(WebView webView, String str, boolean z) {
        super.doUpdateVisitedHistory(webView, str, z);
        if (this.mNeedClearHistory) {
            webView.clearHistory();
            this.mNeedClearHistory = false;
        }
    }

    public void setNeedClearHistory(boolean z) {
        this.mNeedClearHistory = z;
    }

    private void onError(WebView webView) {
        this.mError = true;
        if (this.mListener != null) {
            this.mListener.onWebError();
        }
    }

    @Override // com.tencent.smtt.sdk.WebViewClient
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        super.onReceivedError(webView, i, str, str2);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onError(webView);
        }
    }

    @Override // com.tencent.smtt.sdk.WebViewClient
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        if (!this.mError && this.mListener != null) {
            this.mListener.onWebRecoverFromError();
        }
    }

    @Override // com.tencent.smtt.sdk.WebViewClient
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        this.mError = false;
    }

    @Override // com.tencent.smtt.sdk.WebViewClient
    @TargetApi(Build.VERSION_CODES.M)
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        if (webResourceRequest.isForMainFrame()) {
            onError(webView);
        }
    }

    @Override // com.tencent.smtt.sdk.WebViewClient
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && webResourceRequest.isForMainFrame()) {
            onError(webView);
        }
    }
}
