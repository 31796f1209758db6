/*
 * Mosby view state for the delivery landing screen. It parcels the model set through
 * setDeliveryLanding into the Bundle under deliver_landing_data and unwraps it on restore. apply
 * shows it whenever it is present.
 */
package com.valvaro.bullion.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.bullion.model.BullionDeliveryLandingModel;
import com.valvaro.bullion.view.DeliveryLandingView;

import org.parceler.Parcels;

public class DeliveryLandingViewState implements RestorableViewState<DeliveryLandingView> {

    private BullionDeliveryLandingModel deliveryLanding;

    public void setDeliveryLanding(BullionDeliveryLandingModel deliveryLanding) {
        this.deliveryLanding = deliveryLanding;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle bundle) {
        // With no model set, the key is never written, which makes restoreInstanceState return
        // null later.
        if (deliveryLanding != null) {
            bundle.putParcelable("deliver_landing_data",
                    Parcels.wrap(BullionDeliveryLandingModel.class, deliveryLanding));
        }
    }

    @Override
    public RestorableViewState<DeliveryLandingView> restoreInstanceState(Bundle bundle) {
        DeliveryLandingViewState viewState = this;
        if (bundle != null && bundle.containsKey("deliver_landing_data")) {
            // Parcels.unwrap is generic, so the target type is inferred here and no cast is
            // needed.
            deliveryLanding = Parcels.unwrap(bundle.getParcelable("deliver_landing_data"));
        } else {
            viewState = null;
        }
        return viewState;
    }

    @Override
    public void apply(DeliveryLandingView view, boolean retained) {
        // Only a null check guards the call. No content check is made before showing the model.
        if (deliveryLanding != null)
            view.showData(deliveryLanding);
    }
}
