/*
 * Static helpers for the financial-services screens: an emptiness check on the listing model,
 * reading the "type" query parameter from a deeplink, turning HTML into plain text with bullets,
 * choosing an item's price text and formatting the user's location. cleanHtml relies on the
 * private tag handler, which inserts a marker that cleanHtml's replace chain later turns into a
 * bullet.
 */
package com.valvaro.affiliate.financialservices.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.valvaro.affiliate.R;
import com.valvaro.homeservices.homeservices.Models.HomeServicesItemListModel;
import com.valvaro.homeservices.homeservices.Models.HomeServicesListModel;

import org.xml.sax.XMLReader;

public class FinancialServicesUtils {

    private static final String PRODUCT_TYPE = "product";

    public static boolean isEmptyList(HomeServicesListModel listModel) {
        boolean isEmpty = false;
        // True for a null model, null items or a zero-length items array.
        if (listModel == null || (listModel != null && (listModel.items == null || listModel.items.length == 0))) {
            isEmpty = true;
        }
        return isEmpty;
    }

    public static String getTypeParam(String deeplink) {
        String typeParam = null;
        // Returns null for a null or empty deeplink, or when the query has no "type" parameter.
        if (!TextUtils.isEmpty(deeplink)) {
            typeParam = Uri.parse(deeplink).getQueryParameter("type");
        }
        return typeParam;
    }

    public static boolean isProductType(String deeplink){
        String typeParam = getTypeParam(deeplink);
        // Calling equalsIgnoreCase on the constant makes a null parameter give false; a query with
        // type=Product gives true.
        return PRODUCT_TYPE.equalsIgnoreCase(typeParam);
    }

    public static String cleanHtml(String htmlContent){
        Spanned spanned;
        // API 24 and later use the overload that takes flags, and older versions use the
        // two-argument form; both pass the same list tag handler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned=Html.fromHtml(htmlContent, Html.FROM_HTML_MODE_LEGACY,null,new HtmlListTagHandler());
        } else {
            spanned=Html.fromHtml(htmlContent,null,new HtmlListTagHandler());
        }
        // Blank lines before a bullet collapse, the marker becomes "• ", and then longer newline
        // runs shrink. Four newlines are replaced before three: doing three first would turn a run
        // of four into two newlines instead of one.
        return spanned.toString().trim().replace("\n\n·","\n·")
                .replace("\n\n@#$","\n@#$")
                .replace("@#$", "• ")
                .replace("\n\n\n\n","\n")
                .replace("\n\n\n","\n");
    }

    public static String getPriceText(HomeServicesItemListModel itemListModel){
        String priceText = null;
        // itemListModel must be non-null. A non-zero price becomes String.valueOf text, for
        // example 1500.0 gives "1500.0".
        if(isProductType(itemListModel.deeplink)){
            if(itemListModel.price != 0d){
                priceText = String.valueOf(itemListModel.price);
            }else{
                // For a product with a zero price, the item's on-inspection message is returned as
                // is, even if it is null.
                priceText = itemListModel.productOnInspectionMessage;
            }
        }else{
            if(itemListModel.price != 0d){
                priceText = String.valueOf(itemListModel.price);
            }else{
                // For anything other than a product, a zero price gives empty text instead of
                // null.
                priceText = "";
            }
        }
        return priceText;
    }

    /**
     * Returns the current user's location as comma separated latitude and longitude text.
     */
    public static String getUserLocationText(Context context) {
        String lat = null;
        String lon = null;
        String userLocation = null;
        // Returns null when context is null; otherwise both coordinates are converted with
        // String.valueOf and filled into the string resource placeholder.
        if (null != context) {
            UserLocation userLoc = StringUtils.getUserLocation();
            lat = String.valueOf(userLoc.lat);
            lon = String.valueOf(userLoc.lon);
            userLocation = context.getString(R.string.tz_comma_separated_placeholder, lat, lon);
        }
        return userLocation;
    }

    /**
     * Reacts only to opening ul and li tags, and ignores closing tags and all other tags. Each
     * opening li adds a newline plus the marker that cleanHtml later turns into a bullet.
     */
    private static class HtmlListTagHandler implements Html.TagHandler {
        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            if(tag.equals("ul") && opening){
                output.append("\n");
            }
            if(tag.equals("li") && opening){
                output.append("\n@#$");
            }
        }
    }
}
