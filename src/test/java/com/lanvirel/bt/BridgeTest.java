package com.lanvirel.bt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    /**
     * One role JSON shared by several actions; its fields appear in this order in the logged
     * setRoleData line.
     */
    private static final String ROLE = "{\"roleId\":\"r1\",\"roleName\":\"Hero\",\"roleLevel\":\"12\","
            + "\"zoneId\":\"7\",\"zoneName\":\"Zone7\"}";
    private GameScreen screen;

    @Before
    public void setUp() throws Exception {
        // A null intent starts MainActivity with Robolectric's default, waitForGame blocks until
        // sign-in has loaded a game URL, and the log is then cleared so sdkCalls sees only calls
        // made by the test.
        screen = new GameScreen(null);
        screen.waitForGame(null);
        ShadowLog.clear();
    }

    @After
    public void tearDown() {
        screen.server.stop();
    }

    /** Opens leyy://4177js/action?data=base64(json) as the game page does; true when taken. */
    private boolean page(String action, String json) {
        // Standard Base64 with padding over UTF-8 bytes, which the bridge is expected to decode
        // the same way.
        String data = Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
        return screen.client().shouldOverrideUrlLoading(screen.view, "leyy://4177js/" + action + "?data=" + data);
    }

    /**
     * Collects the messages SFOnlineHelper logs under its own tag, one per pay, setRoleData or
     * setData call.
     */
    private static List<String> sdkCalls() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SFOnlineHelper")) {
            calls.add(item.msg);
        }
        return calls;
    }

    @Test
    public void bridgeHandsRolesAndLevelsToSdk() {
        // The four role and level actions must produce exactly these five lines in this order;
        // share, pay without data and the bare bridge host are taken but log nothing.
        String before = screen.lastUrl();
        assertTrue(page("createRole", ROLE));
        assertTrue(page("loginRole", ROLE));
        assertTrue(page("levelUp", "{\"roleLevel\":\"13\"}"));
        assertTrue(page("enterServer", ROLE));
        assertTrue(page("share", "{}"));
        assertTrue(screen.client().shouldOverrideUrlLoading(screen.view, "leyy://4177js/pay"));
        assertTrue(screen.client().shouldOverrideUrlLoading(screen.view, "leyy://4177js"));
        assertEquals(List.of("setRoleData r1 Hero 12 7 Zone7", "setData createrole " + ROLE,
                "setRoleData r1 Hero 12 7 Zone7", "setData enterServer " + ROLE,
                "setData levelup {\"roleLevel\":\"13\"}"), sdkCalls());
        // Bridge URLs never load in the web view, so the last loaded URL is unchanged, while an
        // ordinary http URL is left to the web view and returns false.
        assertEquals(before, screen.lastUrl());
        assertFalse(screen.client().shouldOverrideUrlLoading(screen.view, "http://127.0.0.1/next.html"));
    }

    @Test
    public void payUsesNotifyUrlOfChannel() {
        // Price 600 and count 2 pass through unchanged; the notify path is notify_android/1741/1
        // for channel 1741, and after LEYY_CHANNEL_ID becomes 5461 it is notify/5461/1.
        String pay = "{\"unitPrice\":600,\"count\":2,\"itemName\":\"Gems\",\"callBackInfo\":\"order-1\"}";
        assertTrue(page("pay", pay));
        GameScreen.metaData().putInt("LEYY_CHANNEL_ID", 5461);
        assertTrue(page("pay", pay));
        assertEquals(List.of(
                "pay 600 Gems x2 order-1 http://passport.gamehost.example/channel/yji/notify_android/1741/1",
                "pay 600 Gems x2 order-1 http://passport.gamehost.example/channel/yji/notify/5461/1"), sdkCalls());
    }

    @Test
    public void backKeyExitsWhenSdkAgrees() {
        // The SecurityManager turns System.exit into a catchable SecurityException so the test
        // survives and can read the status; checkPermission allows everything else, and the
        // previous manager is restored in finally.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // SFOnlineHelper.exit always answers onSDKExit(true), so back must end in exit(0);
            // isFinishing being true after the throw shows finish runs before exit is asked for.
            screen.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            fail("exit() was not asked for");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        assertTrue(screen.activity.isFinishing());
    }

    @Test
    public void pauseResumeAndDestroyReachPageAndWebView() {
        // pause must load a URL containing window.pauseAudio() and call the WebView's onPause,
        // resume does the same with resumeAudio, and the chained calls must end in the WebView's
        // destroy.
        assertFalse(shadowOf(screen.view).wasOnPauseCalled());
        screen.controller.pause();
        assertTrue(screen.lastUrl().contains("window.pauseAudio()"));
        assertTrue(shadowOf(screen.view).wasOnPauseCalled());
        screen.controller.resume();
        assertTrue(screen.lastUrl().contains("window.resumeAudio()"));
        assertTrue(shadowOf(screen.view).wasOnResumeCalled());
        screen.controller.pause().stop().destroy();
        assertTrue(shadowOf(screen.view).wasDestroyCalled());
    }

    @Test
    public void loginArgsLoadThroughGameUrlFactoryAndToastsShow() {
        // loadGame builds the URL through GameUrlFactory, so with LEYY_HOST set to the server's
        // host it gives channel 1741, game 1 and uid=7 as the only query.
        screen.activity.loadGame(Collections.singletonMap("uid", "7"));
        assertEquals("http://" + screen.server.host() + "/channel/1741/game/1?uid=7", screen.lastUrl());
        screen.activity.showToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        // showToast also takes a string resource; app_name is expected to resolve to Game.
        screen.activity.showToast(R.string.app_name);
        assertEquals("Game", ShadowToast.getTextOfLatestToast());
    }
}
