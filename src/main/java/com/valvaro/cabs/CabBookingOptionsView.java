/*
 * Contract for a view that emits chosen cab booking options and can switch them on or off.
 */
package com.valvaro.cabs;

import com.valvaro.cabs.data.CabBookingOptionsData;

public interface CabBookingOptionsView {
    rx.Observable<CabBookingOptionsData.CabBookingOption> getBookingOptions();

    boolean setOptionsEnabled(boolean status);
}
