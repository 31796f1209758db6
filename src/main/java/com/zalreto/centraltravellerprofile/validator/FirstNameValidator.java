/*
 * Requires a first name. Unlike NameValidator, empty input fails here with the empty-first-name
 * message.
 */
package com.zalreto.centraltravellerprofile.validator;

import android.text.TextUtils;

import com.zalreto.AppResources;
import com.zalreto.centraltravellerprofile.model.StatusResult;
import com.zalreto.utilities.StringUtils;

public class FirstNameValidator extends NameValidator {

    @Override
    public StatusResult validateName(String name) {
        StatusResult result;
        // Checks run in order: null gets the generic could-not-validate message, empty gets the
        // first-name message, and then the shared NAME_PATTERN decides.
        if (StringUtils.isNull((Object) name)) {
            result = new StatusResult(false, getMessage(AppResources.StringRes.tz_error_could_not_validate));
        } else if (TextUtils.isEmpty(name)) {
            result = new StatusResult(false, getMessage(AppResources.StringRes.tz_error_empty_first_name));
        } else if (!name.matches(NAME_PATTERN)) {
            result = new StatusResult(false, getMessage(AppResources.StringRes.tz_error_invalid_name));
        } else {
            result = new StatusResult(true, "");
        }
        return result;
    }

}
