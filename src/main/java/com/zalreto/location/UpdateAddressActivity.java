package com.zalreto.location;

import android.content.Intent;
import android.os.Bundle;

import com.zalreto.R;
import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.location.data.SavedAddress;
import com.zalreto.network.api.ApiService;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.volley.userprofile.UserLocation;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sets the saved address of one tag ("home" or "work") of a category and company: the user picks
 * the place in the location picker, the address is saved on the server (updated when it has an
 * id, added otherwise), and the activity returns the place under the tag's key with its id under
 * LocationPickerActivityV2.ADDRESS_ID_KEY.
 */
public class UpdateAddressActivity extends AppBaseActivity {

    private static final String TAG = UpdateAddressActivity.class.getSimpleName();
    private static final int PICK_REQUEST_CODE = 7042;

    private String tag;
    private String category;
    private String company;
    private int addressId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        tag = intent.getStringExtra(LocationPickerActivityV2.LOCATION_TAG_KEY);
        category = intent.getStringExtra("category");
        company = intent.getStringExtra("company");
        addressId = intent.getIntExtra(LocationPickerActivityV2.ADDRESS_ID_KEY, 0);
        if (savedInstanceState == null) {
            Intent pick = new Intent(this, LocationPickerActivityV2.class);
            pick.putExtra(LocationPickerActivityV2.CURRENT_LOCATION_OPTION_KEY,
                    intent.getBooleanExtra(LocationPickerActivityV2.CURRENT_LOCATION_OPTION_KEY, false));
            pick.putExtra(LocationPickerActivityV2.FETCH_HOME_WORK_ADDRESS_KEY, false);
            pick.putExtra("category", category);
            pick.putExtra("company", company);
            startActivityForResult(pick, PICK_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_REQUEST_CODE) {
            return;
        }
        UserLocation picked = resultCode == RESULT_OK && data != null
                ? (UserLocation) data.getSerializableExtra(LocationPickerActivityV2.PICKER_PLACE_KEY) : null;
        if (picked == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        saveAddress(picked);
    }

    private void saveAddress(final UserLocation location) {
        SavedAddress savedAddress = new SavedAddress();
        savedAddress.addressId = addressId;
        savedAddress.address = location.formattedAddress;
        savedAddress.locality = location.locality;
        savedAddress.city = location.city;
        savedAddress.state = location.state;
        savedAddress.country = location.country;
        savedAddress.zipcode = location.pincode;
        savedAddress.latitude = location.lat;
        savedAddress.longitude = location.lon;
        savedAddress.tag = tag;
        savedAddress.category = category;
        savedAddress.company = company;

        ApiService apiService = ZalretoApplication.getInstance().component().apiService();
        Observable<Integer> saved = addressId > 0
                ? apiService.updateCategoryAddress(addressId, savedAddress).map(ignored -> addressId)
                : apiService.addCategoryAddress(savedAddress)
                        .map(address -> address != null && address.addressId != null ? address.addressId : 0);
        showLoader();
        subscriptions.add(saved
                .defaultIfEmpty(addressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(id -> {
                    hideLoader();
                    location.id = id;
                    Intent result = new Intent();
                    result.putExtra(tag, location);
                    result.putExtra(LocationPickerActivityV2.ADDRESS_ID_KEY, (int) id);
                    setResult(RESULT_OK, result);
                    finish();
                }, e -> {
                    hideLoader();
                    Logger.logError(TAG, e);
                    ZalretoApplication.getInstance().showToast(R.string.tz_toast_some_error_occurred);
                    setResult(RESULT_CANCELED);
                    finish();
                }));
    }
}
