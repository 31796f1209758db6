package com.zalreto.lifecycle;

import android.content.Intent;

import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.payments.PaymentPage;

/**
 * A payment page that reviews an order before paying: besides the page itself it keeps the current
 * order, names its payment action, takes the intents that return to it and reloads its order.
 */
public interface PaymentLifeCycleCallbacks extends PaymentPage
{
    OrderDataBean getCurrentOrderData();

    String getPaymentAction();

    void handleIntent(Intent intent);

    void reloadData();
}
