package com.zalreto.location.component.callbacks;

import android.os.Bundle;

import com.zalreto.R;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.location.component.fragment.BaseAddressFormFragment;
import com.zalreto.location.component.fragment.BasePlacePickerFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.volley.userprofile.UserLocation;

/**
 * Adds an address in two steps: the subclass's place picker, then its address form for the picked
 * place. The saved result, or a failure of either step, goes back to the subclass.
 */
public abstract class LocationPickerActivity<T> extends AppBaseActivity {

    private static final String TAG_PLACE_PICKER = "tz_place_picker";
    private static final String TAG_ADDRESS_FORM = "tz_address_form";

    protected rx.subscriptions.CompositeSubscription subscriptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_location_picker);
        subscriptions = new rx.subscriptions.CompositeSubscription();
        if (savedInstanceState == null) {
            BasePlacePickerFragment placePicker = createPlacePicker();
            subscriptions.add(placePicker.getPickedLocationSubject().subscribe(this::showAddressForm, this::onError));
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.tz_location_picker_container, placePicker, TAG_PLACE_PICKER)
                    .commit();
        } else {
            BasePlacePickerFragment placePicker = (BasePlacePickerFragment) getSupportFragmentManager().findFragmentByTag(TAG_PLACE_PICKER);
            if (placePicker != null) {
                subscriptions.add(placePicker.getPickedLocationSubject().subscribe(this::showAddressForm, this::onError));
            }
            @SuppressWarnings("unchecked")
            BaseAddressFormFragment<T> addressForm = (BaseAddressFormFragment<T>) getSupportFragmentManager().findFragmentByTag(TAG_ADDRESS_FORM);
            if (addressForm != null) {
                subscriptions.add(addressForm.getResultSubject().subscribe(this::onAddressSaved, this::onError));
            }
        }
    }

    /**
     * The form replaces the picker on the back stack, so back returns to the picker.
     */
    private void showAddressForm(UserLocation location) {
        BaseAddressFormFragment<T> addressForm = createAddressForm(location);
        subscriptions.add(addressForm.getResultSubject().subscribe(this::onAddressSaved, this::onError));
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.tz_location_picker_container, addressForm, TAG_ADDRESS_FORM)
                .addToBackStack(null)
                .commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetworkModule.disposeSubscription(subscriptions);
    }

    protected abstract BasePlacePickerFragment createPlacePicker();

    protected abstract BaseAddressFormFragment<T> createAddressForm(UserLocation location);

    protected abstract void onAddressSaved(T address);

    protected abstract void onError(Throwable error);
}
