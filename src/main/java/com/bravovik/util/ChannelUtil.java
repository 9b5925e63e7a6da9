/*
 * Works out the app's distribution channel and web channel id once per process from a marker entry
 * inside the installed APK. Both values start with built-in defaults and are replaced only when an
 * entry under META-INF/leyychannel_ splits into at least three '_' parts. The getters and the
 * one-time init hold the same class lock, so a getter never sees a half-written pair.
 */
package com.bravovik.util;

import android.content.Context;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtil {
    public static String sAppChannel = "xiaomi";
    public static String sWebChannelId = "1741";
    public static boolean sInited = false;

    public static String getAppChannel() {
        synchronized (ChannelUtil.class) {
            return sAppChannel;
        }
    }

    public static String getWebChannelId() {
        synchronized (ChannelUtil.class) {
            return sWebChannelId;
        }
    }

    // Reads the channel from an APK entry named META-INF/leyychannel_<channel>_<webChannelId>
    public static void init(Context context) {
        synchronized (ChannelUtil.class) {
            if (!sInited) {
                String entryName = "";
                ZipFile zipFile = null;
                try {
                    zipFile = new ZipFile(context.getApplicationInfo().sourceDir);
                    Enumeration<? extends ZipEntry> entries = zipFile.entries();
                    while (entries.hasMoreElements()) {
                        String name = entries.nextElement().getName();
                        // Only the first matching entry in zip order is used.
                        if (name.startsWith("META-INF/leyychannel_")) {
                            entryName = name;
                            break;
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    entryName = "";
                } finally {
                    if (zipFile != null) {
                        try {
                            zipFile.close();
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                    }
                }
                String[] split = entryName.split("_");
                if (split != null && split.length >= 3) {
                    // Example: META-INF/leyychannel_abc_123 splits into [META-INF/leyychannel,
                    // abc, 123]. The prefix is 20 characters, so the channel is characters 21 to
                    // 24, abc, and the id is everything from 25 on, 123, which keeps any further
                    // underscores.
                    sAppChannel = entryName.substring(split[0].length() + 1, split[0].length() + split[1].length() + 1);
                    sWebChannelId = entryName.substring(split[0].length() + split[1].length() + 2);
                }
                // Set even when nothing was found or reading failed, so the defaults stay and the
                // APK is not scanned again.
                sInited = true;
            }
        }
    }
}
