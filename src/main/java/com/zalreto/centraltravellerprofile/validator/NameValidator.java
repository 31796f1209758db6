/*
 * Validates optional names: blank input passes, and anything else must match NAME_PATTERN.
 */
package com.zalreto.centraltravellerprofile.validator;

import android.view.View;

import com.zalreto.AppResources;
import com.zalreto.centraltravellerprofile.model.StatusResult;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;

public class NameValidator extends BaseValidator {

    /**
     * Runs of letters joined by one separator each: a comma or period with an optional space, a
     * single space, an apostrophe or a hyphen. One trailing separator is allowed. "O'Neil",
     * "Anne-Marie" and "St. John" match. "J2", "Ann  Lee" with two spaces, and text with a leading
     * space do not.
     */
    public static String NAME_PATTERN = "^[a-zA-Z]+(?:(?:[,.][ ]?|[ ]|['-])[a-zA-Z]+)*(?:[,.][ ]?|[ ]|['-])?$";

    @Override
    public StatusResult validateView(View inputView) {
        return validateName(ViewUtils.getTrimmedText(inputView));
    }

    public StatusResult validateName(String name) {
        StatusResult result;
        if (StringUtils.isBlank(name)) {
            result = new StatusResult(true, "");
        } else if (!name.matches(NAME_PATTERN)) {
            result = new StatusResult(false, getMessage(AppResources.StringRes.tz_error_invalid_name));
        } else {
            result = new StatusResult(true, "");
        }
        return result;
    }

}
