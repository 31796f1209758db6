/*
 * Shared string keys for query parameters read from affiliate deep links, the overlay type values,
 * package names of several browsers, and the SDK base URL.
 */
package com.valvaro.affiliate.affiliate;

public class AffiliateConstants {

    public static final String codeKey = "code";
    public static final String offerTitleKey = "offer_title";
    public static final String offerIdKey = "offer_id";
    public static final String overlayTypeKey = "overlay_type";
    /**
     * AffiliateActivity also uses this value as a parameter key when it fills FormFields.label.
     */
    public static final String popupOverlayType = "popup";
    public static final String garmefenOverlayType = "garmefen";
    public static final String urlKey = "url";

    public static final String chromePackage = "com.android.chrome";
    public static final String ucMobilePackage = "com.UCMobile.intl";
    public static final String ucBrowserPackage = "com.uc.browser.en";
    public static final String operaPackage = "com.opera.browser";
    public static final String operaMiniPackage = "com.opera.mini.native";
    public static final String firefoxPackage = "org.mozilla.firefox";

    public static final String sdkBaseUrl = "https://sdk01.affiliate.example";
}
