/*
 * Reacts to incoming notifications whose category is 8 or 21 by reading an "order_status" extra
 * from the notification's intent and turning it into app-wide side effects. Depending on the
 * status, it posts a sticky result payload and/or a card-type event on the shared event bus,
 * clears saved booking and offline-pickup preferences, resets the offline SMS flow state to NONE,
 * and sends a broadcast to ActionBroadcastReceiver. All other NotificationListener callbacks are
 * empty.
 */
package com.valvaro.cabs;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.controller.ActionBroadcastReceiver;
import com.zalreto.di.MainComponent;
import com.zalreto.ui.offlinecabs.OfflineCabsActivity;
import com.zalreto.ui.offlinecabs.SmsHelper;
import com.zalreto.ui.offlinecabs.data.StepResult;
import com.zalreto.utilities.notificationFramework.listener.NotificationListener;
import com.zalreto.utilities.notificationFramework.data.NotificationData;
import com.valvaro.cabs.constants.BookingCardType;
import com.valvaro.cabs.events.CabsEventBus;
import com.valvaro.cabs.events.model.CabsEventData;
import com.valvaro.cabs.events.model.EventPayload;

/**
 * Stateless apart from calls into the application singletons (ZalretoApplication, PreferenceStore,
 * SmsHelper), so every piece of state it changes lives outside this class.
 */
public class CabsNotificationHandler implements NotificationListener {

    @Override
    public void onNotificationReceived(NotificationData notificationData) {

        // Only categories 8 and 21 are handled; any other categoryId falls through the switch and
        // the notification is ignored.
        switch (notificationData.categoryId) {
            case 8:
            case 21:
                handleIntentAction(notificationData.intent);
                break;
        }
    }

    /**
     * This and the remaining callbacks below are empty, so only onNotificationReceived has an
     * effect.
     */
    @Override
    public void onNotificationIntercepted(int categoryId, NotificationData notificationData) {

    }

    @Override
    public void onNotificationView(NotificationData notificationData) {
    }

    @Override
    public void onNotificationClick(NotificationData notificationData) {
    }

    @Override
    public void onNotificationPrimaryCtaClick(NotificationData notificationData) {
    }

    @Override
    public void onNotificationSecondaryCtaClick(NotificationData notificationData) {
    }

    @Override
    public void onNotificationDismiss(NotificationData notificationData) {
    }

    @Override
    public void onNotificationSwipe(NotificationData notificationData) {
    }

