/*
 * Resolves transaction deep links by their third path segment. A numeric segment is taken as an
 * order id and handed to the handler class registered in DeepLinkHandlerRegistry for the "type"
 * query parameter, which is loaded and invoked by reflection. "invoice" starts the invoice
 * download service, and other segments open UserTransactionsActivity, passing "pending" or
 * "completed" on as the order type. Missing segments, an id that does not parse and an invoice
 * link without a pdf parameter fall back to that activity.
 */
package com.zalreto.activity.deeplink;

import android.net.Uri;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.user.UserTransactionsActivity;
import com.zalreto.utilities.DownloadInvoiceService;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

class TransactionDeepLinkHandler {
    /**
     * Zero-based, so the id is the third segment and the path list needs at least three entries;
     * with two, 2 + 1 > 2 holds and the plain list opens.
     */
    private static final int ORDER_ID_INDEX = 2;

    private static final String TYPE_KEY = "type";
    private static final String COMPLETED = "completed";
    private static final String PENDING = "pending";

    private static final String RECHARGE = "recharge";
    private static final String MEAL = "meal";
    private static final String CABS = "cabs";
    private static final String DEALS = "deals";
    private static final String HOTEL = "hotel";
    private static final String BUS = "bus";
    private static final String FLIGHTS = "flights";

    private static final String ORDER_EXPAND_KEY = "orderexpand";
    private static final String PAID_VIA_KEY = "paidvia";
    private static final String DELIVERY_KEY = "delivery";
    private static final String LOG_TAG = TransactionDeepLinkHandler.class.getName();
    private static IntentAction transactionsAction(Uri uri) {
        return DeepLinkIntents.newActionForClass(uri, UserTransactionsActivity.class);
    }

    static IntentAction resolveTransactionAction(
                                                 Uri uri,
                                                 List<String> paths,
                                                 Map<String, String> params) {
        IntentAction action;

        if (paths == null || ORDER_ID_INDEX + 1 > paths.size()) {
                action = transactionsAction(uri);
        } else {
            String id = paths.get(ORDER_ID_INDEX);
            if (TextUtils.isDigitsOnly(id)) {
                try {
                    // Parsing checks that the id fits in a long. A digits-only value such as
                    // 99999999999999999999 passes the digit test but throws here, and the link
                    // falls back to the list.
                    Long.parseLong(id);
                    action = delegateToHandler(uri, paths, params);
                } catch (Exception e) {
                    Logger.logError(LOG_TAG, "Wrong order id in deeplink.", e);
                    action = transactionsAction(uri);
                }
            } else {
                if (paths.get(2).equalsIgnoreCase("invoice")) {
                    action = invoiceAction(uri, params);
                } else {
                    action = DeepLinkIntents.newActionForClass(uri, UserTransactionsActivity.class);
                    // Unlike the "invoice" check, this switch is case-sensitive. An unknown
                    // segment still opens the list, just without an order_type extra.
                    switch (id) {
                        case PENDING:
                            action.putExtra("order_type", PENDING);
                            break;
                        case COMPLETED:
                            action.putExtra("order_type", COMPLETED);
                            break;
                        default:
                            // Ignore value
                            break;
                    }
                }
            }
        }
        return action;
    }

    private static IntentAction invoiceAction(Uri uri, Map<String,String> params) {
        IntentAction action;
        // Without a pdf parameter, the link opens the transactions list instead of starting a
        // download.
        if (StringUtils.isEmptyMap(params) ||
                !params.containsKey("pdf")) {
            action = transactionsAction(uri);
        } else {
            // All query parameters are copied as extras first, so the pdf and name puts below
            // overwrite their raw values.
            action = DeepLinkIntents.newServiceActionWithExtras(uri, DownloadInvoiceService.class, params);
            // The pdf parameter is appended to the server URL: for pdf=/inv/7.pdf, the extra
            // becomes the server URL followed by /inv/7.pdf.
            action.putExtra("pdf", ZalretoApplication.getInstance().getServerURL() + params.get("pdf"));
            action.putExtra("name",
                    params.containsKey("name") ?
                            params.get("name") : "invoice");
        }
        return action;
    }

    private static IntentAction delegateToHandler(Uri uri,
                                            List<String> paths,
                                            Map<String, String> params) {

        // "type" chooses the registry entry; for example, type=cabs loads the cabs handler class.
        String type = params.get(TYPE_KEY);
        IntentAction result = null;
        if (TextUtils.isEmpty(type)) {
            result = transactionsAction(uri);
        } else {
            try {
                // The class is loaded from its name string and built with its no-argument
                // constructor, and getIntentAction must be declared on that class itself.
                Class<?> clazz = Class.forName(DeepLinkHandlerRegistry.handlersByType.get(type));
                Object instance = clazz.newInstance();
                Method method = clazz.getDeclaredMethod(
                        "getIntentAction", Uri.class, List.class, Map.class);
                result = (IntentAction) method.invoke(instance, uri, paths, params);

            } catch (ClassNotFoundException e) {
                // Each reflection failure, including an exception thrown inside the handler, is
                // logged and leaves result null, which resolveTransactionAction returns unchanged.
                Logger.log(LOG_TAG, (Object) e);
            } catch (IllegalAccessException e) {
                Logger.log(LOG_TAG, (Object) e);
            } catch (InstantiationException e) {
                Logger.log(LOG_TAG, (Object) e);
            } catch (InvocationTargetException e) {
                Logger.log(LOG_TAG, (Object) e);
            } catch (NoSuchMethodException e) {
                Logger.log(LOG_TAG, (Object) e);
            }
        }
        return result;
    }

    /**
     * A value of 1 in orderexpand, paidvia or delivery becomes a true extra, and any other integer
     * becomes false. Absent keys add nothing, and a value that is not an integer makes
     * Integer.valueOf throw NumberFormatException.
     */
    private static IntentAction applyExpandFlags(IntentAction action, Map<String,String> params) {
        if (params.containsKey(ORDER_EXPAND_KEY)) {
            int number = Integer.valueOf(params.get(ORDER_EXPAND_KEY));
            if (number == 1) {
                action.putExtra("order_expand", true);
            } else {
                action.putExtra("order_expand", false);
            }
        }
        if (params.containsKey(PAID_VIA_KEY)) {
            int number = Integer.valueOf(params.get(PAID_VIA_KEY));
            if (number == 1) {
                action.putExtra("paid_via_expand", true);
            } else {
                action.putExtra("paid_via_expand", false);
            }
        }
        if (params.containsKey(DELIVERY_KEY)) {
            int number = Integer.valueOf(params.get(DELIVERY_KEY));
            if (number == 1) {
                action.putExtra("delievery_add_expand", true);
            } else {
                action.putExtra("delievery_add_expand", false);
            }
        }
        return action;
    }
}
