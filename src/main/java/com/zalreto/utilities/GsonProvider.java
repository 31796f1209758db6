package com.zalreto.utilities;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalreto.init.InitResult;
import com.zalreto.init.ModuleInitListener;
import com.zalreto.init.ModuleRegistry;
import com.zalreto.pubnub.feed.NotificationMessageTypes;

import java.lang.reflect.Type;

/**
 * One shared Gson for the app.
 */
public final class GsonProvider {

    private static GsonProvider instance;

    public final Gson gson;

    private GsonProvider() {
        gson = builder().create();
    }

    public static synchronized GsonProvider getInstance() {
        if (instance == null) {
            instance = new GsonProvider();
        }
        return instance;
    }

    /** A builder with the app's settings and each module's type adapters (status 1), for callers that need their own Gson. */
    public static GsonBuilder builder() {
        GsonBuilder builder = new GsonBuilder().registerTypeAdapterFactory(NotificationMessageTypes.categories());
        for (ModuleInitListener module : ModuleRegistry.getInstance().getModules()) {
            module.onInit(new InitResult(builder, 1));
        }
        return builder;
    }

    /** The shared Gson; also reachable as getInstance().getGson(). */
    public static Gson getGson() {
        return getInstance().gson;
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
