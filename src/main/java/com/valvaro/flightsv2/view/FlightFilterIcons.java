/*
 * Maps numeric filter and sort option ids to drawable resources through one static map, filled
 * once when the class loads. Callers look up an icon by passing a FilterOptionIds constant to
 * iconResourceMap.get. Each time-of-day and amenity filter has active, inactive and disabled ids,
 * and each sort option has a single id.
 */
package com.valvaro.flightsv2.view;

import flights.config.res.R;

import java.util.HashMap;
import java.util.Map;

public class FlightFilterIcons {

    /**
     * Keyed by FilterOptionIds values. NONE (0) has no entry, so a get for it, or for any id
     * outside 1 to 25, returns null rather than a resource id.
     */
    public static final Map<Integer, Integer> iconResourceMap = new HashMap<>();

    /**
     * Ids run from 0 to 25 with no gaps. Within each filter group the three states are consecutive
     * in the order active, inactive, disabled; for example, NOON is 4, 5, 6.
     */
    public interface FilterOptionIds {
        int NONE = 0;
        int MORNING_ACTIVE = 1;
        int MORNING_INACTIVE = 2;
        int MORNING_DISABLED = 3;
        int NOON_ACTIVE = 4;
        int NOON_INACTIVE = 5;
        int NOON_DISABLED = 6;
        int EVENING_ACTIVE = 7;
        int EVENING_INACTIVE = 8;
        int EVENING_DISABLED = 9;
        int NIGHT_ACTIVE = 10;
        int NIGHT_INACTIVE = 11;
        int NIGHT_DISABLED = 12;
        int REFUNDABLE_ACTIVE = 13;
        int REFUNDABLE_INACTIVE = 14;
        int REFUNDABLE_DISABLED = 15;
        int HAND_BAGGAGE_ACTIVE = 16;
        int HAND_BAGGAGE_INACTIVE = 17;
        int HAND_BAGGAGE_DISABLED = 18;
        int MEALS_ACTIVE = 19;
        int MEALS_INACTIVE = 20;
        int MEALS_DISABLED = 21;
        /**
         * Sort ids follow the filter groups, with PRICE_LOW and PRICE_HIGH (23, 24) placed between
         * the two departure ids (22 and 25).
         */
        int SORT_DEPARTURE_EARLY = 22;
        int SORT_PRICE_LOW = 23;
        int SORT_PRICE_HIGH = 24;
        int SORT_DEPARTURE_LATE = 25;
    }

    static {
        iconResourceMap.put(FilterOptionIds.MORNING_ACTIVE, R.drawable.tz_bus_active_morning_icon);
        iconResourceMap.put(FilterOptionIds.MORNING_INACTIVE, R.drawable.tz_bus_inactive_morning_icon);
        // Each disabled id reuses its inactive drawable, so the icon alone cannot tell a disabled
        // option from an inactive one.
        iconResourceMap.put(FilterOptionIds.MORNING_DISABLED, R.drawable.tz_bus_inactive_morning_icon);
        iconResourceMap.put(FilterOptionIds.NOON_ACTIVE, R.drawable.tz_bus_active_noon_icon);
        iconResourceMap.put(FilterOptionIds.NOON_INACTIVE, R.drawable.tz_bus_inactive_noon_icon);
        iconResourceMap.put(FilterOptionIds.NOON_DISABLED, R.drawable.tz_bus_inactive_noon_icon);
        iconResourceMap.put(FilterOptionIds.EVENING_ACTIVE, R.drawable.tz_bus_active_evening_icon);
        iconResourceMap.put(FilterOptionIds.EVENING_INACTIVE, R.drawable.tz_bus_inactive_evening_icon);
        iconResourceMap.put(FilterOptionIds.EVENING_DISABLED, R.drawable.tz_bus_inactive_evening_icon);
        iconResourceMap.put(FilterOptionIds.NIGHT_ACTIVE, R.drawable.tz_bus_active_night_icon);
        iconResourceMap.put(FilterOptionIds.NIGHT_INACTIVE, R.drawable.tz_bus_inactive_night_icon);
        iconResourceMap.put(FilterOptionIds.NIGHT_DISABLED, R.drawable.tz_bus_inactive_night_icon);
        // The time-of-day entries above point at tz_bus drawables; from here on the filters use
        // the tz_ic_filter set.
        iconResourceMap.put(FilterOptionIds.REFUNDABLE_ACTIVE, R.drawable.tz_ic_filter_refundable_active);
        iconResourceMap.put(FilterOptionIds.REFUNDABLE_INACTIVE, R.drawable.tz_ic_filter_refundable_in_active);
        iconResourceMap.put(FilterOptionIds.REFUNDABLE_DISABLED, R.drawable.tz_ic_filter_refundable_in_active);
        iconResourceMap.put(FilterOptionIds.HAND_BAGGAGE_ACTIVE, R.drawable.tz_ic_filter_hand_baggage_active);
        iconResourceMap.put(FilterOptionIds.HAND_BAGGAGE_INACTIVE, R.drawable.tz_ic_filter_hand_baggage_in_active);
        iconResourceMap.put(FilterOptionIds.HAND_BAGGAGE_DISABLED, R.drawable.tz_ic_filter_hand_baggage_in_active);
        iconResourceMap.put(FilterOptionIds.MEALS_ACTIVE, R.drawable.tz_ic_filter_meals_active);
        iconResourceMap.put(FilterOptionIds.MEALS_INACTIVE, R.drawable.tz_ic_filter_meals_in_active);
        iconResourceMap.put(FilterOptionIds.MEALS_DISABLED, R.drawable.tz_ic_filter_meals_in_active);
        iconResourceMap.put(FilterOptionIds.SORT_DEPARTURE_EARLY, R.drawable.tz_ic_flights_sort_departure_early);
        iconResourceMap.put(FilterOptionIds.SORT_DEPARTURE_LATE,
                R.drawable.tz_ic_flights_sort_departure_late);
        // Both price sort ids map to the same drawable, so low-to-high and high-to-low share one
        // icon, while the two departure sorts each have their own.
        iconResourceMap.put(FilterOptionIds.SORT_PRICE_LOW, R.drawable.tz_ic_flights_sort_price);
        iconResourceMap.put(FilterOptionIds.SORT_PRICE_HIGH, R.drawable.tz_ic_flights_sort_price);
    }
}
