/*
 * Follows the start from the splash screen to a game URL in the web view, then checks two
 * login-check edge cases: a user id with URL-reserved characters and a server answer other than
 * success.
 */
package com.lanvirel.bt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bravovik.game.web.WebApp;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** The README's start: launcher, game screen, sign-in, login check, game URL. */
    @Test
    public void launchSignsInAndLoadsGame() throws Exception {
        // The application Robolectric builds from the manifest is expected to be WebApp.
        assertTrue(RuntimeEnvironment.getApplication() instanceof WebApp);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash shows a single view painted with getBackgroundColor, expected to be white.
        View shown = ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(Color.WHITE, ((ColorDrawable) shown.getBackground()).getColor());
        // SFOnlineSplashActivity posts onSplashStop one second after onCreate, so idling one
        // second of looper time is enough to start MainActivity and finish the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        GameScreen screen = new GameScreen(next);
        String url = screen.waitForGame(null);
        System.out.println("Game URL loaded in the web view: " + url);
        Uri uri = Uri.parse(url);
        // The game URL must carry the signed-in user: platform android, the guest channel id that
        // SFOnlineHelper.login reports, and a non-empty user id and token.
        assertEquals("android", uri.getQueryParameter("platform"));
        assertEquals("guest", uri.getQueryParameter("channelId"));
        assertTrue(uri.getQueryParameter("channelUserId").length() > 0);
        assertTrue(uri.getQueryParameter("token").length() > 0);
        screen.server.stop();
    }

    @Test
    public void userIdWithReservedCharactersPassesLoginCheck() throws Exception {
        // login reuses a stored uin, so seeding one with # and & puts reserved URL characters into
        // the login check; it has ten characters, enough for the first eight to form the user
        // name.
        RuntimeEnvironment.getApplication().getSharedPreferences("sfonline_guest", 0).edit()
                .putString("uin", "player#1&x").commit();
        GameScreen screen = new GameScreen(null);
        screen.waitForGame(null);
        screen.server.stop();
    }

    @Test
    public void loginCheckOtherThanSuccessLoadsNothing() throws Exception {
        CountDownLatch answered = new CountDownLatch(1);
        // A one-off server on a free port answers FAIL to every request, and LEYY_HOST points the
        // app at it.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The length 4 matches the four bytes of FAIL.
            exchange.sendResponseHeaders(200, 4);
            exchange.getResponseBody().write("FAIL".getBytes());
            exchange.close();
            answered.countDown();
        });
        server.start();
        GameScreen.metaData().putString("LEYY_HOST", "127.0.0.1:" + server.getAddress().getPort());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The latch proves the check request arrived; the sleep and idle then let any follow-up
        // posted to the main thread run before the last URL is read.
        assertTrue(answered.await(10, TimeUnit.SECONDS));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        String last = shadowOf(GameScreen.webView(activity)).getLastLoadedUrl();
        // The last load must be a javascript: call rather than a game URL.
        assertTrue(last, last.startsWith("javascript:"));
        server.stop(0);
    }
}
