/*
 * Click listener for the submit button of a TextInputDialog. It keeps the dialog and its input
 * field and hands both, with the clicked view, to TextInputDialog.onSubmitClick. That method emits
 * the typed text as a submit result and dismisses when the view is enabled.
 */
package com.valvaro.cabs;

import android.support.design.widget.TextInputEditText;
import android.view.View;

final class TextInputSubmitListener implements View.OnClickListener {
    private final TextInputDialog dialog;
    private final TextInputEditText input;

    private TextInputSubmitListener(TextInputDialog dialog, TextInputEditText input) {
        this.dialog = dialog;
        this.input = input;
    }

    public static View.OnClickListener create(TextInputDialog dialog, TextInputEditText input) {
        return new TextInputSubmitListener(dialog, input);
    }

    @Override
    public void onClick(View view) {
        TextInputDialog.onSubmitClick(dialog, input, view);
    }
}
