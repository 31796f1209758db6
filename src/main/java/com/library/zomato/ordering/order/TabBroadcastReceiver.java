/*
 * Receives tab broadcasts carrying a ZNotification under "tabNotification" and routes it either to
 * the ordering home screen or to the "TabDetails" fragment of a container activity. Each
 * constructor sets exactly one of activity and home and leaves the other null, and onReceive
 * checks home first.
 */
package com.library.zomato.ordering.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.library.zomato.ordering.data.ZNotification;
import com.library.zomato.ordering.utils.OrderUtils;

class TabBroadcastReceiver extends BroadcastReceiver {
    final ZFragmentContainerActivity activity;
    final ZomatoOrderingHome home;
    TabBroadcastReceiver(ZFragmentContainerActivity container) {
        super();
        this.activity = container;
        this.home = null;
    }
    /** On the home screen a tab update refreshes the active tabs through the notification's link. */
    TabBroadcastReceiver(ZomatoOrderingHome home) {
        super();
        this.activity = null;
        this.home = home;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        try
        {
            OrderUtils.logMessage("ZFragmentContainerActivity", "tab broadcast received");
            Bundle extras = intent.getExtras();
            // Broadcasts without extras, or without a non-null "tabNotification" extra, are
            // ignored.
            if(extras != null && extras.containsKey("tabNotification") && extras.get("tabNotification") != null)
            {
                if (home != null) {
                    home.handleNotificationLink((ZNotification)extras.get("tabNotification"));
                    return;
                }
                // Only a fragment found under the tag "TabDetails" that is still added receives
                // the push; otherwise the notification is dropped.
                TabDetailsFragment tabDetailsFragment = (TabDetailsFragment)activity.getFragmentManager().findFragmentByTag("TabDetails");
                if(tabDetailsFragment != null && tabDetailsFragment.isAdded())
                    tabDetailsFragment.onPushReceived((ZNotification)extras.get("tabNotification"));
            }
        }catch(Exception e){
            // Exceptions, including a failed cast of the extra to ZNotification, are printed and
            // the broadcast is otherwise ignored.
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
    }
}
