package com.zalreto.view;

import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Clears a TextInputLayout's error as soon as the user edits its text.
 */
public class ErrorClearingTextWatcher implements TextWatcher {

    private final TextInputLayout inputLayout;

    public ErrorClearingTextWatcher(TextInputLayout inputLayout) {
        this.inputLayout = inputLayout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (inputLayout != null && inputLayout.getError() != null) {
            inputLayout.setError(null);
            inputLayout.setErrorEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
