/*
 * Fetches cab sync data from the API and stores the results. It saves preference flags, product
 * rows, location rows and connected-account state, then schedules a persisted daily periodic task.
 * getSyncObservable wraps sync in a callable observable that emits true as soon as the request is
 * started, not when it completes. The network call runs on the io scheduler and its callbacks run
 * on the main thread. The "cab_data_synced" preference gates the whole fetch: once it is true,
 * sync does nothing and does not reschedule. Both success and error end in scheduleSync.
 */
package modularity.cabs;

import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.landing.LandingActivity;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.CabsApi;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.CallableObservables;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.PeriodicTask;

public class CabsDataSyncManager {
    public static final String SYNC_TAG = "cabs_data_sync";

    private static final String LOG_TAG = LandingActivity.class.getName();

    /**
     * 24 * 3600 = 86400 seconds, so one day between runs; the 10-second flex is the window near
     * the end of each period in which the task may run.
     */
    private static final int PERIOD_SECONDS = 24 * 3600;
    private static final int FLEX_SECONDS = 10;

    /**
     * @return observable which emits true once the sync request has been made, otherwise an error
     */
    public rx.Observable<Boolean> getSyncObservable() {
        return CallableObservables.fromCallable(SyncCabsDataCallable.create(this));
    }

    final void sync() {
        CabsApi cabsApi = ZalretoApplication.getInstance().component().cabsApi();
        // A missing preference reads as false, so a fresh install counts as the first time.
        boolean isFirstTime = !PreferenceStore.getInstance().getBoolean("cab_data_synced", false);
        if (isFirstTime) {
            cabsApi.loadOfflineLocationSync()
                    .compose(NetworkModule.errorTransformer())
                    .compose(NetworkModule.sessionTransformer())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.Subscriber<CabsSyncData>() {

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.error(LOG_TAG, "something wrong while fetching sync data :", e);
                            // The synced flag stays unset on error, so the scheduled task's next
                            // run repeats the fetch.
                            scheduleSync();

                        }

                        @Override
                        public void onNext(CabsSyncData cabsSyncData) {
                            Logger.debug(LOG_TAG, "Cabs synchronization data received");
                            // Marked synced before the stores start; both stores run
                            // asynchronously, so the flag does not depend on whether they succeed.
                            PreferenceStore.getInstance().putBoolean("cab_data_synced", true);
                            PreferenceStore.getInstance().putBoolean("is_offline_cab_enabled", cabsSyncData.isOfflineCabEnabled);
                            PreferenceStore.getInstance().putString("sms_operator_number", cabsSyncData.mobileOperator);
                            PreferenceStore.getInstance().putString("sms_prefix", cabsSyncData.smsPrefix);
                            saveCabsData(cabsSyncData);
                            saveConnectedAccounts(cabsSyncData);
                            scheduleSync();
                        }

                    });
        }
    }

    /**
     * Stores one boolean per provider key, taken from the response's connectedAccount object.
     */
    private void saveConnectedAccounts(CabsSyncData cabsSyncData) {
        PreferenceStore.getInstance().putBoolean("uber_connected", cabsSyncData.connectedAccount.uber);
        PreferenceStore.getInstance().putBoolean("ola_connected", cabsSyncData.connectedAccount.ola);
        PreferenceStore.getInstance().putBoolean("jugnoo_connected", cabsSyncData.connectedAccount.jugnoo);
    }


    /**
     * Both writes are asynchronous on io schedulers, so this returns before either finishes, and
     * their failures are only logged.
     */
    private void saveCabsData(CabsSyncData cabsSyncData) {
        CabsDatabase cabsDatabase = new CabsDatabase();
        cabsDatabase.insertData(cabsSyncData);

        RideLocationsDatabase rideLocationsDatabase = new RideLocationsDatabase();
        rideLocationsDatabase.saveDataAsync(cabsSyncData);
    }

    private void scheduleSync() {
        GcmNetworkManager mGcmNetworkManager = GcmNetworkManager.getInstance(ZalretoApplication.getInstanceContext());

        // setUpdateCurrent replaces any task already scheduled with SYNC_TAG instead of adding a
        // second one, and setPersisted keeps the schedule across device reboots.
        PeriodicTask task = new PeriodicTask.Builder()
                .setService(CabsDataSyncService.class)
                .setTag(SYNC_TAG)
                .setRequiredNetwork(0)
                .setPersisted(true)
                .setUpdateCurrent(true)
                .setPeriod(PERIOD_SECONDS)
                .setFlex(FLEX_SECONDS)
                .build();

        mGcmNetworkManager.schedule(task);
    }
}
