package com.valvaro.outstationv2.support;

import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.utilities.StringUtils;
import com.valvaro.outstationv2.mvp.model.OutstationV2CityModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2GenericLocationModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2GenericLocationModelWrapper;
import com.valvaro.outstationv2.mvp.model.OutstationV2LandingDataModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2MyBookingsResponseModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2SuggestedRouteModelWrapper;
import com.valvaro.outstationv2.mvp.model.OutstationV2UserSearchModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;

import rx.Observable;

/**
 * Validation, date and formatting helpers shared by the outstation search, listing and booking
 * screens.
 */
public class OutstationV2SearchHelper {

    /** Search is valid. */
    public static final int VALID = 0;
    /** No source city. */
    public static final int NO_SOURCE = 1;
    /** No destination city. */
    public static final int NO_DESTINATION = 2;
    /** Source and destination are the same city. */
    public static final int SAME_CITIES = 3;
    /** Depart time missing or already past. */
    public static final int INVALID_DEPART = 4;
    /** Return time not after the depart time. */
    public static final int INVALID_RETURN = 5;

    private static final String AD_SPACE_ID = "outstation_v2_landing_banner";
    private static final int MINUTES_PER_DAY = 1440;
    private static final String DATE_PATTERN = "EEE, dd MMM, hh:mm a";
    private static final Pattern ANCHOR_TAG = Pattern.compile("<a\\s[^>]*href", Pattern.CASE_INSENSITIVE);

    public OutstationV2SearchHelper() {
    }

    /**
     * Returns one of the codes above for the search, checking in that order.
     */
    public int getValidationErrorCode(OutstationV2UserSearchModel searchModel) {
        if (searchModel == null || searchModel.sourceCityId <= 0 || StringUtils.isBlank(searchModel.sourceCityName)) {
            return NO_SOURCE;
        }
        if (searchModel.destinationCityId <= 0 || StringUtils.isBlank(searchModel.destinationCityName)) {
            return NO_DESTINATION;
        }
        if (searchModel.sourceCityId == searchModel.destinationCityId) {
            return SAME_CITIES;
        }
        if (searchModel.departDateTime == null || searchModel.departDateTime.before(new Date())) {
            return INVALID_DEPART;
        }
        if (hasReturnDate(searchModel) && !searchModel.returnDateTime.after(searchModel.departDateTime)) {
            return INVALID_RETURN;
        }
        return VALID;
    }

    /**
     * Fills what the search lacks: the default depart time when it has none (or one already
     * past), and a return a day after departure when the search has a return but none after it.
     * The dates the user picked stay.
     */
    public OutstationV2UserSearchModel applyDefaultDates(OutstationV2UserSearchModel searchModel) {
        if (searchModel.departDateTime == null || searchModel.departDateTime.before(new Date())) {
            searchModel.departDateTime = getDefaultDepartTime().getTime();
        }
        if (searchModel.isReturnDatePresent
                && (searchModel.returnDateTime == null || !searchModel.returnDateTime.after(searchModel.departDateTime))) {
            searchModel.returnDateTime = addMinutes(searchModel.departDateTime, MINUTES_PER_DAY);
        }
        return searchModel;
    }

    /**
     * The earliest depart time offered: now, rounded up to the next half hour.
     */
    public Calendar getDefaultDepartTime() {
        return roundUpToHalfHour(Calendar.getInstance());
    }

    /**
     * Returns a copy rounded up to the next full or half hour, seconds dropped: 10:05 and
     * 10:07:45 give 10:30, 10:30 stays.
     */
    public Calendar roundUpToHalfHour(Calendar calendar) {
        Calendar rounded = (Calendar) calendar.clone();
        boolean exact = rounded.get(Calendar.SECOND) == 0 && rounded.get(Calendar.MILLISECOND) == 0
                && rounded.get(Calendar.MINUTE) % 30 == 0;
        rounded.set(Calendar.SECOND, 0);
        rounded.set(Calendar.MILLISECOND, 0);
        if (!exact) {
            int minute = rounded.get(Calendar.MINUTE);
            rounded.add(Calendar.MINUTE, 30 - minute % 30);
        }
        return rounded;
    }

