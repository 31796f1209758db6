/*
 * Runs CabsDataSyncManager.sync and returns true. Because sync only starts an asynchronous
 * request, or skips it once data has synced, true does not mean any data arrived.
 */
package modularity.cabs;

import java.util.concurrent.Callable;

final class SyncCabsDataCallable implements Callable {
    private final CabsDataSyncManager manager;

    private SyncCabsDataCallable(CabsDataSyncManager manager) {
        this.manager = manager;
    }

    public static Callable create(CabsDataSyncManager manager) {
        return new SyncCabsDataCallable(manager);
    }

    @Override
    public Object call() throws Exception {
        manager.sync();
        return true;
    }
}
