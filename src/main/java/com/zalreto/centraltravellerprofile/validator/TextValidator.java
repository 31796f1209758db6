/*
 * Requires text: the view text, read through ViewUtils.getTrimmedText, goes to validateText, which
 * fails on null or empty.
 */
package com.zalreto.centraltravellerprofile.validator;

import android.view.View;

import com.zalreto.centraltravellerprofile.model.StatusResult;
import com.zalreto.utilities.ViewUtils;

public class TextValidator extends BaseValidator {

    @Override
    public StatusResult validateView(View inputView) {
        return validateText(ViewUtils.getTrimmedText(inputView));
    }

}
