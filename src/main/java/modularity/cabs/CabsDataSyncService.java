/*
 * Runs a background task that fetches cab data from the network and stores it in preferences and
 * two local databases. It then tells the scheduler whether the run succeeded or should be retried.
 * onRunTask creates the databases and subscribes to the API call on an IO thread, with callbacks
 * delivered on the main thread. It then blocks on a latch until the call completes or fails.
 * onNext stores the data, onCompleted marks success, and onError leaves success false so the task
 * is rescheduled.
 */
package modularity.cabs;

import com.zalreto.ZalretoApplication;
import com.zalreto.BaseTaskService;
import com.zalreto.PreferenceStore;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.CabsApi;
import com.zalreto.utilities.Logger;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.TaskParams;

import java.util.concurrent.CountDownLatch;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CabsDataSyncService extends BaseTaskService {

    private static final String LOG_TAG = CabsDataSyncService.class.getSimpleName();
    /**
     * Created anew on each run in onRunTask before the subscription starts, because onNext uses
     * them.
     */
    private CabsDatabase cabsDatabase;
    private RideLocationsDatabase rideLocationsDatabase;

    /**
     * Subscribes and waits for the network call to finish, so the returned result reflects
     * whether the sync worked.
     */
    @Override
    public int onRunTask(TaskParams taskParams) {
        // Count of one: whichever of onCompleted or onError fires releases the waiting thread.
        final CountDownLatch latch = new CountDownLatch(1);
        // A one-element array lets the anonymous subscriber set a result that the enclosing method
        // reads after the wait.
        final boolean[] succeeded = new boolean[1];
        CabsApi cabsApi = ZalretoApplication.getInstance().component().cabsApi();
        rideLocationsDatabase = new RideLocationsDatabase();
        cabsDatabase = new CabsDatabase();
        cabsApi.loadOfflineLocationSync()
                .compose(NetworkModule.errorTransformer())
                .compose(NetworkModule.sessionTransformer())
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
                // Errors are logged and the synced flag stays unchanged; the task asks to be
                // rescheduled.
                Logger.log(LOG_TAG, "onError: " + e);
                latch.countDown();
            }

            @Override
            public void onNext(CabsSyncData cabsSyncData) {
                Logger.log(LOG_TAG, "Cabs synchronization data received");
                // The synced flag is set as soon as data arrives, before the database writes.
                PreferenceStore.getInstance().put("cab_data_synced", true);
                PreferenceStore.getInstance().put("is_offline_cab_enabled", cabsSyncData.isOfflineCabEnabled);
                PreferenceStore.getInstance().put("sms_operator_number", cabsSyncData.mobileOperator);
                PreferenceStore.getInstance().put("sms_prefix", cabsSyncData.smsPrefix);
                cabsDatabase.insertData(cabsSyncData);
                rideLocationsDatabase.saveDataAsync(cabsSyncData);
                syncConnectedAccounts(cabsSyncData);
            }
        });
        try {
            // Blocks until one of the terminal callbacks counts the latch down.
            latch.await();
        } catch (InterruptedException e) {
            // Restores the interrupt status so code further up the stack still sees it, then asks
            // for a retry.
            Thread.currentThread().interrupt();
            return GcmNetworkManager.RESULT_RESCHEDULE;
        }
        // succeeded stays false after onError, so a failed call maps to RESULT_RESCHEDULE.
        return succeeded[0] ? GcmNetworkManager.RESULT_SUCCESS : GcmNetworkManager.RESULT_RESCHEDULE;
    }

    /**
     * Copies the three connected-account flags from the nested connectedAccount object into
     * preferences, one key each.
     */
    private void syncConnectedAccounts(CabsSyncData cabsSyncData){
        PreferenceStore.getInstance().put("uber_connected", cabsSyncData.connectedAccount.uber);
        PreferenceStore.getInstance().put("ola_connected", cabsSyncData.connectedAccount.ola);
        PreferenceStore.getInstance().put("jugnoo_connected", cabsSyncData.connectedAccount.jugnoo);
    }

}
