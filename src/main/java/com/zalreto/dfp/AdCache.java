/*
 * Caches any value as JSON in the shared PreferenceStore for seven days, using two entries per
 * key: the serialized value under key plus "_value" and an absolute expiry time in milliseconds
 * under key plus "_expire_at". load returns null on a missing expiry, a past expiry or a missing
 * value, and clears both entries once the expiry has passed. remove and removeIfExists both drop
 * the pair; removeIfExists removes only the entries the store reports as present.
 */
package com.zalreto.dfp;

import android.support.annotation.NonNull;

import com.zalreto.PreferenceStore;
import com.zalreto.utilities.GsonProvider;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class AdCache {

    private static final String VALUE_SUFFIX = "_value";
    private static final String EXPIRE_SUFFIX = "_expire_at";

    /**
     * This field is not final, and save stores an absolute expiry, so changing it affects only
     * entries saved afterwards.
     */
    private static long CACHE_TTL_MS = TimeUnit.DAYS.toMillis(7); // 7 days

    private static final String TAG = AdCache.class.getName();

    public static <T> void save(@NonNull final String key, @NonNull final T value) {
        PreferenceStore store = PreferenceStore.getInstance();

        final String gsonString = GsonProvider.getInstance().getGson().toJson(value);
        store.putString(key + VALUE_SUFFIX, gsonString);

        final Date currentDate = new Date();
        store.putLong(key + EXPIRE_SUFFIX, currentDate.getTime() + CACHE_TTL_MS);
    }

    public static <T> T load(@NonNull final String key, final Type type) {
        T retrievedObject = null;
        PreferenceStore store = PreferenceStore.getInstance();
        long expireTimeMs = store.getLong(key + EXPIRE_SUFFIX, 0L);

        if(expireTimeMs != 0) {
            // The comparison is strict: an entry saved at 1,000 ms expires at 1,000 + 604,800,000
            // = 604,801,000 and is already a miss at exactly that time.
            if (new Date().getTime() < expireTimeMs) {
                String gsonString = store.getString4(key + VALUE_SUFFIX, null);
                if (gsonString != null) {
                    T data = GsonProvider.getInstance().fromJson(gsonString, type);
                    retrievedObject = data;
                }
            } else {
                remove(key);
            }
        }

        return retrievedObject;
    }

    public static void remove(@NonNull final String key) {
        PreferenceStore store = PreferenceStore.getInstance();
        store.remove(key + VALUE_SUFFIX);
        store.remove(key + EXPIRE_SUFFIX);

    }

    public static void removeIfExists(@NonNull final String key) {
        PreferenceStore store = PreferenceStore.getInstance();
        if(store.contains(key + VALUE_SUFFIX)) store.remove(key + VALUE_SUFFIX);
        if(store.contains(key + EXPIRE_SUFFIX)) store.remove(key + EXPIRE_SUFFIX);
    }
}
