/*
 * Dialog fragment that collects a first name, last name and email for a sign-up request and
 * publishes the result through an Rx subject. The request data and an optional type string arrive
 * as arguments, are read in onCreate and prefill the fields in onCreateView; each field then
 * clears its own error as the user edits it. The sign-up button validates the fields in order,
 * copies them into the request, shows progress and emits it, while the sign-in button emits null
 * and dismisses. Callers subscribe through getSignupSubject, then answer with setUserInfo to
 * refill the form and retry, or with dismissWithData to close.
 */
package com.valvaro.cabs.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import app.cabs.res.R;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;

import modularity.cabs.UberSignupRequestData;

import org.parceler.Parcels;

public class UserInfoDialog extends BaseDialogFragment {

    /**
     * Argument bundle keys. TYPE_KEY holds the string passed as emailError to newInstance, which
     * is later sent as the first description of the popup-shown event.
     */
    private static final String TYPE_KEY = "type";
    private final static String USER_INFO_KEY = "userInfo";

    private EditText firstNameField, lastNameField, emailField;

    /**
     * These wrappers display the per-field validation errors and are bound in onCreateView.
     */
    TextInputLayout fnameWrapper;
    TextInputLayout lnameWrapper;
    TextInputLayout emailWrapper;

    /**
     * The request being edited: validateFields writes the trimmed field values into it, and
     * populateFields creates an empty one if none was supplied.
     */
    private UberSignupRequestData requestData;
    /**
     * Emits the request on a valid submit and null on cancel; because it is a PublishSubject, a
     * subscriber sees only emissions made after it subscribes.
     */
    private rx.subjects.PublishSubject<UberSignupRequestData> signupSubject = rx.subjects.PublishSubject.create();

    /**
     * Created in onCreate and handed to NetworkModule.runWhenReady in onDestroy.
     */
    private rx.subscriptions.CompositeSubscription networkRequests;

    private Button signUpButton, signInButton;

    /**
     * Stores the request, wrapped with Parceler, and the emailError string under TYPE_KEY in the
     * argument bundle that onCreate reads back.
     */
    public static UserInfoDialog newInstance(@NonNull UberSignupRequestData userInfo, String emailError) {
        Bundle bundle = new Bundle();
        UserInfoDialog userInfoDialog = new UserInfoDialog();
        bundle.putParcelable(USER_INFO_KEY, Parcels.wrap(userInfo));
        bundle.putString(TYPE_KEY, emailError);
        userInfoDialog.setArguments(bundle);
        return userInfoDialog;
    }

