/*
 * Shared base for view validators. It looks up error strings through the application context and
 * gives subclasses a plain non-empty text check.
 */
package com.zalreto.centraltravellerprofile.validator;

import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.centraltravellerprofile.model.StatusResult;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;

public abstract class BaseValidator implements Validator {

    public static final String LOG_TAG = AppUtils.appendClassName("generic", (Object) BaseValidator.class);

    /**
     * Plain lookup. A call with only an id binds to this overload rather than to the varargs one.
     */
    public String getMessage(int messageId) {
        return ZalretoApplication.getInstanceContext().getString(messageId);
    }

    /**
     * args fill the format placeholders of the string resource, as AgeValidator does when it
     * passes its bound.
     */
    public String getMessage(@StringRes int messageId, Object... args) {
        return ZalretoApplication.getInstanceContext().getString(messageId, args);
    }

    public abstract StatusResult validateView(View inputView);

    /**
     * Null and empty fail with different messages. Any other text, even whitespace only, succeeds
     * at this level.
     */
    public StatusResult validateText(String text) {
        StatusResult statusResult;
        if (StringUtils.isNull((Object) text)) {
            Logger.log(LOG_TAG, "could not validate, null string");
            statusResult = new StatusResult(false, getMessage(AppResources.StringRes.tz_error_invalid_value));
        } else if (TextUtils.isEmpty(text)) {
            statusResult = new StatusResult(false, getMessage(AppResources.StringRes.tz_error_empty_field));

        } else {
            statusResult = new StatusResult(true, "");
        }
        return statusResult;
    }

}
