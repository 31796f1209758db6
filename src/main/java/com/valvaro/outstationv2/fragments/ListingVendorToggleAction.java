/*
 * Binds a listing fragment and one vendor model when it is created. Each Boolean emitted is
 * passed, together with that model, to onVendorToggled.
 */
package com.valvaro.outstationv2.fragments;

import com.valvaro.outstationv2.mvp.model.OutstationV2ConnectVendorModel;
import rx.functions.Action1;

final class ListingVendorToggleAction implements Action1 {

    private final OutstationV2ListingFragment fragment;
    /**
     * Fixed for every emission, so toggles for a different vendor need their own action built with
     * create.
     */
    private final OutstationV2ConnectVendorModel model;

    private ListingVendorToggleAction(OutstationV2ListingFragment fragment,
                                      OutstationV2ConnectVendorModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    public static Action1 create(OutstationV2ListingFragment fragment, OutstationV2ConnectVendorModel model) {
        return new ListingVendorToggleAction(fragment, model);
    }

    @Override
    public void call(Object o) {
        // A null Boolean passes the cast and is forwarded as null.
        fragment.onVendorToggled(model, (Boolean) o);
    }
}
