/*
 * Turns a deep link whose second path segment is landing, list or slots into an IntentAction that
 * opens the matching home-services screen. Query parameters are copied into a
 * HomeServicesV2IntentModel, which is wrapped with Parceler and attached under INTENT_MODEL_EXTRA.
 * Listing and slots links then pass through wrapWithBackStack, which stacks the app landing screen
 * and a category landing screen beneath the target when superCategoryId is present. The slots path
 * first checks the saved location and opens the address list instead when that location is not
 * valid.
 */
package com.valvaro.homeservices.homeservicesv2.deeplink;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.TaskStackBuilder;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkHandler;
import com.zalreto.activity.deeplink.DeepLinkIntents;
import com.zalreto.activity.deeplink.DeepLinkPaths;
import com.zalreto.activity.deeplink.FragmentIntentAction;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.landing.LandingActivity;
import com.valvaro.homeservices.homeservicesv2.activities.HomeServicesV2AddressListActivity;
import com.valvaro.homeservices.homeservicesv2.activities.HomeServicesV2LandingActivity;
import com.valvaro.homeservices.homeservicesv2.activities.HomeServicesV2ListingActivity;
import com.valvaro.homeservices.homeservicesv2.activities.HomeServicesV2SlotsActivity;
import com.valvaro.homeservices.homeservicesv2.helpers.HomeServicesV2Helper;
import com.valvaro.homeservices.homeservicesv2.helpers.SavedLocationStore;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2IntentModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel;

import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

@DeepLinkPaths(paths = "homeservicesv2")
public class HomeServicesV2DeepLinkHandler implements DeepLinkHandler {

    /**
     * Extra key shared with the target activities; every action built here carries its
     * Parcels-wrapped model under this key.
     */
    public static final String INTENT_MODEL_EXTRA = "intent_model";
    public static final String HAS_PRODUCTS_PARAM = "hasProducts";
    public static final String QUANTITY_PARAM = "quantity";

    /**
     * Accepted values of the second path segment; the switch in getIntentAction matches them
     * case-sensitively, so "List" is rejected.
     */
    private static final String LANDING_TYPE = "landing";
    private static final String LIST_TYPE = "list";
    private static final String SLOTS_TYPE = "slots";

    /**
     * Query parameter keys read from the deep link; superCategoryId also decides whether
     * wrapWithBackStack builds a back stack.
     */
    private static final String SUPER_CATEGORY_ID_PARAM = "superCategoryId";
    private static final String ID_PARAM = "id";
    private static final String VENDOR_ID_PARAM = "vendorId";
    private static final String SOURCE_PARAM = "source";
    private static final String SOURCE_BACK_STACK = "source_back_stack";
    private static final String SHOW_ALL_VENDORS_PARAM = "showAllVendors";
    private static final String PRODUCT_ID_PARAM = "productId";

    @Override
    public IntentAction getIntentAction(Uri mUri, List<String> mSegments,
            Map<String, String> mParams) {
        IntentAction intentAction = null;
        // Any other segment value falls through to default and returns null. Fewer than two
        // segments also returns null.
        if (mSegments.size() <= HomeServicesV2Helper.SINGLE_VALUE) {
            return null;
        }
        // Segment index 1 holds the screen type, so a second segment of "list" reaches
        // buildListingIntent and "slots" reaches buildSlotsIntent.
        switch (mSegments.get(HomeServicesV2Helper.SINGLE_VALUE)) {
            case LANDING_TYPE:
                intentAction = buildLandingIntent(mUri, mSegments, mParams);
                break;

            case LIST_TYPE:
                intentAction = buildListingIntent(mUri, mSegments, mParams);
                break;

            case SLOTS_TYPE:
                intentAction = buildSlotsIntent(mUri, mSegments, mParams);
                break;

            default:
                break;
        }
        return intentAction;
    }

    /**
     * Builds the category landing action. Parameters absent from the map leave the model fields at
     * their defaults. wrapWithBackStack also calls this with a rewritten map to create the middle
     * entry of a back stack.
     */
    private static IntentAction buildLandingIntent(Uri mUri, List<String> mSegments,
            Map<String, String> mParams) {

        final HomeServicesV2IntentModel intentModel = new HomeServicesV2IntentModel();
        // id takes precedence over superCategoryId: with id=5 and superCategoryId=9 the model's
        // itemId is "5". superCategoryId is used only when id is absent.
        if (mParams.containsKey(ID_PARAM)) {
            intentModel.itemId = mParams.get(ID_PARAM);
        } else if (mParams.containsKey(SUPER_CATEGORY_ID_PARAM)) {
            intentModel.itemId = mParams.get(SUPER_CATEGORY_ID_PARAM);
        }
        if (mParams.containsKey(VENDOR_ID_PARAM)) {
            intentModel.vendorId = mParams.get(VENDOR_ID_PARAM);
        }
        if (mParams.containsKey(SOURCE_PARAM)) {
            intentModel.originationSource = mParams.get(SOURCE_PARAM);
        }

        final IntentAction intentAction =
                DeepLinkIntents.newActionForClass(mUri, HomeServicesV2LandingActivity.class);
        intentAction.putExtra(INTENT_MODEL_EXTRA, Parcels.wrap(intentModel));
        return intentAction;
    }

