package modularity.cabs;

import com.zalreto.ZalretoApplication;
import com.zalreto.BaseTaskService;
import com.zalreto.PreferenceStore;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.CabsApi;
import com.zalreto.utilities.Logger;
import com.google.android.gms.gcm.TaskParams;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CabsDataSyncService extends BaseTaskService {

    private static final String LOG_TAG = CabsDataSyncService.class.getSimpleName();
    private CabsDatabase cabsDatabase;
    private RideLocationsDatabase rideLocationsDatabase;

    /**
     * Subscribes and returns 0 at once without waiting for the network call, so the returned
     * result does not reflect whether the sync worked.
     */
    @Override
    public int onRunTask(TaskParams taskParams) {
        CabsApi cabsApi = ZalretoApplication.getInstance().component().cabsApi();
        rideLocationsDatabase = new RideLocationsDatabase();
        cabsDatabase = new CabsDatabase();
        // Network work runs on the io scheduler and results arrive on the main thread, so the
        // database and preference writes in onNext run there.
        cabsApi.loadOfflineLocationSync()
                .compose(NetworkModule.errorTransformer())
                .compose(NetworkModule.sessionTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CabsSyncData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged; the synced flag stays unchanged and nothing is retried
                // here.
                Logger.log(LOG_TAG, "onError: " + e);
            }

            @Override
            public void onNext(CabsSyncData cabsSyncData) {
                Logger.log(LOG_TAG, "Cabs synchronization data received");
                // The flag is set before the data is stored, so it is true even if a later write
                // in this method throws.
                PreferenceStore.getInstance().put("cab_data_synced", true);
                PreferenceStore.getInstance().put("is_offline_cab_enabled", cabsSyncData.isOfflineCabEnabled);
                PreferenceStore.getInstance().put("sms_operator_number", cabsSyncData.mobileOperator);
                PreferenceStore.getInstance().put("sms_prefix", cabsSyncData.smsPrefix);
                cabsDatabase.insertData(cabsSyncData);
                rideLocationsDatabase.saveDataAsync(cabsSyncData);
                syncConnectedAccounts(cabsSyncData);
            }
        });
        return 0;
    }

    /**
     * Reads connectedAccount with no null check, so a response without it throws here, after both
     * database writes.
     */
    private void syncConnectedAccounts(CabsSyncData cabsSyncData){
        PreferenceStore.getInstance().put("uber_connected", cabsSyncData.connectedAccount.uber);
        PreferenceStore.getInstance().put("ola_connected", cabsSyncData.connectedAccount.ola);
        PreferenceStore.getInstance().put("jugnoo_connected", cabsSyncData.connectedAccount.jugnoo);
    }

}
