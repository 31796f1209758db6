package com.zalreto.ui.cabs.services;

import com.zalreto.ZalretoApplication;
import com.zalreto.BaseTaskService;
import com.zalreto.Preferences;
import com.zalreto.network.api.CabsApi;
import com.zalreto.storage.cabs.CabsDataCache;
import com.zalreto.storage.cabs.SavedPlacesRepository;
import modularity.cabs.CabsSyncData;
import com.zalreto.utilities.Logger;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.TaskParams;

import java.util.concurrent.CountDownLatch;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//This service retrieves the cabs sync data from the backend, persists it to the
//local cache and repository and stores the cab providers' connection states
public class CabsDataSyncService extends BaseTaskService {

    private static final String TAG = CabsDataSyncService.class.getSimpleName();

    /**
     * Both stores are created anew on every task run in onRunTask.
     */
    private CabsDataCache cabsDataCache;

    private SavedPlacesRepository cabsDataRepository;

    //Starting point for the execution of this service
    @Override
    public int onRunTask(TaskParams taskParams) {

        //initialize
        final CountDownLatch latch = new CountDownLatch(1);
        final boolean[] succeeded = new boolean[1];
        final CabsApi api = ZalretoApplication.getInstance().getAppComponent().cabsApi();
        cabsDataCache = new CabsDataCache();
        cabsDataRepository = new SavedPlacesRepository();

        //start executing
        api.fetchCabsSyncData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CabsSyncData>() {

                    @Override
                    public void onCompleted() {
                        succeeded[0] = true;
                        latch.countDown();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are logged and the synced flag is left as it was; the task asks
                        // to be rescheduled.
                        Logger.log(TAG, "onError: " + e);
                        latch.countDown();
                    }

                    //successfully retrieved user's sync data from backend
                    @Override
                    public void onNext(CabsSyncData cabsSyncData) {
                        Logger.log(TAG, "Cabs synchronization data received");
                        // The flag is set before persisting, so it stays true even if a later save
                        // step throws.
                        Preferences.getInstance().putBoolean("cab_data_synced", true);
                        cabsDataRepository.save(cabsSyncData);
                        cabsDataCache.store(cabsSyncData);
                        storeConnectionStatus(cabsSyncData);
                    }
                });

        // The result waits for the fetch to finish, so a failed run is rescheduled.
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return GcmNetworkManager.RESULT_RESCHEDULE;
        }
        return succeeded[0] ? GcmNetworkManager.RESULT_SUCCESS : GcmNetworkManager.RESULT_RESCHEDULE;
    }

    private void storeConnectionStatus(CabsSyncData cabsSyncData) {
        // This assumes connectionStatus is non-null; a response without it throws inside onNext.
        Preferences.getInstance().putBoolean("uber_connected", cabsSyncData.connectionStatus.uber);
        Preferences.getInstance().putBoolean("ola_connected", cabsSyncData.connectionStatus.ola);
        Preferences.getInstance().putBoolean("jugnoo_connected", cabsSyncData.connectionStatus.jugnoo);

    }
}
