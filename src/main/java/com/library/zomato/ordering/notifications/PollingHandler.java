/*
 * Polls the order server for the status of the delivery tabs saved in TabPreferences and turns
 * changes into notifications and broadcasts. A message whose bundle has type "ordering_tab_status"
 * triggers one request for all stored tab ids. Each returned tab is compared with its stored
 * status and delivery status to decide whether to notify, drop the tab or keep polling. The
 * handler writes the shared service fields pendingTypes and pollIntervalSeconds, asks the service
 * to schedule the next alarm, and then stops the service.
 */
package com.library.zomato.ordering.notifications;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.TabState;
import com.library.zomato.ordering.data.ZNotification;
import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.network.RequestWrapper;
import com.library.zomato.ordering.order.TabPreferences;
import com.library.zomato.ordering.utils.OrderUtils;

import java.util.ArrayList;
import java.util.Iterator;

final class PollingHandler extends Handler {
    /**
     * Owning service whose pendingTypes and pollIntervalSeconds fields this handler overwrites,
     * and whose alarm methods and stopSelf it calls.
     */
    final ZomatoPollingService service;

    public PollingHandler(ZomatoPollingService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public void handleMessage(Message message) {
        // A null bundle skips all polling, but control still reaches stopSelf below.
        Bundle data = message.getData();
        if(data != null) {
            String type;
            // A missing type becomes the empty string, so the "ordering_tab_status" check fails
            // and nothing is polled.
            if(data.containsKey("type")) {
                type = data.getString("type");
            } else {
                type = "";
            }

            if(data.containsKey("message_type")) {
                data.getInt("message_type");
            }

            if(type.equalsIgnoreCase("ordering_tab_status")) {
                TabPreferences tabPreferences = new TabPreferences(this.service.getApplicationContext());
                // pendingTypes is replaced by the tab ids currently stored in preferences, so the
                // service sees the same set that is polled here.
                this.service.pendingTypes = tabPreferences.getTabIds();
                OrderUtils.logMessage("Polling", "TEST ORDERING POLLING");
                String tabIds = "";
                Iterator tabIdIterator = this.service.pendingTypes.iterator();

                while(tabIdIterator.hasNext()) {
                    String tabId = (String)tabIdIterator.next();
                    OrderUtils.logMessage("Polling", "" + tabId);
                    // Each id is prefixed with a comma, so stored ids "11" and "12" give ",11,12"
                    // in the query string.
                    tabIds = tabIds + "," + tabId;
                }

                // With no stored tabs the string stays empty and no request is made.
                if(tabIds != null && !tabIds.equals("")) {
                    try {
                        String url = OrderSDK.getInstance().getApi_server() + "order/status.xml?tab_ids=" + tabIds;
                        OrderUtils.logMessage("Polling", url);
                        // The parsed result is cast to TabState; any exception from the fetch,
                        // parse or later processing is caught at the end of this try.
                        TabState tabState = (TabState)RequestWrapper.fetchAndParse(url, "ordering_tab_status", -1);
                        if(tabState != null) {
                            ArrayList tabs = tabState.getTabs();
                            // The server's page size is reused as the poll interval; a zero keeps
                            // whatever interval the service already had.
                            if(tabState.getPageSize() != 0) {
                                this.service.pollIntervalSeconds = tabState.getPageSize();
                            }

                            OrderUtils.logMessage("polling_freq", " " + this.service.pollIntervalSeconds);
                            boolean hasStatusOneTab = false;
                            if(tabs != null && tabs.size() > 0) {
                                boolean needsRescheduling = false;
                                Iterator tabIterator = tabs.iterator();

                                while(tabIterator.hasNext()) {
                                    ZTab tab = (ZTab)tabIterator.next();
                                    OrderUtils.logMessage("Polling", tab.getId() + ": " + tab.getStatus());
                                    int storedStatus = tabPreferences.getStatus(tab.getId());
                                    // A stored status above zero means the tab was seen before; a
                                    // change in either status or delivery status counts as an
                                    // update worth notifying.
                                    if(storedStatus > 0 && (tab.getStatus() != storedStatus || tab.getDeliveryStatus() != tabPreferences.getDeliveryStatus(tab.getId()))) {
                                        needsRescheduling = true;
                                        ZNotification notification = new ZNotification();
                                        notification.setTabType("delivery");
                                        notification.setDeepLinkUri("zomato://delivery/" + tab.getId());
                                        notification.setTabStatus(tab.getStatus());
                                        notification.setDeliveryStatus(tab.getDeliveryStatus());
                                        if(tab.getStatus() == 8 || tab.getStatus() == 7) {
                                            notification.setAction("DELIVERY_ORDER_DECLINED");
                                        }

                                        OrderUtils.broadcastTabUpdate(tab, this.service.getApplicationContext(), false);
                                        // The new values are saved so the next poll compares
                                        // against them and does not report the same change again.
                                        tabPreferences.setStatus(tab.getId(), tab.getStatus());
                                        tabPreferences.setDeliveryStatus(tab.getId(), tab.getDeliveryStatus());
                                        // A delivery message is required to show a notification;
                                        // without one, the notification with id 300 is cancelled
                                        // instead.
                                        if(tab != null && tab.getDeliveryMessage() != null && tab.getDeliveryMessage().length() > 0) {
                                            notification.setNotToBeGrouped(true);
                                            notification.setSummary(tab.getDeliveryMessage());
                                            NotificationBuilder notificationBuilder = new NotificationBuilder(this.service.getApplicationContext());
                                            // The delivery timestamp is in seconds and is
                                            // multiplied by 1000 to compare with
                                            // currentTimeMillis, so the notification is shown only
                                            // while that time is still in the future.
                                            if(tab.getDeliveryTimestamp() != 0L && tab.getDeliveryTimestamp() * 1000L > System.currentTimeMillis()) {
                                                notificationBuilder.show(notification);
                                            }
                                        } else {
                                            (new NotificationBuilder(this.service.getApplicationContext())).cancel(300);
                                        }
                                    } else if(tab.getStatus() == 7 || tab.getStatus() == 8 || tab.getStatus() == 6) {
                                        // Unchanged tabs with status 7, 8 or 6 are removed from
                                        // preferences and are not polled again.
                                        tabPreferences.removeTab(tab.getId());
                                    } else if(tab.getStatus() == 2 && tab.getDeliveryStatus() == 3) {
                                        // An unchanged tab with status 2 and delivery status 3 is
                                        // kept but does not by itself ask for another alarm.
                                        ;
                                    } else {
                                        // Any other unchanged tab sets the flag that asks for
                                        // another alarm.
                                        needsRescheduling = true;
                                    }

                                    // With page size 30, a tab in status 2 raises the interval to
                                    // 600; an interval of exactly 5 is left as it is.
                                    if(this.service.pollIntervalSeconds != 5 && tab.getStatus() == 2) {
                                        this.service.pollIntervalSeconds = 600;
                                    }

                                    if(tab.getStatus() == 1) {
                                        hasStatusOneTab = true;
                                    }
                                }

                                // Any tab in status 1 overrides the raise above: from 600 the
                                // interval drops to 5, while an interval of 60 or less is kept.
                                if(hasStatusOneTab && this.service.pollIntervalSeconds > 60) {
                                    this.service.pollIntervalSeconds = 5;
                                }

                                // The next alarm is scheduled only when some tab asked for it and
                                // the response reports itself loaded.
                                if(needsRescheduling && tabState.getLoaded()) {
                                    this.service.scheduleAlarm(type);
                                }
                            }
                        } else if(!OrderUtils.isNetworkConnected(this.service.getApplicationContext())) {
                            // A null result while offline schedules a delayed retry; a null result
                            // while online schedules nothing.
                            this.service.scheduleDelayedAlarm(type);
                        }
                    } catch (Exception e) {
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                    }
                }
            }

            OrderUtils.logMessage("Polling", "TEST ORDERING POLLING 2");
        }

        // Reached after processing, including when the bundle is null or the type does not match.
        this.service.stopSelf();
    }
}
