/*
 * Defers RideLocationsDatabase.saveData for the captured sync data until call runs, so
 * saveDataObservable performs the inserts on the subscription's scheduler and emits the resulting
 * Boolean.
 */
package modularity.cabs;

import java.util.concurrent.Callable;

final class SaveLocationsCallable implements Callable {
    private final RideLocationsDatabase dao;
    private final CabsSyncData data;

    private SaveLocationsCallable(RideLocationsDatabase dao, CabsSyncData data) {
        this.dao = dao;
        this.data = data;
    }

    public static Callable create(RideLocationsDatabase dao, CabsSyncData data) {
        return new SaveLocationsCallable(dao, data);
    }

    @Override
    public Object call() throws Exception {
        return dao.saveData(data);
    }
}
