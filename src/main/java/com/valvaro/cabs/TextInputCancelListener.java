/*
 * Click listener for the cancel button of a TextInputDialog. It holds the dialog and its input
 * field and passes both, with the clicked view, to TextInputDialog.onCancelClick. That method
 * emits a cancel result only if the view is enabled.
 */
package com.valvaro.cabs;

import android.support.design.widget.TextInputEditText;
import android.view.View;

final class TextInputCancelListener implements View.OnClickListener {
    private final TextInputDialog dialog;
    private final TextInputEditText input;

    private TextInputCancelListener(TextInputDialog dialog, TextInputEditText input) {
        this.dialog = dialog;
        this.input = input;
    }

    public static View.OnClickListener create(TextInputDialog dialog, TextInputEditText input) {
        return new TextInputCancelListener(dialog, input);
    }

    @Override
    public void onClick(View view) {
        TextInputDialog.onCancelClick(dialog, input, view);
    }
}
