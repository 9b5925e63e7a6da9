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
    /**
     * Per-load failure flag: cleared in onPageStarted, set in onError, read in onPageFinished.
     */
    private boolean mError = false;
    private GameJsListener mListener;
    /**
     * One-shot request to clear history; reset as soon as it has been acted on.
     */
    private boolean mNeedClearHistory = false;

    public interface GameJsListener {
        void onAction(String action, String data);

        void onCreateRole(String data);

        void onEnterServer(String data);

        void onGamePay(String data);

        void onGameReport(String data);

        void onLevelUp(String data);

        void onLoginRole(String data);

        void onWebError();

        void onWebRecoverFromError();
    }

    public GameWebViewClient(GameJsListener gameJsListener) {
        this.mListener = gameJsListener;
    }

    @Override // com.tencent.smtt.sdk.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        // JS bridge calls arrive as leyy://4177js/<action>?data=<base64 payload>
        if ("leyy".equals(scheme) && "4177js".equals(host)) {
            // Null parts become empty strings, because a switch on a null String throws
            // NullPointerException.
            String path = uri.getPath() == null ? "" : uri.getPath();
            String query = uri.getQuery() == null ? "" : uri.getQuery();
            switch (path) {
                case "/enterServer":
                    // For query data=X the split gives [data, X], and only X is decoded; the key
                    // name is ignored, and a query with no '=' gives length 1, so the listener is
                    // not called.
                    String[] split = query.split("=");
                    if (this.mListener != null && split.length > 1) {
                        // Decoded bytes become text in the platform default charset.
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
                    // Any other non-empty action is passed by name without its leading slash, e.g.
                    // /share gives onAction("share", null); a bare "/" or an empty path is
                    // ignored.
                    if (this.mListener != null && path.length() > 1) {
                        this.mListener.onAction(path.substring(1), null);
                    }
                    break;
            }
            // Returning true stops the WebView from navigating to the custom scheme, even for
            // unknown actions or when there is no listener.
            return true;
        }
        // Every other URL gets the SDK's default handling.
        return super.shouldOverrideUrlLoading(webView, url);
    }

    @Override // com.tencent.smtt.sdk.WebViewClient
    public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        super.doUpdateVisitedHistory(webView, url, isReload);
        // Clearing right after the new page is recorded leaves that page as the only history
        // entry.
        if (this.mNeedClearHistory) {
            webView.clearHistory();
            this.mNeedClearHistory = false;
        }
    }

    public void setNeedClearHistory(boolean needClearHistory) {
        this.mNeedClearHistory = needClearHistory;
    }

    /**
     * Marks the current load as failed and notifies the listener at once.
     */
    private void onError(WebView webView) {
        this.mError = true;
        if (this.mListener != null) {
            this.mListener.onWebError();
        }
    }

    @Override // com.tencent.smtt.sdk.WebViewClient
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        // From API 23 on, the resource-error overload below reports failures instead, so the same
        // failure is not reported by both.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onError(webView);
        }
    }

    @Override // com.tencent.smtt.sdk.WebViewClient
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // Fires after every page that finished without an error, not only after an earlier
        // failure.
        if (!this.mError && this.mListener != null) {
            this.mListener.onWebRecoverFromError();
        }
    }

    @Override // com.tencent.smtt.sdk.WebViewClient
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        this.mError = false;
    }

    @Override // com.tencent.smtt.sdk.WebViewClient
    @TargetApi(Build.VERSION_CODES.M)
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        // Failures of subresources such as images or scripts do not mark the page as failed.
        if (webResourceRequest.isForMainFrame()) {
            onError(webView);
        }
    }

    @Override // com.tencent.smtt.sdk.WebViewClient
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        // An HTTP error status on the main document counts the same as a network failure.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && webResourceRequest.isForMainFrame()) {
            onError(webView);
        }
    }
}
