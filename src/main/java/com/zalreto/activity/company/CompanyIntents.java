/*
 * Turns an action string from a menu item into an Intent for the screen that handles it, built on
 * the application context so no Activity is needed. getIntentForAction picks the branch and the
 * private factory methods fill in the extras. CompanyFaqActivity.onItemClick adds its own extras
 * afterwards and starts the result, keeping any company_id that a form intent already carries.
 */
package com.zalreto.activity.company;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppConfig2;
import com.zalreto.AppResources;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.form.FormActivity;
import com.zalreto.activity.user.UserTransactionsActivity;
import com.zalreto.landing.LandingActivity;

import modularity.web.WebFeedActivity;

public class CompanyIntents {

    /**
     * Web addresses are checked first, so any action starting with http, https included, opens the
     * web screen. A null or empty action, and any key not listed below, falls back to the landing
     * screen. Example: "comparemobiles_form" gives FormActivity with the compare-mobile title,
     * company_id 6103 and the MOBILE_COMPARE form id.
     */
    public static Intent getIntentForAction(String action) {
        Intent intent;
        Context context = ZalretoApplication.getInstanceContext();
        if (!TextUtils.isEmpty(action) && action.startsWith("http")) {
            intent = createWebIntent(context, action);
        } else if (TextUtils.isEmpty(action)) {
            intent = createLandingIntent(context);
        } else {
            // A switch on a String needs a non-null value; the two checks above guarantee the
            // action is non-empty by this point.
            switch (action) {
                // Builds the same buy-tech form, with the same title, company id and form id, as
                // the "buytech_form" case below.
                case "recharge_postpaid":
                    intent = createFormIntent(context, context.getString(AppResources.StringRes.tz_form_title_buy_tech),
                            6056, AppConfig2.FormIds.LAPTOP_BUY_TECH);
                    break;
                case "food_fixed_meal":
                    intent = createFoodIntent(context);
                    break;
                case "buytech_form":
                    intent = createFormIntent(context, context.getString(AppResources.StringRes.tz_form_title_buy_tech),
                            6056, AppConfig2.FormIds.LAPTOP_BUY_TECH);
                    break;
                case "findbestprice_form":
                    intent = createFormIntent(context,
                            context.getString(AppResources.StringRes.tz_form_title_buy_best_mobile),
                            6103,
                            AppConfig2.FormIds.MOBILE_BUY_BEST);
                    break;
                case "findbestpriceproduct_form":
                    intent = createFormIntent(context,
                            context.getString(AppResources.StringRes.tz_form_title_buy_best_product),
                            6103,
                            AppConfig2.FormIds.BUY_BEST_PRODUCT);
                    break;
                case "comparemobiles_form":
                    intent = createFormIntent(context,
                            context.getString(AppResources.StringRes.tz_form_title_compare_mobile),
                            6103,
                            AppConfig2.FormIds.MOBILE_COMPARE);
                    break;
                // Opens the user's transaction list with no extras of its own; the caller adds
                // them.
                case "laundry_status":
                    intent = new Intent(context, UserTransactionsActivity.class);
                    break;
                default:
                    intent = createLandingIntent(context);
            }
        }
        return intent;
    }

    private static Intent createWebIntent(Context context, String url) {
        Intent intent = new Intent(context, WebFeedActivity.class);
        intent.putExtra("url", url);
        return intent;
    }

    /**
     * The form id travels under the "url" extra, next to the title and the numeric company_id.
     */
    private static Intent createFormIntent(Context context, String title, int compId, String
            formId) {
        Intent intent = new Intent(context, FormActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", formId);
        intent.putExtra("company_id", compId);
        return intent;
    }

    private static Intent createLandingIntent(Context context) {
        return new Intent(context, LandingActivity.class);
    }

    /**
     * Resolves a fixed deep link through DeepLinkRouter and hands back the intent it produces,
     * instead of naming an activity here.
     */
    private static Intent createFoodIntent(Context context) {
        return DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/food").getIntent();
    }
}
