/*
 * Passport number text field: keeps the given value, takes its title from a string resource and
 * allows at most 20 characters instead of 80.
 */
package com.zalreto.centraltravellerprofile.model;

import com.zalreto.AppResources;
import com.zalreto.centraltravellerprofile.validator.BaseValidator;

public class PassportNumberItem extends BaseItem {

    public PassportNumberItem(String value, BaseValidator owner) {
        super(owner);
        this.value = value;
        title = getString(AppResources.StringRes.tz_passport_num);
        maxLength = 20;
    }

    @Override
    public int getFieldType() {
        return 7;
    }
}
