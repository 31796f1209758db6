// Stand-in for com.anupcowkur:reservoir (not on Maven Central): a size-bounded disk cache of objects stored as JSON.
package com.anupcowkur.reservoir;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.Arrays;
import java.util.Comparator;

import rx.Observable;

public class Reservoir {

    private static final Gson GSON = new Gson();
    private static File directory;
    private static long maxSize;

    /** Opens the cache in the app's cache folder, holding at most size bytes. */
    public static synchronized void init(Context context, long size) throws IOException {
        File dir = new File(context.getCacheDir(), "reservoir");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        directory = dir;
        maxSize = size;
    }

    public static synchronized boolean contains(String key) throws IOException {
        return fileFor(key).isFile();
    }

    /** Stores the object under the key; emits true once written. */
    public static Observable<Boolean> putAsync(final String key, final Object object) {
        return Observable.fromCallable(() -> {
            put(key, object);
            return Boolean.TRUE;
        });
    }

    /** Emits the object stored under the key, or an error when there is none. */
    public static <T> Observable<T> getAsync(final String key, final Class<T> classOfT) {
        return Observable.fromCallable(() -> get(key, classOfT));
    }

    static synchronized void put(String key, Object object) throws IOException {
        File file = fileFor(key);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
            GSON.toJson(object, writer);
        }
        trim();
    }

    static synchronized <T> T get(String key, Class<T> classOfT) throws IOException {
        File file = fileFor(key);
        if (!file.isFile()) {
            throw new IOException("Object with key " + key + " not found");
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
            return GSON.fromJson(reader, classOfT);
        }
    }

    private static File fileFor(String key) throws IOException {
        if (directory == null) {
            throw new IOException("Reservoir is not initialised");
        }
        return new File(directory, Integer.toHexString(key.hashCode()) + "_" + key.length());
    }

    /** Drops the oldest entries while the cache is over its size. */
    private static void trim() {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (int i = 0; i < files.length && total > maxSize; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
