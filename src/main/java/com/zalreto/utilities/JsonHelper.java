package com.zalreto.utilities;

/**
 * Gives the app's shared Gson (GsonProvider) to its callers.
 */
public final class JsonHelper {

    private JsonHelper() {
    }

    public static GsonProvider getInstance() {
        return GsonProvider.getInstance();
    }
}
