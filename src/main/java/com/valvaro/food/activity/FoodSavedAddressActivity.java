/*
 * Shows the user's saved delivery addresses for the cart's current restaurant and hands the chosen
 * one back to the screen that opened it. onCreate gets the API service and calls initViews.
 * initViews wires the list adapter, subscribes to its selection subject and starts
 * loadSavedAddresses with the restaurant name from the launching intent. The fetch runs on the io
 * scheduler and fills the shared savedAddresses list on the main thread. An address leaves through
 * returnAddress, or through onActivityResult when a screen started with REQUEST_CODE reports
 * success. Every subscription sits in one CompositeSubscription that onDestroy passes to
 * NetworkUtils.
 */
package com.valvaro.food.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.BaseActivity;
import com.valvaro.food.FoodApplication;
import com.valvaro.food.adapter.SavedAddressAdapter;
import com.valvaro.food.data.CartRestaurantInfo;
import com.valvaro.food.data.FoodCart;
import com.valvaro.food.data.FoodSaveAddressResponseData;
import com.valvaro.food.data.FoodUserAddressesData;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.valvaro.food.network.FoodApiService;
import com.zalreto.view.JhampakView;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.parceler.Parcels;

public class FoodSavedAddressActivity extends BaseActivity {

    /**
     * Passed to the adapter and checked again in onActivityResult; only results that carry this
     * code are forwarded to the caller.
     */
    private static final int REQUEST_CODE = 4546;
    private CompositeSubscription compositeSubscription;
    private SavedAddressAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Filled in place by the fetch callbacks, which then call notifyDataSetChanged on the adapter
     * this list was given to.
     */
    private List<FoodSaveAddressResponseData> savedAddresses;
    private JhampakView loader;
    private RelativeLayout contentLayout;
    private FoodApiService apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_saved_address);
        // Created before initViews because initViews adds both the selection subscription and the
        // fetch subscription to it.
        compositeSubscription = new CompositeSubscription();

        apiService = FoodApplication.getInstance().component().foodApiService();

        initViews();
    }

    private void initViews() {

        setupToolbar(true, getString(R.string.food_saved_addresses));

        loader = (JhampakView) findViewById(R.id.loader);
        contentLayout = (RelativeLayout) findViewById(R.id.recycler_view_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView_saved_address);

        // The loader shows and the list stays hidden until the fetch succeeds or fails; both
        // callbacks swap the two views back.
        loader.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);

        savedAddresses = new ArrayList<>();

        adapter = new SavedAddressAdapter(this, savedAddresses ,REQUEST_CODE);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        compositeSubscription.add(adapter.getSelectSubject().subscribe(SavedAddressSubscriber.create(this)));

        // The restaurant name extra is what loadSavedAddresses receives as its savedAddress
        // argument and passes as the first fetch argument.
        String restaurantName = getIntent().getStringExtra("foodCompanyName");
        loadSavedAddresses(restaurantName);
    }

    /**
     * Wraps the chosen address with Parcels under the key foodOrderAddress, inside a bundle stored
     * as foodOrderAddressBundle, then sets RESULT_OK and closes. The caller must unwrap it with
     * the same two keys.
     */
    void returnAddress(FoodSaveAddressResponseData address) {
        Intent returnIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("foodOrderAddress", Parcels.wrap(address));
        returnIntent.putExtra("foodOrderAddressBundle", bundle);
        setResult(RESULT_OK, returnIntent);

        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a cancelled result, is ignored and this screen stays open.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetworkUtils.consumeSubscription(compositeSubscription);
    }

    /**
     * Reads the locality id, city id and restaurant id from the FoodCart singleton, so the cart
     * must already hold checkout details when this screen opens.
     */
    private void loadSavedAddresses(String savedAddress) {

        FoodCart foodCart = FoodCart.getInstance();
        CartRestaurantInfo checkoutDetails = foodCart.getCheckoutDetails();
        HashMap<String, Object> params = new HashMap<>();
        params.put("externLocalityId", checkoutDetails.getLocalityId());
        params.put("externalCityId", checkoutDetails.getCityId());
        params.put("storeId", foodCart.getRestaurantId());

        compositeSubscription.add(apiService.fetchSavedAddresses(savedAddress, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FoodUserAddressesData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable error) {
                        loader.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);
                        // On failure the list still gets the single blank entry, so the adapter
                        // shows one item alongside the toast.
                        savedAddresses.add(new FoodSaveAddressResponseData());
                        adapter.notifyDataSetChanged();
                        ZalretoApplication.getInstance().showToast(R.string.food_couldnot_fetch_addresses);
                    }

                    @Override
                    public void onNext(FoodUserAddressesData savedAddresses) {
                        loader.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);
                        FoodSavedAddressActivity.this.savedAddresses.addAll(savedAddresses.categoryAddresses);
                        // For example, three fetched addresses give a four-item list whose last
                        // item is empty.
                        FoodSavedAddressActivity.this.savedAddresses.add(new FoodSaveAddressResponseData());//placeholder entry
                        adapter.notifyDataSetChanged();
                    }
                }));
    }
}
