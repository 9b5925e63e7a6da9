/*
 * Reads values from the application's manifest meta-data through a lazily created singleton that
 * holds no state. Each call asks PackageManager for the app's ApplicationInfo with GET_META_DATA
 * and looks the key up in its Bundle, returning null when the package lookup fails. The typed
 * getters cast the raw value, so the manifest entry must already have that type.
 */
package com.bravovik.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class ManifestMetaData {
    private static ManifestMetaData manifestMetaData = null;

    private ManifestMetaData() {
    }

    public static ManifestMetaData getInstance() {
        synchronized (ManifestMetaData.class) {
            if (manifestMetaData == null) {
                manifestMetaData = new ManifestMetaData();
            }
            return manifestMetaData;
        }
    }

    public String getUmengChannel(Context context) {
        String channel = getString(context, "UMENG_CHANNEL");
        // Trims surrounding whitespace; a missing key stays null.
        return channel == null ? null : channel.trim();
    }

    public int getInt(Context context, String key) {
        return (Integer) readKey(context, key);
    }

    public String getString(Context context, String key) {
        return (String) readKey(context, key);
    }

    public Boolean getBoolean(Context context, String key) {
        return (Boolean) readKey(context, key);
    }

    public Object get(Context context, String key) {
        return readKey(context, key);
    }

    public Object readKey(Context context, String key) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.get(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
