/*
 * Saves a new delivery address for the bullion flow. It combines the form model with the inherited
 * userLocation and the company id into one BullionSaveAddressRequest, and submits it through
 * BullionApi only when a city and a zipcode are present. onCreate prepares the service, company id
 * and empty request before the base class starts. onModelReady fills and checks the request,
 * createRequest hands it to the base class, and onSuccess or onFailure report the outcome with
 * toasts.
 */
package com.valvaro.bullion.fragment;

import android.os.Bundle;

import com.zalreto.ZalretoApplication;
import com.zalreto.data.payment.OrderType;
import com.zalreto.location.component.fragment.BaseAddressFormFragment;
import com.zalreto.location.component.model.BaseAddressFormScreenModel;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.valvaro.bullion.R;
import com.valvaro.bullion.core.BullionApi;
import com.valvaro.bullion.core.BullionModule;
import com.valvaro.bullion.model.BullionSaveAddressResponse;
import com.valvaro.bullion.model.request.BullionSaveAddressRequest;

import rx.Observable;

public class BullionAddressFormFragment extends BaseAddressFormFragment<BullionSaveAddressResponse> {

    private BullionApi addressService;
    private String companyId;
    private BullionSaveAddressRequest addressRequest;

    /**
     * The location goes in under "user_address" and the company id under "company_id".
     * resetTagViews reads "company_id" back, so the fragment needs these arguments before
     * onCreate.
     */
    public static BullionAddressFormFragment newInstance(UserLocation userLocation, String companyId) {
        Bundle bundle = new Bundle();
        BullionAddressFormFragment fragment = new BullionAddressFormFragment();
        bundle.putSerializable("user_address", userLocation);
        bundle.putString("company_id", companyId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so that addressService and addressRequest already exist when
        // the base class starts its setup. It dereferences getArguments(), so a fragment built
        // without arguments fails here.
        resetTagViews();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onModelReady(BaseAddressFormScreenModel model) {
        fillRequest(model);
        // A blank city or zipcode stops the save here: the user sees the non-serviceable toast and
        // no network call is made.
        if (!StringUtils.isBlank(addressRequest.city) && !StringUtils.isBlank(addressRequest.zipcode)) {
            submitAddress();
        } else {
            ZalretoApplication.getInstance().showToast(R.string.tz_generic_non_serviceable_message);
        }
    }

    @Override
    protected Observable<BullionSaveAddressResponse> createRequest() {
        // Sends the single addressRequest instance that onModelReady filled, so fillRequest must
        // have run before the base class subscribes.
        return addressService.saveAddress(addressRequest);
    }

    @Override
    protected void onSuccess(BullionSaveAddressResponse response) {
        ZalretoApplication.getInstance().showToast(R.string.tz_address_saved);
        // The analytics click is logged before publishResult hands the response on.
        bindTagClicks();
        publishResult(response);
    }

    private void bindTagClicks() {
        ClickHandler clickHandler = BullionModule.getInstance().component().getPreferences();
        clickHandler.onBasicClick(new ClickHandler.ClickEventBuilder()
                .setScreen("bullion_add_address_form")
                .setDesc1(getString(R.string.tz_delivery_new_address_added)));
    }

    @Override
    protected void onFailure(Throwable throwable) {
        Logger.logException(throwable);
        ZalretoApplication.getInstance().showToast(R.string.tz_something_went_wrong_try_again);
    }

    private void resetTagViews() {
        addressService = BullionModule.getInstance().component().getBullionApi();
        // A missing company id becomes an empty string rather than null in the request.
        companyId = getArguments().getString("company_id", "");
        addressRequest = new BullionSaveAddressRequest();
    }

    private void fillRequest(BaseAddressFormScreenModel model) {
        // New addresses are always sent as non-default (0). Name, flat, tag and landmark come from
        // the form, while coordinates and the postal fields come from userLocation.
        addressRequest.isDefault = 0;
        addressRequest.firstName = model.addressName;
        addressRequest.flatNo = model.addressBuildingFlatName;
        addressRequest.tag = model.addressTag;
        addressRequest.landmark = model.addressLandmark;
        addressRequest.latitude = userLocation.lat;
        addressRequest.longitude = userLocation.lon;
        addressRequest.address = userLocation.formattedAddress;
        addressRequest.company = companyId;
        addressRequest.category = OrderType.BULLION.getOrderType();
        addressRequest.locality = userLocation.locality;
        addressRequest.city = userLocation.city;
        addressRequest.state = userLocation.state;
        addressRequest.country = userLocation.country;
        addressRequest.zipcode = userLocation.pincode;
    }

}