    /**
     * Stays null when no string was stored under TYPE_KEY.
     */
    private String type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CabNewUserDialog);
        // Relies on the arguments set by newInstance. The argument is unwrapped twice, once to
        // test for null and again to assign, so requestData stays null when the argument held
        // nothing, and populateFields later replaces it.
        if (Parcels.unwrap(getArguments().getParcelable(USER_INFO_KEY)) != null) {
            requestData = (UberSignupRequestData) Parcels.unwrap(getArguments().getParcelable(USER_INFO_KEY));
        }
        if (getArguments().getString(TYPE_KEY) != null) {
            type = getArguments().getString(TYPE_KEY);
        }
        // A fresh composite is made on each creation; onDestroy passes it to NetworkModule.
        networkRequests = new rx.subscriptions.CompositeSubscription();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_user_info_layout, container, false);
        // Resize mode shrinks the window when the soft keyboard opens, so the fields and buttons
        // stay reachable.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        fnameWrapper = (TextInputLayout) view.findViewById(R.id.profile_fname_wrapper);
        lnameWrapper = (TextInputLayout) view.findViewById(R.id.profile_lname_wrapper);
        emailWrapper = (TextInputLayout) view.findViewById(R.id.profile_email_wrapper);
        View touchOutside = view.findViewById(R.id.touch_outside);

        firstNameField = (EditText) view.findViewById(R.id.et_user_fname);
        lastNameField = (EditText) view.findViewById(R.id.et_user_lname);
        emailField = (EditText) view.findViewById(R.id.et_user_email);

        signUpButton = (Button) view.findViewById(R.id.btn_signup);
        signInButton = (Button) view.findViewById(R.id.btn_signin);


        // Sign-up clicks run submitSignup, and errors on this click stream go to logError3.
        ViewObservables.throttledClicks(signUpButton).subscribe(UserInfoSubmitAction.create(this), UserInfoErrorLogAction.getInstance());

        // The sign-in button cancels: it emits null on signupSubject and dismisses.
        ViewObservables.throttledClicks(signInButton).subscribe(UserInfoCancelAction.create(this), UserInfoLogAction.getInstance());

        // A click on the touch_outside view dismisses the dialog without emitting anything on
        // signupSubject, so subscribers receive no value for this exit.
        ViewObservables.throttledClicks(touchOutside).subscribe(UserInfoDismissAction.create(this), UserInfoErrorAction.getInstance());

        // Must run after the fields and wrappers are bound, because it writes text into them and
        // may set the email error.
        populateFields();

        // Each watcher clears its wrapper's error text after any edit, so a message from
        // validation or from setUserInfo disappears as soon as the user types.
        firstNameField.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (fnameWrapper.isErrorEnabled()) {
                    fnameWrapper.setError("");
                }
            }
        });

        lastNameField.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (lnameWrapper.isErrorEnabled()) {
                    lnameWrapper.setError("");
                }
            }
        });

        emailField.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (emailWrapper.isErrorEnabled()) {
                    emailWrapper.setError("");
                }
            }
        });

        return view;
    }

    /**
     * Three identical logging hooks; UserInfoErrorLogAction, UserInfoLogAction and
     * UserInfoErrorAction each call a different one from a different click stream.
     */
    static void logError3(Throwable e) {
        Logger.log(e);
    }

    static void logError2(Throwable e) {
        Logger.log(e);
    }

    static void logError(Throwable e) {
        Logger.log(e);
    }

    /**
     * Copies only non-empty values from requestData into the fields, so an empty value leaves the
     * field unchanged. A non-empty emailError is shown under the email field, which then takes
     * focus. With no request, an empty one is created, so requestData is non-null afterwards and
     * trackEvent can read its reason. Runs from onCreateView and from setUserInfo, and sends the
     * shown event each time.
     */
    private void populateFields() {
        if (requestData != null) {
            if (!TextUtils.isEmpty(requestData.firstName)) {
                ViewUtils.setText(firstNameField, requestData.firstName);
            }
            if (!TextUtils.isEmpty(requestData.lastName)) {
                ViewUtils.setText(lastNameField, requestData.lastName);
            }
            if(!TextUtils.isEmpty(requestData.email)){
                ViewUtils.setText(emailField, requestData.email);
            }
            if(!TextUtils.isEmpty(requestData.emailError)){
                emailWrapper.setError(requestData.emailError);
                emailField.requestFocus();
            }
        } else {
            requestData = new UberSignupRequestData();
        }
        trackEvent(R.string.tz_cabs_account_creation_user_details_popup_shown, type, requestData.reason, null);
    }

    /**
     * A no-op TextWatcher base, so the field watchers need to override only afterTextChanged.
     */
    abstract class EmptyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    // A null value tells subscribers that no sign-up data was entered.
    final void cancelSignup() {
        signupSubject.onNext((UberSignupRequestData) null);
        dismissAllowingStateLoss();
    }

    /**
     * Only a valid form goes further; on failure validateFields has already set an error and moved
     * focus, and nothing is emitted. Each valid click re-emits the same requestData object, and
     * progress stays shown until the caller answers with setUserInfo or dismissWithData.
     */
    final void submitSignup() {
        if (validateFields()) {
            hideKeyboard(signUpButton);
            showProgress();
            signupSubject.onNext(requestData);
            trackEvent(R.string.tz_cabs_account_creation_user_details_sign_up_clicked, requestData.firstName, requestData.lastName, requestData.email);
        }
    }

    /**
     * Closes the soft keyboard attached to the given view's window token.
     */
    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }


    private boolean validateFields() {
        boolean valid = false;
        String fname = firstNameField.getText().toString().trim();
        if (TextUtils.isEmpty(fname)) {
            fnameWrapper.setError(getString(R.string.tz_first_name_empty_error));
            firstNameField.requestFocus();
        } else {
            String lname = lastNameField.getText().toString().trim();
            if (TextUtils.isEmpty(lname)) {
                lnameWrapper.setError(getString(R.string.tz_last_name_empty_error));
                lastNameField.requestFocus();
            } else {
                String email = emailField.getText().toString().trim();
                if (TextUtils.isEmpty(email)) {
                    emailWrapper.setError(getString(R.string.tz_email_error));
                    emailField.requestFocus();
                } else if (!TextUtils.isEmpty(email) && !AppUtils.isValidEmail(email)) {
                    emailWrapper.setError(getString(R.string.tz_invalid_email));
                    emailField.requestFocus();
                } else {
                    requestData.firstName = fname;
                    requestData.lastName = lname;
                    requestData.email = email;
                    valid = true;
                }
            }
        }
        return valid;
    }

    /**
     * The declared return type is Observable, so callers get the stream without the subject's emit
     * methods in the type.
     */
    public rx.Observable<UberSignupRequestData> getSignupSubject() {
        return signupSubject;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hands the request subscriptions to NetworkModule.runWhenReady when the fragment is
        // destroyed.
        NetworkModule.runWhenReady(networkRequests);
    }

    /**
     * Lets the caller refill the form after a submit, for example with an emailError: the new data
     * replaces requestData, the fields and email error are repopulated, the shown event is sent
     * again and progress is hidden. A null argument is replaced by an empty request.
     */
    public void setUserInfo(UberSignupRequestData requestData) {
        this.requestData = requestData;
        populateFields();
        hideProgress();
    }

    /**
     * Closes the dialog after the caller has handled the emitted request, hiding progress first.
     */
    public void dismissWithData() {
        hideProgress();
        dismissAllowingStateLoss();
    }

    /**
     * Sends a click event in the cabs category, with its description taken from a string resource
     * plus up to three free-text values, any of which may be null.
     */
    private void trackEvent(@StringRes int descriptionRes, String desc1, String desc2, String desc3) {
        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                .setEventCategory("cabs")
                .setEventDescFromResource(descriptionRes)
                .setDesc1(desc1)
                .setDesc2(desc2)
                .setDesc3(desc3));
    }
}
