/*
 * Static helpers for the home-services screens: reading the type query parameter of item deep
 * links, null-safe emptiness checks on list and rate-card models, HTML-to-plain-text conversion
 * with bullet lists, price and location text, and choosing an image URL for the screen density.
 * htmlToPlainText and ListTagHandler work as a pair: the handler inserts a marker at each list
 * item, and the method later turns those markers into bullets.
 */
package com.valvaro.homeservices.homeservicesv2.helpers;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.valvaro.resources.AppResources;
import com.valvaro.homeservices.homeservices.Models.HomeServicesItemListModel;
import com.valvaro.homeservices.homeservices.Models.HomeServicesListModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2RateCardModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.ImageUrl;

import org.xml.sax.XMLReader;

public class HomeServicesUtils {

    private static final String PRODUCT_TYPE = "product";

    /**
     * Html.fromHtml calls this for tags it does not render itself. It acts only on opening ul and
     * li tags and ignores closing ones.
     */
    private static class ListTagHandler implements Html.TagHandler {
        @Override
        public void handleTag(boolean opening, String tag, Editable output,
                              XMLReader xmlReader) {
            if (tag.equals("ul") && opening)
                output.append("\n");
            if (tag.equals("li") && opening) {
                output.append("\n@#$"); // separator is placed in list , will
                // be replaced if needed
            }
        }
    }

    /**
     * Returns null for a null or empty url, and also when the type parameter is missing.
     */
    public static String getTypeQueryParam(String url) {
        String type = null;
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            type = uri.getQueryParameter("type");
        }
        return type;
    }

    public static boolean isItemListEmpty(HomeServicesListModel homeServicesListModel) {
        return homeServicesListModel == null || (homeServicesListModel.items == null || homeServicesListModel.items.length == 0);
    }

    /**
     * The comparison is called on the constant, so a null type from getTypeQueryParam gives false.
     * "PRODUCT" also matches because the check ignores case.
     */
    public static boolean isProductDeepLink(String itemDeepLink) {
        return PRODUCT_TYPE.equalsIgnoreCase(getTypeQueryParam(itemDeepLink));
    }

    public static boolean isRateCardEmpty(HomeServicesV2RateCardModel rateCardModel) {
        return (rateCardModel == null) || rateCardModel.rateCardWrapper == null || StringUtils.isEmptyList(rateCardModel.rateCardWrapper.rateCardItemList);
    }

    /**
     * Parses with ListTagHandler, then tidies the text with replacements whose order matters.
     * Blank-line runs before list markers are shortened before the markers become "• ".
     * Four-newline runs are collapsed before three-newline runs: "\n\n\n\n" becomes "\n", whereas
     * the reverse order would leave "\n\n".
     */
    public static String htmlToPlainText(String html) {
        Spanned spanned;
        // FROM_HTML_MODE_LEGACY exists from API 24, so older releases use the overload that takes
        // no mode flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, null, new ListTagHandler());
        } else {
            spanned = Html.fromHtml(html, null, new ListTagHandler());
        }
        String itemDescription = spanned.toString();
        itemDescription = itemDescription.trim();
        itemDescription = itemDescription.replace("\n\n·", "\n·");
        itemDescription = itemDescription.replace("\n\n@#$", "\n@#$");
        itemDescription = itemDescription.replace("@#$", "• ");
        itemDescription = itemDescription.replace("\n\n\n\n", "\n");
        itemDescription = itemDescription.replace("\n\n\n", "\n");
        return itemDescription;
    }

    /**
     * A price of exactly 0.0 counts as no price: product deep links then show
     * productOnInspectionMessage, and other items show an empty string. Non-zero prices go through
     * String.valueOf, so 499.0 becomes "499.0".
     */
    public static String getItemPriceText(HomeServicesItemListModel item) {
        String price;
        if (isProductDeepLink(item.deeplink)) {
            price = item.price != 0.0 ? String.valueOf(item.price) : item.productOnInspectionMessage;
        } else {
            price = item.price != 0.0 ? String.valueOf(item.price) : "";
        }
        return price;
    }

    /**
     * Returns null when context is null. Otherwise it formats the profile latitude and longitude,
     * in that order, into a string-resource placeholder.
     */
    public static String getCurrentLocationString(Context context) {
        String location = null;
        if (context != null) {
            final UserLocation userLocation = StringUtils.getUserLocation();
            final Double lat = userLocation.lat;
            final Double lon = userLocation.lon;
            location = context.getString(AppResources.StringResources.tz_comma_separated_placeholder,
                    String.valueOf(lat), String.valueOf(lon));
        }
        return location;
    }

    /**
     * Picks the field that matches the device density bucket. Returns null for a null imageUrl or
     * for a bucket name not listed below.
     */
    public static String getImageUrlForDensity(ImageUrl imageUrl) {
        String data = null;
        if (imageUrl != null) {
            String densityBucket = AppUtils.getDensityBucket(ZalretoApplication.getInstanceContext());
            switch (densityBucket) {

                case "xxxhdpi":
                    data = imageUrl.xxxhdpi;
                    break;

                case "xxhdpi":
                    data = imageUrl.xxhdpi;
                    break;

                case "xhdpi":
                    data = imageUrl.xhdpi;
                    break;

                case "hdpi":
                    data = imageUrl.hdpi;
                    break;

                case "mdpi":
                    data = imageUrl.mdpi;
                    break;

                case "ldpi":
                    data = imageUrl.ldpi;
                    break;
            }
        }
        return data;
    }
}
