package com.zalreto.activity.deeplink;

import android.net.Uri;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.PreferenceStore;
import com.zalreto.activity.company.CompanyActionMenuActivity;
import com.zalreto.grid.GridCompanyMapper;
import com.zalreto.landing.LandingActivity;
import com.zalreto.ui.offlinecabs.OfflineCabsActivity;

import java.util.List;
import java.util.Map;

/**
 * Handles grids and cab actions
 */
class GridDeepLinkHandler implements DeepLinkHandler {
    private static final String FAQ_TYPE = "faq";
    private static final String HELP_TYPE = "help";
    private static final String CART_TYPE = "cart";
    private static final String ORDER_TYPE = "order";
    private static final String ITEM_LISTING_TYPE = "itemlisting";

    private static final String LAT_KEY = "lat";
    private static final String URL_KEY = "url";
    private static final String TITLE_KEY = "title";
    private static final String LON_KEY = "lon";
    private static final String SRC_KEY = "src";
    private static final String ID_KEY = "id";
    private static final String LOC_KEY = "loc";
    private static final String BACK_ACTION_KEY = "back_action";

    /**
     * With no path segments this falls back to the landing screen; otherwise the first segment
     * picks cabs or a company grid.
     */
    @Override
    public IntentAction getIntentAction(Uri uri,
                                        List<String> paths, Map<String, String> params) {
        IntentAction action;
        if (paths == null || paths.size() < 1) {
            action = newLandingAction(uri);
        } else {
            String gridType = paths.get(0);

            switch (gridType) {
                case "cabs": {
                    PreferenceStore store = PreferenceStore.getInstance();
                    boolean enabled = store.getBoolean("is_offline_cab_enabled", false);
                    // The offline cabs screen is used only when the preference is on, the network
                    // is down and airplane mode is off.
                    if (enabled && !ZalretoApplication.getInstance().isNetworkAvailable()
                            && !AppUtils.isAirplaneModeOn(ZalretoApplication.getInstanceContext())) {
                        // In offline mode the query parameters go straight onto the offline
                        // activity as extras.
                        action = DeepLinkIntents.newActionForClassWithExtras(uri, OfflineCabsActivity.class, params);
                    } else {
                        action = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/cabs?offline=false");
                    }
                }
                    break;
                case "deals":
                case "sharedeals":
                case "shareoffer":
                case "recharge":
                case "bill":
                case "flights":
                case "valvaro_flights":
                case "hotels":
                case "bus":
                    // Handled the same way as the default
                default: {
                    // company id for the grid type
                    int companyId = GridCompanyMapper.getCompanyId(gridType);
                    // With only the grid segment, the action type is the empty string.
                    if (paths.size() < 2) {
                        action = newCompanyAction(uri, "", gridType, companyId, params);
                    } else {
                        action = newCompanyAction(uri, paths.get(1), gridType, companyId, params);
                    }
                }
                    break;
            }
        }
        return action;
    }

    private static IntentAction putCompanyExtras(IntentAction action,
                                                 String gridType,
                                                 String actionType,
                                                 int companyId,
                                                 Map<String, String> params) {
        // Caller parameters are applied after the fixed keys, so a query key named company_id,
        // action_type or grid_type replaces them.
        action.putExtra("company_id", companyId);
        action.putExtra("action_type", actionType);
        action.putExtra("grid_type", gridType);
        for (String key : params.keySet()) {
            action.putExtra(key, params.get(key));
        }
        return action;
    }


    private static IntentAction newLandingAction(Uri uri) {
        return DeepLinkIntents.newActionForClass(uri, LandingActivity.class);
    }

    private static IntentAction newCompanyAction(Uri uri,
                                          String actionType,
                                          String gridType,
                                          int companyId,
                                          Map<String, String> params) {
        return putCompanyExtras(
                DeepLinkIntents.newActionForClass(uri, CompanyActionMenuActivity.class),
                gridType,
                actionType,
                companyId,
                params);
    }
}
