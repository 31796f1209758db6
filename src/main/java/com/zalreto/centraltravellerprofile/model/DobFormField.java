/*
 * Date-of-birth field of type 6, using the linked date and display text from AbstractFormField,
 * with its hint read from a string resource.
 */
package com.zalreto.centraltravellerprofile.model;

import com.zalreto.AppResources;
import com.zalreto.centraltravellerprofile.validator.BaseValidator;

public class DobFormField extends AbstractFormField
{

    public DobFormField(BaseValidator baseValidator)
    {
        super(baseValidator);
        this.hint = resolveString(AppResources.StringRes.tz_hint_dob);
    }

    @Override
    public int getFieldType()
    {
        return 6;
    }
}
