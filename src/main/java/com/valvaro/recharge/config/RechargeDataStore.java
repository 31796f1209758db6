/*
 * Keeps recharge data as JSON strings in the preference store under three keys: per-number
 * blinking dot data, per-number back button dialog data, and the recharge configuration. The
 * per-number stores follow one read-modify-write pattern: load the whole map, create it if absent,
 * change one entry keyed by rechargeNumber, then serialize and write the whole map back. Reads
 * parse the stored string again on every call, so each caller gets a newly built object. The
 * configuration comes from the stored string or, when that is empty, from the bundled
 * recharge_config.json asset.
 */
package com.valvaro.recharge.config;

import android.text.TextUtils;

import com.zalreto.PreferenceStore;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.Logger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valvaro.recharge.activity.transactions.recharge.Data.QuickRechargeResponseData;
import com.valvaro.recharge.entities.RechargeBlinkingDotData;
import com.valvaro.recharge.entities.RechargeConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Stores recharge only data
 */
public class RechargeDataStore {
    private static final String TAG = RechargeDataStore.class.getName();

    /**
     * Load all the blinking dot data from pref store
     */
    public static Map<String, RechargeBlinkingDotData> getBlinkingDotData() {
        PreferenceStore preferenceStore = PreferenceStore.getInstance();
        String blinkingDotData = preferenceStore.getString4("recharge_blinking_dot_data", "");

        // An empty stored string skips parsing. That case and malformed JSON, which is caught and
        // logged, both return null, so callers must handle a missing map.
        if (!TextUtils.isEmpty(blinkingDotData)) {
            try {
                Gson gson = GsonProvider.getInstance().getGson();
                // The anonymous TypeToken subclass keeps the generic HashMap<String,
                // RechargeBlinkingDotData> type, so Gson builds RechargeBlinkingDotData values
                // instead of untyped maps.
                return gson.fromJson(blinkingDotData, new TypeToken<HashMap<String, RechargeBlinkingDotData>>(){}.getType());
            } catch (Exception e) {
                Logger.log(TAG, e.getLocalizedMessage());
            }
        }

        return null;
    }

    /**
     * Reads the back button dialog map from its own key, reusing RechargeBlinkingDotData as the
     * value type; it returns null on an empty string or a parse failure, the same as
     * getBlinkingDotData.
     */
    public static Map<String, RechargeBlinkingDotData> getBackButtonDialogData() {
        PreferenceStore preferenceStore = PreferenceStore.getInstance();
        String model = preferenceStore.getString4("recharge_back_button_dialog_data", "");

        if (!TextUtils.isEmpty(model)) {
            try {
                Gson gson = GsonProvider.getInstance().getGson();
                return gson.fromJson(model, new TypeToken<HashMap<String, RechargeBlinkingDotData>>(){}.getType());
            } catch (Exception e) {
                Logger.log(TAG, e.getLocalizedMessage());
            }
        }

        return null;
    }

    /**
     * Persists a new blinking dot data after updating.
     */
    public static void saveBlinkingDot(RechargeBlinkingDotData dotData) {
        // A null argument is ignored and nothing is written.
        if (dotData != null) {
            Map<String, RechargeBlinkingDotData> rechargeBlinkingDotDataMap = RechargeDataStore.getBlinkingDotData();
            // Null covers both "nothing stored" and "stored data unreadable"; in the second case
            // the old contents are replaced by a map holding only this entry.
            if (rechargeBlinkingDotDataMap == null) {
                rechargeBlinkingDotDataMap = new HashMap<>();
            }
            // The map is keyed by rechargeNumber, so saving data for numbers A, B, then A again
            // leaves two entries, with A holding the last data saved.
            rechargeBlinkingDotDataMap.put(dotData.rechargeNumber, dotData);

            Gson gson = GsonProvider.getInstance().getGson();
            String blinkingDotsString = gson.toJson(rechargeBlinkingDotDataMap);
            PreferenceStore.getInstance().putString("recharge_blinking_dot_data", blinkingDotsString);
        }
    }

    /**
     * Persists a new back button dialog data after updating.
     */
    public static void saveBackButtonDialog(RechargeBlinkingDotData backButtonDialogData) {
        // Same read-modify-write as saveBlinkingDot, but on the back button dialog key; a null
        // argument writes nothing.
        if (backButtonDialogData != null) {
            Map<String, RechargeBlinkingDotData> backButtonDialogDataMap = RechargeDataStore.getBackButtonDialogData();
            if (backButtonDialogDataMap == null) {
                backButtonDialogDataMap = new HashMap<>();
            }
            backButtonDialogDataMap.put(backButtonDialogData.rechargeNumber, backButtonDialogData);

            Gson gson = GsonProvider.getInstance().getGson();
            String backButtonDialogDataString = gson.toJson(backButtonDialogDataMap);
            PreferenceStore.getInstance().putString("recharge_back_button_dialog_data", backButtonDialogDataString);
        }
    }

