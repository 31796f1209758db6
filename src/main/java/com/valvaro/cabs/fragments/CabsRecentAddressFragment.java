/*
 * Fetches the user's recent ride addresses from the cabs API whenever the recent-search header is
 * shown, then writes the returned list to a local recent-address store. The API handle is set in
 * onCreate and every later fetch uses it, so the header must not be shown before onCreate has run.
 * Both the network call and the store write run on the IO scheduler, and their results are
 * delivered on the main thread. Each subscription is added to the inherited subscriptions
 * collection.
 */
package com.valvaro.cabs.fragments;

import android.os.Bundle;

import com.zalreto.ZalretoApplication;
import com.zalreto.data.LocationRecord2;
import com.zalreto.location.RecentAddressFragment;
import com.zalreto.network.api.CabsApi;
import com.zalreto.storage.RecentAddressStore;
import com.zalreto.utilities.Logger;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import modularity.cabs.RecentAddressesResponse;

import java.util.List;

public class CabsRecentAddressFragment extends RecentAddressFragment {

    private static final String TAG = CabsRecentAddressFragment.class.getSimpleName();

    private CabsApi component;

    /**
     * Builds the fragment with the address index and fragment type placed in its arguments bundle
     * under the keys address_id and fragment_type.
     */
    public static CabsRecentAddressFragment newInstance(int addressIndex, String type) {
        CabsRecentAddressFragment recentAddressFragment = new CabsRecentAddressFragment();

        Bundle args = new Bundle();
        args.putInt("address_id", addressIndex);
        args.putString("fragment_type", type);
        recentAddressFragment.setArguments(args);

        return recentAddressFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // showLoadingView dereferences this handle, so a header shown before this line runs would
        // fail on a null component.
        component = ZalretoApplication.getInstance().component().cabsApi();
    }

    /**
     * Every time the header is shown a fresh fetch starts, so repeated calls issue repeated
     * network requests and repeated store writes.
     */
    @Override
    protected void showRecentSearchHeader() {
        super.showRecentSearchHeader();
        showLoadingView();
    }

    private void showLoadingView() {
        Observable<RecentAddressesResponse> cabsRecentAddressesObservable = component.loadRideAddress();
        subscriptions.add(cabsRecentAddressesObservable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<RecentAddressesResponse>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed fetch is only logged, and the stored addresses are left
                                // as they were.
                                Logger.logError(TAG, e);
                            }

                            @Override
                            public void onNext(RecentAddressesResponse recentAddressesResponse) {
                                // Passes the response's address list straight to the store write
                                // below, with no filtering or merging here.
                                showRecentAddresses(recentAddressesResponse.recentRideAddresses);
                            }
                        })
        );
    }

    private void showRecentAddresses(List<LocationRecord2> recentRideAddresses) {
        // Stores the addresses; the subscriber is never notified
        Observable.OnSubscribe<Void> recentAddressAction =
                subscriber -> new RecentAddressStore().updateRecentRideAddresses(recentRideAddresses);
        // The store update runs when this observable is subscribed, which happens on the IO
        // scheduler because of subscribeOn below.
        Observable<Void> observable = Observable.create(recentAddressAction);
        subscriptions.add(observable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Void>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.logError(TAG, "Unable to update recent ride addresses", e);
                            }

                            @Override
                            public void onNext(Void aVoid) {
                                Logger.logDebug(TAG, "Successfully updated recent ride addresses");
                            }
                        })
        );
    }
}
