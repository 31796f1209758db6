/*
 * Saves recharge configuration as the body of an Observable. It merges selected fields of the
 * given config into the stored config, falling back to the bundled default. It persists the merged
 * result through RechargeConfigManager, then emits it once and completes.
 */
package com.valvaro.recharge.config;

import com.valvaro.recharge.entities.RechargeConfig;

final class ConfigSaveAction implements rx.Observable.OnSubscribe {

    private final RechargeConfig config;

    private ConfigSaveAction(RechargeConfig config) {
        this.config = config;
    }

    public static rx.Observable.OnSubscribe create(RechargeConfig config) {
        return new ConfigSaveAction(config);
    }

    @Override
    public void call(Object value) {
        rx.Subscriber subscriber = (rx.Subscriber) value;
        RechargeConfig currentConfig = RechargeDataStore.getConfig();

        if (currentConfig == null) {
            //Try to recover from default configuration.
            currentConfig = RechargeDataStore.loadDefaultConfig();
        }

        if (config != null && currentConfig != null) {
            currentConfig.bannerEnabled = config.bannerEnabled;
            // A null or empty banner array in the update keeps the stored banner, while
            // bannerEnabled and blinkingDotCacheRefresh are overwritten whenever both configs
            // exist.
            if (config.banner != null && config.banner.length > 0) {
                currentConfig.banner = config.banner;
            }
            currentConfig.blinkingDotCacheRefresh = config.blinkingDotCacheRefresh;
            if (config.validationConfig != null) {
                currentConfig.validationConfig = config.validationConfig;
            }
        }
        // This runs even when the update is null, so the stored or default config is written back
        // unchanged; persistConfig skips a null config.
        RechargeConfigManager.persistConfig(currentConfig);
        subscriber.onNext(currentConfig);
        subscriber.onCompleted();
    }
}
