package com.zalreto.ui.cabs;

import com.valvaro.cabs.data.CabBookingOptionsData;

import rx.Observable;

/**
 * A cab details screen that offers payment options: it streams the option picked by default and
 * shows the options on request (false when it has none to show).
 */
public interface PaymentOptionsHost {

    Observable<CabBookingOptionsData.CabBookingOption> getFareOptionsStream();

    boolean showPaymentOptions(boolean isAvailable);
}
