/*
 * Parses a JSON string into the given class using a fresh Gson.
 */
package com.bravovik.bean;

import com.google.gson.GsonBuilder;

public class GsonBeanFactory {
    public static <T> T parse(String json, Class<T> cls) {
        return new GsonBuilder().create().fromJson(json, cls);
    }
}
