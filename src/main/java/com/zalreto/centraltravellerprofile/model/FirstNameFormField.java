/*
 * First-name field of type 3 that starts with the given value, sets maxLength to 40 and takes its
 * title from a string resource.
 */
package com.zalreto.centraltravellerprofile.model;

import com.zalreto.AppResources;
import com.zalreto.centraltravellerprofile.validator.BaseValidator;

public class FirstNameFormField extends BaseItem {

    public FirstNameFormField(String value, BaseValidator baseValidator) {
        super(baseValidator);
        this.value = value;
        this.maxLength = 40;
        title = getString(AppResources.StringRes.tz_first_name);
    }

    @Override
    public int getFieldType() {
        return 3;
    }
}
