/*
 * Requires a last name. It is used on the type 42 form and in FormValidator's type 42 branch,
 * where empty input fails instead of passing as it does in NameValidator.
 */
package com.zalreto.centraltravellerprofile.validator;

import android.text.TextUtils;

import com.zalreto.AppResources;
import com.zalreto.centraltravellerprofile.model.StatusResult;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;

public class LastNameValidator extends NameValidator {

    @Override
    public StatusResult validateName(String name) {
        StatusResult result;
        // Null input is logged and gets the generic message, and empty input gets the
        // empty-last-name message. Otherwise NAME_PATTERN decides. The log tag is built anew on
        // each null call.
        if (StringUtils.isNull((Object) name)) {
            Logger.log(AppUtils.appendClassName("generic", this),
                    "could not validate null object");
            result = new StatusResult(false, getMessage(AppResources.StringRes.tz_error_could_not_validate));
        } else if (TextUtils.isEmpty(name)) {
            result = new StatusResult(false, getMessage(AppResources.StringRes.tz_error_empty_last_name));
        } else if (!name.matches(NAME_PATTERN)) {
            result = new StatusResult(false, getMessage(AppResources.StringRes.tz_error_invalid_name));
        } else {
            result = new StatusResult(true, "");
        }
        return result;
    }

}
