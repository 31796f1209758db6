/*
 * Defines an event-bus key whose payload type is PaymentStatus, as a subclass of EventKeys.
 */
package com.valvaro.core;

import com.zalreto.utilities.rx.eventbus.EventKey;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.valvaro.core_payments.payments_v2.data.status.PaymentStatus;

public class PaymentEvents extends EventKeys {
    public static final EventKey<PaymentStatus> PAYMENT_STATUS_EVENT = EventKey.newBuilder(PaymentStatus.class)
            .build();
}
