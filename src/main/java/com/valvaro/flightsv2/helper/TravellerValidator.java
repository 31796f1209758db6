package com.valvaro.flightsv2.helper;

import android.text.TextUtils;

import com.zalreto.utilities.AppUtils;
import com.valvaro.flightsv2.model.FlightTravellerDetails;

import java.util.Calendar;
import java.util.Date;

/**
 * Checks that a saved traveller has what a booking needs before it can be selected: salutation,
 * names, a date of birth that fits the traveller type, and a valid passport on international
 * trips.
 */
public final class TravellerValidator {

    private static final int INFANT_MAX_AGE = 2;
    private static final int CHILD_MAX_AGE = 12;

    private TravellerValidator() {
    }

    public static boolean validateSalutation(String travellerType, FlightTravellerDetails details) {
        return details != null && details.fields != null && !TextUtils.isEmpty(details.fields.salutation);
    }

    public static boolean hasValidNames(FlightTravellerDetails details) {
        return details != null && details.fields != null
                && !TextUtils.isEmpty(details.fields.firstName) && !TextUtils.isEmpty(details.fields.lastName);
    }

    /**
     * Children and infants, and everyone on an international trip, need a date of birth; when
     * given, it must fit the type: infants under 2, children 2 to 11, adults 12 or more.
     */
    public static boolean hasValidDob(FlightTravellerDetails details, String travellerType, int isInternational) {
        String dob = details.fields == null ? null : details.fields.dob;
        boolean required = isInternational == 1 || "Child".equals(travellerType) || "Infant".equals(travellerType);
        if (TextUtils.isEmpty(dob)) {
            return !required;
        }
        if (!FlightUtils.isIsoDate(dob)) {
            return false;
        }
        int age = yearsSince(AppUtils.parseDate(AppUtils.DatePattern.YYYY_MM_DD, dob));
        if ("Infant".equals(travellerType)) {
            return age >= 0 && age < INFANT_MAX_AGE;
        } else if ("Child".equals(travellerType)) {
            return age >= INFANT_MAX_AGE && age < CHILD_MAX_AGE;
        }
        return age >= CHILD_MAX_AGE;
    }

    /**
     * On international trips the passport number is needed and the passport must not expire
     * before the arrival date (yyyy-MM-dd); domestic trips need no passport.
     */
    public static boolean validatePassport(FlightTravellerDetails details, int isInternational, String arrivalDate) {
        if (isInternational != 1) {
            return true;
        }
        if (details.fields == null || TextUtils.isEmpty(details.fields.passportNumber)
                || !FlightUtils.isIsoDate(details.fields.passportExpiryDate)) {
            return false;
        }
        Date expiry = AppUtils.parseDate(AppUtils.DatePattern.YYYY_MM_DD, details.fields.passportExpiryDate);
        Date arrival = FlightUtils.isIsoDate(arrivalDate)
                ? AppUtils.parseDate(AppUtils.DatePattern.YYYY_MM_DD, arrivalDate) : new Date();
        return !expiry.before(arrival);
    }

    private static int yearsSince(Date date) {
        Calendar birth = Calendar.getInstance();
        birth.setTime(date);
        Calendar now = Calendar.getInstance();
        int years = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) {
            years--;
        }
        return years;
    }
}
