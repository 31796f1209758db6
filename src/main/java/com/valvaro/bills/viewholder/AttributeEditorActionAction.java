/*
 * Handles keyboard editor actions for an attribute field bound by BillerAttributeViewHolder. An
 * accepted action on non-blank text hides the keyboard and runs the holder's regex validation.
 * Anything else shows the error at once and clears the item's stored value.
 */
package com.valvaro.bills.viewholder;

import android.text.TextUtils;

import com.zalreto.utilities.AppUtils;
import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent;
import com.valvaro.bills.activity.BillPaymentAddBillActivity;

import rx.functions.Action1;

final class AttributeEditorActionAction implements Action1<Object> {
    private final BillerAttributeViewHolder owner;
    /**
     * Holds the regex passed in from bindValidation, not the user's text.
     */
    private final String text;

    private AttributeEditorActionAction(BillerAttributeViewHolder owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    public static Action1<Object> create(BillerAttributeViewHolder owner, String text) {
        return new AttributeEditorActionAction(owner, text);
    }

    @Override
    public void call(Object o) {
        TextViewEditorActionEvent event = (TextViewEditorActionEvent) o;
        // Only action ids 5 and 6 with non-blank trimmed text get through. A null event, any other
        // id, or text made only of spaces falls into the error branch.
        if (event == null || event.actionId() == -1 || !(event.actionId() == 6 || event.actionId() == 5) || TextUtils.isEmpty(owner.editText.getText().toString().trim())) {
            owner.inputLayout.setHint(owner.authenticator.attributeText);
            owner.inputLayout.setErrorEnabled(true);
            owner.inputLayout.setError(owner.authenticator.validationMessage);
            owner.item.authenticator = null;
        } else {
            // The cast requires the holder's context to be a BillPaymentAddBillActivity; any other
            // context throws ClassCastException.
            AppUtils.hideKeyboard((BillPaymentAddBillActivity) owner.context);
            owner.validate(owner.editText.getText().toString().trim(), text);
        }
    }
}
