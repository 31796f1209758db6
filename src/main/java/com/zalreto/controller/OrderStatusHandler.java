/*
 * Turns an order-status push payload into an app event and a user notification. handleOrderStatus
 * re-serializes the JSON object and parses it with Gson into an OrderStatusResponse. It posts the
 * response on the event bus as ORDER_STATUS, then fills a NotificationModel with the response
 * message as subtitle, the order id as content and the ORDER_STATUS type, and shows it through
 * NotificationHelper.
 */
package com.zalreto.controller;

import com.zalreto.ZalretoApplication;
import com.zalreto.EventCodes;
import com.zalreto.data.payment.OrderStatusResponse;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.notifications.NotificationHelper;
import com.zalreto.utilities.notifications.NotificationModel;
import com.zalreto.utilities.rx.eventbus.EventMessage;
import com.google.gson.Gson;

import org.json.JSONObject;

public class OrderStatusHandler{

    public static final String ORDER_TYPE = "order";
    private  static String TAG = OrderStatusHandler.class.getSimpleName();
    /**
     * Package-private; GcmMessageService calls it with the parsed "data" object of an order push.
     */
    void handleOrderStatus(JSONObject orderDataObject) {
        Logger.debug(TAG,"Got orderstatus : "+orderDataObject);
        OrderStatusResponse orderStatusResponse = parseOrder(orderDataObject.toString());
        Logger.debug(TAG,"Sending notification");
        // The event is posted before the notification is built, so subscribers receive the status
        // even if showing the notification fails.
        NetworkModule.postEvent(new EventMessage(EventCodes.ORDER_STATUS, orderStatusResponse));
        NotificationModel notificationModel = new NotificationModel();
        notificationModel.setSubtitle(orderStatusResponse.message);
        notificationModel.setHeadline("Zentro Transaction Update");
        notificationModel.setType(NotificationModel.NotificationType.ORDER_STATUS);
        notificationModel.setContent(String.valueOf(orderStatusResponse.orderId));
        notificationModel.setHeadline(String.valueOf(AppUtils.getProviderId()));
        NotificationHelper.show(notificationModel);
    }

    private OrderStatusResponse parseOrder(String data) {
        // A new Gson is created from the application's builder on every parse, so the app-wide
        // adapters apply.
        Gson gson = ZalretoApplication.getInstance().getGsonBuilder().create();
        OrderStatusResponse value = gson.fromJson(data, OrderStatusResponse.class);
        return value;
    }
}
