/*
 * Age field of type 5, titled from a string resource.
 */
package com.zalreto.centraltravellerprofile.model;

import com.zalreto.AppResources;
import com.zalreto.centraltravellerprofile.validator.AgeValidator;
import com.zalreto.centraltravellerprofile.validator.BaseValidator;

public class AgeFormField extends BaseItem {

    public AgeFormField(BaseValidator baseValidator) {
        super(baseValidator);
        title = getString(AppResources.StringRes.tz_age);
        // The validator must be an AgeValidator or this cast fails; a maximum age of 120 gives a
        // maxLength of 3 digits.
        maxLength = Integer.toString(((AgeValidator) baseValidator).getMaxAge()).length();
    }

    @Override
    public int getFieldType() {
        return 5;
    }
}
