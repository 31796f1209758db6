/*
 * Keeps a GarmeFenCash configuration, persisted as JSON in PreferenceStore under garmeFenDtoKey
 * and cached in a static field, and exposes its fields through small getters. Every getter goes
 * through getConfig, which loads and caches the config on first use. setConfig writes the
 * preference before replacing the cache. A separate boolean preference records whether the
 * hamburger CTA was shown, and a nested helper masks card numbers.
 */
package com.zalreto.utilities;

import android.view.View;

import com.zalreto.PreferenceStore;
import com.zalreto.components.fragments.GarmeFenCash;
import com.zalreto.tapzocash.fragment.ValvaroCashBanner;

public class ValvaroCashManager {

    public static String garmeFenDtoKey = "garmefen_cash_dto";
    public static String hamburgerCtaKey = "hamburger_add_valvaro_cash_cta";
    /**
     * Null until the first getConfig or setConfig call. After that, the getters read only this
     * copy, so a change made directly to the stored preference is not seen for the rest of the
     * process.
     */
    private static GarmeFenCash cachedConfig;

    public static void setConfig(GarmeFenCash config) {
        saveConfig(config);
        cachedConfig = config;
    }

    public static String getBannerText() {
        return getConfig().valvaroCashTopupInfo;
    }

    public static void setCtaShown(boolean status) {
        PreferenceStore.getInstance().putBoolean(hamburgerCtaKey, status);
    }

    public static boolean isCtaShown() {
        return PreferenceStore.getInstance().getBoolean(hamburgerCtaKey, false);
    }

    public static int getCashCount() {
        return getConfig().pointsAvailable;
    }

    public static boolean isCashEnabled() {
        return getConfig().showLowBalanceAlert;
    }

    public static boolean shouldShowBanner() {
        return getConfig().showValvaroCashAddition && !getConfig().blocked;
    }

    public static int getBannerPriority() {
        return getConfig().valvaroCashAvailableLimit;
    }

    /**
     * When parsing yields null, a new default GarmeFenCash is cached instead, so this method never
     * returns null to the getters above.
     */
    public static GarmeFenCash getConfig() {
        if (cachedConfig == null) {
            String json = PreferenceStore.getInstance().getString(garmeFenDtoKey, null);
            GarmeFenCash config = GsonProvider.getInstance().getGson().fromJson(json, GarmeFenCash.class);
            if (config == null) {
                cachedConfig = new GarmeFenCash();
            } else {
                cachedConfig = config;
            }
        }
        return cachedConfig;
    }

    private static void saveConfig(GarmeFenCash preference) {
        String json = GsonProvider.getInstance().getGson().toJson(preference);
        PreferenceStore.getInstance().putString(garmeFenDtoKey, json);
    }

    /**
     * This only ever makes the container visible, never hides it, and changes nothing when
     * needsAlert is false. The banner replaces whatever fragment is in the container and is tagged
     * VALVARO_CASH_BANNER.
     */
    @Deprecated
    public static void showBanner(android.support.v4.app.FragmentManager manager, View container, boolean isVisible, String screen) {
        if (getConfig().needsAlert()) {
            container.setVisibility(View.VISIBLE);
            ValvaroCashBanner cashBanner = ValvaroCashBanner.newInstance(getConfig(), isVisible, screen);
            manager.beginTransaction().replace(container.getId(), cashBanner, "VALVARO_CASH_BANNER").commit();
        }
    }

    public static class CardNumberMasker {

        /**
         * Keeps the first four and the last four characters and masks the rest; for example, "1234567812345678"
         * becomes "1234XXXXXXXX5678". Any input shorter than 4 characters throws.
         */
        public static String maskCardNumber(String cardNumber) {
            return cardNumber.substring(0, 4) + "XXXXXXXX" + cardNumber.substring(cardNumber.length() - 4);
        }
    }
}
