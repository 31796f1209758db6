/*
 * Adds a delivery address during a delivery checkout by reusing the base location-picker flow with
 * bullion-specific place picker and address form fragments, both given the checkout's vendor id.
 * When the address is saved, its id and a delivery address model are copied onto the checkout
 * request, an address-selected event is posted, and the delivery order review opens while this
 * screen finishes. A failure is logged, reported with its error type, and shown as a retry toast.
 */
package com.valvaro.bullion.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalreto.ZalretoApplication;
import com.zalreto.location.component.callbacks.LocationPickerActivity;
import com.zalreto.location.component.fragment.BaseAddressFormFragment;
import com.zalreto.location.component.fragment.BasePlacePickerFragment;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.valvaro.bullion.R;
import com.valvaro.bullion.core.BullionModule;
import com.valvaro.bullion.events.BullionStickyEvents;
import com.valvaro.bullion.fragment.BullionAddressFormFragment;
import com.valvaro.bullion.fragment.BullionPlacePickerFragment;
import com.valvaro.bullion.helpers.AnalyticsTracker;
import com.valvaro.bullion.model.BullionDeliveryAddressModel;
import com.valvaro.bullion.model.BullionSaveAddressResponse;
import com.valvaro.bullion.model.request.BullionDeliveryCheckoutRequest;

import org.parceler.Parcels;

public class BullionAddAddressActivity extends LocationPickerActivity<BullionSaveAddressResponse>
{
    private static final String TAG = BullionAddAddressActivity.class.getSimpleName();
    private String                      vendorId;
    private BullionDeliveryCheckoutRequest checkoutRequest;

    @Override
    protected void onCreate ( Bundle savedInstanceState )
    {
        // Reads the extras before super.onCreate, so vendorId and checkoutRequest are set before
        // the fragment factory methods below can use them.
        showPlacePicker();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BasePlacePickerFragment createPlacePicker ()
    {
        return BullionPlacePickerFragment.newInstance(vendorId);
    }

    @Override
    protected BaseAddressFormFragment<BullionSaveAddressResponse> createAddressForm ( UserLocation location )
    {
        return BullionAddressFormFragment.newInstance(location, vendorId);
    }

    @Override
    protected void onAddressSaved ( BullionSaveAddressResponse addressResponse )
    {
        checkoutRequest.addressId = addressResponse.id;
        checkoutRequest.deliveryAddressModel = BullionDeliveryAddressModel.create(addressResponse.address, addressResponse.tag);
        // Publishes the full saved-address response on the app event bus under the
        // address-selected key.
        ZalretoApplication.getInstance().eventBus.post(BullionStickyEvents.ADDRESS_SELECTED_EVENT, addressResponse);
        BullionDeliveryOrderReviewActivity.start(this, true, checkoutRequest);
        // Finishing removes this screen, so going back from the review does not return to the
        // address form.
        finish();
    }

    @Override
    protected void onError ( Throwable error )
    {
        Logger.log(TAG, error);
        // The error category passed to the report comes from AppUtils.errorType for the thrown
        // error.
        AnalyticsTracker.reportErrorWithCode(BullionModule.getInstance().component().getPreferences(), "bullion_add_address_form", "OTHER", "add_address",
                                             AppUtils.errorType(error));
        ZalretoApplication.getInstance().showToast(R.string.tz_something_went_wrong_try_again);
    }

    private void showPlacePicker ()
    {
        final Intent intent = getIntent();
        if ( intent != null && intent.hasExtra("checkout_request") ) {
            checkoutRequest = Parcels.unwrap(intent.getParcelableExtra("checkout_request"));
            // A null vendor becomes an empty string, so the fragments always get a non-null id
            // when the extra is present.
            vendorId = checkoutRequest.vendor == null ? "" : checkoutRequest.vendor.toString();
        }
    }

    public static void start ( Context context, String source, BullionDeliveryCheckoutRequest checkoutRequest )
    {
        final Intent intent = new Intent(context, BullionAddAddressActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("checkout_request", Parcels.wrap(checkoutRequest));
        context.startActivity(intent);
    }
}
