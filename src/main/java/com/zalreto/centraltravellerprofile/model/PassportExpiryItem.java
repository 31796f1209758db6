/*
 * Passport expiry date field built on AbstractFormField: its hint text comes from a string
 * resource, and it reports field type 8.
 */
package com.zalreto.centraltravellerprofile.model;

import com.zalreto.AppResources;
import com.zalreto.centraltravellerprofile.validator.BaseValidator;

public class PassportExpiryItem extends AbstractFormField {

    public PassportExpiryItem(BaseValidator validator) {
        super(validator);
        this.hint = resolveString(AppResources.StringRes.tz_passport_exp_date);
    }

    @Override
    public int getFieldType() {
        return 8;
    }
}
