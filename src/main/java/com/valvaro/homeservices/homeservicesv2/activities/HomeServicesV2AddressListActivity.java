package com.valvaro.homeservices.homeservicesv2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.directtalk.R;
import com.zalreto.view.TextView;
import com.valvaro.homeservices.homeservicesv2.fragments.HomeServicesV2AddressFormFragment;
import com.valvaro.homeservices.homeservicesv2.fragments.HomeServicesV2AddressListFragment;
import com.valvaro.homeservices.homeservicesv2.fragments.HomeServicesV2PlacePickerFragment;
import com.valvaro.homeservices.homeservicesv2.mvp.contract.IntentAddressView;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2IntentModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel;

import org.parceler.Parcels;

/**
 * Lets the user pick or add the address of a home service. The picked address goes back to the
 * caller (request 1001) in the "homeservicesv2OrderAddressBundle" extra; when the screen was
 * reached on the way to the slots (redirectToSlot), the slots screen opens next.
 */
public class HomeServicesV2AddressListActivity extends AppBaseActivity implements IntentAddressView {

    private HomeServicesV2IntentModel intentModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_hs_v2_activity_address_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ((TextView) findViewById(R.id.tz_tv_toolbar_title)).setText(getString(R.string.tz_address_and_time));
        }
        if (getIntent() != null && getIntent().getParcelableExtra("intent_model") != null) {
            intentModel = Parcels.unwrap(getIntent().getParcelableExtra("intent_model"));
        }
        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction()
                    .add(R.id.tz_fragment_container, HomeServicesV2AddressListFragment.newInstance(intentModel))
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void showIntentDetails(HomeServicesV2IntentModel intentModel) {
        // A new address: the map picker, then the form for the picked point; the saved address goes on.
        HomeServicesV2PlacePickerFragment picker = HomeServicesV2PlacePickerFragment.newInstance(intentModel);
        subscriptions2.add(picker.getPickedLocationSubject().subscribe(location -> {
            if (location != null) {
                HomeServicesV2AddressFormFragment form = HomeServicesV2AddressFormFragment.newInstance(location, intentModel);
                subscriptions2.add(form.getResultSubject().subscribe(address -> showSavedAddress((HomeServicesV2SaveAddressResponseDataModel) address)));
                showFragment(form);
            }
        }));
        showFragment(picker);
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.tz_fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void showSavedAddress(HomeServicesV2SaveAddressResponseDataModel responseDataModel) {
        Intent result = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("homeservicesv2OrderAddress", Parcels.wrap(responseDataModel));
        result.putExtra("homeservicesv2OrderAddressBundle", bundle);
        setResult(RESULT_OK, result);
        // The slots screen books at the saved address.
        new com.valvaro.homeservices.homeservicesv2.helpers.SavedLocationStore().save(responseDataModel);
        if (intentModel != null && intentModel.redirectToSlot) {
            openSlots(intentModel);
        }
        finish();
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        ZalretoApplication.getInstance().showToast(errorMessage);
    }

    private void openSlots(HomeServicesV2IntentModel model) {
        Intent intent = new Intent(this, HomeServicesV2SlotsActivity.class);
        intent.putExtra("intent_model", Parcels.wrap(model));
        startActivity(intent);
    }
}
