/*
 * Holds a CabsDatabase and the sync data until call runs, then returns the Boolean from
 * insertDataSync. This lets insertDataObservable perform the insert on whichever scheduler the
 * observable is subscribed on.
 */
package modularity.cabs;

import java.util.concurrent.Callable;

final class InsertCabsDataCallable implements Callable {
    private final CabsDatabase database;
    private final CabsSyncData data;

    private InsertCabsDataCallable(CabsDatabase database, CabsSyncData data) {
        this.database = database;
        this.data = data;
    }

    public static Callable create(CabsDatabase database, CabsSyncData data) {
        return new InsertCabsDataCallable(database, data);
    }

    @Override
    public Object call() throws Exception {
        return database.insertDataSync(data);
    }
}
