/*
 * Runs on every text change of an attribute field and keeps item.authenticator in step with the
 * typed text. A trimmed value that fully matches the regex is stored and anything else clears it.
 * An error shown earlier is removed only on a match.
 */
package com.valvaro.bills.viewholder;

import android.text.TextUtils;

import com.valvaro.bills.data.AuthenticatorValue;

import rx.functions.Action1;

final class AttributeTextAction implements Action1<Object> {
    private final BillerAttributeViewHolder owner;
    /**
     * The regex the text must match; the local variable in call shadows it, so the regex is read
     * as this.text.
     */
    private final String text;

    private AttributeTextAction(BillerAttributeViewHolder owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    public static Action1<Object> create(BillerAttributeViewHolder owner, String text) {
        return new AttributeTextAction(owner, text);
    }

    @Override
    public void call(Object o) {
        CharSequence text = (CharSequence) o;
        if (!TextUtils.isEmpty(text)) {
            // String.matches needs the whole trimmed text to match. With regex \\d{4}, " 1234 " is
            // stored as "1234", while "123" clears the value without showing an error.
            if (text.toString().trim().matches(this.text)) {
                //valid case, so remove the error (if visible)
                if (owner.inputLayout.isErrorEnabled()) {
                    owner.inputLayout.setError(null);
                    owner.inputLayout.setErrorEnabled(false);
                }
                owner.item.authenticator = new AuthenticatorValue(owner.authenticator.id, text.toString().trim());
            } else {
                //invalid case, no error is shown here
                owner.item.authenticator = null;
            }
        } else {
            owner.item.authenticator = null;
        }
    }
}
