package com.zalreto.newfeed.storage;

import com.google.gson.Gson;
import com.zalreto.utilities.AppUtils;

import rx.Observable;

/**
 * Reads and writes a config object as a JSON file in the app's internal storage.
 */
public class ConfigLoader {

    /**
     * Emits the stored config, or null when the file is absent or unreadable, so that a first start
     * (the splash waits for this read before it fetches) goes on.
     */
    public static <T> Observable<T> read(String fileName, Class<T> type) {
        return AppUtils.readInternalFileAs(fileName, type).firstOrDefault(null);
    }

    /** Writes the config and then emits it, so the write can be chained into a stream. */
    public static <T> Observable<T> write(String fileName, final T config) {
        return AppUtils.writeInternalFileAsync(fileName, new Gson().toJson(config)).map(written -> config);
    }
}
