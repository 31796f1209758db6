/*
 * Binds an attribute input whose value must both match a regex and equal one of the definition's
 * listed values. bind checks the RequestAuthenticator, then sets the hint and keyboard and
 * restores the stored text. It attaches ValidatedTextAction for typing,
 * ValidatedEditorActionAction for the keyboard action, and a positionCallback subscription that
 * forces the error. A regex failure reports validationMessage and a value outside the list reports
 * validationMessage2. Every path leaves item.authenticator holding an AuthenticatorValue or null,
 * and the action classes use the package-private fields directly.
 */
package com.valvaro.bills.viewholder;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.text.InputType;
import android.view.View;

import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.view.EditText;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.valvaro.bills.R;
import com.valvaro.bills.data.AuthenticatorValue;
import com.valvaro.bills.data.BillerAttributeDefinition;
import com.valvaro.bills.data.BillerDetail;
import com.valvaro.bills.data.RequestAuthenticator;
import rx.Subscriber;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ValidatedAttributeViewHolder extends BillHolder<BillerDetail> {
    /**
     * Log entries from this class carry BillerAttributeViewHolder's fully qualified class name as
     * their tag.
     */
    private static final String TAG = BillerAttributeViewHolder.class.getName();
    Context context;
    TextInputLayout inputLayout;
    EditText editText;
    BillerDetail item;
    RequestAuthenticator authenticator;
    private CompositeSubscription subscriptions;
    private PublishSubject<Integer> positionCallback;

    public ValidatedAttributeViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        inputLayout = (TextInputLayout) itemView.findViewById(R.id.text_input_layout);
        editText = (EditText) itemView.findViewById(R.id.edit_text);
    }

    @Override
    public void bind(BillerDetail item, int position, CompositeSubscription subscriptions, PublishSubject<Integer> positionCallback) {
        this.positionCallback = positionCallback;
        this.subscriptions = subscriptions;
        // Called before configureInput, bindValidation and scheduleValidation add to
        // bindSubscriptions.
        renewBindSubscriptions(subscriptions);
        this.item = item;
        this.authenticator = (RequestAuthenticator) item.value;
        // An authenticator that fails the check leaves the row's views and text as they were and
        // attaches no listeners; the row stays visible.
        if (isAuthenticatorValid(authenticator)) {
            inputLayout.setError(null);
            inputLayout.setErrorEnabled(false);
            inputLayout.setHintEnabled(true);
            inputLayout.setHint(authenticator.attributeText);
            configureInput(authenticator.regex);
            bindValidation(authenticator.regex);
            scheduleValidation(position);
        }
    }

    private void scheduleValidation(final int position) {
        // Published positions are handled on the main thread because onNext changes the input
        // layout.
        bindSubscriptions.add(positionCallback.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.logException(TAG, e);
            }

            @Override
            public void onNext(Integer integer) {
                // The comparison is unboxed, so publishing 2 marks the row bound at position 2 as
                // failed and drops its stored value.
                if (integer == position) {
                    inputLayout.setErrorEnabled(true);
                    inputLayout.setError(authenticator.validationMessage);
                    item.authenticator = null;
                }
            }
        }));
    }

    private void configureInput(String regex) {
        // A regex with A or a anywhere, such as "[a-z]{3}", gets a text keyboard, while "[0-9]{6}"
        // gets the number keyboard.
        if (regex.contains("A") || regex.contains("a")) {
            // we need to consider this as a string
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            // its a number
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // A reused row shows this item's own value, not the text of the item it held before.
        editText.setText(item.authenticator != null ? item.authenticator.attributeValue : "");
        // textChanges emits the restored text on subscribe, so a stored value is checked again at
        // once against both the regex and the list.
        bindSubscriptions.add(RxTextView.textChanges(editText).subscribe(ValidatedTextAction.create(this, regex)));
    }

    private void bindValidation(String regex) {
        // The raw Action1 cast lets the Action1<Object> singleton serve as the Throwable error
        // handler.
        bindSubscriptions.add(RxTextView.editorActionEvents(editText).subscribe(ValidatedEditorActionAction.create(this, regex), (rx.functions.Action1) ValidatedErrorLogAction.instance()));
    }

    static void logError(Throwable error) {
        Logger.logError(TAG, error.getLocalizedMessage(), error);
    }

    /**
     * Runs the regex check first and the allowed-value check second, so text that fails both shows
     * validationMessage. Unlike BillerAttributeViewHolder.validate, it does not write the text
     * back into the field.
     */
    final boolean validate(String text, String regex) {
        if (!text.matches(regex)) {
            inputLayout.setHint(authenticator.attributeText);
            inputLayout.setErrorEnabled(true);
            inputLayout.setError(authenticator.validationMessage);
            item.authenticator = null;
            return false;
        }
        if (!isValueAllowed(text)) {
            inputLayout.setHint(authenticator.attributeText);
            inputLayout.setErrorEnabled(true);
            inputLayout.setError(authenticator.validationMessage2);
            item.authenticator = null;
            return false;
        }
        if (inputLayout.isErrorEnabled()) {
            inputLayout.setError(null);
            inputLayout.setErrorEnabled(false);
        }
        item.authenticator = new AuthenticatorValue(authenticator.id, text);
        return true;
    }

    private boolean isAuthenticatorValid(RequestAuthenticator authenticator) {
        return authenticator != null && !StringUtils.isBlank(authenticator.attributeText) && !StringUtils.isBlank(authenticator.validationMessage) && !StringUtils.isBlank(authenticator.regex) && isDefinitionValid(authenticator.billerAttributeDefinition);
    }

    private boolean isDefinitionValid(BillerAttributeDefinition billerAttributeDefinition) {
        // Requires at least one allowed value; a null value array returns false.
        return billerAttributeDefinition != null && !StringUtils.isBlank(billerAttributeDefinition.attributeName) && !StringUtils.isBlank(billerAttributeDefinition.datatype) && billerAttributeDefinition.isMultiValued == 0 && billerAttributeDefinition.billerAttributeMultiValues != null && billerAttributeDefinition.billerAttributeMultiValues.length > 0;
    }

    /**
     * Compares the text exactly and case-sensitively with each listed attributeValue and stops at
     * the first hit: with values "01" and "02", "02" passes and "2" fails. It relies on the
     * authenticator having passed isDefinitionValid, which requires a non-null, non-empty array.
     */
    final boolean isValueAllowed(String text) {
        boolean noProblem = false;
        for (int index = 0; index < authenticator.billerAttributeDefinition.billerAttributeMultiValues.length; index++) {
            if (authenticator.billerAttributeDefinition.billerAttributeMultiValues[index].attributeValue.equals(text)) {
                noProblem = true;
                break;
            }
        }
        return noProblem;
    }
}
