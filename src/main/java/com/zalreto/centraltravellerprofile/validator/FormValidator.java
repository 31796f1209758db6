/*
 * Checks a whole TravelDetails submission section by section and returns the first failure as a
 * TravelEntry naming the failing section key. If every check passes, it returns a success entry
 * with key 1 that carries the details. Sections are checked in key order 2 to 8, and each check
 * runs only when itemsByType contains its key, so a form without a section skips that rule. Keys 2
 * to 5 match the sections TravellerFormFactory builds.
 */
package com.zalreto.centraltravellerprofile.validator;

import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.centraltravellerprofile.model.StatusResult;
import com.zalreto.centraltravellerprofile.model.TravelDetails;
import com.zalreto.centraltravellerprofile.model.TravelEntry;
import com.zalreto.utilities.StringUtils;

import java.util.regex.Pattern;

public class FormValidator implements Validator {

    public TravelEntry validate(TravelDetails items) {

        TravelEntry status;

        status = validateSalutation(items);
        // A salutation failure is returned as it is; every check below runs only after the
        // salutation passes.
        if (status.selected) {

            if (items.itemsByType.containsKey(3)) {
                // Emptiness is checked first here, because NameValidator on its own accepts blank
                // values.
                status = validateNotEmpty(items.destination, 3);
                if (status.selected) {
                    StatusResult result = new NameValidator().validateName(items.destination);
                    if (!result.success)
                        return new TravelEntry(false, 3, result.message);
                } else
                    return status;
            }

            if (items.itemsByType.containsKey(4)) {
                // Type 42 requires a last name through LastNameValidator. Type 43 checks the
                // pattern only when nationality is non-blank after trimming. Any other type skips
                // section 4.
                switch (items.type) {
                    case 42: {
                        StatusResult result = new LastNameValidator().validateName(items.nationality);
                        if (!result.success)
                            return new TravelEntry(false, 4, result.message);
                        break;
                    }
                    case 43:
                        if (StringUtils.isNotNull(items.nationality) && !TextUtils.isEmpty(items.nationality.trim()) && !items.nationality.matches(NameValidator.NAME_PATTERN))
                            return new TravelEntry(false, 4, getMessage(AppResources.StringRes.tz_error_invalid_name));
                        break;
                }
            }
            if (items.itemsByType.containsKey(5)) {
                status = validateNotEmpty(items.passportNumber, 5);
                if (status.selected) {
                    // Rejects leading zeros and signs: "0", "07" and "-3" all fail. "120" passes
                    // both checks, and "121" fails the range test below.
                    if (!Pattern.compile("^[1-9][0-9]*$").matcher(items.passportNumber).find()) {
                        return new TravelEntry(false, 5, getMessage(AppResources.StringRes.tz_error_invalid_age));
                    }
                    // Input longer than three digits is rejected before parseInt so it cannot
                    // overflow; values over 120 are rejected.
                    if (items.passportNumber.length() > 3 || Integer.parseInt(items.passportNumber) > 120) {
                        return new TravelEntry(false, 5, getMessage(AppResources.StringRes.tz_error_invalid_age));
                    }
                } else
                    return status;
            }

            if (items.itemsByType.containsKey(6)) {
                status = validateNotEmpty(items.remarks, 6);
                if (!status.selected)  {
                    return status;
                }
            }
            if (items.itemsByType.containsKey(7)) {
                status = validateNotEmpty(items.departureDate, 7);
                if (!status.selected) {
                    return status;
                }
            }
            if (items.itemsByType.containsKey(8)) {
                status = validateNotEmpty(items.returnDate, 8);
                if (!status.selected) {
                    return status;
                }
            }
            // Reaching this line means every section present has passed; key 1 marks overall
            // success.
            status = new TravelEntry(true, 1, "", items);

        }
        return status;
    }

    protected TravelEntry validateSalutation(TravelDetails items) {
        // The comparison ignores letter case. origin must not be null when section 2 is present,
        // or equalsIgnoreCase throws.
        if (items.itemsByType.containsKey(2) && items.origin.equalsIgnoreCase("NA"))
            return new TravelEntry(false, 2, getMessage(AppResources.StringRes.tz_error_select_title));
        else
            return new TravelEntry(true, 2, "");
    }


    private TravelEntry validateNotEmpty(String value, int field) {
        // TextUtils.isEmpty treats null and "" alike, so both produce the empty-field message.
        // Whitespace is not trimmed here.
        if (TextUtils.isEmpty(value))
            return new TravelEntry(false, field, getMessage(AppResources.StringRes.tz_error_empty_field));
        return new TravelEntry(true, field);
    }

    /**
     * Same lookup as BaseValidator.getMessage. This class does not extend BaseValidator, so it
     * keeps its own copy.
     */
    protected String getMessage(int messageId, Object... args) {
        return ZalretoApplication.getInstanceContext().getString(messageId, args);
    }
}
