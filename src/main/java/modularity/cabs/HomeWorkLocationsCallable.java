/*
 * Defers RideLocationsDatabase.loadHomeWorkLocations until call runs, so loadHomeWorkObservable
 * performs the query on the subscription's thread rather than at creation.
 */
package modularity.cabs;

import java.util.concurrent.Callable;

final class HomeWorkLocationsCallable implements Callable {
    private final RideLocationsDatabase dao;

    private HomeWorkLocationsCallable(RideLocationsDatabase dao) {
        this.dao = dao;
    }

    public static Callable create(RideLocationsDatabase dao) {
        return new HomeWorkLocationsCallable(dao);
    }

    @Override
    public Object call() throws Exception {
        return dao.loadHomeWorkLocations();
    }
}
