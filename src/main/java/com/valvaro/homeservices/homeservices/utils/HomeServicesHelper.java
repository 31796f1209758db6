/*
 * Static helpers for home services screens. They read a deeplink's "type" query parameter and test
 * it for "product", choose a price label, check list and rate-card models for emptiness, and
 * format the user's location. They also turn HTML into plain text with bullets and check whether
 * GPS is on. getPriceText relies on isProductDeeplink, which relies on getDeeplinkType. htmlToText
 * relies on the private ListItemTagHandler to mark list items.
 */
package com.valvaro.homeservices.homeservices.utils;

import android.content.Context;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.valvaro.resources.AppResources;
import com.valvaro.homeservices.homeservices.Models.HomeServicesItemListModel;
import com.valvaro.homeservices.homeservices.Models.HomeServicesListModel;
import com.valvaro.homeservices.homeservices.Models.HomeServicesRateCardModel;

import org.xml.sax.XMLReader;

public class HomeServicesHelper {

    private static final String PRODUCT_TYPE = "product";

    public static String getDeeplinkType(String deeplink)
    {
        if (!TextUtils.isEmpty(deeplink))
        {
            Uri uri = Uri.parse(deeplink);
            // Returns null when the deeplink has no "type" parameter.
            return uri.getQueryParameter("type");
        }
        return null;
    }

    public static boolean isItemListEmpty(HomeServicesListModel itemListContainer)
    {
        return itemListContainer == null || (itemListContainer.items == null || itemListContainer.items.length == 0);
    }

    public static boolean isProductDeeplink(String deeplink)
    {
        String type = getDeeplinkType(deeplink);
        // equalsIgnoreCase returns false for a null argument, so an empty deeplink or one with no
        // type gives false. "Product" and "PRODUCT" both match.
        return PRODUCT_TYPE.equalsIgnoreCase(type);
    }


    public static String getPriceText(HomeServicesItemListModel itemModel)
    {
        String priceText ;
        if(isProductDeeplink(itemModel.deeplink))
        {
            // For product deeplinks a zero price is replaced by productOnInspectionMessage. Other
            // items show an empty string instead. A nonzero price is always shown through
            // String.valueOf.
            priceText = (itemModel.price != 0) ? String.valueOf(itemModel.price) :
                    itemModel.productOnInspectionMessage;

        }
        else
        {
            priceText = (itemModel.price != 0.0) ? String.valueOf(itemModel.price) : "";
        }
        return priceText;

    }
    public static boolean isRateCardEmpty(HomeServicesRateCardModel rateCardModel)
    {
        // A null model, a null wrapper or an empty item list all count as empty.
        return rateCardModel == null || rateCardModel.rateCardWrapper == null || StringUtils.isEmptyList(rateCardModel.rateCardWrapper.rateCardItemList);
    }

    public static String getUserLocationText(Context context)
    {
        if( context != null)
        {
            // The context only guards the call; the coordinates come from StringUtils.
            // String.valueOf of a null Double yields "null".
            UserLocation location = StringUtils.getUserLocation();
            Double lat = location.lat;
            Double lon = location.lon;
            return context.getString(AppResources.StringResources.tz_comma_separated_placeholder, String.valueOf(lat), String.valueOf(lon));
        }
        return null;
    }

    public static String htmlToText(String htmlString) {
        // From API 24 the mode-taking overload is used, and older versions use the two-argument
        // form. Both pass the tag handler, which inserts a "\n@#$" marker before each list item.
        Spanned spanned = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY, null /*imageGetter*/, new ListItemTagHandler()) : Html.fromHtml(htmlString, null, new ListItemTagHandler());
        htmlString = spanned.toString().trim();
        // These steps pull list items up by one blank line, then turn the marker into "• ". The
        // marker must be replaced only after the "\n\n@#$" step has matched it.
        htmlString = htmlString.replace("\n\n\u00B7","\n\u00B7");
        htmlString = htmlString.replace("\n\n@#$","\n@#$");
        htmlString = htmlString.replace("@#$","\u2022 ");
        // Four newlines are collapsed before three. Doing three first would turn "\n\n\n\n" into
        // "\n\n" instead of "\n".
        htmlString = htmlString.replace("\n\n\n\n", "\n"); //Collapse extra line breaks
        htmlString = htmlString.replace("\n\n\n", "\n");
        return htmlString;
    }

    private static class ListItemTagHandler implements Html.TagHandler {
        @Override
        public void handleTag(boolean opening, String tag, Editable output,
                              XMLReader xmlReader) {
            // Only opening tags are handled, so a closing li adds no extra text.
            if (tag.equals("ul") && opening) output.append("\n");
            if (tag.equals("li") && opening) output.append("\n@#$"); //placeholder which will be
            // replaced by a bullet (U+2022) later
        }
    }

    public static boolean isGpsEnabled(){
        LocationManager mLocationManager = (LocationManager) ZalretoApplication.getInstanceContext()
                .getSystemService(Context.LOCATION_SERVICE);
        // Checks only the GPS provider, using the system service from the application context.
        return mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
