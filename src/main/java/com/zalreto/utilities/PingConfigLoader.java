package com.zalreto.utilities;

import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.DeviceUtils;
import com.zalreto.PreferenceStore;
import com.zalreto.activity.init.AppConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the app init config by combining the server response with a bundled or cached copy, and
 * persists the merged result for the next start.
 */
public class PingConfigLoader {

    private static final String pingConfigFile = "ping_config.json";
    private static final String localPingConfigFile = "pinglocal_config.json";
    private static final String loadPingAssetKey="load_ping_asset";

    public static rx.Observable<AppConfig> loadInitConfig() {
        rx.Observable<AppConfig> loadObservable;
        Map<String, Object> deviceInfo = new HashMap<>();
        deviceInfo.put("device_id", DeviceUtils.getAndroidId());
        // Defaults to true, so the first run reads the bundled asset; after one merged result is
        // stored the flag turns false and later runs read the cached file.
        boolean bLoadAssetFiles = PreferenceStore.getInstance().getBoolean(loadPingAssetKey, true);
        if (bLoadAssetFiles) {
            final String jsonStr = AppUtils.readAssetFile(pingConfigFile);
            final AppConfig assetConfig = GsonProvider.getInstance().fromJson(jsonStr, AppConfig.class);
            // The asset is parsed before subscription, so the merge closure captures a config that
            // is read once per call of this method.
            loadObservable = ZalretoApplication.getInstance().component().initService().getInitConfig(deviceInfo).map(new rx.functions.Func1<AppConfig, AppConfig>() {
                @Override
                public AppConfig call(AppConfig serverConfig) {
                    AppConfig checkAndLoadConfig = mergeConfig(serverConfig, assetConfig);

                    // The merged config goes to two places: preferences and the local file that
                    // the else branch reads back next time.
                    String outputjson = GsonProvider.getInstance().getGson().toJson(checkAndLoadConfig);
                    PreferenceStore.getInstance().putString("server_init_config", outputjson);
                    AppUtils.writeInternalFileAsync(localPingConfigFile, outputjson).toBlocking().subscribe();

                    // Cleared only after the local file write has been started, so a run that
                    // never gets a server reply keeps using the asset.
                    PreferenceStore.getInstance().putBoolean(loadPingAssetKey, false);
                    return checkAndLoadConfig;
                }
            });
        } else {
            // Waits for both the server config and the cached file; if either source fails, the
            // combined observable fails and no merge is stored.
            loadObservable = rx.Observable.combineLatest(
                    ZalretoApplication.getInstance().component().initService().getInitConfig(deviceInfo),
                    AppUtils.readInternalFileAs(localPingConfigFile, AppConfig.class),
                    new rx.functions.Func2<AppConfig, AppConfig, AppConfig>() {
                        @Override
                        public AppConfig call(AppConfig serverConfig, AppConfig localConfig) {
                            // Same persistence steps as the asset branch, except the asset flag is
                            // already false here.
                            AppConfig checkAndLoadConfig = mergeConfig(serverConfig, localConfig);

                            String outputjson = GsonProvider.getInstance().getGson().toJson(checkAndLoadConfig);
                            PreferenceStore.getInstance().putString("server_init_config", outputjson);
                            AppUtils.writeInternalFileAsync(localPingConfigFile, outputjson).toBlocking().subscribe();
                            return checkAndLoadConfig;
                        }
                    }
            );
        }
        return loadObservable;

    }

