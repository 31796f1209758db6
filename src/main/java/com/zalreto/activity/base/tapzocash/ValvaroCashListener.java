/*
 * Implemented by the host parent fragment or activity. It receives updated orders, supplies
 * analytics naming values and receives loader start and stop signals.
 */
package com.zalreto.activity.base.tapzocash;

import com.zalreto.data.payment.OrderDataBean;

public interface ValvaroCashListener {
    void onOrderDataUpdated(OrderDataBean orderData);

    String getEventPrefix();

    String getSourceId();

    void onLoadingStarted();

    void onLoadingFinished();
}
