/*
 * Builds the app settings submenu, whose items have fixed ids 5, 6 and, optionally, 10, and maps
 * clicks on them to actions. A click first logs a hamburger click event through ClickEvents. It
 * then either resolves a deep link and runs its action, or starts LanguageSelectionActivity. The
 * item list is built once in the constructor, so the language entry reflects the locale_supported
 * preference as it stood at construction time.
 */
package com.zalreto.hamburger;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.AnyRes;
import android.support.annotation.NonNull;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.PreferenceStore;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.init.LanguageSelectionActivity;
import com.zalreto.utilities.analytics.ClickEvents;

import java.util.ArrayList;
import java.util.List;

public class AppSettingsMenu implements HamburgerMenu {
    private final List<HamburgerMenuItem> items;
    private final Context context;
    private final SubItemSelectionListener listener;
    private final int menuId;

    public AppSettingsMenu(int menuId, Context context, SubItemSelectionListener listener) {
        this.menuId = menuId;
        this.context = context;
        this.listener = listener;
        items = new ArrayList<>();
        items.add(new HamburgerMenuItem(5, this.context.getString(AppResources.StringRes.tz_manage_preferences)));
        items.add(new HamburgerMenuItem(6, this.context.getString(AppResources.StringRes.tz_manage_sms_alert)));
        // The language item is left out only when locale_supported is stored as false; a missing
        // key defaults to true, so the item shows.
        if (PreferenceStore.getInstance().getBoolean("locale_supported", true))
            items.add(new HamburgerMenuItem(10, this.context.getString(AppResources.StringRes.tz_language_settings)));
    }

    @NonNull
    @Override
    public String getTitle() {
        return context.getString(AppResources.StringRes.tz_hamburger_app_settings);
    }

    @Override
    public List<HamburgerMenuItem> getItems() {
        return items;
    }

    @Override
    public void onItemClick(HamburgerMenuItem item) {
        // Ids outside 5, 6 and 10 fall through and do nothing. None of these cases calls
        // listener.onSubItemSelected, so the hosting fragment does not pop the submenu after these
        // clicks.
        switch (item.getItemId()) {
            case 5:
                trackAnalytics(AppResources.StringRes.tz_hamburger_home_preferences);
                DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/feed/feedpreference").performAction(context);
                break;
            case 6:
                trackAnalytics(AppResources.StringRes.tz_hamburger_manage_sms_alert_button_click);
                DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/user/sms_preference").performAction(context);
                break;
            case 10:
                trackAnalytics(AppResources.StringRes.tz_hamburger_languauge_selection_clicked);
                Intent inEdit = new Intent(context, LanguageSelectionActivity.class);
                context.startActivity(inEdit);
                break;
        }
    }

    /**
     * Logs under the category hamburger, with the description read from the given string resource,
     * using the application context rather than the menu's own context.
     */
    private void trackAnalytics(@AnyRes int desc) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("hamburger")
                .setEventDescFromResource(desc);
        ClickEvents.sendBasicClick(eventBuilder);
    }
}
