/*
 * Builds the help and support submenu with items 7 (FAQ), 8 (feedback) and 9 (about, with a
 * version text appended to the label). A click logs a hamburger click event, runs that item's
 * action, and then calls listener.onSubItemSelected with this menu's id. That call lets
 * HamburgerMenuSubItemFragment, when it is the listener, refresh and pop the submenu.
 */
package com.zalreto.hamburger;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.AnyRes;
import android.support.annotation.NonNull;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.activity.FeedBackActivity;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.init.AboutUsActivity;
import com.zalreto.utilities.analytics.ClickEvents;

import java.util.ArrayList;
import java.util.List;

public class HelpSupportMenu implements HamburgerMenu {
    private final List<HamburgerMenuItem> items;
    private final Context context;
    private final SubItemSelectionListener listener;
    private final int menuId;

    public HelpSupportMenu(int menuId, Context context, SubItemSelectionListener listener) {
        this.menuId = menuId;
        this.context = context;
        this.listener = listener;
        items = new ArrayList<>();
        items.add(new HamburgerMenuItem(7, this.context.getString(AppResources.StringRes.tz_deal_faq_title)));
        items.add(new HamburgerMenuItem(8, this.context.getString(AppResources.StringRes.tz_provide_feedback)));
        items.add(new HamburgerMenuItem(9, this.context.getString(AppResources.StringRes.tz_profile_about_hc) + "(v5.6.3)"));
    }

    @NonNull
    @Override
    public String getTitle() {
        return context.getString(AppResources.StringRes.tz_help_support);
    }

    @Override
    public List<HamburgerMenuItem> getItems() {
        return items;
    }

    @Override
    public void onItemClick(HamburgerMenuItem item) {
        // Each handled case notifies the listener after its action; unmatched ids do nothing.
        switch (item.getItemId()) {
            case 7:
                trackAnalytics(AppResources.StringRes.tz_hamburger_help);
                // The FAQ opens through a deep link resolved by DeepLinkRouter rather than through
                // an explicit activity Intent.
                DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/customersupport").performAction(context);
                listener.onSubItemSelected(menuId);
                break;

            case 8:
                trackAnalytics(AppResources.StringRes.tz_hamburger_feedback);
                // Only this branch checks context for null. The listener is still notified when
                // the activity is not started.
                if (context != null) {
                    Intent inEdit = new Intent(context, FeedBackActivity.class);
                    inEdit.putExtra("feedback_type", 2);
                    context.startActivity(inEdit);
                }
                listener.onSubItemSelected(menuId);
                break;
            case 9:
                // Item 9 starts AboutUsActivity directly, with no extras.
                trackAnalytics(AppResources.StringRes.tz_hamburger_about);
                Intent about = new Intent(context, AboutUsActivity.class);
                context.startActivity(about);
                listener.onSubItemSelected(menuId);
                break;

        }
    }

    /**
     * Logs under the category hamburger, with the description taken from the string resource and
     * the application context from ZalretoApplication.
     */
    private void trackAnalytics(@AnyRes int desc) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("hamburger")
                .setEventDescFromResource(desc);
        ClickEvents.sendBasicClick(eventBuilder);
    }
}
