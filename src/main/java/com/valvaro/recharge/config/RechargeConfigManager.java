/*
 * Writes and queries the recharge configuration. saveConfig runs ConfigSaveAction on the io
 * scheduler, and persistConfig stores the result as JSON under recharge_configuration_data, the
 * key that RechargeDataStore.getConfig reads back. loadPlans reads that configuration and runs a
 * blocking chain of the package's predicates and mappers to collect ranges for one number and
 * operator.
 */
package com.valvaro.recharge.config;

import android.text.TextUtils;

import com.zalreto.PreferenceStore;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.Logger;
import com.google.gson.Gson;
import com.valvaro.recharge.entities.RechargeConfig;
import com.valvaro.recharge.entities.RechargeValidation;

import java.util.List;

/**
 * Cache and other configuration setting for recharge.
 */
public class RechargeConfigManager {
    private static final String TAG = RechargeConfigManager.class.getName();

    /**
     * Persist a new config
     */
    public static void saveConfig(RechargeConfig config) {
        // The save runs in the stream built by ConfigSaveAction on the rx.schedulers.Schedulers.io() scheduler; the
        // result is discarded and errors are only logged.
        rx.Observable.create(ConfigSaveAction.create(config))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(EmptyAction.getInstance(), ErrorLogAction.getInstance());
    }

    /**
     * Called from ErrorLogAction; it logs only the localized message, not the stack trace.
     */
    static void logError(Throwable e) {
        Logger.log(TAG, e.getLocalizedMessage());
    }

    static void persistConfig(RechargeConfig config) {
        if (config != null) {
            Gson gson = GsonProvider.getInstance().getGson();
            String configString = gson.toJson(config);
            // An empty JSON string is not written, so any previously stored configuration stays in
            // place.
            if (!TextUtils.isEmpty(configString)) {
                PreferenceStore.getInstance().putString("recharge_configuration_data", configString);
            }
        }
    }


    /**
     * Load the data ranges matching the given number and operator id
     */
    @SuppressWarnings("unchecked")
    public static List<RechargeValidation.AmountRange> loadPlans(String number, int operatorId){
        if (number != null) {
            RechargeConfig config = RechargeDataStore.getConfig();

            if (config != null && config.validationConfig != null &&
                    config.validationConfig.amountValidation != null) {
                try {
                    // The order matters here. Validations are matched by number and null-checked
                    // before their rules are expanded. Rules are matched by operator id and
                    // checked for dataRanges before those are expanded. All ranges are then
                    // gathered into one list, and toBlocking makes the caller's thread wait.
                    return (List) rx.Observable.from(config.validationConfig.amountValidation)
                            .filter(RechargeNumberMatchFunc.create(number))
                            .filter(NonNullFunc.getInstance())
                            .concatMap(PlanObservableFunc.getInstance())
                            .filter(MatchIdFunc.create(operatorId))
                            .filter(HasDetailsFunc.getInstance())
                            .concatMap(DetailsObservableFunc.getInstance())
                            .toList()
                            .toBlocking()
                            .firstOrDefault(null);
                } catch (Exception e) {
                    Logger.log(TAG, e.getLocalizedMessage());
                }
            }
        }

        // A null result means there was no number, no configuration or amount validation, or the
        // chain failed; when nothing matches, toList gives an empty list instead.
        return null;
    }
}
