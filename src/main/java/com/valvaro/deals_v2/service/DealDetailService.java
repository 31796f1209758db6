/*
 * Background worker that fetches one deal's detail for an offer id sent in the start intent.
 * onCreate takes the repository from the application component, and onHandleIntent reads the
 * "offer_id" extra. loadDealDetail then runs the repository call only when the current user
 * location is valid, and blocks the worker thread until the success or error action has run.
 */
package com.valvaro.deals_v2.service;

import android.app.IntentService;
import android.content.Intent;

import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.valvaro.deals_v2.DealHelper;
import com.valvaro.deals_v2.DealsApplication;
import com.valvaro.deals_v2.di.DealRepository;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

public class DealDetailService extends IntentService {

    static final String TAG = DealDetailService.class.getName();
    private static final String MESSAGE_SUCCESS = "Deal Detail call successful";
    private static final String MESSAGE_DESTROYED = "Service destroyed";
    @Inject
    public DealRepository dealApi;

    public DealDetailService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned here from the application component, so the field is set before any intent
        // arrives even when no injector runs.
        dealApi = DealsApplication.getInstance().component().dealRepository();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent is skipped; a missing extra still passes a null offer id on to the
        // repository.
        if (intent != null) {
            String offerId = intent.getStringExtra("offer_id");
            loadDealDetail(offerId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        logMessage(MESSAGE_DESTROYED);
    }

    private void loadDealDetail(String offerId) {
        UserLocation userLocation = StringUtils.getUserLocation();
        if (DealHelper.isValidLocation(userLocation)) {
            // toBlocking makes the subscription wait on this worker thread, so onHandleIntent does
            // not return, and the service does not stop, before the result is handled.
            dealApi.fetchDealDetail(offerId,
                    userLocation.lat,
                    userLocation.lon)
                    .compose(NetworkModule.errorTransformer())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .toBlocking()
                    .subscribe(DealDetailSuccessAction.create(this),
                            DealDetailErrorAction.create(this));
        }
    }

    final void logMessage(String message) {
    }
}
