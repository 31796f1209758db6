/*
 * Fetches the restaurant's menu session in the background, then on the UI thread fills the
 * activity's shared fields and views from it. doInBackground builds the menu request URL from the
 * restaurant id, language, preferred mode and stored phone, and it skips the fetch when the
 * activity already has menu groups. onPostExecute either shows the empty view or does the full
 * setup. That setup saves user phone data to preferences and broadcasts a delivery-unavailable
 * notice, then sets city, cart sections, payment methods, pager and tabs. It also copies taxes and
 * charges into the order, restores a saved order and builds the search list.
 */
package com.library.zomato.ordering.order;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.Charge;
import com.library.zomato.ordering.data.Dish;
import com.library.zomato.ordering.data.MenuGroup;
import com.library.zomato.ordering.data.MenuItem2;
import com.library.zomato.ordering.data.MenuSection;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.OrderSession;
import com.library.zomato.ordering.data.ZNotification;
import com.library.zomato.ordering.network.RequestWrapper;
import com.library.zomato.ordering.utils.OrderUtils;

import java.util.ArrayList;

class MenuLoadTask extends AsyncTask<String, Void, Void> {
    final DeliveryMenuActivity activity;

    MenuLoadTask(DeliveryMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The loader shown here is hidden again in onPostExecute only when the activity is not
        // destroyed.
        activity.findViewById(R.id.delivery_menu_loader).setVisibility(
                View.VISIBLE);
    }

    @Override
    protected Void doInBackground(final String... params) {
        // fetchMenu takes its URL inputs from the activity's fields.
        return fetchMenu(params);
    }

    protected Void fetchMenu(final String... params) {

        String url = OrderSDK.getInstance().getApi_server()
                + "order/menu.xml/" + activity.resId + "?include_payment_methods=1&"
                + OrderUtils.getLanguageQuery(activity.getApplicationContext());
        if (activity.preferredMode != null && activity.preferredMode.length() > 0)
            url += "&mode=" + activity.preferredMode;
        // The phone goes on the URL unless it is flagged unverified or is blank; a missing
        // verified flag counts as verified.
        if (activity.prefs.getBoolean("is_phone_verified", true) && activity.prefs.getString("phone", "").trim().length() > 0)
            url += "&phone=" + activity.prefs.getString("phone", "");

        OrderUtils.logMessage("url", url);

        // cached response stays valid for one day
        if (activity.deliveryMenuInfo == null || activity.deliveryMenuInfo.getMenuGroups() == null || activity.deliveryMenuInfo.getMenuGroups().isEmpty()) {
            // If the result is null or has no groups, onPostExecute shows the empty view.
            activity.deliveryMenuInfo = (OrderSession) RequestWrapper
                    .fetchAndParse(url, "DELIVERY_INFO", 86400);
        }

        return null;
    }


