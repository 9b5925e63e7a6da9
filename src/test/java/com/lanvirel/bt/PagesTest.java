/*
 * Checks the pages MainActivity swaps into the web view around the game: the refresh page after a
 * failed main-frame load, the blank page on sign-out and the login page, each followed by a reload
 * or a new sign-in. Client callbacks are invoked by hand in the order a real load produces them:
 * started, error, finished.
 */
package com.lanvirel.bt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

import com.snowfish.cn.ganga.helper.SFOnlineHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    private GameScreen screen;
    /**
     * The game URL loaded at setup, reused as the reload target and to compare tokens after a new
     * sign-in.
     */
    private String game;

    @Before
    public void setUp() throws Exception {
        screen = new GameScreen(null);
        game = screen.waitForGame(null);
    }

    @After
    public void tearDown() {
        screen.server.stop();
    }

    /**
     * Replays a failed load of the game URL; mainFrame decides whether the error concerns the page
     * itself or a sub-resource.
     */
    private void loadFails(boolean mainFrame) {
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(game); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        WebResourceError error = new WebResourceError() {
            public int getErrorCode() { return android.webkit.WebViewClient.ERROR_CONNECT; }
            public CharSequence getDescription() { return "net::ERR_CONNECTION_REFUSED"; }
        };
        screen.client().onPageStarted(screen.view, game, null);
        screen.client().onReceivedError(screen.view, request, error);
        screen.client().onPageFinished(screen.view, game);
    }

    @Test
    public void loadErrorShowsRefreshAndRetryReloadsGame() {
        screen.view.setVisibility(View.INVISIBLE);
        // A sub-resource failure must leave the game loaded, and onPageFinished must still make
        // the view visible.
        loadFails(false);
        assertEquals(game, screen.lastUrl());
        assertEquals(View.VISIBLE, screen.view.getVisibility());

        screen.view.setVisibility(View.INVISIBLE);
        // A main-frame failure swaps in the bundled refresh page and keeps the view hidden after
        // onPageFinished.
        loadFails(true);
        assertEquals("file:///android_asset/refresh.html", screen.lastUrl());
        assertEquals(View.INVISIBLE, screen.view.getVisibility());
        screen.activity.hideReloadBtn();
        assertEquals("javascript:window.hideBtn()", screen.lastUrl());

        // The reload action loads the game URL again, and a start and finish with no error make
        // the view visible.
        assertTrue(screen.client().shouldOverrideUrlLoading(screen.view, "leyy://4177js/reload"));
        assertEquals(game, screen.lastUrl());
        screen.client().onPageStarted(screen.view, game, null);
        screen.client().onPageFinished(screen.view, game);
        assertEquals(View.VISIBLE, screen.view.getVisibility());
    }

    @Test
    public void signOutShowsBlankAndSignsInAgain() throws Exception {
        // Sign-out shows blank.html and a new sign-in follows; SFOnlineHelper.login issues a
        // random token each time, so the two tokens must differ.
        SFOnlineHelper.logout(screen.activity, null);
        assertEquals("file:///android_asset/blank.html", screen.lastUrl());
        assertNotEquals(Uri.parse(game).getQueryParameter("token"),
                Uri.parse(screen.waitForGame(game)).getQueryParameter("token"));
    }

    @Test
    public void loginPageButtonSignsInAgain() throws Exception {
        // The login action must sign in again and load a game URL other than the one from setup.
        screen.activity.showLoginBtn();
        assertEquals("file:///android_asset/login.html", screen.lastUrl());
        screen.activity.hideLoginBtn();
        assertEquals("javascript:window.hideBtn()", screen.lastUrl());
        assertTrue(screen.client().shouldOverrideUrlLoading(screen.view, "leyy://4177js/login"));
        screen.waitForGame(game);
    }
}
