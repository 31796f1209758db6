/*
 * Keeps three JSON records in preferences: the blinking dot map and the back button dialog map,
 * both keyed by recharge number, plus the recharge configuration. Each save or remove reads the
 * whole map, changes one entry and writes the whole map back under the same key. getConfig falls
 * back to the recharge_config.json asset when nothing is stored, but it does not save that
 * default.
 */
package com.valvaro.recharge.data;

import android.text.TextUtils;

import com.zalreto.PreferenceStore;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.Logger;
import com.google.gson.reflect.TypeToken;
import com.valvaro.recharge.activity.transactions.recharge.Data.QuickRechargeResponseData;
import com.valvaro.recharge.entities.RechargeBlinkingDotData;
import com.valvaro.recharge.entities.RechargeConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Stores blinking dot data, back button dialog data and the recharge configuration in preferences
 */
public class RechargeStore {
    private static final String TAG = RechargeStore.class.getName();


    /**
     * Returns null both when nothing is stored and when the stored JSON fails to parse; the
     * failure is only logged. The map is freshly deserialized, so edits to it persist only when
     * written back.
     */
    public static Map<String, RechargeBlinkingDotData> getBlinkingDotData() {
        String jsonString = PreferenceStore.getInstance()
                .getString("recharge_blinking_dot_data", "");

        if (!TextUtils.isEmpty(jsonString)) {
            try {
                return GsonProvider.getInstance().getGson().fromJson(jsonString, new TypeToken<HashMap<String, RechargeBlinkingDotData>>() {
                }.getType());
            } catch (Exception e) {
                Logger.log(TAG, e.getLocalizedMessage());
            }

        }

        return null;
    }

    /**
     * Same as getBlinkingDotData, but reads the back button dialog key; its entries use the same
     * RechargeBlinkingDotData type.
     */
    public static Map<String, RechargeBlinkingDotData> getBackButtonDialogData() {
        String jsonString = PreferenceStore.getInstance()
                .getString("recharge_back_button_dialog_data", "");

        if (!TextUtils.isEmpty(jsonString)) {
            try {
                return GsonProvider.getInstance().getGson().fromJson(jsonString, new TypeToken<HashMap<String, RechargeBlinkingDotData>>() {
                }.getType());
            } catch (Exception e) {
                Logger.log(TAG, e.getLocalizedMessage());
            }

        }

        return null;
    }

    /**
     * A null argument is ignored. The entry is put into the stored map, or into a fresh map if
     * none is stored or it is unreadable, under its rechargeNumber. If numbers A and B are stored
     * and A is saved again, the map still has two entries, with A replaced.
     */
    public static void saveBlinkingDotData(RechargeBlinkingDotData blinkingDotData) {
        if (blinkingDotData != null) {
            Map<String, RechargeBlinkingDotData> rechargeBlinkingDotDatas = getBlinkingDotData();
            if (rechargeBlinkingDotDatas == null) {
                rechargeBlinkingDotDatas = new HashMap<String, RechargeBlinkingDotData>();
            }

            rechargeBlinkingDotDatas.put(blinkingDotData.rechargeNumber, blinkingDotData);

            String jsonString = GsonProvider.getInstance().getGson().toJson(rechargeBlinkingDotDatas);

            PreferenceStore.getInstance()
                    .putString("recharge_blinking_dot_data", jsonString);
        }
    }

    /**
     * Same read-put-write cycle as saveBlinkingDotData, applied to the back button dialog map;
     * RechargeBillDueDialog uses it to store an entry marked as consumed.
     */
    public static void saveBackButtonDialogData(RechargeBlinkingDotData blinkingDotData) {
        if (blinkingDotData != null) {
            Map<String, RechargeBlinkingDotData> rechargeBlinkingDotDatas = getBackButtonDialogData();
            if (rechargeBlinkingDotDatas == null) {
                rechargeBlinkingDotDatas = new HashMap<String, RechargeBlinkingDotData>();
            }

            rechargeBlinkingDotDatas.put(blinkingDotData.rechargeNumber, blinkingDotData);

            String jsonString = GsonProvider.getInstance().getGson().toJson(rechargeBlinkingDotDatas);

            PreferenceStore.getInstance()
                    .putString("recharge_back_button_dialog_data", jsonString);
        }
    }

