/*
 * Keeps one lazily created Gson, configured to serialize NaN and infinite floats instead of
 * rejecting them. It exposes that Gson plus two parse shortcuts. Because getInstance is
 * synchronized, concurrent first calls still create a single helper.
 */
package com.valvaro.horoscope.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public class GsonHelper {
    private static GsonHelper instance;

    private final Gson gson;

    private GsonHelper() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.serializeSpecialFloatingPointValues();
        gson = gsonBuilder.create();
    }

    public static synchronized GsonHelper getInstance() {
        if (instance == null) {
            instance = new GsonHelper();
        }
        return instance;
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    public Gson getGson() {
        return gson;
    }
}