    /**
     * Returns quietly unless the intent action, its Intent, the extras bundle and an
     * "order_status" key all exist, so a notification without that extra causes no event,
     * preference change or broadcast.
     */
    private void handleIntentAction(IntentAction intentAction) {
        if (intentAction != null && intentAction.getIntent() != null
                && intentAction.getIntent().getExtras() != null && intentAction.getIntent().getExtras()
                .containsKey("order_status")) {
            String orderStatus = intentAction.getIntent().getExtras().getString
                    ("order_status");
            // A key present with a null or "" value also ends here, before any payload is built or
            // posted.
            if (TextUtils.isEmpty(orderStatus)) {
                return;
            }

            EventPayload eventPayload = new EventPayload();
            MainComponent component = ZalretoApplication.getInstance().component();

            // The payload carries only a type; its value is always null for every status handled
            // below.
            eventPayload.value = null;
            // Java string switch compares with equals, so status matching is exact and
            // case-sensitive; an unlisted spelling such as "order_verified" goes to the default
            // branch.
            switch (orderStatus) {
                case "ORDER_VERIFIED":
                case "ORDER_PICKED_UP":
                case "ORDER_RETRYING":
                    eventPayload.type = BookingCardType.DRIVER_DETAILS;
                    component.getEventBus().post(CabsEventBus.resultEventSticky, eventPayload);
                    // After the sticky DRIVER_DETAILS payload, a card-type event with code 4 and
                    // no data is posted; the two posts go out in this order.
                    CabsEventData<Void> event1 = new CabsEventData<>(4, null);
                    component.getEventBus().post(CabsEventBus.cardTypeEvent, event1);
                    // Every branch that posts resultEventSticky also ends with this broadcast
                    // using id 31223; ORDER_UNDER_PROCESSING and SCANNER_ORDER_EXPIRED send none.
                    sendActionBroadcast(31223);
                    break;

                case "ORDER_CANCELLED":
                case "ORDER_COMPLETED":
                    eventPayload.type = BookingCardType.DRIVER_DETAILS;
                    component.getEventBus().post(CabsEventBus.resultEventSticky, eventPayload);
                    // Cancelled and completed orders still post DRIVER_DETAILS, but unlike the
                    // first group they clear the "ride_booked" preference and may reset the
                    // offline flow.
                    PreferenceStore.getInstance().remove("ride_booked");

                    // The offline pickup data is cleared only when the current SMS step's val is
                    // strictly greater than AVAILABILITY_SUCCESS.val; at or below that step the
                    // saved pickup and state are left untouched.
                    if(SmsHelper.getInstanceFromApp().getState().getStep().val > OfflineCabsActivity.OfflineStep
                            .AVAILABILITY_SUCCESS.val) {
                        PreferenceStore.getInstance().remove("offline_pickup_address_string");
                        PreferenceStore.getInstance().remove("offline_pickup_lat");
                        PreferenceStore.getInstance().remove("offline_pickup_lng");

                        // The replacement state moves the flow back to step NONE from source
                        // SOURCE_OFFLINE, stamped with the current time and with both trailing
                        // fields null.
                        StepResult newState = new StepResult(OfflineCabsActivity.OfflineSource.SOURCE_OFFLINE,
                                OfflineCabsActivity.OfflineStep.NONE, System
                                .currentTimeMillis(),
                                null, null);
                        SmsHelper.getInstanceFromApp().updateState(newState);
                    }

                    sendActionBroadcast(31223);
                    break;

                // This status is deliberately matched so that it does nothing, instead of reaching
                // the default branch that clears the booking.
                case "ORDER_UNDER_PROCESSING":
                    break;

                case "SCANNER_ORDER_EXPIRED":
                    // An expired scanner order only posts card-type event code 5: no result
                    // payload, no preference change and no broadcast.
                    CabsEventData<Void> event2 = new CabsEventData<>(5, null);
                    component.getEventBus().post(CabsEventBus.cardTypeEvent, event2);
                    break;

                // Any status not listed above, including unknown ones, is handled as a return to
                // CAB_LISTING, with the same preference clearing and offline reset as cancelled or
                // completed orders.
                default:
                    eventPayload.type = BookingCardType.CAB_LISTING;
                    component.getEventBus().post(CabsEventBus.resultEventSticky, eventPayload);
                    PreferenceStore.getInstance().remove("ride_booked");


                    if(SmsHelper.getInstanceFromApp().getState().getStep().val > OfflineCabsActivity.OfflineStep
                            .AVAILABILITY_SUCCESS.val) {
                        PreferenceStore.getInstance().remove("offline_pickup_address_string");
                        PreferenceStore.getInstance().remove("offline_pickup_lat");
                        PreferenceStore.getInstance().remove("offline_pickup_lng");

                        StepResult newState = new StepResult(OfflineCabsActivity.OfflineSource.SOURCE_OFFLINE,
                                OfflineCabsActivity.OfflineStep.NONE, System
                                .currentTimeMillis(),
                                null, null);
                        SmsHelper.getInstanceFromApp().updateState(newState);
                    }

                    sendActionBroadcast(31223);
                    break;
            }
        }
    }

    /**
     * Builds an explicit Intent for ActionBroadcastReceiver with action_type 1 and the given
     * notification id, and sends it from the application context so it does not depend on any
     * activity being alive.
     */
    void sendActionBroadcast(int notificationId) {
        Context context = ZalretoApplication.getInstanceContext();
        Intent intent = new Intent(context, ActionBroadcastReceiver.class);
        intent.putExtra("action_type", 1);
        intent.putExtra("notification_id", notificationId);
        context.sendBroadcast(intent);
    }
}
