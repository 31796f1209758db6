/*
 * Entry point for saving and querying the recharge configuration. saveConfiguration runs
 * ConfigSaveAction on the io scheduler and returns at once, ignoring its result and only logging
 * errors. persistConfig and logError are the package-level hooks that ConfigSaveAction and
 * ErrorLogAction call back into. getPlans reads the config through RechargeStore and runs a
 * blocking Rx chain of the filter and mapper classes to collect AmountRange entries.
 */
package com.valvaro.recharge.data;

import android.text.TextUtils;

import com.zalreto.PreferenceStore;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.Logger;
import com.valvaro.recharge.entities.RechargeConfig;
import com.valvaro.recharge.entities.RechargeValidation;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class RechargePlanRepository {
    private static final String TAG = RechargePlanRepository.class.getName();

    public static void saveConfiguration(RechargeConfig config) {
        // Fire-and-forget: the caller gets no completion signal, so a read right after this call
        // may still see the previous config.
        Observable.create(ConfigSaveAction.of(config))
                .subscribeOn(Schedulers.io())
                .subscribe(NoOpAction.getInstance(), ErrorLogAction.getInstance());
    }

    static void logError(Throwable throwable) {
        Logger.log(TAG, throwable.getLocalizedMessage());
    }

    static void persistConfig(RechargeConfig config) {
        // A null config writes nothing and leaves the previous preference value in place;
        // otherwise the whole config is stored as JSON under the key that RechargeStore.getConfig
        // reads.
        if (config != null) {
            String jsonConfig = GsonProvider.getInstance().getGson().toJson(config);
            if (!TextUtils.isEmpty(jsonConfig)) {
                PreferenceStore.getInstance()
                        .putString("recharge_configuration_data", jsonConfig);
            }
        }
    }

    /**
     * get list of {@link RechargeValidation.AmountRange} based on specified parameters
     *
     * @param operatorType validation type to match, ignoring case
     * @param planId       operator id to match
     * @return list of {@link RechargeValidation.AmountRange}, or null
     */
    public static List<RechargeValidation.AmountRange> getPlans(String operatorType, int planId) {
        if (operatorType != null) {
            RechargeConfig rechargeConfig = RechargeStore.getConfig();
            if (rechargeConfig != null) {
                if (rechargeConfig.validationConfig != null) {
                    if (rechargeConfig.validationConfig.amountValidation != null) {
                        try {
                            // Order of steps: match the operator, drop nulls, flatten to rules,
                            // match operatorId, keep rules with dataRanges, flatten to ranges.
                            // toList emits an empty list when nothing matches, so a null result
                            // means a null operatorType, a missing config section or an error
                            // caught below.
                            return (List) Observable.from(rechargeConfig.validationConfig.amountValidation)
                                    .filter(OperatorFilter.of(operatorType))
                                    .filter(NonNullPlanFilter.getInstance())
                                    .concatMap(PlanListMapper.getInstance())
                                    .filter(PlanIdFilter.of(planId))
                                    .filter(SecondaryPlanPresentFilter.getInstance())
                                    .concatMap(SecondaryPlanMapper.getInstance())
                                    .toList()
                                    .toBlocking()
                                    .firstOrDefault(null);
                        } catch (Exception error) {
                            Logger.log(TAG, error.getLocalizedMessage());
                        }
                    }
                }
            }
        }

        return null;
    }
}
