/*
 * Handles keyboard editor actions for a ValidatedAttributeViewHolder field. An accepted action on
 * non-blank text hides the keyboard and runs validate, which applies both the regex and the
 * allowed-value checks. Anything else shows validationMessage and clears the stored value.
 */
package com.valvaro.bills.viewholder;

import android.text.TextUtils;

import com.zalreto.utilities.AppUtils;
import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent;
import com.valvaro.bills.activity.BillPaymentAddBillActivity;

import rx.functions.Action1;

final class ValidatedEditorActionAction implements Action1<Object> {
    private final ValidatedAttributeViewHolder owner;
    /**
     * Holds the regex passed in from bindValidation, not the user's text.
     */
    private final String text;

    private ValidatedEditorActionAction(ValidatedAttributeViewHolder owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    public static Action1<Object> create(ValidatedAttributeViewHolder owner, String text) {
        return new ValidatedEditorActionAction(owner, text);
    }

    @Override
    public void call(Object o) {
        TextViewEditorActionEvent event = (TextViewEditorActionEvent) o;
        // Only action ids 5 and 6 with non-blank trimmed text proceed. A null event, any other id,
        // or text made only of spaces takes the error branch.
        if (event == null || event.actionId() == -1 || !(event.actionId() == 6 || event.actionId() == 5) || TextUtils.isEmpty(owner.editText.getText().toString().trim())) {
            owner.inputLayout.setHint(owner.authenticator.attributeText);
            owner.inputLayout.setErrorEnabled(true);
            owner.inputLayout.setError(owner.authenticator.validationMessage);
            owner.item.authenticator = null;
        } else {
            // owner.context must be a BillPaymentAddBillActivity, or the cast throws
            // ClassCastException.
            AppUtils.hideKeyboard((BillPaymentAddBillActivity) owner.context);
            owner.validate(owner.editText.getText().toString().trim(), text);
        }
    }
}
