/*
 * Base for text form fields: each subclass passes its validator up, then sets title, value and
 * possibly a smaller maxLength than the default of 80. getString resolves resource titles through
 * the application context.
 */
package com.zalreto.centraltravellerprofile.model;

import com.zalreto.ZalretoApplication;
import com.zalreto.centraltravellerprofile.validator.BaseValidator;

public abstract class BaseItem implements FormField {

    public final BaseValidator profile;
    public String title;
    public String value;
    public int maxLength = 80;

    private BaseItem() {
        profile = null;
    }

    public BaseItem(BaseValidator profile) {
        this.profile = profile;
    }

    public String getString(int resId) {
        return ZalretoApplication.getInstanceContext().getString(resId);
    }
}
