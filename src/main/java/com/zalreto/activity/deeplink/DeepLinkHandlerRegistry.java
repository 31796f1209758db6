/*
 * Maps each deep link type key to the fully qualified class name of the handler that resolves it.
 * TransactionDeepLinkHandler reads this map with the "type" query parameter, loads the named class
 * with Class.forName, creates it through its no-argument constructor and calls its getIntentAction
 * by reflection. The names are plain strings, so a renamed or moved handler class is only noticed
 * at run time, when a link of that type arrives and loading fails.
 */
package com.zalreto.activity.deeplink;

import java.util.HashMap;

public class DeepLinkHandlerRegistry {
    /**
     * Filled once by the static block when the class is first used. It is public and mutable, so
     * other code can add or replace entries later, and a put with an existing key replaces the
     * earlier class name.
     */
    public static HashMap<String, String> handlersByType = new HashMap<String, String>();
    static {
        // Each named class must declare getIntentAction(Uri, List, Map) itself, because the lookup
        // uses getDeclaredMethod, which does not see inherited methods. Nothing checks that the
        // class implements DeepLinkHandler.
        handlersByType.put("user", "com.zalreto.activity.deeplink.UserDeepLinkHandler");
        handlersByType.put("referral", "com.zalreto.activity.deeplink.AppsViralityDeeplinkHandler");

        // Keys may point into other packages; the class only has to be loadable by name when a
        // link of that type is resolved.
        handlersByType.put("recharge", "com.valvaro.recharge.deeplink.RechargeDeepLinkHandler");
        // Many category keys share the grid handler, so the key alone does not pick the category;
        // the handler gets the same URI, paths and parameters for each of them.
        handlersByType.put("laundry", "com.zalreto.activity.deeplink.GridDeepLinkHandler");
        handlersByType.put("beauty", "com.zalreto.activity.deeplink.GridDeepLinkHandler");
        handlersByType.put("grocery", "com.zalreto.activity.deeplink.GridDeepLinkHandler");
        handlersByType.put("grocery", "com.zalreto.activity.deeplink.GridDeepLinkHandler");
        // "ordering" and "food" load the same class, as do "upcoming_rides" and "cabs" further
        // down.
        handlersByType.put("ordering", "com.valvaro.food.deeplink.FoodDeeplinkHandler");

        handlersByType.put("food", "com.valvaro.food.deeplink.FoodDeeplinkHandler");
        handlersByType.put("cabs", "com.valvaro.cabs.deeplink.CabsDeeplinkHandler");
        handlersByType.put("household", "com.zalreto.activity.deeplink.GridDeepLinkHandler");
        handlersByType.put("travel", "com.zalreto.activity.deeplink.GridDeepLinkHandler");
        handlersByType.put("shopping", "com.zalreto.activity.deeplink.GridDeepLinkHandler");
        handlersByType.put("tech", "com.zalreto.activity.deeplink.GridDeepLinkHandler");
        handlersByType.put("health", "com.zalreto.activity.deeplink.GridDeepLinkHandler");
        handlersByType.put("movies", "com.zalreto.activity.deeplink.GridDeepLinkHandler");
        handlersByType.put("holiday", "com.zalreto.activity.deeplink.GridDeepLinkHandler");
        handlersByType.put("cars", "com.zalreto.activity.deeplink.GridDeepLinkHandler");
        handlersByType.put("payments", "com.zalreto.activity.deeplink.GridDeepLinkHandler");
        handlersByType.put("coupons", "com.zalreto.activity.deeplink.GridDeepLinkHandler");
        handlersByType.put("education", "com.zalreto.activity.deeplink.GridDeepLinkHandler");
        handlersByType.put("jobs", "com.zalreto.activity.deeplink.GridDeepLinkHandler");
        handlersByType.put("miscellaneous", "com.zalreto.activity.deeplink.GridDeepLinkHandler");

        handlersByType.put("deals", "com.valvaro.deals_v2.DealsDeeplinkHandler");
        handlersByType.put("flights", "com.valvaro.flights.FlightDeepLinkHandler");

        // Sharing links use the same deals handler as the plain "deals" key.
        handlersByType.put("sharedeals", "com.valvaro.deals_v2.DealsDeeplinkHandler");
        handlersByType.put("shareoffer", "com.valvaro.deals_v2.DealsDeeplinkHandler");

        // Both bill keys load the same class, and "cart" below reuses the recharge handler.
        handlersByType.put("bill_payment", "com.valvaro.bills.deeplink.BillPaymentDeepLinkHandler");
        handlersByType.put("bill", "com.valvaro.bills.deeplink.BillPaymentDeepLinkHandler");
        handlersByType.put("valvaro_flights", "com.valvaro.flightsv2.FlightsV2DeepLinkHandler");
        handlersByType.put("bus", "com.valvaro.bus.deeplink.BusDeeplinkHandler");
        handlersByType.put("hotels", "com.valvaro.hotels.deeplink.HotelDeepLinkHandler");

        handlersByType.put("tab", "com.zalreto.activity.deeplink.TabDeepLinkHandler");
        handlersByType.put("web", "com.zalreto.activity.deeplink.WebDeeplinkHandler");
        handlersByType.put("data_balance", "com.zalreto.activity.deeplink.DatabalanceDeeplinkHandler");
        handlersByType.put("service", "com.zalreto.activity.deeplink.ServiceDeeplinkHandler");
        handlersByType.put("news", "com.valvaro.news.NewsDeepLinkHandler");
        handlersByType.put("cart", "com.valvaro.recharge.deeplink.RechargeDeepLinkHandler");
        handlersByType.put("customersupport", "com.zalreto.activity.deeplink.CustomerSupportDeepLinkHandler");
        handlersByType.put("external", "com.zalreto.activity.deeplink.ExternalAppDeepLinkHandler");
        handlersByType.put("sports", "com.valvaro.cricket.SportDeeplinkHandler");
        handlersByType.put("horoscope", "com.valvaro.horoscope.HoroscopeDeeplinkHandler");
        handlersByType.put("receipt", "com.zalreto.activity.deeplink.ReceiptDeeplinkHandler");

        handlersByType.put("homeservices", "com.valvaro.homeservices.homeservices.deeplink.HomeServicesDeepLinkHandler");
        handlersByType.put("homeservicesv2", "com.valvaro.homeservices.homeservicesv2.deeplink.HomeServicesV2DeepLinkHandler");
        handlersByType.put("finservices", "com.valvaro.affiliate.financialservices.deeplink.LeadGenerationDeepLinkHandler");

        handlersByType.put("upcoming_rides", "com.valvaro.cabs.deeplink.CabsDeeplinkHandler");

        handlersByType.put("affiliate", "com.valvaro.affiliate.affiliate.deeplink.AffiliateDeepLinkHandler");
        handlersByType.put("subscription", "com.valvaro.subscription.SubscriptionDeeplinkHandler");

        handlersByType.put("feed", "com.valvaro.newfeed.deeplink.FeedDeeplinksHandler");
        handlersByType.put("outstationv2", "com.valvaro.outstationv2.deeplink.OutstationV2DeepLinkHandler");
        handlersByType.put("wallet_center", "com.valvaro.payments.PaymentDeeplinkHandler");
        handlersByType.put("onboarding", "com.valvaro.onboarding.deeplink.OnboardingDeeplinkHandler");
        handlersByType.put("bullion", "com.valvaro.bullion.deeplink.BullionDeeplinkHandler");


    }
}
