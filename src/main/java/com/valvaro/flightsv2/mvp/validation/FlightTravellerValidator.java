/*
 * Checks a traveller form in a fixed order and returns a TravelEntry naming the first field that
 * fails, or a success entry carrying the details. The salutation check from FormValidator runs
 * first. The remaining checks apply only to fields whose key is present in details.itemsByType, so
 * a form that omits a field is never failed on it. Each failure carries a localized message and
 * the numeric field key, which lets the caller point at the offending input.
 */
package com.valvaro.flightsv2.mvp.validation;

import android.text.TextUtils;

import app.flights.resources.R;

import com.zalreto.centraltravellerprofile.validator.FirstNameValidator;
import com.zalreto.centraltravellerprofile.validator.FormValidator;
import com.zalreto.centraltravellerprofile.validator.LastNameValidator;
import com.zalreto.centraltravellerprofile.validator.TextValidator;
import com.zalreto.centraltravellerprofile.model.StatusResult;
import com.zalreto.centraltravellerprofile.model.TravelDetails;
import com.zalreto.centraltravellerprofile.model.TravelEntry;

/**
 * Flights Specific Traveller Validator
 */
public class FlightTravellerValidator extends FormValidator {

    /**
     * Minimum lengths for first and last name. A one-character name fails with the length message,
     * while two characters go on to the name validator's own rules.
     */
    private final static int MIN_NAME_LENGTH = 2;
    private static final int MIN_LAST_NAME_LENGTH = 2;

    // Field keys: 3 first name, 4 last name, 6 date of birth, 7 passport number, 8 passport expiry
    @Override
    public TravelEntry validate(TravelDetails details) {
        // If the salutation result is not selected, it is returned as is and no other field is
        // checked.
        TravelEntry result = validateSalutation(details);
        if (result.selected) {
            if (details.itemsByType.containsKey(3)) {
                if (TextUtils.isEmpty(details.destination)) {
                    return new TravelEntry(false, 3, getMessage(R.string.tz_flights_error_empty_first_name));
                } else if (details.destination.length() < MIN_NAME_LENGTH) {
                    return new TravelEntry(false, 3, getMessage(R.string.tz_flight_name_len_validation, MIN_NAME_LENGTH + ""));
                } else {
                    StatusResult r = new FirstNameValidator().validateName(details.destination);
                    if (!r.success) {
                        return new TravelEntry(false, 3, r.message);
                    }
                }
            }
            if (details.itemsByType.containsKey(4)) {
                if (TextUtils.isEmpty(details.nationality)) {
                    return new TravelEntry(false, 4, getMessage(R.string.tz_flights_error_empty_last_name));
                } else if (details.nationality.length() < MIN_LAST_NAME_LENGTH) {
                    return new TravelEntry(false, 4, getMessage(R.string.tz_flight_name_len_validation, MIN_LAST_NAME_LENGTH));
                } else {
                    StatusResult r = new LastNameValidator().validateName(details.nationality);
                    if (!r.success) {
                        return new TravelEntry(false, 4, r.message);
                    }
                }
            }
            // A missing date of birth is recorded without returning, which also skips the passport
            // checks in the else branch, so a form missing both reports key 6.
            if (details.itemsByType.containsKey(6) && TextUtils.isEmpty(details.departureDate)) {
                result = new TravelEntry(false, 6, getMessage(R.string.tz_flights_dob_validation_msg));
            } else {
                if (details.itemsByType.containsKey(7)) {
                    if (TextUtils.isEmpty(details.remarks)) {
                        return new TravelEntry(false, 7, getMessage(R.string.tz_flights_passport_num_validation_msg));
                    } else {
                        StatusResult r = new TextValidator().validateText(details.remarks);
                        if (!r.success) {
                            return new TravelEntry(false, 7, r.message);
                        }
                    }
                }
                if (details.itemsByType.containsKey(8) && TextUtils.isEmpty(details.returnDate)) {
                    result = new TravelEntry(false, 8, getMessage(R.string.tz_flights_passport_expired_validation_msg));
                } else {
                    // Success uses key 1 and carries the checked details back to the caller.
                    result = new TravelEntry(true, 1, "", details);
                }
            }
        }
        return result;
    }
}
