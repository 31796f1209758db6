/*
 * Two static helpers for the bullion screens. One builds a category title from a saved name; the
 * other opens help, either by deep link or as a web page, depending on a stored flag.
 */
package com.valvaro.bullion.helpers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.zalreto.PreferenceStore;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.valvaro.bullion.R;

import java.util.Locale;

import modularity.web.WebFeedActivity;

public class BullionUtils {

    public static String getCategoryTitle(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("bullion_base_prefs", Context.MODE_PRIVATE);
        String categoryName = preferences.getString("category_name", context.getString(R.string.tz_bullion_category_name));
        // Capitalises the first character and lowercases the rest before adding the coupons
        // suffix, so "gOLD" becomes "Gold" plus the suffix. The name needs at least one character,
        // because substring(0, 1) throws on an empty string.
        return categoryName.substring(0, 1).toUpperCase(Locale.getDefault()) +
                categoryName.substring(1).toLowerCase(Locale.getDefault()) +
                context.getString(R.string.tz_bullion_coupons);
    }

    public static void openHelpCenter(Context context) {
        // When the customer support flag is off or unset, this falls back to the FAQ web page,
        // built from a fixed host plus a resource path.
        if (PreferenceStore.getInstance().getBoolean("isCustomerSupportEnabled", false)) {
            DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/customersupport/landing?orderType=53")
                    .performAction(context);
        } else {
            Intent intent = new Intent(context, WebFeedActivity.class);
            intent.putExtra("url", "https://www.supportapp.example" + context.getString(R.string.tz_help_support_faq_url));
            intent.putExtra("title", context.getString(R.string.tz_bullion_faq_title));
            context.startActivity(intent);
        }
    }
}
