/*
 * Validates a date typed into a view. The view text is parsed with the ddMMMyyyy pattern and then
 * checked against optional lower and upper bounds, where a null bound leaves that side open.
 * Subclasses override validateDate to change the rule or message while reusing the parsing and
 * bound helpers.
 */
package com.zalreto.centraltravellerprofile.validator;

import android.support.annotation.NonNull;
import android.view.View;

import com.zalreto.AppResources;
import com.zalreto.centraltravellerprofile.model.StatusResult;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;

import java.util.Date;

public class DateValidator extends BaseValidator {

    /**
     * Built per instance from this, unlike the static tags in the other validators.
     */
    private final String LOG_TAG3 = AppUtils.appendClassName("generic", this);

    protected Date minDate;

    protected Date maxDate;

    /**
     * Leaves both bounds null; callers in other classes must use the two-argument constructor.
     */
    private DateValidator() {
    }

    public DateValidator(Date min, Date max) {
        minDate = min;
        maxDate = max;
    }

    public Date getMinDate() {
        return minDate;
    }

    public Date getMaxDate() {
        return maxDate;
    }

    @Override
    public StatusResult validateView(View view) {
        StatusResult result;
        Date date = parseDate(ViewUtils.getTrimmedText(view));
        // A date that cannot be parsed yields success=false with the invalid-date
        // message.
        if (StringUtils.isNull(date)) {
            Logger.log(LOG_TAG3, "could not validate : date is null");
            result = new StatusResult(false, getMessage(AppResources.StringRes.tz_invalid_date));
        } else {
            result = validateDate(date);
        }
        return result;
    }

    private Date parseDate(String date) {
        return AppUtils.parseDate(AppUtils.DatePattern.ddMMMyyyy, date);
    }

    protected StatusResult validateDate(@NonNull Date date) {
        StatusResult result;
        // Both bounds must hold, and each helper passes when its bound is null.
        if (isNotBeforeMin(date) && isNotAfterMax(date)) {
            result = new StatusResult(true, "");
        } else {
            Logger.log(LOG_TAG3, "Invalid date");
            result = new StatusResult(false, getMessage(AppResources.StringRes.tz_invalid_date));
        }
        return result;
    }

    protected boolean isNotAfterMax(@NonNull Date date) {
        // Passes when daysBetween from date to maxDate is zero or more, so a zero result counts as
        // within range.
        return StringUtils.isNull(maxDate) || AppUtils.daysBetween(date, maxDate) >= 0;
    }

    protected boolean isNotBeforeMin(@NonNull Date date) {
        // Mirror of isNotAfterMax with the arguments reversed: minDate first, date second.
        return StringUtils.isNull(minDate) || AppUtils.daysBetween(minDate, date) >= 0;
    }
}
