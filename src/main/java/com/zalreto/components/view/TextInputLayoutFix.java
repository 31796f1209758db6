package com.zalreto.components.view;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * A TextInputLayout where an empty error clears the error line instead of leaving an empty,
 * space-taking one.
 */
public class TextInputLayoutFix extends TextInputLayout {

    public TextInputLayoutFix(Context context) {
        super(context);
    }

    public TextInputLayoutFix(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setError(CharSequence error) {
        if (TextUtils.isEmpty(error)) {
            super.setError(null);
            setErrorEnabled(false);
        } else {
            setErrorEnabled(true);
            super.setError(error);
        }
    }
}
