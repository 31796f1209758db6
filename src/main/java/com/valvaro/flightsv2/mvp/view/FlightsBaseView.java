/*
 * Empty marker view type that flight screens can share.
 */
package com.valvaro.flightsv2.mvp.view;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface FlightsBaseView extends MvpView {
}
