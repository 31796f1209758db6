/*
 * Runs on each text change of a ValidatedAttributeViewHolder field and keeps item.authenticator in
 * step with the text. Empty or regex-failing text clears it silently. Text that matches the regex
 * but is not in the allowed list clears it and shows validationMessage2 immediately. A matching,
 * listed value is stored and any visible error is removed.
 */
package com.valvaro.bills.viewholder;

import android.text.TextUtils;

import com.valvaro.bills.data.AuthenticatorValue;

import rx.functions.Action1;

final class ValidatedTextAction implements Action1<Object> {
    private final ValidatedAttributeViewHolder owner;
    /**
     * The regex; the local text in call shadows it, so it is read as this.text.
     */
    private final String text;

    private ValidatedTextAction(ValidatedAttributeViewHolder owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    public static Action1<Object> create(ValidatedAttributeViewHolder owner, String text) {
        return new ValidatedTextAction(owner, text);
    }

    @Override
    public void call(Object o) {
        CharSequence text = (CharSequence) o;
        if (!TextUtils.isEmpty(text)) {
            // With regex \\d{2} and allowed values "01" and "02": "0" clears silently, "03" shows
            // validationMessage2, and " 02 " is stored as "02".
            if (text.toString().trim().matches(this.text)) {
                if (owner.isValueAllowed(text.toString().trim())) {
                    // valid case, so remove the error (if visible)
                    if (owner.inputLayout.isErrorEnabled()) {
                        owner.inputLayout.setError(null);
                        owner.inputLayout.setErrorEnabled(false);
                    }
                    owner.item.authenticator = new AuthenticatorValue(owner.authenticator.id, text.toString().trim());
                } else {
                    // invalid case
                    owner.inputLayout.setHint(owner.authenticator.attributeText);
                    owner.inputLayout.setErrorEnabled(true);
                    owner.inputLayout.setError(owner.authenticator.validationMessage2);
                    owner.item.authenticator = null;
                }
            } else {
                owner.item.authenticator = null;
            }
        } else {
            owner.item.authenticator = null;
        }
    }
}
