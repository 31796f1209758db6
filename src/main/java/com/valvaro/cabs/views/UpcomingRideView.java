/*
 * View contract built on LceView for UpcomingRide data, adding message, progress and empty-state
 * calls.
 */
package com.valvaro.cabs.views;

import com.valvaro.cabs.data.UpcomingRide;

import in.garmefen.mvp.lce.LceView;

public interface UpcomingRideView extends LceView<UpcomingRide> {

    void showMessage(String msg);

    void showProgress();

    void hideProgress();

    void showEmptyState();
}
