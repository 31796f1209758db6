/*
 * Forwards taps on the cancel container's collapse area to the container's toggleExpand. The
 * container builds this listener through create and attaches it itself.
 */
package com.valvaro.flightsv2.mvp.view;

import android.view.View;

final class FlightsCancelContainerClickListener implements View.OnClickListener{

    private final FlightsCancelContainerView containerView;

    private FlightsCancelContainerClickListener(FlightsCancelContainerView containerView){
        this.containerView = containerView;
    }

    public static View.OnClickListener create(FlightsCancelContainerView containerView){
        return new FlightsCancelContainerClickListener(containerView);
    }

    @Override
    public void onClick(View v) {
        // Rotation and resizing both happen inside toggleExpand, so this handler carries no state.
        containerView.toggleExpand();
    }
}