    /**
     * Saves blinking dot data built from the user preferences, overriding older data for the same number.
     */
    public static void saveBlinkingDotPreferences(QuickRechargeResponseData.UserPreferences preferences) {
        // Unlike saveBlinkingDot there is no null check here. The map key is whatever
        // rechargeNumber the constructor sets from preferences, and an entry under that key is
        // replaced.
        RechargeBlinkingDotData newDotData = new RechargeBlinkingDotData(preferences);
        Map<String, RechargeBlinkingDotData> rechargeBlinkingDotDataMap = RechargeDataStore.getBlinkingDotData();
        if (rechargeBlinkingDotDataMap == null) {
            rechargeBlinkingDotDataMap = new HashMap<>();
        }
        rechargeBlinkingDotDataMap.put(newDotData.rechargeNumber, newDotData);

        Gson gson = GsonProvider.getInstance().getGson();
        String blinkingDotString = gson.toJson(rechargeBlinkingDotDataMap);

        PreferenceStore.getInstance().putString("recharge_blinking_dot_data", blinkingDotString);
    }

    /**
     * Saves preference from the user preference object that is part of api response.
     */
    public static void saveBackButtonDialogPreferences(QuickRechargeResponseData.UserPreferences preferences, String rechargeNumber) {
        // The recharge number is passed in alongside preferences; the new object's rechargeNumber
        // is then used as the map key, replacing any earlier dialog entry for it.
        RechargeBlinkingDotData newDialogData = new RechargeBlinkingDotData(preferences, rechargeNumber);
        Map<String, RechargeBlinkingDotData> rechargeBackButtonDataMap = RechargeDataStore.getBackButtonDialogData();
        if (rechargeBackButtonDataMap == null) {
            rechargeBackButtonDataMap = new HashMap<>();
        }
        rechargeBackButtonDataMap.put(newDialogData.rechargeNumber, newDialogData);

        Gson gson = GsonProvider.getInstance().getGson();
        String backButtonDataString = gson.toJson(rechargeBackButtonDataMap);

        PreferenceStore.getInstance().putString("recharge_back_button_dialog_data", backButtonDataString);
    }

    /**
     * Removes blinking information form dot data if present.
     */
    public static void removeBlinkingDot(String blinkingNumber) {
        Map<String, RechargeBlinkingDotData> rechargeBlinkingDotDataMap = RechargeDataStore.getBlinkingDotData();
        // The write happens only when the map exists and the number is non-empty and present, so
        // removing an unknown number leaves the stored string untouched.
        if (rechargeBlinkingDotDataMap != null && !TextUtils.isEmpty(blinkingNumber) && rechargeBlinkingDotDataMap.containsKey(blinkingNumber)) {
            rechargeBlinkingDotDataMap.remove(blinkingNumber);
            Gson gson = GsonProvider.getInstance().getGson();
            String rechargeBlinkingDotString = gson.toJson(rechargeBlinkingDotDataMap);
            PreferenceStore.getInstance().putString("recharge_blinking_dot_data", rechargeBlinkingDotString);
        }
    }

    /**
     * Removes back button dialog information for a number if present and saves the remaining data
     */
    public static void removeBackButtonDialog(String dialogNumber) {
        Map<String, RechargeBlinkingDotData> rechargeBackButtonDialogMap = RechargeDataStore.getBackButtonDialogData();
        // Same guard as removeBlinkingDot, applied to the back button dialog key; the remaining
        // entries are re-serialized and stored.
        if (rechargeBackButtonDialogMap != null && !TextUtils.isEmpty(dialogNumber) && rechargeBackButtonDialogMap.containsKey(dialogNumber)) {
            rechargeBackButtonDialogMap.remove(dialogNumber);
            Gson gson = GsonProvider.getInstance().getGson();
            String rechargeBackButtonString = gson.toJson(rechargeBackButtonDialogMap);
            PreferenceStore.getInstance().putString("recharge_back_button_dialog_data", rechargeBackButtonString);
        }
    }

    /**
     * Returns saved recharge configuration
     */
    public static RechargeConfig getConfig() {
        RechargeConfig config = null;
        String configData = PreferenceStore.getInstance().getString4("recharge_configuration_data", "");
        // A stored configuration always takes priority over the asset, and only an empty string
        // falls back to the default. Malformed stored JSON is not caught here, so the Gson
        // exception reaches the caller.
        if (!TextUtils.isEmpty(configData)) {
            config = GsonProvider.getInstance().getGson().fromJson(configData, RechargeConfig.class);
        } else {
            config = loadDefaultConfig();
        }
        return config;
    }

    /**
     * Reads the default configuration from recharge_config.json.
     */
    public static RechargeConfig loadDefaultConfig() {
        // Returns null when the asset is empty or when reading or parsing throws; the exception is
        // logged with its stack trace instead of being rethrown.
        RechargeConfig config = null;
        try {
            String configData = AppUtils.readAssetFile("recharge_config.json");
            if (!TextUtils.isEmpty(configData)) {
                config = GsonProvider.getInstance().getGson().fromJson(configData, RechargeConfig.class);
            }
        } catch (Exception e) {
            Logger.logException(TAG, e.getLocalizedMessage(), e);
        }
        return config;
    }
}
