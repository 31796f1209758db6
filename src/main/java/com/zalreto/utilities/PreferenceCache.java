package com.zalreto.utilities;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Keeps objects as JSON files in the app's private storage, read and written on the io scheduler.
 */
public final class PreferenceCache {

    private static PreferenceCache instance;
    private final Gson gson = new Gson();

    private PreferenceCache() {
    }

    public static synchronized PreferenceCache getInstance() {
        if (instance == null) {
            instance = new PreferenceCache();
        }
        return instance;
    }

    /** Writes the object under the file name; emits whether it was written. */
    public Observable<Boolean> putCache(final String fileName, final Object data) {
        return Observable.fromCallable(() -> AppUtils.writeInternalFile(fileName, gson.toJson(data)))
                .subscribeOn(Schedulers.io());
    }

    /** Emits the cached object read as the type, or nothing when there is none. */
    public <T> Observable<T> getCacheByType(final String fileName, final Type type) {
        return Observable.fromCallable(() -> {
            if (!AppUtils.isInternalFileExists(fileName)) {
                return null;
            }
            T value = gson.fromJson(AppUtils.readStream(
                    com.zalreto.ZalretoApplication.getInstanceContext().openFileInput(fileName)), type);
            return value;
        }).filter(value -> value != null).subscribeOn(Schedulers.io());
    }

    public <T> Observable<T> getCache(String fileName, Class<T> type) {
        return getCacheByType(fileName, (Type) type);
    }
}
