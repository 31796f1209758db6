/*
 * Dialog shown when a signup response reports an existing account; it shows the response's title
 * and message and offers two choices. Each choice publishes RESULT_CONNECT_EXISTING or
 * RESULT_CREATE_NEW on resultSubject, sends a click event tagged with signupType, then dismisses.
 * Callers must subscribe through getResultSubject before the user taps, since a PublishSubject
 * does not replay earlier items.
 */
package com.valvaro.cabs;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.TextView;
import com.valvaro.cabs.data.UberSignupResponse;

import org.parceler.Parcels;

import app.res.generated.R;

public class SignupAccountExistsDialog extends BaseDialogFragment{
    private static final String SIGNUP_RESPONSE_KEY = "signup_response";
    private static final String SIGNUP_TYPE_KEY = "signup_type";
    private UberSignupResponse signupResponse;
    private Button failureButton;
    private TextView failureMessageView, failureTitleView, retryTextView;
    /**
     * Codes published on resultSubject: 1 from the failure button, 2 from the retry text.
     */
    public static final int RESULT_CONNECT_EXISTING = 1;
    public static final int RESULT_CREATE_NEW = 2;
    /**
     * Created with each instance and not restored from arguments. A dialog recreated by the
     * system has a fresh subject with no subscribers until callers subscribe again.
     */
    rx.subjects.PublishSubject<Integer> resultSubject = rx.subjects.PublishSubject.create();
    String signupType;
    /**
     * The response is wrapped with Parceler so it can travel in the arguments bundle; onCreate
     * unwraps it.
     */
    public static SignupAccountExistsDialog newInstance(@NonNull UberSignupResponse signupResponse, String signupType){
        Bundle args = new Bundle();
        args.putParcelable(SIGNUP_RESPONSE_KEY, Parcels.wrap(signupResponse));
        args.putString(SIGNUP_TYPE_KEY, signupType);
        SignupAccountExistsDialog fragment = new SignupAccountExistsDialog();
        fragment.setArguments(args);
        fragment.resultSubject = rx.subjects.PublishSubject.create();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        signupResponse = Parcels.unwrap(arguments.getParcelable(SIGNUP_RESPONSE_KEY));
        signupType = arguments.getString(SIGNUP_TYPE_KEY);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.tz_cabs_signup_retry, container, false);
        failureButton = (Button) root.findViewById(R.id.cabs_signup_failure_button);
        failureMessageView = (TextView) root.findViewById(R.id.cabs_signup_failure_text);
        failureTitleView = (TextView) root.findViewById(R.id.cabs_signup_failure_title);
        retryTextView = (TextView) root.findViewById(R.id.cabs_signup_retry_text);
        // signupResponse is set in onCreate, which runs before onCreateView, so the title and
        // message are available here.
        failureTitleView.setText(signupResponse.title);
        failureMessageView.setText(signupResponse.message);
        failureButton.setOnClickListener(this::onConnectExistingClick);
        retryTextView.setOnClickListener(this::onCreateNewClick);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return root;
    }

    void onConnectExistingClick(View view) {
        // Order is publish, log, dismiss; the subject is never completed, so subscribers stay
        // subscribed after the dialog closes.
        resultSubject.onNext(RESULT_CONNECT_EXISTING);
        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                .setCategory("cabs").setAction(R.string.tz_cabs_account_exists_connect_the_same).setType(signupType)
                .setLabel(ZalretoApplication.getInstanceContext().getString(R.string.tz_account_exists)));
        dismiss();
    }

    void onCreateNewClick(View view) {
        // Same steps as the connect path, bound to the retry text and publishing
        // RESULT_CREATE_NEW; both paths send the same label.
        resultSubject.onNext(RESULT_CREATE_NEW);
        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                .setCategory("cabs").setAction(R.string.tz_cabs_account_exists_but_create_new_account).setType(signupType)
                .setLabel(ZalretoApplication.getInstanceContext().getString(R.string.tz_account_exists)));
        dismiss();
    }

    /**
     * Returns the live subject itself, so callers can subscribe to it and could also push values
     * into it.
     */
    public rx.subjects.PublishSubject<Integer> getResultSubject() {
        return resultSubject;
    }
}
