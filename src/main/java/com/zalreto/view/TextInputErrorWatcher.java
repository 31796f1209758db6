package com.zalreto.view;

import android.support.design.widget.TextInputLayout;

/**
 * The name some screens use for ErrorClearingTextWatcher.
 */
public class TextInputErrorWatcher extends ErrorClearingTextWatcher {

    public TextInputErrorWatcher(TextInputLayout inputLayout) {
        super(inputLayout);
    }
}
