/*
 * Builds game server URLs from the app's manifest meta-data, falling back to http and a built-in
 * host when LEYY_SCHEME or LEYY_HOST is missing. Every query pair is first appended with '&', then
 * the first '&' is swapped for '?' so the query starts correctly. Values are percent-encoded with
 * Uri.encode; keys are appended as given.
 */
package com.bravovik.util;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

public class GameUrlFactory {
    public static String create(Context context, String path, Map<String, String> map) {
        String scheme = ManifestMetaData.getInstance().getString(context, "LEYY_SCHEME");
        String host = ManifestMetaData.getInstance().getString(context, "LEYY_HOST");
        if (scheme == null) {
            scheme = "http";
        }
        if (host == null) {
            host = "passport.gameportal.example";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(scheme);
        sb.append("://").append(host).append(path);
        if (map != null) {
            for (String key : map.keySet()) {
                sb.append('&').append(key).append("=").append(Uri.encode(map.get(key)));
            }
            if (!path.contains("?") && map.size() > 0) {
                return sb.toString().replaceFirst("&", "?");
            }
        }
        return sb.toString();
    }

    public static String createLogin(Context context, Map<String, String> map) {
        int channelId = ManifestMetaData.getInstance().getInt(context, "LEYY_CHANNEL_ID");
        int gameId = ManifestMetaData.getInstance().getInt(context, "LEYY_GAME_ID");
        String scheme = ManifestMetaData.getInstance().getString(context, "LEYY_SCHEME");
        String host = ManifestMetaData.getInstance().getString(context, "LEYY_HOST");
        if (scheme == null) {
            scheme = "http";
        }
        if (host == null) {
            host = "passport.gameportal.example";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(scheme);
        // The path is /channel/<channel id>/game/<game id>, taken from integer meta-data, so both
        // keys must be present as integers.
        sb.append("://").append(host).append("/channel/").append(channelId).append("/game/").append(gameId);
        for (String key : map.keySet()) {
            sb.append('&').append(key).append("=").append(Uri.encode(map.get(key)));
        }
        return (!sb.toString().contains("&") || map.size() <= 0) ? sb.toString() : sb.toString().replaceFirst("&", "?");
    }

    public static String createPaymentNotify(Context context) {
        // Passes a null map, so the notify URL has no query string.
        return create(context, "/channel/" + ManifestMetaData.getInstance().getInt(context, "LEYY_CHANNEL_ID") + "/notify/" + ManifestMetaData.getInstance().getInt(context, "LEYY_GAME_ID"), null);
    }
}
