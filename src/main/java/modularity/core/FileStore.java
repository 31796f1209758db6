/*
 * Keeps strings and Gson-serialised objects in private files in the application's internal
 * storage, each file named by a caller-given key. readFile and writeFile do the raw I/O, print and
 * swallow I/O errors, and return null or false instead. saveObject and loadObject wrap them in Rx
 * Observables that convert with the shared Gson instance and emit one value each time they are
 * subscribed.
 */
package modularity.core;

import android.content.Context;
import android.support.annotation.Nullable;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.GsonProvider;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import rx.Observable;
import rx.Subscriber;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileStore {

    @Nullable
    public static String readFile(String fileName) {
        String data = null;
        // Checking for the file first makes a missing key return null without an exception; an
        // IOException while reading also leaves the result null.
        if (fileExists(fileName)) {
            try {
                data = AppUtils.readStream(ZalretoApplication.getInstanceContext().openFileInput(fileName));
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        return data;
    }

    public static boolean writeFile(String filename, String text) {
        boolean saved = false;
        try {
            // MODE_PRIVATE replaces any earlier content; the result is whatever
            // AppUtils.writeString reports, or false if the file cannot be opened.
            saved = AppUtils.writeString(ZalretoApplication.getInstanceContext().openFileOutput(filename,
                    Context.MODE_PRIVATE), text);
        } catch (FileNotFoundException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return saved;
    }

    /**
     * Nothing is written until the Observable is subscribed, and the work then runs on the
     * subscriber's thread; the original data is emitted whether or not the write succeeded, and
     * onCompleted is not called.
     */
    public static <T> Observable<T> saveObject(final String key, final T data) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                String serializedData = GsonProvider.getInstance().getGson().toJson(data);
                FileStore.writeFile(key, serializedData);
                subscriber.onNext(data);
            }
        });
    }

    public static <T> Observable<T> loadObject(final String key, final Class<T> type) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                String serializedData = FileStore.readFile(key);
                // A missing or unreadable file emits null instead of an error, so subscribers must
                // handle a null item.
                if (serializedData != null) {
                    T object = GsonProvider.getInstance().getGson().fromJson(serializedData, type);
                    subscriber.onNext(object);
                } else {
                    subscriber.onNext((T) null);
                }
            }
        });
    }

    private static boolean fileExists(String filename) {
        // Looks in getFilesDir(), the same directory that openFileInput and openFileOutput use.
        File file = new File(ZalretoApplication.getInstanceContext().getFilesDir(), filename);
        return file.exists();
    }

}
