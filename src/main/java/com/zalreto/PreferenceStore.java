package com.zalreto;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Set;

/**
 * Key-value store of the app. It reads and writes the preferences file that ZalretoApplication
 * picked last (initializeSharedPreferences), and the default file of the application before
 * one is picked.
 */
public class PreferenceStore
{
    private static final PreferenceStore instance = new PreferenceStore();
    private static final Gson gson = new Gson();

    protected PreferenceStore()
    {
    }

    public static PreferenceStore getInstance()
    {
        return instance;
    }

    private SharedPreferences preferences()
    {
        ZalretoApplication application = ZalretoApplication.getInstance();
        SharedPreferences preferences = application != null ? application.getSharedPreferences() : null;
        if (preferences == null)
        {
            preferences = ZalretoApplication.getInstanceContext()
                    .getSharedPreferences(ZalretoApplication.tag, Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public boolean contains(String key)
    {
        return preferences().contains(key);
    }

    public void remove(String key)
    {
        preferences().edit().remove(key).apply();
    }

    public String getString(String key, String defaultValue)
    {
        return preferences().getString(key, defaultValue);
    }

    public void putString(String key, String value)
    {
        preferences().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue)
    {
        return preferences().getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value)
    {
        preferences().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defaultValue)
    {
        return preferences().getInt(key, defaultValue);
    }

    public void putInt(String key, int value)
    {
        preferences().edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defaultValue)
    {
        return preferences().getLong(key, defaultValue);
    }

    public void putLong(String key, long value)
    {
        preferences().edit().putLong(key, value).apply();
    }

    public Set<String> getStringSet(String key, Set<String> defaultValue)
    {
        return preferences().getStringSet(key, defaultValue);
    }

    public void putStringSet(String key, Set<String> value)
    {
        preferences().edit().putStringSet(key, value).apply();
    }

    public String get(String key, String defaultValue)
    {
        return getString(key, defaultValue);
    }

    public String getString4(String key, String defaultValue)
    {
        return getString(key, defaultValue);
    }

    public boolean get(String key, boolean defaultValue)
    {
        return getBoolean(key, defaultValue);
    }

    public int get(String key, int defaultValue)
    {
        return getInt(key, defaultValue);
    }

    public long get(String key, long defaultValue)
    {
        return getLong(key, defaultValue);
    }

    public void put(String key, String value)
    {
        putString(key, value);
    }

    public void put(String key, boolean value)
    {
        putBoolean(key, value);
    }

    public void put(String key, int value)
    {
        putInt(key, value);
    }

    public void put(String key, long value)
    {
        putLong(key, value);
    }

    /**
     * Stores the object as JSON under the key.
     */
    public static void putObject(String key, Object value)
    {
        instance.putString(key, gson.toJson(value));
    }

    /**
     * Reads the JSON stored under the key back as the given type; null when nothing is stored.
     */
    public static <T> T getObject(String key, Class<T> type)
    {
        String json = instance.getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }
}
