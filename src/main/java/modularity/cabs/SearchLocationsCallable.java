/*
 * Captures a search constraint and defers RideLocationsDatabase.searchLocalities until call runs,
 * so searchLocalitiesObservable performs the LIKE query on the subscription's thread and emits the
 * matching list.
 */
package modularity.cabs;

import java.util.concurrent.Callable;

final class SearchLocationsCallable implements Callable {
    private final RideLocationsDatabase dao;
    private final CharSequence query;

    private SearchLocationsCallable(RideLocationsDatabase dao, CharSequence query) {
        this.dao = dao;
        this.query = query;
    }

    public static Callable create(RideLocationsDatabase dao, CharSequence query) {
        return new SearchLocationsCallable(dao, query);
    }

    @Override
    public Object call() throws Exception {
        return dao.searchLocalities(query);
    }
}