    // Copies every value the server config provides over the local config.
    private static AppConfig mergeConfig(AppConfig serverConfig, AppConfig localConfig) {
        if (serverConfig == null) {
            return localConfig;
        }
        if (!TextUtils.isEmpty(serverConfig.appseeKey)) {
            localConfig.appseeKey = serverConfig.appseeKey;
        }

        if (serverConfig.trackConfig != null && serverConfig.trackConfig.size() > 0) {
            // A non-empty server track list replaces the local list entirely; an empty or null one
            // leaves the local list as it was.
            localConfig.trackConfig.clear();
            for (int i = 0; i < serverConfig.trackConfig.size(); i++) {
                localConfig.trackConfig.add(serverConfig.trackConfig.get(i));
            }
        }


        if (serverConfig.uninstallConfig != null) {
            if (serverConfig.uninstallConfig.firstStage != null) {
                if (serverConfig.uninstallConfig.firstStage.secondaryValue != null) {

                    // Assumes the local config already holds every uninstall stage object; only
                    // leaf values are copied, never the stage objects themselves.
                    localConfig.uninstallConfig.firstStage.secondaryValue = serverConfig.uninstallConfig.firstStage.secondaryValue;
                }
                if (serverConfig.uninstallConfig.firstStage.primaryValue != null) {
                    localConfig.uninstallConfig.firstStage.primaryValue = serverConfig.uninstallConfig.firstStage.primaryValue;
                }
            }

            if (serverConfig.uninstallConfig.secondStage != null) {
                if (serverConfig.uninstallConfig.secondStage.secondaryValue != null) {

                    localConfig.uninstallConfig.secondStage.secondaryValue = serverConfig.uninstallConfig.secondStage.secondaryValue;
                }
                if (serverConfig.uninstallConfig.secondStage.primaryValue != null) {
                    localConfig.uninstallConfig.secondStage.primaryValue = serverConfig.uninstallConfig.secondStage.primaryValue;
                }

            }

            if (serverConfig.uninstallConfig.thirdStage != null) {

                if (serverConfig.uninstallConfig.thirdStage.secondaryValue != null) {
                    localConfig.uninstallConfig.thirdStage.secondaryValue = serverConfig.uninstallConfig.thirdStage.secondaryValue;
                }
                if (serverConfig.uninstallConfig.thirdStage.primaryValue != null) {
                    localConfig.uninstallConfig.thirdStage.primaryValue = serverConfig.uninstallConfig.thirdStage.primaryValue;
                }

            }
        }

        if (serverConfig.loginTextConfig != null) {
            // Only a true server flag is copied, so the server can turn a flag on but can never
            // switch it back to false.
            if (serverConfig.loginTextConfig.firstFlag) {
                localConfig.loginTextConfig.firstFlag = serverConfig.loginTextConfig.firstFlag;
            }
            if (serverConfig.loginTextConfig.lastFlag) {
                localConfig.loginTextConfig.lastFlag = serverConfig.loginTextConfig.lastFlag;
            }

            if (!TextUtils.isEmpty(serverConfig.loginTextConfig.firstText)) {
                localConfig.loginTextConfig.firstText = serverConfig.loginTextConfig.firstText;
            }

            if (!TextUtils.isEmpty(serverConfig.loginTextConfig.secondText)) {
                localConfig.loginTextConfig.secondText = serverConfig.loginTextConfig.secondText;
            }

            if (!TextUtils.isEmpty(serverConfig.loginTextConfig.thirdText)) {
                localConfig.loginTextConfig.thirdText = serverConfig.loginTextConfig.thirdText;
            }

            if (!TextUtils.isEmpty(serverConfig.loginTextConfig.fourthText)) {
                localConfig.loginTextConfig.fourthText = serverConfig.loginTextConfig.fourthText;
            }

            if (!TextUtils.isEmpty(serverConfig.loginTextConfig.fifthText)) {
                localConfig.loginTextConfig.fifthText = serverConfig.loginTextConfig.fifthText;
            }

            if (!TextUtils.isEmpty(serverConfig.loginTextConfig.sixthText)) {
                localConfig.loginTextConfig.sixthText = serverConfig.loginTextConfig.sixthText;
            }

            if (!TextUtils.isEmpty(serverConfig.loginTextConfig.seventhText)) {
                localConfig.loginTextConfig.seventhText = serverConfig.loginTextConfig.seventhText;
            }

            if (!TextUtils.isEmpty(serverConfig.loginTextConfig.eighthText)) {
                localConfig.loginTextConfig.eighthText = serverConfig.loginTextConfig.eighthText;
            }

            if (!TextUtils.isEmpty(serverConfig.loginTextConfig.ninthText)) {
                localConfig.loginTextConfig.ninthText = serverConfig.loginTextConfig.ninthText;
            }
            if (!TextUtils.isEmpty(serverConfig.loginTextConfig.tenthText)) {
                localConfig.loginTextConfig.tenthText = serverConfig.loginTextConfig.tenthText;
            }
            if (!TextUtils.isEmpty(serverConfig.loginTextConfig.eleventhText)) {
                localConfig.loginTextConfig.eleventhText = serverConfig.loginTextConfig.eleventhText;
            }

            if (!TextUtils.isEmpty(serverConfig.loginTextConfig.twelfthText)) {
                localConfig.loginTextConfig.twelfthText = serverConfig.loginTextConfig.twelfthText;
            }

            if (!TextUtils.isEmpty(serverConfig.loginTextConfig.thirteenthText)) {
                localConfig.loginTextConfig.thirteenthText = serverConfig.loginTextConfig.thirteenthText;
            }

            if (!TextUtils.isEmpty(serverConfig.loginTextConfig.fourteenthText)) {
                localConfig.loginTextConfig.fourteenthText = serverConfig.loginTextConfig.fourteenthText;
            }
        }
        if (serverConfig.tabs != null && serverConfig.tabs.length > 0) {
            // The server array is assigned by reference, not copied; an empty array counts as
            // absent.
            localConfig.tabs = serverConfig.tabs;
        }

        if (serverConfig.blinkDots != null && serverConfig.blinkDots.length > 0) {
            localConfig.blinkDots = serverConfig.blinkDots;
        }

        if(serverConfig.firstTimeRechargeNotification != null){
            if(serverConfig.firstTimeRechargeNotification.getThirdValue()!= null) {
                // Assumes the local config already has this notification object; each of its
                // values is copied only when the server sent it.
                localConfig.firstTimeRechargeNotification.setThirdValue(serverConfig.firstTimeRechargeNotification.getThirdValue());
            }
            if(serverConfig.firstTimeRechargeNotification.getSecondValue() != null) {
                localConfig.firstTimeRechargeNotification.setSecondValue(serverConfig.firstTimeRechargeNotification.getSecondValue());
            }
            if(serverConfig.firstTimeRechargeNotification.getFirstValue() != null) {
                localConfig.firstTimeRechargeNotification.setFirstValue(serverConfig.firstTimeRechargeNotification.getFirstValue());
            }

        }

        if (!TextUtils.isEmpty(serverConfig.shareAppText)) {
            localConfig.shareAppText = serverConfig.shareAppText;
        }

        if(serverConfig.firstTimeRechargeNotificationAirtel != null){
            if(serverConfig.firstTimeRechargeNotificationAirtel.getThirdValue()!= null) {
                localConfig.firstTimeRechargeNotificationAirtel.setThirdValue(serverConfig.firstTimeRechargeNotificationAirtel.getThirdValue());
            }
            if(serverConfig.firstTimeRechargeNotificationAirtel.getSecondValue() != null) {
                localConfig.firstTimeRechargeNotificationAirtel.setSecondValue(serverConfig.firstTimeRechargeNotificationAirtel.getSecondValue());
            }
            if(serverConfig.firstTimeRechargeNotificationAirtel.getFirstValue() != null) {
                localConfig.firstTimeRechargeNotificationAirtel.setFirstValue(serverConfig.firstTimeRechargeNotificationAirtel.getFirstValue());
            }

        }


        // These three booleans are copied without any check, so a server config that omits them
        // overwrites the local values with false.
        localConfig.isRechargeSmartTriggerEnabled = serverConfig.isRechargeSmartTriggerEnabled;
        localConfig.isQuickPayCardEnabledInRecharge = serverConfig.isQuickPayCardEnabledInRecharge;
        localConfig.isQuickPayCardEnabledInWallets = serverConfig.isQuickPayCardEnabledInWallets;

        return localConfig;
    }


}
