package com.bravovik.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class ManifestMetaData {
    private static ManifestMetaData manifestMetaData = null;

    private ManifestMetaData() {
    }

    public static ManifestMetaData getInstance() {
        ManifestMetaData manifestMetaData2;
        synchronized (ManifestMetaData.class) {
            if (manifestMetaData == null) {
                manifestMetaData = new ManifestMetaData();
            }
            manifestMetaData2 = manifestMetaData;
        }
        return manifestMetaData2;
    }

    public String getUmengChannel(Context context) {
        String channel = getString(context, "UMENG_CHANNEL");
        return channel == null ? null : channel.trim();
    }

    public int getInt(Context context, String str) {
        return ((Integer) readKey(context, str)).intValue();
    }

    public String getString(Context context, String str) {
        return (String) readKey(context, str);
    }

    public Boolean getBoolean(Context context, String str) {
        return (Boolean) readKey(context, str);
    }

    public Object get(Context context, String str) {
        return readKey(context, str);
    }

    public Object readKey(Context context, String str) {
        Object obj;
        try {
            obj = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData.get(str);
        } catch (PackageManager.NameNotFoundException e) {
            obj = null;
        }
        return obj;
    }
}
