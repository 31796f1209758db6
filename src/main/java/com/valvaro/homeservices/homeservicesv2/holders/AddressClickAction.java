/*
 * Click handler tied to one address; each click sends that address to the owning holder's
 * selectionCallback subject. The subject is read from the owner at click time, and
 * AddressViewHolder subscribes this action only when that field is non-null.
 */
package com.valvaro.homeservices.homeservicesv2.holders;

import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel;

final class AddressClickAction implements rx.functions.Action1 {

    private final AddressViewHolder owner;

    private final HomeServicesV2SaveAddressResponseDataModel model;

    private AddressClickAction(AddressViewHolder owner,
                              HomeServicesV2SaveAddressResponseDataModel model) {
        this.owner = owner;
        this.model = model;
    }

    static rx.functions.Action1 create(AddressViewHolder owner, HomeServicesV2SaveAddressResponseDataModel model) {
        return new AddressClickAction(owner, model);
    }

    @Override
    public void call(Object o) {
        owner.selectionCallback.onNext(model);
    }
}