    /**
     * Builds the vendor listing action from id, vendorId, showAllVendors, hasProducts and
     * productId, each copied as the raw query string.
     */
    private static IntentAction buildListingIntent(Uri mUri, List<String> mSegments,
            Map<String, String> mParams) {

        final IntentAction intentAction =
                DeepLinkIntents.newActionForClass(mUri, HomeServicesV2ListingActivity.class);
        final HomeServicesV2IntentModel intentModel = new HomeServicesV2IntentModel();
        if (mParams.containsKey(ID_PARAM)) {
            intentModel.itemId = mParams.get(ID_PARAM);
        }
        if (mParams.containsKey(VENDOR_ID_PARAM)) {
            intentModel.vendorId = mParams.get(VENDOR_ID_PARAM);
        }
        if (mParams.containsKey(SHOW_ALL_VENDORS_PARAM)) {
            intentModel.showAllVendors = mParams.get(SHOW_ALL_VENDORS_PARAM);
        }
        if (mParams.containsKey(HAS_PRODUCTS_PARAM)) {
            intentModel.hasProduct = mParams.get(HAS_PRODUCTS_PARAM);
        }
        if (mParams.containsKey(PRODUCT_ID_PARAM)) {
            intentModel.productId = mParams.get(PRODUCT_ID_PARAM);
        }
        // The model fields are copied out of mParams before wrapWithBackStack rewrites that map,
        // so the listing screen keeps the original id and vendorId.
        intentAction.putExtra(INTENT_MODEL_EXTRA, Parcels.wrap(intentModel));
        return wrapWithBackStack(mUri, mSegments, mParams, intentAction);
    }

    /**
     * Builds the slot-booking action from id, vendorId and quantity. The destination depends on
     * the stored location: a valid one opens the slots screen directly, and any other case opens
     * the address list first.
     */
    private static IntentAction buildSlotsIntent(Uri mUri, List<String> mSegments,
            Map<String, String> mParams) {

        final HomeServicesV2IntentModel intentModel = new HomeServicesV2IntentModel();
        if (mParams.containsKey(ID_PARAM)) {
            intentModel.itemId = mParams.get(ID_PARAM);
        }
        if (mParams.containsKey(VENDOR_ID_PARAM)) {
            intentModel.vendorId = mParams.get(VENDOR_ID_PARAM);
        }
        if (mParams.containsKey(QUANTITY_PARAM)) {
            intentModel.itemQuantity = mParams.get(QUANTITY_PARAM);
        }
        final SavedLocationStore savedLocationStore = new SavedLocationStore();
        final HomeServicesV2SaveAddressResponseDataModel locModel = savedLocationStore.get();
        IntentAction intentAction;
        if (savedLocationStore.isValidLocation(locModel)) {
            intentAction =
                    DeepLinkIntents.newActionForClass(mUri, HomeServicesV2SlotsActivity.class);
            intentAction.putExtra(INTENT_MODEL_EXTRA, Parcels.wrap(intentModel));
        } else {
            // redirectToSlot and the fixed origination source are set only on this branch, so only
            // the address-list screen receives them in its model.
            intentModel.redirectToSlot = true;
            intentModel.originationSource = "hs_address_date_page";
            intentAction =
                    DeepLinkIntents.newActionForClass(mUri, HomeServicesV2AddressListActivity.class);
            intentAction.putExtra(INTENT_MODEL_EXTRA, Parcels.wrap(intentModel));
        }

        // Both destinations go through the same back-stack wrapping.
        return wrapWithBackStack(mUri, mSegments, mParams, intentAction);
    }

    /**
     * When superCategoryId is absent, the given action is returned unchanged. Otherwise a
     * TaskStackBuilder is filled from bottom to top: LandingActivity with tab_index 2, then a
     * category landing built from rewritten params, then the target. The result is a
     * FragmentIntentAction over that stack. mParams is modified in place, so the caller's map
     * changes too.
     */
    private static IntentAction wrapWithBackStack(Uri mUri, List<String> mSegments,
            Map<String, String> mParams, IntentAction intentAction) {

        if (mParams.containsKey(SUPER_CATEGORY_ID_PARAM)) {//only for vendor listing & slots.
            TaskStackBuilder builder = TaskStackBuilder.create(ZalretoApplication.getInstanceContext());
            Intent baseIntent =
                    new Intent(ZalretoApplication.getInstanceContext(), LandingActivity.class);
            baseIntent.putExtra("tab_index", 2);
            builder.addNextIntent(baseIntent);
            // vendorId is removed so the category landing entry gets no vendor, and id is
            // overwritten so buildLandingIntent picks superCategoryId as the item. Example:
            // id=7&vendorId=3&superCategoryId=2 gives a landing entry with itemId "2", no vendorId
            // and source "source_back_stack", while the target keeps itemId "7" and vendorId "3".
            if (mParams.containsKey(VENDOR_ID_PARAM)) {
                mParams.remove(VENDOR_ID_PARAM);
            }
            mParams.put(SOURCE_PARAM, SOURCE_BACK_STACK);
            mParams.put(ID_PARAM, mParams.get(SUPER_CATEGORY_ID_PARAM));
            builder.addNextIntent(buildLandingIntent(mUri, mSegments, mParams).getIntent());
            // The target is added last so it is the screen shown on top of the stack.
            builder.addNextIntent(intentAction.getIntent());
            return new FragmentIntentAction(builder);
        }
        return intentAction;
    }
}
