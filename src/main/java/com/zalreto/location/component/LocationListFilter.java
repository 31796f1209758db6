package com.zalreto.location.component;

import com.zalreto.calendar.model.CalendarRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Removes from a list of locations the ones another list already holds. Locations have no equals,
 * so two are the same when their ids match, or, for locations without an id, their city names.
 */
public final class LocationListFilter {

    private LocationListFilter() {
    }

    /**
     * Returns the locations that are not in existing, in their order; a null existing list removes
     * nothing.
     */
    public static List<CalendarRequest.Location> subtractLocations(List<CalendarRequest.Location> existing,
                                                                   List<CalendarRequest.Location> locations) {
        List<CalendarRequest.Location> result = new ArrayList<>();
        if (locations == null) {
            return result;
        }
        for (CalendarRequest.Location location : locations) {
            if (!contains(existing, location)) {
                result.add(location);
            }
        }
        return result;
    }

    private static boolean contains(List<CalendarRequest.Location> existing, CalendarRequest.Location location) {
        if (existing == null || location == null) {
            return false;
        }
        for (CalendarRequest.Location other : existing) {
            if (other == null) {
                continue;
            }
            if (location.id != 0 || other.id != 0) {
                if (location.id == other.id) {
                    return true;
                }
            } else if (location.cityName != null && location.cityName.equalsIgnoreCase(other.cityName)) {
                return true;
            }
        }
        return false;
    }
}
