/*
 * Validates the salutation text shown in a view. Blank text and the literal placeholder Select
 * Title fail with separate messages.
 */
package com.zalreto.centraltravellerprofile.validator;

import android.view.View;

import com.zalreto.AppResources;
import com.zalreto.centraltravellerprofile.model.StatusResult;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;

public class SalutationValidator extends BaseValidator {

    @Override
    public StatusResult validateView(View inputView) {
        return validateSalutation(ViewUtils.getTrimmedText(inputView));
    }

    private StatusResult validateSalutation(String salutation) {
        StatusResult result;
        // Blank and whitespace-only text take this branch. The placeholder comparison below
        // ignores letter case, so SELECT TITLE also fails.
        if (StringUtils.isBlank(salutation)) {
            Logger.log(AppUtils.appendClassName("generic", this),
                    "could not validate : null salutation");
            result = new StatusResult(false, getMessage(AppResources.StringRes.tz_error_invalid_value));
        } else if (salutation.equalsIgnoreCase("Select Title")) {
            result = new StatusResult(false, getMessage(AppResources.StringRes.tz_error_invalid_salutation));
        } else {
            result = new StatusResult(true, "");
        }
        return result;
    }
}
