/*
 * Loads the startup config by fetching the server's version and merging it over a fallback copy,
 * then saves the merged result. A stored flag picks the fallback: on the first run it is the JSON
 * bundled in the assets, and afterwards it is the merged copy written to an internal file by the
 * previous run. Each merge writes its result both to preferences and to that file, and the asset
 * path then clears the flag, so later calls read the file. mergeConfig edits the fallback object
 * in place, copying only the server values that are present.
 */
package com.zalreto.utilities;

import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.DeviceUtils;
import com.zalreto.PreferenceStore;
import com.zalreto.activity.init.AppConfig;

import java.util.HashMap;
import java.util.Map;

public class PingConfigLoader {

    private static final String pingConfigFile = "ping_config.json";
    /**
     * Internal file holding the last merged config; the fallback once the asset flag is false.
     */
    private static final String localPingConfigFile = "pinglocal_config.json";
    /**
     * Preference key for the flag; with no stored value it reads as true, so the first launch
     * starts from the asset.
     */
    private static final String loadPingAssetKey="load_ping_asset";

    public static rx.Observable<AppConfig> loadInitConfig() {
        rx.Observable<AppConfig> loadObservable;
        // Only the device id is sent with the config request.
        Map<String, Object> deviceInfo = new HashMap<>();
        deviceInfo.put("device_id", DeviceUtils.getAndroidId());
        boolean bLoadAssetFiles = PreferenceStore.getInstance().getBoolean(loadPingAssetKey, true);
        if (bLoadAssetFiles) {
            // The asset is read and parsed when this method is called, not when the observable is
            // subscribed, and the same parsed object is then modified by every merge on this path.
            final String jsonStr = AppUtils.readAssetFile(pingConfigFile);
            final AppConfig assetConfig = GsonProvider.getInstance().fromJson(jsonStr, AppConfig.class);
            loadObservable = ZalretoApplication.getInstance().component().initService().getInitConfig(deviceInfo).map(new rx.functions.Func1<AppConfig, AppConfig>() {
                @Override
                public AppConfig call(AppConfig serverConfig) {
                    // Server values win; any field the server leaves null or empty keeps the
                    // asset's value.
                    AppConfig checkAndLoadConfig = mergeConfig(serverConfig, assetConfig);

                    String outputjson = GsonProvider.getInstance().getGson().toJson(checkAndLoadConfig);
                    PreferenceStore.getInstance().putString("server_init_config", outputjson);
                    // Blocks until the write finishes, so the file exists before the flag is
                    // cleared below; a write error is rethrown here, leaving the flag true so the
                    // next call starts from the asset again.
                    AppUtils.writeInternalFileAsync(localPingConfigFile, outputjson).toBlocking().subscribe();

                    // From now on the internal file, not the asset, is the fallback.
                    PreferenceStore.getInstance().putBoolean(loadPingAssetKey, false);
                    return checkAndLoadConfig;
                }
            });
        } else {
            // combineLatest emits only once both the server response and the file have emitted,
            // and an error from either fails the whole stream, so a missing or unreadable file
            // stops the load.
            loadObservable = rx.Observable.combineLatest(
                    ZalretoApplication.getInstance().component().initService().getInitConfig(deviceInfo),
                    AppUtils.readInternalFileAs(localPingConfigFile, AppConfig.class),
                    new rx.functions.Func2<AppConfig, AppConfig, AppConfig>() {
                        @Override
                        public AppConfig call(AppConfig serverConfig, AppConfig localConfig) {
                            // Same merge and save as the asset path, but the flag is not touched.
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
        // With no server config the fallback is returned unchanged. Otherwise the fallback object
        // itself is modified and returned, so its nested objects and lists must already exist for
        // the copies below to work.
        if (serverConfig == null) {
            return localConfig;
        }
        // Strings are copied only when non-empty, so "" from the server keeps the local value.
        if (!TextUtils.isEmpty(serverConfig.appseeKey)) {
            localConfig.appseeKey = serverConfig.appseeKey;
        }

        // The list is replaced as a whole when the server sends at least one entry: server [a, b]
        // over local [x, y, z] gives [a, b]; an empty or missing server list keeps the local one.
        if (serverConfig.trackConfig != null && serverConfig.trackConfig.size() > 0) {
            localConfig.trackConfig.clear();
            for (int i = 0; i < serverConfig.trackConfig.size(); i++) {
                localConfig.trackConfig.add(serverConfig.trackConfig.get(i));
            }
        }


        // Each of the three tiers copies its duration and gap separately: a server tier with a
        // duration but a null gap replaces only the duration.
        if (serverConfig.uninstallConfig != null) {
            if (serverConfig.uninstallConfig.highFrequency != null) {
                if (serverConfig.uninstallConfig.highFrequency.totalDuration != null) {

                    localConfig.uninstallConfig.highFrequency.totalDuration = serverConfig.uninstallConfig.highFrequency.totalDuration;
                }
                if (serverConfig.uninstallConfig.highFrequency.gap != null) {
                    localConfig.uninstallConfig.highFrequency.gap = serverConfig.uninstallConfig.highFrequency.gap;
                }
            }

            if (serverConfig.uninstallConfig.midFrequency != null) {
                if (serverConfig.uninstallConfig.midFrequency.totalDuration != null) {

                    localConfig.uninstallConfig.midFrequency.totalDuration = serverConfig.uninstallConfig.midFrequency.totalDuration;
                }
                if (serverConfig.uninstallConfig.midFrequency.gap != null) {
                    localConfig.uninstallConfig.midFrequency.gap = serverConfig.uninstallConfig.midFrequency.gap;
                }

            }

            if (serverConfig.uninstallConfig.lowFrequency != null) {

                if (serverConfig.uninstallConfig.lowFrequency.totalDuration != null) {
                    localConfig.uninstallConfig.lowFrequency.totalDuration = serverConfig.uninstallConfig.lowFrequency.totalDuration;
                }
                if (serverConfig.uninstallConfig.lowFrequency.gap != null) {
                    localConfig.uninstallConfig.lowFrequency.gap = serverConfig.uninstallConfig.lowFrequency.gap;
                }

            }
        }

        if (serverConfig.loginTextConfig != null) {
            // These two booleans are copied only when the server sends true, so a local true can't
            // be turned off by the server: local true with server false stays true.
            if (serverConfig.loginTextConfig.existingDevice) {
                localConfig.loginTextConfig.existingDevice = serverConfig.loginTextConfig.existingDevice;
            }
            if (serverConfig.loginTextConfig.hideTruecaller) {
                localConfig.loginTextConfig.hideTruecaller = serverConfig.loginTextConfig.hideTruecaller;
            }

            // The remaining text fields follow the same non-empty rule as the key string above.
            if (!TextUtils.isEmpty(serverConfig.loginTextConfig.welcomeBtnText)) {
                localConfig.loginTextConfig.welcomeBtnText = serverConfig.loginTextConfig.welcomeBtnText;
            }

            if (!TextUtils.isEmpty(serverConfig.loginTextConfig.welcomeTextTitle)) {
                localConfig.loginTextConfig.welcomeTextTitle = serverConfig.loginTextConfig.welcomeTextTitle;
            }

            if (!TextUtils.isEmpty(serverConfig.loginTextConfig.welcomeTextContent)) {
                localConfig.loginTextConfig.welcomeTextContent = serverConfig.loginTextConfig.welcomeTextContent;
            }

            if (!TextUtils.isEmpty(serverConfig.loginTextConfig.phoneVerificationText)) {
                localConfig.loginTextConfig.phoneVerificationText = serverConfig.loginTextConfig.phoneVerificationText;
            }

            if (!TextUtils.isEmpty(serverConfig.loginTextConfig.phoneEditText)) {
                localConfig.loginTextConfig.phoneEditText = serverConfig.loginTextConfig.phoneEditText;
            }

            if (!TextUtils.isEmpty(serverConfig.loginTextConfig.otpVerificationText)) {
                localConfig.loginTextConfig.otpVerificationText = serverConfig.loginTextConfig.otpVerificationText;
            }

            if (!TextUtils.isEmpty(serverConfig.loginTextConfig.otpEditText)) {
                localConfig.loginTextConfig.otpEditText = serverConfig.loginTextConfig.otpEditText;
            }

            if (!TextUtils.isEmpty(serverConfig.loginTextConfig.phoneNumber)) {
                localConfig.loginTextConfig.phoneNumber = serverConfig.loginTextConfig.phoneNumber;
            }

            if (!TextUtils.isEmpty(serverConfig.loginTextConfig.welcomeNewUser)) {
                localConfig.loginTextConfig.welcomeNewUser = serverConfig.loginTextConfig.welcomeNewUser;
            }
            if (!TextUtils.isEmpty(serverConfig.loginTextConfig.welcomeUpdateUser)) {
                localConfig.loginTextConfig.welcomeUpdateUser = serverConfig.loginTextConfig.welcomeUpdateUser;
            }
            if (!TextUtils.isEmpty(serverConfig.loginTextConfig.welcomeReinstallUser)) {
                localConfig.loginTextConfig.welcomeReinstallUser = serverConfig.loginTextConfig.welcomeReinstallUser;
            }

            if (!TextUtils.isEmpty(serverConfig.loginTextConfig.dealText)) {
                localConfig.loginTextConfig.dealText = serverConfig.loginTextConfig.dealText;
            }

            if (!TextUtils.isEmpty(serverConfig.loginTextConfig.exitDialogBanner)) {
                localConfig.loginTextConfig.exitDialogBanner = serverConfig.loginTextConfig.exitDialogBanner;
            }

            if (!TextUtils.isEmpty(serverConfig.loginTextConfig.zomatoOrderCompanyId)) {
                localConfig.loginTextConfig.zomatoOrderCompanyId = serverConfig.loginTextConfig.zomatoOrderCompanyId;
            }
        }
        // Arrays are taken by reference when non-empty; an empty server array keeps the local one.
        if (serverConfig.tabs != null && serverConfig.tabs.length > 0) {
            localConfig.tabs = serverConfig.tabs;
        }

        if (serverConfig.blinkDots != null && serverConfig.blinkDots.length > 0) {
            localConfig.blinkDots = serverConfig.blinkDots;
        }

        // Each notification field is copied when non-null, so unlike the text fields above, an
        // empty string from the server does replace the local value.
        if(serverConfig.firstTimeRechargeNotification != null){
            if(serverConfig.firstTimeRechargeNotification.getCampaignId()!= null) {
                localConfig.firstTimeRechargeNotification.setCampaignId(serverConfig.firstTimeRechargeNotification.getCampaignId());
            }
            if(serverConfig.firstTimeRechargeNotification.getContent() != null) {
                localConfig.firstTimeRechargeNotification.setContent(serverConfig.firstTimeRechargeNotification.getContent());
            }
            if(serverConfig.firstTimeRechargeNotification.getTitle() != null) {
                localConfig.firstTimeRechargeNotification.setTitle(serverConfig.firstTimeRechargeNotification.getTitle());
            }

        }

        if (!TextUtils.isEmpty(serverConfig.shareAppText)) {
            localConfig.shareAppText = serverConfig.shareAppText;
        }

        // The second notification block follows the same non-null rule field by field.
        if(serverConfig.firstTimeRechargeNotificationAirtel != null){
            if(serverConfig.firstTimeRechargeNotificationAirtel.getCampaignId()!= null) {
                localConfig.firstTimeRechargeNotificationAirtel.setCampaignId(serverConfig.firstTimeRechargeNotificationAirtel.getCampaignId());
            }
            if(serverConfig.firstTimeRechargeNotificationAirtel.getContent() != null) {
                localConfig.firstTimeRechargeNotificationAirtel.setContent(serverConfig.firstTimeRechargeNotificationAirtel.getContent());
            }
            if(serverConfig.firstTimeRechargeNotificationAirtel.getTitle() != null) {
                localConfig.firstTimeRechargeNotificationAirtel.setTitle(serverConfig.firstTimeRechargeNotificationAirtel.getTitle());
            }

        }


        // These three flags are copied unconditionally, so the server's value, false included,
        // always replaces the local one, unlike the login booleans above.
        localConfig.isRechargeSmartTriggerEnabled = serverConfig.isRechargeSmartTriggerEnabled;
        localConfig.isQuickPayCardEnabledInRecharge = serverConfig.isQuickPayCardEnabledInRecharge;
        localConfig.isQuickPayCardEnabledInWallets = serverConfig.isQuickPayCardEnabledInWallets;

        // The same object that was passed in as the fallback, now carrying the server's values.
        return localConfig;
    }


}
