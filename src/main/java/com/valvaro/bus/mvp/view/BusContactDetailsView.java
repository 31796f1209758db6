/*
 * Holds the contact email and phone inputs and keeps a running validity flag. Each text change
 * after the first emission re-checks its own field, and outside setData it also redraws the error
 * border and message. setData marks the view as updating while it fills both fields, so their
 * change events refresh the flags without showing an error. saveDetails writes the trimmed text
 * back into the same StringPair object that setData received, and validate shows the error only
 * when the combined flag is false.
 */
package com.valvaro.bus.mvp.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.valvaro.bus.AppResources;
import com.valvaro.bus.helper.BusHelper;
import com.valvaro.bus.mvp.model.travellerDetails.StringPair;

/**
 * <p> notify Contact Details change(valid/updated)
 */

public class BusContactDetailsView extends LinearLayout {

    private static final String TAG = BusContactDetailsView.class.getSimpleName();

    /**
     * True only when both emailValid and phoneValid are true; it starts false, so validate fails
     * until both fields have produced a valid change.
     */
    public boolean isValid;
    private Context context;
    private TextInputEditText emailInput;
    private TextInputEditText phoneInput;
    private TextView errorText;
    private LinearLayout contentLayout;

    /**
     * The object given to setData; saveDetails changes it in place, so saveDetails needs setData
     * to have run first.
     */
    private StringPair details;

    /** update state and validity flags */
    boolean isUpdating, emailValid, phoneValid;

    public BusContactDetailsView(Context context) {
        super(context);
        this.context = context;
        setup();
    }

    public BusContactDetailsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setup();
    }

    public BusContactDetailsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setup();
    }

    /**
     * Setup the view
     */

    private void setup() {
        // With attachToRoot true the inflated content is added directly under this view.
        View layout = ((LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(
                AppResources.LayoutRes.tz_view_bus_traveller_details_contact_details, this, true);
        bindViews(layout);
        setupValidation();
    }

    /**
     * views setup
     *
     * @param layout parent layout
     */

    private void bindViews(View layout) {
        emailInput = (TextInputEditText) layout.findViewById(AppResources.IdRes.tz_et_bus_traveller_details_contact_info_email);
        phoneInput = (TextInputEditText) layout.findViewById(AppResources.IdRes.tz_et_bus_traveller_details_contact_info_phone);
        errorText = (TextView) layout.findViewById(AppResources.IdRes.tz_tv_bus_traveller_details_incomplete_contact_details_error);
        contentLayout = (LinearLayout) layout.findViewById(AppResources.IdRes.tz_ll_bus_traveller_contact_details_content);
    }

    /**
     * Setup Content error display
     */

    private void setupValidation() {
        // RxTextView's text change stream emits the current text on subscribe; skip(1) drops that
        // emission so an empty form shows no error at start.
        RxTextView.textChanges(emailInput)
                .skip(1)
                .subscribe(ContactDetailsTextAction.create(this), ContactDetailsErrorAction.getInstance());
        RxTextView.textChanges(phoneInput)
                .skip(1)
                .subscribe(ContactDetailsChangeAction.create(this), ContactDetailsFailureAction.getInstance());
    }

    /** Re-validates the email; while data is being set only the flag is updated, without showing an error */
    static void onEmailChanged(BusContactDetailsView view, CharSequence sequence) {
        view.emailValid = BusHelper.isValidEmail(sequence.toString().trim());
        if (!view.isUpdating) {
            view.updateValidity();
        } else {
            // Only the combined flag is refreshed here, so filling the fields through setData
            // never shows the error border.
            view.isValid = view.emailValid && view.phoneValid;
        }
    }

    static void logError(Throwable t) {
        Logger.logError(TAG, t);
    }

    /** Re-validates the phone number; while data is being set only the flag is updated, without showing an error */
    static void onPhoneChanged(BusContactDetailsView view, CharSequence sequence) {
        view.phoneValid = BusHelper.isValidPhone(sequence.toString());
        if (!view.isUpdating) {
            view.updateValidity();
        } else {
            view.isValid = view.emailValid && view.phoneValid;
        }
    }

    static void logValidationError(Throwable t) {
        Logger.logError(TAG, t);
    }

    /**
     * Update layout visibility
     */

    void updateValidity() {
        // For example, a valid email with an empty phone gives isValid false and shows the border
        // and message; with both valid they are cleared.
        isValid = emailValid && phoneValid;
        showError(!isValid);
    }

    /** @param error whether the error state is shown */
    private void showError(boolean error) {
        if (error) {
            contentLayout.setBackgroundResource(AppResources.BusDrawableIds.tz_bus_traveller_detail_error_border);
            errorText.setVisibility(VISIBLE);
        } else {
            // Resource id 0 removes the error border background.
            contentLayout.setBackgroundResource(0);
            errorText.setVisibility(GONE);
        }
    }


    /** @return true if contact details are valid, false otherwise */
    public boolean validate() {
        // Only turns the error on; a valid state leaves the display as it is, because
        // updateValidity already clears it when the fields become valid.
        if (!isValid)
            showError(true);
        return isValid;
    }

    public void setData(StringPair pair) {
        // The setText calls below fire the text change subscriptions in the same pass, so the flag
        // is set before them and cleared after. A valid email with an empty phone leaves
        // emailValid true, phoneValid false and isValid false, with no error shown until
        // validate() or the next edit.
        isUpdating = true;
        details = pair;
        ViewUtils.setTextOrVisibility(emailInput, pair.key, VISIBLE);
        ViewUtils.setTextOrVisibility(phoneInput, pair.value, VISIBLE);
        isUpdating = false;
    }

    /** <p> save updated data from view to given data model */
    public void saveDetails() {
        // Key holds the email and value holds the phone, the same pairing setData reads.
        details.key = emailInput.getText().toString().trim();
        details.value = phoneInput.getText().toString().trim();
    }
}
