package com.zalreto.view;

import android.support.design.widget.TextInputLayout;

/**
 * The name some screens use for ErrorClearingTextWatcher.
 */
public class InputLayoutWatcher extends ErrorClearingTextWatcher {

    public InputLayoutWatcher(TextInputLayout inputLayout) {
        super(inputLayout);
    }
}