    /**
     * Unlike saveBlinkingDotData there is no null check: the RechargeBlinkingDotData constructor
     * builds the entry from the preferences, and its rechargeNumber becomes the key.
     */
    public static void saveBlinkingDotFromPreferences(QuickRechargeResponseData.UserPreferences userPreferences) {

        RechargeBlinkingDotData blinkingDotData = new RechargeBlinkingDotData(userPreferences);

        Map<String, RechargeBlinkingDotData> rechargeBlinkingDotDatas = getBlinkingDotData();
        if (rechargeBlinkingDotDatas == null) {
            rechargeBlinkingDotDatas = new HashMap<String, RechargeBlinkingDotData>();
        }

        rechargeBlinkingDotDatas.put(blinkingDotData.rechargeNumber, blinkingDotData);

        String jsonString = GsonProvider.getInstance().getGson().toJson(rechargeBlinkingDotDatas);

        PreferenceStore.getInstance()
                .putString("recharge_blinking_dot_data", jsonString);

    }

    /**
     * Builds the entry from the preferences together with currentRechargeNumber and stores it in
     * the back button dialog map under that entry's rechargeNumber.
     */
    public static void saveBackButtonDialogFromPreferences(QuickRechargeResponseData.UserPreferences userPreferences, String currentRechargeNumber) {

        RechargeBlinkingDotData backButtonDialogData = new RechargeBlinkingDotData(userPreferences, currentRechargeNumber);

        Map<String, RechargeBlinkingDotData> rechargeBlinkingDotDatas = getBackButtonDialogData();
        if (rechargeBlinkingDotDatas == null) {
            rechargeBlinkingDotDatas = new HashMap<String, RechargeBlinkingDotData>();
        }

        rechargeBlinkingDotDatas.put(backButtonDialogData.rechargeNumber, backButtonDialogData);

        String jsonString = GsonProvider.getInstance().getGson().toJson(rechargeBlinkingDotDatas);

        PreferenceStore.getInstance()
                .putString("recharge_back_button_dialog_data", jsonString);

    }

    public static void removeBlinkingDotData(String number) {
        Map<String, RechargeBlinkingDotData> blinkingDotData = getBlinkingDotData();
        if (blinkingDotData != null) {
            // Writes only when the number is non-empty and present, so an unknown number leaves
            // preferences untouched. Removing the last entry stores an empty JSON map, after which
            // getBlinkingDotData returns an empty map instead of null.
            if (!TextUtils.isEmpty(number) && blinkingDotData.containsKey(number)) {
                blinkingDotData.remove(number);

                String jsonString = GsonProvider.getInstance().getGson().toJson(blinkingDotData);
                PreferenceStore.getInstance()
                        .putString("recharge_blinking_dot_data", jsonString);
            }
        }

    }


    /**
     * Same as removeBlinkingDotData, applied to the back button dialog map.
     */
    public static void removeBackButtonDialogData(String number) {
        Map<String, RechargeBlinkingDotData> blinkingDotData = getBackButtonDialogData();
        if (blinkingDotData != null) {
            if (!TextUtils.isEmpty(number) && blinkingDotData.containsKey(number)) {
                blinkingDotData.remove(number);

                String jsonString = GsonProvider.getInstance().getGson().toJson(blinkingDotData);
                PreferenceStore.getInstance()
                        .putString("recharge_back_button_dialog_data", jsonString);
            }
        }

    }

    public static RechargeConfig getConfig() {
        RechargeConfig config = null;
        String jsonString = PreferenceStore.getInstance()
                .getString("recharge_configuration_data", "");

        // Stored JSON always wins; only a missing or empty preference uses the asset default.
        // Unlike the map getters, a parse failure here is not caught.
        if (!TextUtils.isEmpty(jsonString)) {
            config = GsonProvider.getInstance().getGson().fromJson(jsonString, RechargeConfig.class);
        } else {
            config = loadDefaultConfig();
        }

        return config;
    }

    /**
     * Load static config rechargeConfig that is present in assets folder
     *
     * @return {@link RechargeConfig}
     */
    public static RechargeConfig loadDefaultConfig() {
        RechargeConfig rechargeConfig = null;
        try {
            // Any read or parse failure is logged and yields null, as does an empty asset, so
            // callers such as ConfigSaveAction must handle null.
            String defaultConfig = AppUtils.readAssetFile("recharge_config.json");
            if (!TextUtils.isEmpty(defaultConfig)) {
                rechargeConfig = GsonProvider.getInstance().getGson().fromJson(defaultConfig, RechargeConfig.class);
            }
        } catch (Exception e) {
            Logger.logException(TAG, e.getLocalizedMessage(), e);
        }
        return rechargeConfig;
    }

}
