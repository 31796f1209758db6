/*
 * Builds the my-account submenu with items 1 (connected accounts) and 3 (saved addresses). Each
 * click logs a hamburger click event and then starts the matching activity through the menu's
 * context. The items are fixed at construction. Unlike HelpSupportMenu, no click notifies the
 * listener, so the submenu is not popped by this menu.
 */
package com.zalreto.hamburger;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.AnyRes;
import android.support.annotation.NonNull;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.activity.user.UserAddressListActivity;
import com.zalreto.activity.user.UserConnectedAccountsActivity;
import com.zalreto.utilities.analytics.ClickEvents;

import java.util.ArrayList;
import java.util.List;

public class MyAccountMenu implements HamburgerMenu {
    private final List<HamburgerMenuItem> items;
    private final Context context;
    private final SubItemSelectionListener listener;
    private final int menuId;
    public MyAccountMenu(int menuId, Context context, SubItemSelectionListener listener) {
        this.menuId = menuId;
        this.context = context;
        this.listener = listener;
        items = new ArrayList<>();
        // The ids skip 2; onItemClick handles exactly 1 and 3, so any item added here needs a
        // matching case.
        items.add(new HamburgerMenuItem(1, this.context.getString(AppResources.StringRes.tz_connected_accounts)));
        items.add(new HamburgerMenuItem(3, this.context.getString(AppResources.StringRes.tz_saved_address)));
    }

    @NonNull
    @Override
    public String getTitle() {
        return context.getString(AppResources.StringRes.tz_hamburger_my_account);
    }

    @Override
    public List<HamburgerMenuItem> getItems() {
        return items;
    }

    @Override
    public void onItemClick(HamburgerMenuItem item) {
        int id = item.getItemId();
        // Unmatched ids fall through with no action and no logging.
        switch (id) {
            case 1:
                trackAnalytics(AppResources.StringRes.tz_hamburger_connected_accounts);
                // Both cases start their activity with a plain Intent, with no extras or flags.
                Intent inCon = new Intent(context, UserConnectedAccountsActivity.class);
                context.startActivity(inCon);
                break;
            case 3:
                trackAnalytics(AppResources.StringRes.tz_hamburger_addresses);
                Intent inAdd = new Intent(context, UserAddressListActivity.class);
                context.startActivity(inAdd);
                break;
        }
    }

    /**
     * Sends a basic click event in category hamburger, with its description taken from the string
     * resource.
     */
    private void trackAnalytics(@AnyRes int desc) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("hamburger")
                .setEventDescFromResource(desc);
        ClickEvents.sendBasicClick(eventBuilder);
    }
}
