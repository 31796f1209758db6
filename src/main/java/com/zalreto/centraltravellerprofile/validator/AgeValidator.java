/*
 * Validates an age typed into a view against inclusive minimum and maximum bounds. It returns a
 * StatusResult whose message names the bound that was broken.
 */
package com.zalreto.centraltravellerprofile.validator;

import android.text.TextUtils;
import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.centraltravellerprofile.model.StatusResult;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;

public class AgeValidator extends BaseValidator {

    public static final String LOG_TAG2 = ZalretoApplication.tag + " " + AgeValidator.class.getName();

    private int minAge = 0;

    private int maxAge = 120;

    /**
     * Leaves the defaults 0 and 120. Only the two-argument constructor is reachable from other
     * classes.
     */
    private AgeValidator() {
    }

    public AgeValidator(int min, int max) {
        minAge = min;
        maxAge = max;
    }

    public int getMinAge() {
        return minAge;
    }

    public int getMaxAge() {
        return maxAge;
    }

    @Override
    public StatusResult validateView(View view) {
        return validateAge(ViewUtils.getTrimmedText(view));
    }

    /**
     * Checks run in order: the null branch, then empty, then parse. With bounds 0 and 120, "-5"
     * parses and fails the underage check with "0" in the message, and "121" fails the overage
     * check with "120". "12a" throws NumberFormatException and gets the invalid-age message.
     */
    private StatusResult validateAge(String age) {
        StatusResult result;
        if (StringUtils.isNull((Object) age)) {
            Logger.log(LOG_TAG2, "could not validate : age field is null");
            result = new StatusResult(false, getMessage(AppResources.StringRes.tz_error_invalid_age));
        } else if (TextUtils.isEmpty(age)) {
            result = new StatusResult(false, getMessage(AppResources.StringRes.tz_error_empty_field));
        } else {

            int _age;
            try {
                _age = Integer.parseInt(age);

                // Bounds are inclusive: an age equal to minAge or maxAge falls through to success.
                if (_age < minAge) {
                    return new StatusResult(false, getMessage(AppResources.StringRes.tz_error_underage, minAge + ""));
                } else if (_age > maxAge) {
                    return new StatusResult(false, getMessage(AppResources.StringRes.tz_error_overage, maxAge + ""));
                }
            } catch (NumberFormatException e) {
                return new StatusResult(false, getMessage(AppResources.StringRes.tz_error_invalid_age));
            }

            result = new StatusResult(true, "");
        }
        return result;
    }

}
