/*
 * Defers loadRecentLocations until call runs, so loadRecentLocationsObservable performs the cursor
 * query on the thread the observable is subscribed on.
 */
package modularity.cabs;

import java.util.concurrent.Callable;

final class RecentLocationsCallable implements Callable {
    private final RideLocationsDatabase dao;

    private RecentLocationsCallable(RideLocationsDatabase dao) {
        this.dao = dao;
    }

    public static Callable create(RideLocationsDatabase dao) {
        return new RecentLocationsCallable(dao);
    }

    @Override
    public Object call() throws Exception {
        return dao.loadRecentLocations();
    }
}
