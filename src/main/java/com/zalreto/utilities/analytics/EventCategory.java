/*
 * Lists the string values for the event_category property, kept on a source-retained annotation so
 * they act as plain compile-time constants.
 */
package com.zalreto.utilities.analytics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention drops the annotation after compilation; the constants are inlined into callers,
 * so changing a value needs callers recompiled.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface EventCategory {
    String homeServices = "home_services";
    String financialServices = "financial_services";
    String zumoCash = "zumo_cash";
    String generic = "generic";
    String upgradeWallet = "upgrade_wallet";
    String adSponsor = "ad_sponsor";
    String hotel = "hotel";
    String affiliate = "affiliate";
    String bus = "bus";
    String subscription = "subscription";
    /**
     * hs is "HS" in upper case and differs from homeServices; Java string equality is
     * case-sensitive.
     */
    String hs = "HS";
    /**
     * flightsV2 and flights are distinct category strings.
     */
    String flightsV2 = "flightsv2";
    String outstationV2 = "outstation_v2";
    String nudgeBanners = "nudge_banners";
    String bullion = "bullion";
    String feed = "feed";
    String explore = "explore";
    String deal = "deal";

    String hamburger = "hamburger";
    String hcCash = "hccash";
    String home = "home";
    String recharge = "recharge";
    String cabs = "cabs";
    String payment = "payment";
    String onboarding = "onboarding";
    String datacard = "datacard";
    String referral = "referral";
    String rating = "rating";
    String background = "background";
    String food = "food";
    String shoppingAssistant = "shopping_assistant";
    String application = "application";
    String update = "update";
    String fraud = "fraud";
    String news = "news";
    String gallery = "gallery";
    String horoscope = "horoscope";
    String billPayment = "billpayment";
    String walletCenter = "wallet_center";
    String cricket = "cricket";
    String flights = "flights";
}
