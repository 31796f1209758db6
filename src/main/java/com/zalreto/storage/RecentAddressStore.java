package com.zalreto.storage;

import com.zalreto.data.LocationRecord2;
import com.zalreto.data.TimestampedLocation;
import com.zalreto.database.SavedLocationsStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the addresses of recent rides among the saved locations, so the recent-address list shows
 * them.
 */
public class RecentAddressStore {

    /**
     * Saves each address with its time; a null list or null entries are skipped.
     */
    public boolean updateRecentRideAddresses(List<LocationRecord2> recentRideAddresses) {
        List<TimestampedLocation> locations = new ArrayList<>();
        if (recentRideAddresses != null) {
            for (LocationRecord2 address : recentRideAddresses) {
                if (address != null) {
                    locations.add(new TimestampedLocation(address.getAddress(), address.getLatitude(),
                            address.getLongitude(), address.getTimestamp()));
                }
            }
        }
        return !locations.isEmpty() && new SavedLocationsStore().saveAll(locations);
    }
}
