/*
 * Screen contract for the horoscope. Besides the load, content and error view it extends, it takes
 * data, renders a HoroscopeError, and shows or hides a spinner.
 */
package com.valvaro.horoscope.view;

import com.valvaro.horoscope.data.HoroscopeData;
import com.valvaro.horoscope.data.HoroscopeError;

import in.garmefen.mvp.lce.LceView;

public interface HoroscopeView extends LceView<HoroscopeData> {
    void setData(HoroscopeData data);

    void renderError(HoroscopeError error);

    void showSpinner();

    void hideSpinner();
}
