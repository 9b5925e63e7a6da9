package com.bravovik.util;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

public class GameUrlFactory {
    public static String create(Context context, String str, Map<String, String> map) {
        String str2 = ManifestMetaData.getInstance().getString(context, "LEYY_SCHEME");
        String str3 = ManifestMetaData.getInstance().getString(context, "LEYY_HOST");
        if (str2 == null) {
            str2 = "http";
        }
        if (str3 == null) {
            str3 = "passport.gameportal.example";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(str2);
        sb.append("://").append(str3).append(str);
        if (map != null) {
            for (String key : map.keySet()) {
                sb.append('&').append(key).append("=").append(Uri.encode(map.get(key)));
            }
            if (!str.contains("?") && map.size() > 0) {
                return sb.toString().replaceFirst("&", "?");
            }
        }
        return sb.toString();
    }

    public static String createLogin(Context context, Map<String, String> map) {
        int intValue = ManifestMetaData.getInstance().getInt(context, "LEYY_CHANNEL_ID");
        int intValue2 = ManifestMetaData.getInstance().getInt(context, "LEYY_GAME_ID");
        String str = ManifestMetaData.getInstance().getString(context, "LEYY_SCHEME");
        String str2 = ManifestMetaData.getInstance().getString(context, "LEYY_HOST");
        if (str == null) {
            str = "http";
        }
        if (str2 == null) {
            str2 = "passport.gameportal.example";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append("://").append(str2).append("/channel/").append(intValue).append("/game/").append(intValue2);
        for (String str3 : map.keySet()) {
            sb.append('&').append(str3).append("=").append(Uri.encode(map.get(str3)));
        }
        return (!sb.toString().contains("&") || map.size() <= 0) ? sb.toString() : sb.toString().replaceFirst("&", "?");
    }

    public static String createPaymentNotify(Context context) {
        return create(context, "/channel/" + ManifestMetaData.getInstance().getInt(context, "LEYY_CHANNEL_ID") + "/notify/" + ManifestMetaData.getInstance().getInt(context, "LEYY_GAME_ID"), null);
    }
}
