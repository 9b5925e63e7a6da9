/*
 * Exercises the app's utility classes under Robolectric: channel detection from the APK,
 * calendar-day date checks, unicode escape conversion, URL building from manifest meta-data,
 * network state, the message timer and debug-gated logging. Several tests change process-wide
 * state such as the default time zone, ChannelUtil.sInited and LogUtil.sDebug, and restore or
 * reset it themselves. Meta-data edits rely on Robolectric building a fresh application per test,
 * since one test sets LEYY_HOST and another expects it absent.
 */
package com.bravovik.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the live meta-data Bundle of the com.lanvirel.bt package held by Robolectric's
     * package manager, so values put into it are seen by later meta-data reads in the same test.
     */
    private Bundle metaData() {
        return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo("com.lanvirel.bt").applicationInfo.metaData;
    }

    /**
     * Builds a throwaway APK holding a manifest entry and one entry named entry, then resets
     * ChannelUtil.sInited before init, which lets a second call in the same test read the new file
     * too.
     */
    private void initChannelFromApk(String entry) throws Exception {
        File apk = File.createTempFile("app", ".apk");
        apk.deleteOnExit();
        // Entries are written without data since only their names matter; the try block must close
        // the stream before init runs, because a zip's central directory is written only on close.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.putNextEntry(new ZipEntry(entry));
        }
        // init is expected to open the application's sourceDir, so pointing it at the temp file
        // decides which entries it sees.
        app.getApplicationInfo().sourceDir = apk.getPath();
        ChannelUtil.sInited = false;
        ChannelUtil.init(app);
    }

    @Test
    public void channelComesFromApkEntryOrKeepsDefaults() throws Exception {
        // A plain manifest entry carries no channel, so the expected values are the defaults.
        initChannelFromApk("META-INF/MANIFEST.MF");
        assertEquals("xiaomi", ChannelUtil.getAppChannel());
        assertEquals("1741", ChannelUtil.getWebChannelId());
        // The entry name is expected to yield channel huawei and web channel id 2001, the two
        // underscore-separated fields after the prefix.
        initChannelFromApk("META-INF/leyychannel_huawei_2001");
        assertEquals("huawei", ChannelUtil.getAppChannel());
        assertEquals("2001", ChannelUtil.getWebChannelId());
    }

    @Test
    public void datesCompareByCalendarDay() {
        // The date checks compare calendar days in the default zone; fixing it to UTC makes the
        // arithmetic predictable, and the finally restores the zone for later tests in the same
        // JVM.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            datesInUtc();
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    private static void datesInUtc() {
        // In UTC a day is exactly 86,400,000 ms with no daylight shifts, so now minus one day is
        // always yesterday and now minus two days is never today.
        long now = System.currentTimeMillis();
        long day = 86400000L;
        assertTrue(DateUtils.isToday(now));
        assertTrue(DateUtils.isToday(new Date(now)));
        assertFalse(DateUtils.isToday(now - 2 * day));
        assertTrue(DateUtils.isYesterDay(now - day));
        assertTrue(DateUtils.isYesterDay(new Date(now - day)));
        assertFalse(DateUtils.isYesterDay(now));
        assertTrue(DateUtils.isSameDay(now, now));
        assertFalse(DateUtils.isSameDay(new Date(now), new Date(now - 365 * day)));
        // An empty string parses to null, and a numeric string is read as epoch milliseconds, so
        // "1000" gives getTime() 1000.
        assertNull(DateUtils.parseDate(""));
        assertEquals(1000L, DateUtils.parseDate("1000").getTime());
        // timeStampToStr takes seconds: 86400 + 10800 + 240 + 5 = 97445 s is one day and 03:04:05
        // after the epoch.
        assertEquals("1970-01-02 03:04:05", DateUtils.timeStampToStr(86400 + 3 * 3600 + 4 * 60 + 5));
    }

    @Test
    public void unicodeEscapesAreConverted() {
        // The left side is the decoded text and the argument holds backslash escapes; the
        // mixed-case hex shows either case is accepted, and the t, n, r, f and backslash escapes
        // map to their characters.
        assertEquals("\u4f60\u597d a\tb\nc\rd\fe\\", UnicodeUtil.convertUnicode("\\u4F60\\u597d a\\tb\\nc\\rd\\fe\\\\"));
        try {
            // G is not a hex digit, so an IllegalArgumentException must be raised; the empty catch
            // is the passing path.
            UnicodeUtil.convertUnicode("\\u12G4");
            fail("malformed escape accepted");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void gameUrlsUseMetaDataOrDefaults() {
        // LinkedHashMap keeps insertion order, so the query is always uid then token and the
        // expected strings can be exact.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("uid", "7");
        params.put("token", "t");
        // With no LEYY_SCHEME or LEYY_HOST meta-data the default http scheme and host are used,
        // and a null map adds no query string.
        assertEquals("http://passport.gameportal.example/a", GameUrlFactory.create(app, "/a", null));
        assertEquals("http://passport.gameportal.example/a?uid=7&token=t", GameUrlFactory.create(app, "/a", params));
        // createLogin inserts the LEYY_CHANNEL_ID and LEYY_GAME_ID meta-data, 1741 and 1, into the
        // path; an empty map leaves no trailing question mark.
        assertEquals("http://passport.gameportal.example/channel/1741/game/1?uid=7&token=t",
                GameUrlFactory.createLogin(app, params));
        assertEquals("http://passport.gameportal.example/channel/1741/game/1",
                GameUrlFactory.createLogin(app, new LinkedHashMap<String, String>()));
        assertEquals("http://passport.gameportal.example/channel/1741/notify/1", GameUrlFactory.createPaymentNotify(app));
        // Scheme and host meta-data override the defaults for both create and createLogin.
        metaData().putString("LEYY_SCHEME", "https");
        metaData().putString("LEYY_HOST", "games.test");
        assertEquals("https://games.test/a?uid=7&token=t", GameUrlFactory.create(app, "/a", params));
        assertEquals("https://games.test/channel/1741/game/1?uid=7&token=t", GameUrlFactory.createLogin(app, params));
    }

    @Test
    public void manifestMetaDataReadsTypedValues() {
        // The padded value checks that getUmengChannel trims; get returns the raw meta-data
        // object, here an Integer equal to 1.
        metaData().putString("UMENG_CHANNEL", " store ");
        metaData().putBoolean("LEYY_DEBUG", true);
        ManifestMetaData metaData = ManifestMetaData.getInstance();
        assertEquals(1741, metaData.getInt(app, "LEYY_CHANNEL_ID"));
        assertEquals("store", metaData.getUmengChannel(app));
        assertTrue(metaData.getBoolean(app, "LEYY_DEBUG"));
        assertEquals(1, metaData.get(app, "LEYY_GAME_ID"));
        // A key absent from meta-data yields null rather than an empty string.
        assertNull(metaData.getString(app, "LEYY_HOST"));
    }

    @Test
    public void networkStateComesFromConnectivityAndWifi() {
        NetworkManager network = NetworkManager.getInstance(app);
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        // Clearing every network and the active info gives a known offline start: every check is
        // false, the Wi-Fi info is null, but the BSSID comes back as an empty string.
        connectivity.clearAllNetworks();
        connectivity.setActiveNetworkInfo(null);
        assertFalse(network.isWifiConnected());
        assertFalse(network.isWifiAvailable());
        assertFalse(network.isMobileAvailable());
        assertFalse(network.isNetworkConnected());
        assertFalse(network.isNetworkAvailable());
        assertNull(network.getConnectedWifi());
        assertEquals("", network.getConnectedWifiBSSID());

        // Wi-Fi is CONNECTED while mobile is only CONNECTING, so mobile counts as available and
        // connecting yet isMobileConnected stays false.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTING);
        connectivity.addNetwork(ShadowNetwork.newInstance(1), wifi);
        connectivity.addNetwork(ShadowNetwork.newInstance(2), mobile);
        connectivity.setActiveNetworkInfo(wifi);
        assertTrue(network.isWifiConnected());
        assertTrue(network.isWifiAvailable());
        assertTrue(network.isMobileAvailable());
        assertFalse(network.isMobileConnected());
        assertTrue(network.isMobileConnectedOrConnecting());
        assertTrue(network.isNetworkConnected());
        assertTrue(network.isNetworkAvailable());

        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // A WifiInfo with no SSID set is expected to give an empty SSID string.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(wifiManager).setConnectionInfo(info);
        assertEquals("", network.getWifiSSID());
        shadowOf(info).setSSID("home");
        // The BSSID is set wrapped in double quotes, which getConnectedWifiBSSID is expected to
        // strip.
        shadowOf(info).setBSSID("\"01:02:03:04:05:06\"");
        assertEquals("home", network.getWifiSSID());
        assertEquals("01:02:03:04:05:06", network.getConnectedWifiBSSID());
        assertEquals(info, network.getConnectedWifi());
        // The raw SSID bytes 0xff and 0x01 are expected back as the lowercase hex text ff01.
        shadowOf(wifiManager).setConnectionInfo(new WifiInfo.Builder()
                .setSsid(new byte[]{(byte) 0xff, 0x01}).setBssid("01:02:03:04:05:07").build());
        assertEquals("ff01", network.getWifiSSID());
        assertEquals("01:02:03:04:05:07", network.getConnectedWifiBSSID());
        // toggleWiFi(false) must report success and actually disable Wi-Fi on the manager.
        assertTrue(network.toggleWiFi(false));
        assertFalse(wifiManager.isWifiEnabled());
    }

    @Test
    public void timerSendsOneShotAndRepeatingMessagesUntilCancelled() throws Exception {
        List<Integer> received = new ArrayList<>();
        // The handler records each message's what code; it runs on the main looper, which
        // Robolectric only drains when idled.
        Handler handler = new Handler(Looper.getMainLooper(), msg -> received.add(msg.what));
        TimerTaskUtil timer = TimerTaskUtil.getInstance();
        // The three-argument call is expected to send what 1 once after 10 ms; the four-argument
        // call sends what 2 from 0 ms every 10 ms, and the test waits for at least three of those.
        timer.setTimer(handler, 1, 10);
        waitFor(received, 1);
        assertEquals(List.of(1), received);
        timer.setTimer(handler, 2, 0, 10);
        waitFor(received, 4);
        // After cancleTimer a 50 ms sleep and idle drain anything already queued; the count must
        // then hold over another 100 ms, and the last message must be a repeating one with what 2.
        timer.cancleTimer();
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        int count = received.size();
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(count, received.size());
        assertEquals(2, (int) received.get(count - 1));
    }

    /**
     * Polls up to 200 times at 10 ms, about two seconds, idling the main looper each round so
     * queued messages are delivered, and fails if fewer than count arrived.
     */
    private static void waitFor(List<Integer> received, int count) throws InterruptedException {
        for (int i = 0; i < 200 && received.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(received.size() >= count);
    }

    @Test
    public void logUtilLogsOnlyInDebug() {
        // sDebug is static, so it is set off explicitly before the hidden call and reset in
        // finally so other tests do not log.
        LogUtil.sDebug = false;
        LogUtil.D("hidden");
        // The one-argument D logs under the tag lgsdk.
        assertTrue(ShadowLog.getLogsForTag("lgsdk").isEmpty());
        LogUtil.sDebug = true;
        try {
            LogUtil.D("shown");
            LogUtil.D("tag", "d");
            LogUtil.V("tag", "v");
            LogUtil.W("tag", "w");
            LogUtil.E("tag", "e");
            LogUtil.I("tag", "i");
        } finally {
            LogUtil.sDebug = false;
        }
        assertEquals("shown", ShadowLog.getLogsForTag("lgsdk").get(0).msg);
        List<String> levels = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("tag")) {
            levels.add(item.msg);
        }
        // Each level method must log under the given tag, in call order.
        assertEquals(List.of("d", "v", "w", "e", "i"), levels);
    }
}