    public Date addMinutes(Date date, int minutes) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MINUTE, minutes);
        return calendar.getTime();
    }

    public Date addMonths(Date date, int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, months);
        return calendar.getTime();
    }

    public boolean hasReturnDate(OutstationV2UserSearchModel searchModel) {
        return searchModel != null && searchModel.isReturnDatePresent && searchModel.returnDateTime != null;
    }

    public String getDepartText(OutstationV2UserSearchModel searchModel) {
        return searchModel.departDateTime == null ? "" : formatDate(searchModel.departDateTime);
    }

    public String getDepartAndReturnText(OutstationV2UserSearchModel searchModel) {
        return getDepartText(searchModel) + " - " + formatDate(searchModel.returnDateTime);
    }

    private String formatDate(Date date) {
        return new SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).format(date);
    }

    /**
     * The given today or tomorrow label for those days, else the short day name ("Sat").
     */
    public String getDayLabel(Date date, String todayLabel, String tomorrowLabel) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        Calendar today = Calendar.getInstance();
        if (isSameDay(day, today)) {
            return todayLabel;
        }
        today.add(Calendar.DAY_OF_YEAR, 1);
        if (isSameDay(day, today)) {
            return tomorrowLabel;
        }
        return new SimpleDateFormat("EEE", Locale.getDefault()).format(date);
    }

    private static boolean isSameDay(Calendar first, Calendar second) {
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    public boolean hasFraction(double value) {
        return value != Math.floor(value);
    }

    /**
     * Joins the non-blank parts with a pipe: "Sedan | 4 seats".
     */
    public String joinWithPipe(String first, String second) {
        StringBuilder builder = new StringBuilder();
        for (String part : new String[]{first, second}) {
            if (!StringUtils.isBlank(part)) {
                if (builder.length() > 0) {
                    builder.append(" | ");
                }
                builder.append(part);
            }
        }
        return builder.toString();
    }

    public boolean containsAnchorTag(String text) {
        return text != null && ANCHOR_TAG.matcher(text).find();
    }

    public boolean isValidCity(OutstationV2CityModel cityModel) {
        return cityModel != null && cityModel.cityId > 0 && !StringUtils.isBlank(cityModel.cityName);
    }

    public boolean isLandingDataEmpty(OutstationV2LandingDataModel landingData) {
        return landingData == null || StringUtils.isEmptyList(landingData.landingSectionsList);
    }

    public boolean isSuggestedRoutesEmpty(OutstationV2SuggestedRouteModelWrapper routes) {
        return routes == null || StringUtils.isEmptyList(routes.suggestedRoutes);
    }

    public boolean isBookingsEmpty(OutstationV2MyBookingsResponseModel bookings) {
        return bookings == null || (bookings.upcomingBookingData == null && bookings.completedBookingData == null
                && bookings.cancelledBookingData == null);
    }

    /**
     * Turns the server's cities into calendar locations of the given type.
     */
    public List<CalendarRequest.Location> toLocationList(int type, OutstationV2GenericLocationModelWrapper wrapper) {
        List<CalendarRequest.Location> locations = new ArrayList<>();
        if (wrapper != null && wrapper.locationModelList != null) {
            for (OutstationV2GenericLocationModel model : wrapper.locationModelList) {
                locations.add(new CalendarRequest.Location(model.cityName, model.pickUpLocation, type, model.latitude,
                        model.longitude, model.cityId, null, null, null, null));
            }
        }
        return locations;
    }

    /**
     * The ad space of the landing banners.
     */
    public String getProductId() {
        return AD_SPACE_ID;
    }

    /**
     * Run when a user signs in: drops the previous user's cached search, banner dismissal and
     * banners, then emits true.
     */
    public Observable<Boolean> createPermissionsObservable() {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                OutstationV2LocalCache cache = new OutstationV2LocalCache();
                cache.clearSearchData();
                cache.clearBannerCancelTime();
                cache.clearLandingBanners();
                return Boolean.TRUE;
            }
        });
    }
}
