package com.valvaro.bus.helper;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.valvaro.bus.R;
import com.valvaro.bus.models.BusListingFilterData;
import com.valvaro.bus.models.BusListingSortData;
import com.valvaro.bus.mvp.model.landing.BusFilterModel;
import com.valvaro.bus.mvp.model.landing.QuickFilterBase;
import com.valvaro.bus.mvp.model.listing.BusListingModel;

import java.util.ArrayList;

/**
 * Builds the fixed filters of the bus search (bus features and departure time, each chip with an
 * active and an inactive look) and the sort options of the listing.
 */
public class BusFilterFactory {

    public static final String FEATURES_VIEW_TYPE = "BUS_FEATURES";
    public static final String DEPARTURE_VIEW_TYPE = "BUS_DEPARTURE_TIME";

    private final Context context;

    public BusFilterFactory(Context context) {
        this.context = context;
    }

    public BusListingFilterData.BusFeaturesFilterData createFeaturesFilter() {
        BusListingFilterData.BusFeaturesFilterData data = new BusListingFilterData.BusFeaturesFilterData();
        data.viewType = FEATURES_VIEW_TYPE;
        data.acFilter = createAcFilter(false);
        data.nonAcFilter = createNonAcFilter(false);
        data.sleeperFilter = createSleeperFilter(false);
        data.seaterFilter = createSeaterFilter(false);
        return data;
    }

    public BusListingFilterData.BusDepartureTimeFilterData createDepartureTimeFilter() {
        BusListingFilterData.BusDepartureTimeFilterData data = new BusListingFilterData.BusDepartureTimeFilterData();
        data.viewType = DEPARTURE_VIEW_TYPE;
        data.morningFilter = createMorningFilter(false);
        data.noonFilter = createNoonFilter(false);
        data.eveningFilter = createEveningFilter(false);
        data.nightFilter = createNightFilter(false);
        return data;
    }

    public BusFilterModel createAcFilter(boolean selected) {
        return create(1, "ac", R.string.tz_bus_filter_ac, 0, selected, R.drawable.tz_bus_active_ac_icon, R.drawable.tz_bus_inactive_ac_icon);
    }

    public BusFilterModel createNonAcFilter(boolean selected) {
        return create(2, "nonAc", R.string.tz_bus_filter_non_ac, 0, selected, R.drawable.tz_bus_active_nonac_icon, R.drawable.tz_bus_inactive_nonac_icon);
    }

    public BusFilterModel createSleeperFilter(boolean selected) {
        return create(3, "sleeper", R.string.tz_bus_filter_sleeper, 0, selected, R.drawable.tz_bus_active_sleeper_icon, R.drawable.tz_bus_inactive_sleeper_icon);
    }

    public BusFilterModel createSeaterFilter(boolean selected) {
        return create(4, "seater", R.string.tz_bus_filter_seater, 0, selected, R.drawable.tz_bus_active_seater_icon, R.drawable.tz_bus_inactive_seater_icon);
    }

    public BusFilterModel createMorningFilter(boolean selected) {
        return create(5, "morning", R.string.tz_bus_filter_morning, R.string.tz_bus_filter_morning_time, selected,
                R.drawable.tz_bus_active_morning_icon, R.drawable.tz_bus_inactive_morning_icon);
    }

    public BusFilterModel createNoonFilter(boolean selected) {
        return create(6, "noon", R.string.tz_bus_filter_noon, R.string.tz_bus_filter_noon_time, selected,
                R.drawable.tz_bus_active_noon_icon, R.drawable.tz_bus_inactive_noon_icon);
    }

    public BusFilterModel createEveningFilter(boolean selected) {
        return create(7, "evening", R.string.tz_bus_filter_evening, R.string.tz_bus_filter_evening_time, selected,
                R.drawable.tz_bus_active_evening_icon, R.drawable.tz_bus_inactive_evening_icon);
    }

    public BusFilterModel createNightFilter(boolean selected) {
        return create(8, "night", R.string.tz_bus_filter_night, R.string.tz_bus_filter_night_time, selected,
                R.drawable.tz_bus_active_night_icon, R.drawable.tz_bus_inactive_night_icon);
    }

    private BusFilterModel create(int id, String value, int titleRes, int subTitleRes, boolean selected,
                                  int activeIcon, int inactiveIcon) {
        String subTitle = subTitleRes == 0 ? "" : context.getString(subTitleRes);
        BusFilterModel model = new BusFilterModel(id, value, context.getString(titleRes), subTitle, selected);
        model.createActiveStateFilter(ContextCompat.getColor(context, R.color.colorAccent), image(activeIcon));
        model.createInActiveStateFilter(ContextCompat.getColor(context, R.color.text_black), image(inactiveIcon));
        return model;
    }

    private static QuickFilterBase.Image image(int drawable) {
        QuickFilterBase.Image image = new QuickFilterBase.Image();
        image.filterImg = drawable;
        return image;
    }

    /**
     * The listing's sort options; the first (price, low to high) is selected.
     */
    public BusListingSortData createSortOptions() {
        BusListingSortData data = new BusListingSortData();
        data.sortList = new ArrayList<>();
        data.sortList.add(new BusListingSortData.BusListingSortValue("fare", "asc", R.drawable.tz_ic_flights_sort_price,
                context.getString(R.string.tz_bus_sort_price), true));
        data.sortList.add(new BusListingSortData.BusListingSortValue("departureTime", "asc", R.drawable.tz_ic_flights_sort_departure_early,
                context.getString(R.string.tz_bus_sort_departure_early), false));
        data.sortList.add(new BusListingSortData.BusListingSortValue("departureTime", "desc", R.drawable.tz_ic_flights_sort_departure_late,
                context.getString(R.string.tz_bus_sort_departure_late), false));
        data.sortList.add(new BusListingSortData.BusListingSortValue("duration", "asc", R.drawable.tz_ic_flights_sort_departure_early,
                context.getString(R.string.tz_bus_sort_duration), false));
        return data;
    }

    /**
     * The sort options with the listing's current sort marked; without one the default stays.
     */
    public BusListingSortData getSortDataWithSelection(BusListingModel.SortBy sortBy) {
        BusListingSortData data = createSortOptions();
        if (sortBy == null || sortBy.type == null) {
            return data;
        }
        for (BusListingSortData.BusListingSortValue value : data.sortList) {
            value.isSelected = sortBy.type.equalsIgnoreCase(value.key) && (sortBy.order == null || sortBy.order.equalsIgnoreCase(value.value));
        }
        return data;
    }
}