    @Override
    protected void onPostExecute(final Void result) {
        if (!activity.isDestroyed) {
            activity.findViewById(R.id.delivery_menu_loader).setVisibility(
                    View.GONE);
            // With no session or no menu groups, the toolbar background is made fully opaque and
            // the empty view replaces the page content.
            if ((activity.deliveryMenuInfo == null || activity.deliveryMenuInfo
                    .getMenuGroups() == null || activity.deliveryMenuInfo
                    .getMenuGroups().isEmpty())) {
                activity.toolbarBackground.setAlpha(1f);
                activity.findViewById(R.id.delivery_menu_empty_view)
                        .setVisibility(View.VISIBLE);
                activity.findViewById(R.id.delivery_menu_page_content_parent)
                        .setVisibility(View.GONE);
            } else {

                activity.findViewById(R.id.delivery_menu_empty_view)
                        .setVisibility(View.GONE);
                activity.findViewById(R.id.delivery_menu_page_content_parent).setVisibility(
                        View.VISIBLE);
                SharedPreferences.Editor editor = activity.prefs.edit();

                // Phone and country are stored only when a non-blank phone came back; the verified
                // flag is stored whenever a user is present, and it gates the phone parameter in
                // the next fetch.
                if (activity.deliveryMenuInfo.getUser() != null) {
                    if (activity.deliveryMenuInfo.getUser().get_phone() != null && activity.deliveryMenuInfo.getUser().get_phone().trim().length() > 0 && activity.prefs != null) {
                        editor.putString("phone", activity.deliveryMenuInfo.getUser().get_phone());
                        editor.putInt("phone_country_id", activity.deliveryMenuInfo.getUser().getPhoneCountryId());
                    }
                    editor.putBoolean("is_phone_verified", activity.deliveryMenuInfo.getUser().isPhoneVerified());
                }
                // commit writes synchronously on the UI thread.
                editor.commit();
                // A known restaurant that is not delivering now marks the activity closed and
                // broadcasts a DELIVERY_UNAVAILABLE tab notification locally.
                if (activity.deliveryMenuInfo.getRestaurant() != null && activity.deliveryMenuInfo.getRestaurant().getId() > 0 && !activity.deliveryMenuInfo.getRestaurant().isDeliveringNow()) {
                    activity.isRestaurantOpen = false;
                    ZNotification tabNotification = new ZNotification();
                    tabNotification.setTabType("delivery");
                    tabNotification.setAction("DELIVERY_UNAVAILABLE");
                    tabNotification.setObjectId("" + activity.resId);
                    if (tabNotification != null && tabNotification.getTabType() != null && tabNotification.getTabType().trim().length() > 0) {
                        Intent intent = new Intent("ZomatoOrder-Tab-Broadcast");
                        intent.putExtra("tabNotification", tabNotification);
                        LocalBroadcastManager.getInstance(activity)
                                .sendBroadcast(intent);
                    }

                }

                // City falls back from the session to the SDK's city_id and then to 1; e.g.
                // session 0 and SDK 0 give 1.
                activity.cityId = activity.deliveryMenuInfo.getCityId();
                if (activity.cityId < 1)
                    activity.cityId = activity.orderSdk.city_id;
                if (activity.cityId < 1)
                    activity.cityId = 1;

                // Cart entries and payment methods replace the activity's current values only when
                // non-empty.
                if (activity.deliveryMenuInfo.getCartEntries() != null
                        && !activity.deliveryMenuInfo.getCartEntries()
                        .isEmpty()) {
                    activity.menuSections = activity.deliveryMenuInfo.getCartEntries();

                }
                if (activity.deliveryMenuInfo.getDeliveryInfo() != null && activity.deliveryMenuInfo.getDeliveryInfo().getItems() != null && activity.deliveryMenuInfo.getDeliveryInfo().getItems().size() > 0) {
                    activity.paymentMethods = activity.deliveryMenuInfo.getDeliveryInfo();
                }

                if (activity.deliveryMenuInfo.getMenuGroups() != null
                        && !activity.deliveryMenuInfo.getMenuGroups().isEmpty()) {
                    activity.menuCategories = activity.deliveryMenuInfo
                            .getMenuGroups();

                    // menuCategories is set before the pager adapter is attached, the tabs are
                    // bound to the pager, and initPageListener runs.
                    activity.viewPager.setOffscreenPageLimit(1);
                    activity.viewPager.setAdapter(activity.pagerAdapter);

                    activity.menuTabs.setViewPager(activity.viewPager);

                    activity.initPageListener();
                }
                if (activity.deliveryMenuInfo != null)
                    activity.bindRestaurant();

                activity.updateMinOrderText();

                // Each tax and charge becomes an OrderItem appended to the order's lists, and
                // charges use their rank as item_id.
                for (MenuItem2 fee : activity.deliveryMenuInfo.getTaxes()) {
                    OrderItem extra = new OrderItem();
                    extra.item_id = fee.getId();
                    extra.type = fee.getType();
                    extra.total_cost = fee.getPrice();
                    extra.item_name = fee.getName();
                    extra.extraApplied = fee.isAvailable();
                    activity.order.getTaxes().add(extra);
                }
                for (Charge fee : activity.deliveryMenuInfo.getCharges()) {
                    OrderItem extra = new OrderItem();
                    extra.item_id = fee.getRank();
                    extra.type = fee.getType();
                    extra.total_cost = fee.getAmount();
                    extra.item_name = fee.getName();
                    extra.extraApplied = fee.isApplied();
                    activity.order.getCharges().add(extra);
                }

                // A saved order is merged only when the cart adapter exists: each dish is appended
                // and reported with code 2, then the cart is redrawn and shown.
                if (activity.availableOrder != null && activity.cartExpandableAdapter != null) {

                    ArrayList<OrderItem> data = activity.availableOrder.getDishes();
                    if (data != null && data.size() > 0) {
                        for (OrderItem d : data) {
                            activity.order.getDishes().add(d);
                            activity.changeItemQuantity(d, 2);
                        }
                        activity.cartExpandableAdapter.notifyDataSetChanged();
                        activity.showCart();
                    }

                }


                // The search UI is reset to its collapsed state, with icon and title shown and the
                // search box hidden.
                activity.searchIcon.setVisibility(View.VISIBLE);
                activity.searchContainer.setVisibility(View.GONE);
                activity.menuSearch.setVisibility(View.GONE);
                activity.titleView.setVisibility(View.VISIBLE);

                // only groups and sections with a positive rank feed the search list
                for (MenuGroup cat : activity.menuCategories) {
                    if (cat.getRank() > 0) {
                        for (MenuSection section : cat.getSections()) {
                            if (section.getRank() > 0) {
                                for (Dish dish : section.getDishes()) {
                                    activity.searchResults.add(dish);
                                }
                            }
                        }
                    }

                }
                // Search results are appended to, not cleared.
                if (activity.searchAdapter != null)
                    activity.searchAdapter.notifyDataSetChanged();

            }
            super.onPostExecute(result);
        }
    }
}
