/*
 * Validates a date against the age window for an Infant, Child or Adult traveller. The constructor
 * first gives DateValidator an open lower bound and the current time as the upper bound.
 * configureDateRange then replaces minDate and maxDate according to the traveller type, so the
 * range is fixed at construction. validateDate tests a date against those bounds and, on failure,
 * builds a message from the same type's minimum and maximum ages.
 */
package com.valvaro.flightsv2.mvp.validation;

import android.support.annotation.NonNull;

import app.flights.resources.R;

import com.zalreto.centraltravellerprofile.validator.DateValidator;
import com.zalreto.centraltravellerprofile.model.StatusResult;
import com.zalreto.utilities.StringUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * Checks that a date lies within the age range allowed for the traveller type.
 */
public class TravellerAgeValidator extends DateValidator {

    /**
     * Age limits in years. Each one bounds one traveller type and is reused as the lower age of
     * the next older type.
     */
    private final int infantAgeLimit = 2;
    private final int childAgeLimit = 12;
    private final int adultAgeLimit = 100;
    private final String travellerType;
    private final Date birthDate;

    public TravellerAgeValidator(Date birthDate, String travellerType) {
        super(null, Calendar.getInstance().getTime());
        this.birthDate = birthDate;
        this.travellerType = travellerType;
        configureDateRange();
    }

    @Override
    protected StatusResult validateDate(@NonNull Date date) {
        if (!isNotBeforeMin(date) || !isNotAfterMax(date)) {
            String message = getMessage(R.string.tz_error_traveller_should_be_age, travellerType, "" + getMinAge(), "" + getMaxAge());
            return new StatusResult(false, message);
        }
        return new StatusResult(true, "");
    }

    /**
     * The reference point is birthDate when StringUtils.isNotNull accepts it, and the current time
     * otherwise. Ranges work backwards from it: Infant spans from 2 years before the reference up
     * to now, Child from 12 years before to 2 years and one day before, and Adult from 100 years
     * before to 12 years and one day before. For example, a date 5 years before the reference
     * fails Infant and Adult but passes Child.
     */
    private void configureDateRange() {
        Calendar minAllowedDate = Calendar.getInstance();
        Calendar maxAllowedDate = Calendar.getInstance();
        if (StringUtils.isNotNull(birthDate)) {
            minAllowedDate.setTime(birthDate);
        }
        // travellerType must not be null, because switching on a null String throws
        // NullPointerException. Any other unknown type keeps the constructor's open range.
        switch (travellerType) {
            case "Infant":
                minAllowedDate.add(Calendar.YEAR, -infantAgeLimit);
                setDateRange(minAllowedDate, maxAllowedDate);
                break;
            case "Child":
                minAllowedDate.add(Calendar.YEAR, -childAgeLimit);
                if (StringUtils.isNotNull(birthDate)) {
                    maxAllowedDate.setTime(birthDate);
                }
                maxAllowedDate.add(Calendar.YEAR, -infantAgeLimit);
                maxAllowedDate.add(Calendar.DAY_OF_MONTH, -1);
                setDateRange(minAllowedDate, maxAllowedDate);
                break;
            case "Adult":
                minAllowedDate.add(Calendar.YEAR, -adultAgeLimit);
                if (StringUtils.isNotNull(birthDate)) {
                    maxAllowedDate.setTime(birthDate);
                }
                maxAllowedDate.add(Calendar.YEAR, -childAgeLimit);
                maxAllowedDate.add(Calendar.DAY_OF_MONTH, -1);
                setDateRange(minAllowedDate, maxAllowedDate);
                break;
            default:
                minDate = null;
                maxDate = Calendar.getInstance().getTime();
                break;
        }
    }

    private void setDateRange(Calendar minAllowedDate, Calendar maxAllowedDate) {
        minDate = minAllowedDate.getTime();
        maxDate = maxAllowedDate.getTime();
    }

    private int getMaxAge() {
        int maxAge;
        switch (travellerType) {
            case "Child":
                maxAge = childAgeLimit;
                break;
            case "Infant":
                maxAge = infantAgeLimit;
                break;
            case "Adult":
            default:
                maxAge = adultAgeLimit;
                break;
        }
        return maxAge;
    }

    private int getMinAge() {
        int minAge;
        switch (travellerType) {
            case "Adult":
                minAge = childAgeLimit;
                break;
            case "Child":
                minAge = infantAgeLimit;
                break;
            case "Infant":
            default:
                minAge = 0;
                break;
        }
        return minAge;
    }
}
