/*
 * Merges an incoming recharge configuration into the stored config, or into the asset default when
 * none is stored. It then persists the result and emits it once to the subscriber before
 * completing. RechargePlanRepository.saveConfiguration runs it on the io scheduler through of().
 */
package com.valvaro.recharge.data;

import com.valvaro.recharge.entities.RechargeConfig;

import rx.Observable;
import rx.Subscriber;

final class ConfigSaveAction implements Observable.OnSubscribe {
    private final RechargeConfig config;

    private ConfigSaveAction(RechargeConfig config) {
        this.config = config;
    }

    public static Observable.OnSubscribe of(RechargeConfig config) {
        return new ConfigSaveAction(config);
    }

    @Override
    public void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        RechargeConfig rechargeConfig = RechargeStore.getConfig();
        //initial rechargeConfig will be null we have to save read defaultRechargeConfig from
        // assets folder
        if (rechargeConfig == null) {
            rechargeConfig = RechargeStore.loadDefaultConfig();
        }
        // If either config is null, nothing is merged, but the stored or default config is still
        // persisted and emitted; persistConfig skips a null.
        if (this.config != null && rechargeConfig != null) {
            rechargeConfig.bannerEnabled = this.config.bannerEnabled;
            // A null or empty banner array in the update keeps the existing banner, while
            // bannerEnabled and blinkingDotCacheRefresh are overwritten whenever a merge happens.
            if (this.config.banner != null && this.config.banner.length > 0) {
                rechargeConfig.banner = this.config.banner;
            }
            rechargeConfig.blinkingDotCacheRefresh = this.config.blinkingDotCacheRefresh;

            if (this.config.validationConfig != null) {
                rechargeConfig.validationConfig = this.config.validationConfig;
            }
        }

        RechargePlanRepository.persistConfig(rechargeConfig);
        subscriber.onNext(rechargeConfig);
        subscriber.onCompleted();
    }
}
