/*
 * Success callback for the slot check started by AddressPresenterImpl.saveAddress. It ends
 * loading, then accepts the address by passing the original save model back to the view when the
 * helper judges the slots valid. Otherwise it shows the invalid-slots state. With a detached view
 * nothing happens, and the result is not even cast.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.presenter;

import com.valvaro.homeservices.homeservicesv2.helpers.HomeServicesV2Helper;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2Slots;

import rx.functions.Action1;

final class AddressSlotsAction implements Action1 {
    private final AddressPresenterImpl presenter;
    private final HomeServicesV2Helper helper;
    /**
     * The address being saved, kept so it can be handed to showSavedAddress once the slots pass.
     */
    private final HomeServicesV2SaveAddressResponseDataModel model;

    private AddressSlotsAction(AddressPresenterImpl presenter, HomeServicesV2Helper helper,
            HomeServicesV2SaveAddressResponseDataModel model) {
        this.presenter = presenter;
        this.helper = helper;
        this.model = model;
    }

    public static Action1 create(AddressPresenterImpl presenter, HomeServicesV2Helper helper,
            HomeServicesV2SaveAddressResponseDataModel addressResponseDataModel) {
        return new AddressSlotsAction(presenter, helper, addressResponseDataModel);
    }

    @Override
    public void call(Object o) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            HomeServicesV2Slots slots = (HomeServicesV2Slots) o;
            if (helper.isSlotsValid(slots)) {
                presenter.getView().showSavedAddress(model);
            } else {
                presenter.getView().showInvalidSlots();
            }
        }
    }
}
