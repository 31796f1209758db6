/*
 * Shows the user's saved addresses in a list and returns the chosen one to the caller as an
 * activity result. onCreate reads the optional current address id, sets up the subscription holder
 * and the API, and then calls initViews. initViews builds the adapter over a shared list and
 * starts the fetch, which fills that list on the main thread and always adds one blank address
 * model after the real ones. The adapter's selection stream feeds SavedAddressSelectedCallback,
 * which calls returnSelectedAddress. A successful result that arrives under
 * HomeServicesAvailabilityFragment.REQUEST_CODE is passed straight on to this activity's caller.
 */
package com.valvaro.homeservices.homeservices.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.network.NetworkModule;
import com.zalreto.view.JhampakView;
import com.valvaro.core.R;
import com.valvaro.homeservices.homeservices.Fragments.HomeServicesAvailabilityFragment;
import com.valvaro.homeservices.homeservices.HomeServicesApplication;
import com.valvaro.homeservices.homeservices.adapters.SavedAddressAdapter;
import com.valvaro.homeservices.homeservices.di.HomeServicesApi;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2UserAddressData;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HomeServicesSavedAddressActivity extends AppBaseActivity {


    private HomeServicesApi addressService;
    private RecyclerView savedAddressRecycler;
    /**
     * The adapter holds this same list instance, so the fetch callbacks change it in place and
     * then call notifyDataSetChanged instead of giving the adapter a new list.
     */
    private List<HomeServicesV2SaveAddressResponseDataModel> addresses;
    /**
     * Holds the address fetch so that onDestroy can pass it to NetworkModule.disposeSubscription.
     */
    private CompositeSubscription subscriptions;
    private SavedAddressAdapter adapter;
    /**
     * Taken from the launching intent's "id" extra and passed to the adapter as it is. It stays
     * null when the intent has no extras.
     */
    private String addressId;

    private RelativeLayout recyclerViewLayout;
    private JhampakView loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_hs_saved_address);

        if (getIntent() != null && getIntent().getExtras() != null) {
            addressId = getIntent().getExtras().getString("id");
        }

        subscriptions = new CompositeSubscription();
        addressService = HomeServicesApplication.getInstance().component().homeServicesApi();

        initViews();
    }

    private void initViews() {
        showToolbar(true, getString(R.string.tz_food_saved_addresses));
        loader = (JhampakView) findViewById(R.id.loader);
        recyclerViewLayout = (RelativeLayout) findViewById(R.id.recycler_view_layout);
        // The loader stays visible and the list stays hidden until the fetch ends in onNext or
        // onError, and each of these swaps them.
        loader.setVisibility(View.VISIBLE);
        recyclerViewLayout.setVisibility(View.GONE);
        savedAddressRecycler = (RecyclerView) findViewById(R.id.recyclerView_saved_address);
        addresses = new ArrayList<>();
        // This must run after addresses is created, so that the adapter shares the list the fetch
        // fills.
        adapter = new SavedAddressAdapter(this, addresses, HomeServicesAvailabilityFragment.REQUEST_CODE, addressId);
        savedAddressRecycler.setAdapter(adapter);
        savedAddressRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter.getAddressSelectionSubject().subscribe(SavedAddressSelectedCallback.create(this));
        // Called last because the fetch callbacks use loader, recyclerViewLayout, addresses and
        // adapter, and all of them must already be assigned.
        loadAddresses();
    }

    /**
     * The caller must read the "foodOrderAddressBundle" extra, then read the "foodOrderAddress"
     * parcelable inside it, and unwrap that with Parcels.unwrap.
     */
    final void returnSelectedAddress(HomeServicesV2SaveAddressResponseDataModel address) {
        Intent in = new Intent();
        Bundle b = new Bundle();
        b.putParcelable("foodOrderAddress", Parcels.wrap(address));
        in.putExtra("foodOrderAddressBundle", b);
        setResult(RESULT_OK, in);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result or any other request code is ignored, so this screen stays open.
        if (requestCode == HomeServicesAvailabilityFragment.REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        NetworkModule.disposeSubscription(subscriptions);
    }

    private void loadAddresses() {
        // The request runs on the IO scheduler, and its results are delivered on the main thread
        // because both handlers change views and the adapter.
        subscriptions.add(
                addressService.getUserAddress()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<HomeServicesV2UserAddressData>() {
                            // Nothing happens on completion, because the view switch and the list
                            // update are already done in onNext or onError.
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable error) {
                                loader.setVisibility(View.GONE);
                                recyclerViewLayout.setVisibility(View.VISIBLE);
                                // Even on failure one blank address model is added, so after an
                                // error the list holds exactly one item.
                                addresses.add(new HomeServicesV2SaveAddressResponseDataModel());
                                adapter.notifyDataSetChanged();
                                ZalretoApplication.getInstance().showToastWithInternetHandling(R.string.tz_food_couldnot_fetch_addresses);
                            }

                            @Override
                            public void onNext(HomeServicesV2UserAddressData data) {
                                loader.setVisibility(View.GONE);
                                recyclerViewLayout.setVisibility(View.VISIBLE);
                                // For example, 3 addresses in categoryAddresses give 4 list items,
                                // with the blank model last.
                                addresses.addAll(data.categoryAddresses);
                                addresses.add(new HomeServicesV2SaveAddressResponseDataModel());
                                adapter.notifyDataSetChanged();
                            }
                        })
        );
    }

}
