/*
 * Binds one biller attribute input row. bind reads the row's RequestAuthenticator and hides the
 * row when it is incomplete; otherwise it sets the hint, keyboard type and stored text and
 * attaches three subscriptions to bindSubscriptions. AttributeTextAction stores a regex-matching
 * value silently as the user types, and AttributeEditorActionAction runs validate when the
 * keyboard action is pressed. A positionCallback subscription forces the error on this row when
 * its position is published. The accepted value lives in item.authenticator, which every path sets
 * to an AuthenticatorValue or to null, and the action classes read and write the package-private
 * fields directly.
 */
package com.valvaro.bills.viewholder;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.text.InputType;
import android.view.View;

import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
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

public class BillerAttributeViewHolder extends BillHolder<BillerDetail> {
    private static final String TAG = BillerAttributeViewHolder.class.getSimpleName();
    /**
     * AttributeEditorActionAction casts this to BillPaymentAddBillActivity, so it must be that
     * activity.
     */
    Context context;
    TextInputLayout inputLayout;
    EditText editText;
    BillerDetail item;
    /**
     * Taken from item.value on each bind. The action classes and validate read its texts, id and
     * regex, so it is only usable after a bind whose isAuthenticatorValid check passed.
     */
    RequestAuthenticator authenticator;
    private CompositeSubscription subscriptions;
    private PublishSubject<Integer> positionCallback;
    private View itemView;

    public BillerAttributeViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.itemView = itemView;
        inputLayout = (TextInputLayout) itemView.findViewById(R.id.text_input_layout);
        editText = (EditText) itemView.findViewById(R.id.edit_text);
    }

    @Override
    public void bind(BillerDetail item, int position, CompositeSubscription subscriptions, PublishSubject<Integer> positionCallback) {
        this.positionCallback = positionCallback;
        this.subscriptions = subscriptions;
        // Called before configureInput, bindValidation and scheduleValidation add their
        // subscriptions to bindSubscriptions.
        renewBindSubscriptions(subscriptions);
        this.item = item;
        authenticator = (RequestAuthenticator) item.value;
        // A null or incomplete authenticator hides the whole row and attaches no listeners, so
        // neither action ever reaches an unchecked authenticator.
        if (isAuthenticatorValid(authenticator)) {
            itemView.setVisibility(View.VISIBLE);
            // Clears any error left over from the item this recycled row showed before.
            inputLayout.setError(null);
            inputLayout.setErrorEnabled(false);
            inputLayout.setHintEnabled(true);
            inputLayout.setHint(authenticator.attributeText);
            configureInput(authenticator.regex);
            bindValidation(authenticator.regex);
            ViewUtils.setText(editText, item.shortName);
            scheduleValidation(position);
        } else {
            ViewUtils.hide(new View[]{itemView});
        }
    }

    private void scheduleValidation(final int position) {
        // Each value published on positionCallback is delivered on the Android main thread,
        // because the handler changes views.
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
                // The Integer is unboxed, so values compare by number. Publishing 3 shows the
                // error on the row bound at position 3 and clears that item's stored value.
                if (integer == position) {
                    inputLayout.setErrorEnabled(true);
                    inputLayout.setError(authenticator.validationMessage);
                    item.authenticator = null;
                }
            }
        }));
    }

    private void configureInput(String regex) {
        // Any letter A or a in the regex selects a text keyboard: "[A-Z0-9]{10}" gives text input,
        // while "[0-9]{10}" gives the number keyboard.
        if (regex.contains("A") || regex.contains("a")) {
            //we need to consider this as a string
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // Validates on every text change without showing an error, so typing does not flash errors
        // mid-entry.
        // A reused row shows this item's own value, not the text of the item it held before.
        editText.setText(item.authenticator != null ? item.authenticator.attributeValue : "");
        // RxTextView.textChanges emits the current text on subscribe. A restored value such as
        // "1234" with regex \\d+ is therefore matched again at once and stored as a fresh
        // AuthenticatorValue.
        bindSubscriptions.add(RxTextView.textChanges(editText).subscribe(AttributeTextAction.create(this, regex)));
    }

    private void bindValidation(String regex) {
        // The raw Action1 cast lets the Action1<Object> singleton be passed where subscribe
        // expects an error handler for Throwable.
        bindSubscriptions.add(RxTextView.editorActionEvents(editText).subscribe(AttributeEditorActionAction.create(this, regex), (rx.functions.Action1) ErrorLogAction.instance()));
    }

    static void logError(Throwable error) {
        Logger.logError(TAG, error.getLocalizedMessage(), error);
    }

    /**
     * Returns true and stores the value when the text fully matches the regex; otherwise it shows
     * validationMessage and clears the stored value.
     */
    final boolean validate(String text, String regex) {
        if (!text.matches(regex)) {
            inputLayout.setHint(authenticator.attributeText);
            inputLayout.setErrorEnabled(true);
            inputLayout.setError(authenticator.validationMessage);
            item.authenticator = null;
            return false;
        }
        //all good
        editText.setText(text);
        if (inputLayout.isErrorEnabled()) {
            inputLayout.setError(null);
            inputLayout.setErrorEnabled(false);
        }
        item.authenticator = new AuthenticatorValue(authenticator.id, text);
        return true;
    }

    private boolean isAuthenticatorValid(RequestAuthenticator authenticator) {
        // All three texts must be non-blank and the definition must pass isDefinitionValid. A null
        // authenticator short-circuits before any field is read.
        return authenticator != null && !StringUtils.isBlank(authenticator.attributeText) && !StringUtils.isBlank(authenticator.validationMessage) && !StringUtils.isBlank(authenticator.regex) && isDefinitionValid(authenticator.billerAttributeDefinition);
    }

    private boolean isDefinitionValid(BillerAttributeDefinition billerAttributeDefinition) {
        // Only single-valued definitions pass: isMultiValued must be exactly 0.
        return billerAttributeDefinition != null && !StringUtils.isBlank(billerAttributeDefinition.attributeName) && !StringUtils.isBlank(billerAttributeDefinition.datatype) && billerAttributeDefinition.isMultiValued == 0;
    }
}
