/*
 * Date validator with only a lower bound. Dates before minDate fail with the passport-expiry
 * message, and the upper bound is always null.
 */
package com.zalreto.centraltravellerprofile.validator;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zalreto.AppResources;
import com.zalreto.centraltravellerprofile.model.StatusResult;

import java.util.Date;

public class PassportExpiryValidator extends DateValidator {

    public PassportExpiryValidator(@Nullable Date minDate) {
        super(minDate, null);
    }

    @Override
    protected StatusResult validateDate(@NonNull Date date) {
        // A null minDate makes every parsed date pass.
        if (!isNotBeforeMin(date)) {
            return new StatusResult(false, getMessage(AppResources.StringRes.tz_error_invalid_pass_exp_date));
        }
        return new StatusResult(true, "");
    }
}
