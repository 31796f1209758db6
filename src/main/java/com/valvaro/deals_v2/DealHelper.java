/*
 * Static helpers for the deals screens. They build lat/lon request parameters from the stored user
 * location, read the deal server hosts from preferences and classify deal and filter keys. They
 * also copy filter lists, match package names against a fixed list of prefixes, and check whether
 * landing data has anything to show. ParamKeys holds the keys used for those parameters and for
 * deep link query values. No state is kept apart from the prefix list, which the static block
 * fills once.
 */
package com.valvaro.deals_v2;

import com.zalreto.AppConfig;
import com.zalreto.PreferenceStore;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.valvaro.deals_v2.model.DealFilterAttribute;
import com.valvaro.deals_v2.model.DealFilterButtonGroupItem;
import com.valvaro.deals_v2.model.DealFilterItem;
import com.valvaro.deals_v2.model.DealFilterViewMoreItem;
import com.valvaro.deals_v2.model.DealMainLandingModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DealHelper {

    private static final String KEY_ONLINE = "online";
    private static final String KEY_OFFLINE = "offline";
    private static final String KEY_CATEGORIES = "categories";
    private static final String PATTERN_ANY = ".*";
    /**
     * Each package prefix is lowercased and given a trailing '.*', so the resulting regular
     * expression matches the prefix followed by anything, including nothing.
     */
    private static final String CHROME_PATTERN = "com.android.chrome".toLowerCase() + PATTERN_ANY;
    private static final String UC_INTL_PATTERN = "com.UCMobile.intl".toLowerCase() + PATTERN_ANY;
    private static final String UC_EN_PATTERN = "com.uc.browser.en".toLowerCase() + PATTERN_ANY;
    private static final String OPERA_BROWSER_PATTERN = "com.opera.browser".toLowerCase() + PATTERN_ANY;
    private static final String OPERA_MINI_PATTERN = "com.opera.mini".toLowerCase() + PATTERN_ANY;
    private static final String FIREFOX_PATTERN = "org.mozilla.firefox".toLowerCase() + PATTERN_ANY;
    private static final String FLIPKART_PATTERN = "com.flipkart.android".toLowerCase() + PATTERN_ANY;
    private static final String FLIPKART_SELLER_PATTERN = "com.flipkart.seller".toLowerCase() + PATTERN_ANY;
    private static final String MYNTRA_PATTERN = "com.myntra.android".toLowerCase() + PATTERN_ANY;
    private static final String AMAZON_SHOPPING_PATTERN = "in.amazon.mShop.android.shopping".toLowerCase() + PATTERN_ANY;
    private static final String AMAZON_WINDOWSHOP_PATTERN = "com.amazon.windowshop".toLowerCase() + PATTERN_ANY;
    private static final String AMAZON_AVOD_PATTERN = "com.amazon.avod.thirdpartyclient".toLowerCase() + PATTERN_ANY;
    private static final String AMAZON_SELLER_PATTERN = "com.amazon.sellermobile.android".toLowerCase() + PATTERN_ANY;

    /**
     * Filled once in the static block below and read by isSupportedApp; nothing else adds to it.
     */
    private static List<String> browserPatterns = new ArrayList<>();

    static {
        browserPatterns.add(CHROME_PATTERN);
        browserPatterns.add(UC_INTL_PATTERN);
        browserPatterns.add(UC_EN_PATTERN);
        browserPatterns.add(OPERA_BROWSER_PATTERN);
        browserPatterns.add(OPERA_MINI_PATTERN);
        browserPatterns.add(FIREFOX_PATTERN);
        browserPatterns.add(FLIPKART_PATTERN);
        browserPatterns.add(FLIPKART_SELLER_PATTERN);
        browserPatterns.add(MYNTRA_PATTERN);
        browserPatterns.add(AMAZON_SHOPPING_PATTERN);
        browserPatterns.add(AMAZON_WINDOWSHOP_PATTERN);
        browserPatterns.add(AMAZON_AVOD_PATTERN);
        browserPatterns.add(AMAZON_SELLER_PATTERN);
    }

    public static final String TAG = DealHelper.class.getSimpleName();

    public static Map<String, Object> getLocationParams() {
        // Stays null unless the location passes isValidLocation, so callers must handle a null map
        // rather than an empty one.
        Map<String, Object> locationParams = null;
        UserLocation location = StringUtils.getUserLocation();
        if (isValidLocation(location)) {
            locationParams = new HashMap<>();
            locationParams.put(ParamKeys.KEY_LAT, location.lat);
            locationParams.put(ParamKeys.KEY_LON, location.lon);
        }

        return locationParams;
    }

    /** The host of the deal lists; the "deals_server_url" setting, when set, takes its place. */
    public static String dealsBaseUrl() {
        return PreferenceStore.getInstance().getString("deals_server_url", AppConfig.DEAL_BASE_URL);
    }

    /** The host of the landing's tag deals and other deals; the "deals_api_server_url" setting, when set, takes its place. */
    public static String dealsApiBaseUrl() {
        return PreferenceStore.getInstance().getString("deals_api_server_url", "https://api.deals.example");
    }

    public static boolean isValidLocation(UserLocation location) {
        // A coordinate of exactly 0 is treated as unset: lat 12.9 with lon 0 returns false, and
        // getLocationParams then returns null.
        return location != null && location.lat != 0 && location.lon != 0;
    }

    public static boolean isOnlineType(String type) {
        return KEY_ONLINE.equalsIgnoreCase(type);
    }

    public static boolean isOfflineType(String type) {
        return KEY_OFFLINE.equalsIgnoreCase(type);
    }

    public static List<DealFilterItem> copyFilterItems(List<DealFilterItem> filterItems) {
        // filterItems must not be null. Items of the three known filter types are rebuilt as new
        // objects, copying key and view type and then calling copy. Any other item is added as the
        // same reference, so changes to it show in both lists. The first matching instanceof test
        // decides which type is created.
        List<DealFilterItem> clonedFilterItems = new ArrayList<>(filterItems.size());

        for (DealFilterItem item : filterItems) {
            if (item instanceof DealFilterViewMoreItem) {
                DealFilterItem clonedItem = new DealFilterViewMoreItem();
                clonedItem.setKey(item.getKey());
                clonedItem.setItemViewType(item.getItemViewType());
                clonedItem.copy(item);
                clonedFilterItems.add(clonedItem);
            } else if (item instanceof DealFilterAttribute) {
                DealFilterItem clonedItem = new DealFilterAttribute();
                clonedItem.setKey(item.getKey());
                clonedItem.setItemViewType(item.getItemViewType());
                clonedItem.copy(item);
                clonedFilterItems.add(clonedItem);
            } else if (item instanceof DealFilterButtonGroupItem) {
                DealFilterItem clonedItem = new DealFilterButtonGroupItem();
                clonedItem.setKey(item.getKey());
                clonedItem.setItemViewType(item.getItemViewType());
                clonedItem.copy(item);
                clonedFilterItems.add(clonedItem);
            } else {
                clonedFilterItems.add(item);
            }
        }

        return clonedFilterItems;

    }

    public static boolean isCategoriesKey(String key) {
        return KEY_CATEGORIES.equalsIgnoreCase(key);
    }

    public static boolean isSupportedApp(String packageName) {
        // Lowercasing here pairs with the lowercased prefixes, so the check ignores case. The loop
        // returns true at the first prefix that matches and false when none does.
        packageName = packageName.toLowerCase();
        for (String pattern : browserPatterns) {
            Pattern p = Pattern.compile(pattern);
            Matcher m = p.matcher(packageName);
            if (m.matches()) {
                return true;
            }
        }

        return false;
    }

    public static boolean isRelatedPackage(String pattern, String string) {
        // Both sides are lowercased and the pattern gets a trailing '.*', so pattern 'com.example'
        // matches 'Com.Example.Lite' and 'com.example' itself but not 'org.com.example'. The
        // pattern is used as a regular expression, so its special characters keep their meaning.
        pattern = pattern.toLowerCase() + PATTERN_ANY;
        string = string.toLowerCase();
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(string);
        return m.matches();
    }

    public static boolean hasBannersOrTags(DealMainLandingModel bannersOrTags) {
        // True when the model exists and at least one of banners or tags is a non-null, non-empty
        // array.
        return bannersOrTags != null
                && ((bannersOrTags.banners != null && bannersOrTags.banners.length > 0)
                    || (bannersOrTags.tags != null && bannersOrTags.tags.length > 0));
    }

    public static boolean hasDealContent(DealMainLandingModel dealsContent) {
        // True when the model exists and has deal types, a deals list, or any non-null otherDeals
        // value.
        return dealsContent != null && ((!StringUtils.isEmptyList(dealsContent.dealTypes))
                || (!StringUtils.isEmptyArray(dealsContent.dealsList)) || dealsContent.otherDeals != null);
    }

    /**
     * Keys shared by the request parameter map above and by the deep link handler when it reads
     * query values.
     */
    public static class ParamKeys {
        public static final String KEY_ORDER_ID = "order_id";
        public static final String KEY_LAT = "lat";
        public static final String KEY_LON = "lon";
        public static final String KEY_COLLECTION_URL = "collection_url";
        public static final String KEY_LEADING_CATEGORY = "leading_category";
    }

}
