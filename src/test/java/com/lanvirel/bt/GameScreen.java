package com.lanvirel.bt;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import gameserver.GameServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The game screen as the launcher starts it, signed in against the game-server stand-in. */
class GameScreen {
    final GameServer server;
    final ActivityController<MainActivity> controller;
    final MainActivity activity;
    final WebView view;

    /**
     * The server starts and its host goes into LEYY_HOST before setup, so the login check started
     * during setup reaches it.
     */
    GameScreen(Intent intent) throws Exception {
        server = new GameServer();
        metaData().putString("LEYY_HOST", server.host());
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        view = webView(activity);
    }

    /** The system web view that X5 falls back to without its core. */
    static WebView webView(MainActivity activity) {
        return (WebView) ((com.tencent.smtt.sdk.WebView) activity.findViewById(R.id.webview)).getView();
    }

    static Bundle metaData() {
        return shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.lanvirel.bt").applicationInfo.metaData;
    }

    String gameUrlPrefix() {
        // Game URLs from a successful login check begin with this path.
        return "http://" + server.host() + "/channel/yji/game/1741/1?";
    }

    String lastUrl() {
        return shadowOf(view).getLastLoadedUrl();
    }

    WebViewClient client() {
        return shadowOf(view).getWebViewClient();
    }

    /** Waits for the login check's thread to load a game URL other than {@code previous}. */
    String waitForGame(String previous) throws InterruptedException {
        // Up to 200 passes at 50 ms, about 10 s, idling the main looper so posts from the login
        // thread run.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String url = lastUrl();
            // Passing the old URL makes only a newer sign-in count.
            if (url != null && url.startsWith(gameUrlPrefix()) && !url.equals(previous)) {
                return url;
            }
            Thread.sleep(50);
        }
        fail("no game URL loaded; last URL: " + lastUrl());
        // Never reached, since fail throws.
        return null;
    }
}
