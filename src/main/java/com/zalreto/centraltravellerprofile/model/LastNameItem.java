/*
 * Last-name text field: keeps the given value, takes its title from a string resource and caps
 * input at 40 characters instead of the inherited 80.
 */
package com.zalreto.centraltravellerprofile.model;

import com.zalreto.AppResources;
import com.zalreto.centraltravellerprofile.validator.BaseValidator;

public class LastNameItem extends BaseItem {
    public LastNameItem(String value, BaseValidator owner) {
        super(owner);
        this.value = value;
        title = getString(AppResources.StringRes.tz_last_name);
        maxLength = 40;
    }

    @Override
    public int getFieldType() {
        return 4;
    }
}
