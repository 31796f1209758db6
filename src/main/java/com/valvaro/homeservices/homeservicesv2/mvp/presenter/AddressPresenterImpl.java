/*
 * Presenter for the address screen. Loading goes through the LCE base: fetchData asks the
 * repository for the user's address, and isEmpty judges the result with HomeServicesV2Helper.
 * fetchCachedData and saveData return null. saveAddress builds a slot request from the intent's
 * item and vendor plus the chosen coordinates, shows loading and subscribes. AddressSlotsAction
 * and AddressErrorAction then update the view. The scheduler provider and subscription set are
 * inherited fields that saveAddress reads.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.presenter;

import com.valvaro.homeservices.homeservicesv2.helpers.HomeServicesV2Helper;
import com.valvaro.homeservices.homeservicesv2.mvp.contract.AddressContract;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesAddressPresenter;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2IntentModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2UserAddressData;

import in.garmefen.rx.scheduler.SchedulerProvider;
import rx.Observable;
import rx.Subscription;

import java.util.HashMap;

public class AddressPresenterImpl extends AddressContract.AddressPresenter {

    /**
     * Supplies both the user's address for fetchData and the slots for saveAddress.
     */
    private HomeServicesAddressPresenter addressRepository;

    /**
     * Supplies the item and vendor ids sent with every slot request.
     */
    private HomeServicesV2IntentModel intentModel;

    public AddressPresenterImpl(HomeServicesAddressPresenter addressRepository,
            HomeServicesV2IntentModel intentModel, SchedulerProvider schedulerProvider) {
        this.addressRepository = addressRepository;
        this.intentModel = intentModel;
        // Stored in the inherited field that saveAddress reads for its two schedulers.
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Observable<HomeServicesV2UserAddressData> fetchData() {
        return addressRepository.getUserAddress();
    }

    @Override
    public Observable<HomeServicesV2UserAddressData> fetchCachedData() {
        return null;
    }

    @Override
    public Observable<Boolean> saveData(HomeServicesV2UserAddressData addresses) {
        return null;
    }

    @Override
    public boolean isEmpty(HomeServicesV2UserAddressData addresses) {
        return new HomeServicesV2Helper().isAddressListEmpty(addresses);
    }

    // Checks the slots available at the chosen address before the address is accepted
    @Override
    public void saveAddress(final HomeServicesV2SaveAddressResponseDataModel addressResponseDataModel) {
        // The same helper names the parameters here and later validates the slots in
        // AddressSlotsAction.
        final HomeServicesV2Helper helper = new HomeServicesV2Helper();
        // Keys come from helper.getParamName with indexes 1 to 4. The values are item id, vendor
        // id, latitude and longitude, in that order.
        HashMap<String, Object> params = new HashMap<>();
        params.put(helper.getParamName(1), intentModel.itemId);
        params.put(helper.getParamName(2), intentModel.vendorId);
        params.put(helper.getParamName(3), addressResponseDataModel.latitude);
        params.put(helper.getParamName(4), addressResponseDataModel.longitude);
        // With a detached view the indicator is skipped, but the request is still sent.
        if (getView() != null) {
            getView().showLoadingIndicator();
        }
        // Work runs on the subscribe scheduler and results arrive on the observe scheduler, so
        // both actions touch the view on that thread.
        Subscription subscription = addressRepository.getSlots(params)
                .subscribeOn(schedulerProvider.subscribeScheduler())
                .observeOn(schedulerProvider.observeScheduler())
                .subscribe(AddressSlotsAction.create(this, helper, addressResponseDataModel),
                        AddressErrorAction.create(this));
        // The subscription is added only when the inherited set exists; otherwise it is not
        // tracked there.
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }
}
