/*
 * Shows a dialog for a signup whose account already exists, with title and message taken from an
 * UberSignupResponse, and reports the user's choice through a PublishSubject. The button emits
 * CREATE_NEW_ACCOUNT (1) and the retry text emits CONNECT_EXISTING_ACCOUNT (2). Each click then
 * sends an analytics event labelled with the signup type and dismisses the dialog. A
 * PublishSubject does not replay items, so the caller must subscribe through getResultSubject
 * before the user can click, or the choice is lost.
 */
package com.zalreto.ui.cabs;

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
import com.zalreto.directtalk.R;
import com.valvaro.cabs.data.UberSignupResponse;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.view.TextView;

import rx.subjects.PublishSubject;

import org.parceler.Parcels;

public class SignupAccountExistsDialog extends BaseDialogFragment {

    private static final String KEY_SIGNUP_RESPONSE = "signup_response";
    private static final String KEY_SIGNUP_TYPE = "signup_type";

    private Button failureButton;
    private TextView retryText;
    private TextView failureText;
    private TextView failureTitle;

    /**
     * Created with each instance and not kept across recreation, so a restored fragment has a
     * fresh subject with no subscribers until callers subscribe again.
     */
    private PublishSubject<Integer> resultSubject = PublishSubject.create();
    private UberSignupResponse signupResponse;
    private String signupType;

    public static final int CREATE_NEW_ACCOUNT = 1;
    public static final int CONNECT_EXISTING_ACCOUNT = 2;

    /**
     * The response is wrapped with Parceler so it can travel in the arguments Bundle; onCreate
     * unwraps it.
     */
    public static SignupAccountExistsDialog newInstance(@NonNull UberSignupResponse response, String type){
        Bundle args = new Bundle();
        args.putParcelable(KEY_SIGNUP_RESPONSE, Parcels.wrap(response));
        args.putString(KEY_SIGNUP_TYPE, type);

        SignupAccountExistsDialog fragment = new SignupAccountExistsDialog();
        fragment.setArguments(args);
        fragment.resultSubject = PublishSubject.create();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        signupResponse = (UberSignupResponse) Parcels.unwrap(bundle.getParcelable(KEY_SIGNUP_RESPONSE));
        signupType = bundle.getString(KEY_SIGNUP_TYPE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cabs_signup_retry, container, false);
        failureButton = (Button)view.findViewById(R.id.cabs_signup_failure_button);
        failureText = (TextView)view.findViewById(R.id.cabs_signup_failure_text);
        failureTitle = (TextView)view.findViewById(R.id.cabs_signup_failure_title);
        retryText = (TextView)view.findViewById(R.id.cabs_signup_retry_text);
        failureTitle.setText(signupResponse.title);
        failureText.setText(signupResponse.message);
        // The button named failureButton creates a new account, and the retry text connects the
        // existing one.
        failureButton.setOnClickListener(this::onCreateNewAccountClicked);
        retryText.setOnClickListener(this::onConnectSameClicked);
        // requestWindowFeature must run before the dialog's content is set, which DialogFragment
        // does after onCreateView returns; here it removes the title bar.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    /**
     * Emits first, then tracks, then dismisses, so a subscriber that reacts at once runs while the
     * dialog is still showing.
     */
    final void onCreateNewAccountClicked(View view){
        resultSubject.onNext(CREATE_NEW_ACCOUNT);
        Analytics.track(new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance())
                .setCategory("cabs").setAction(R.string.cabs_account_exists_but_create_new_account).setLabel(signupType));
        dismiss();
    }

    final void onConnectSameClicked(View view){
        resultSubject.onNext(CONNECT_EXISTING_ACCOUNT);
        Analytics.track(new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance())
                .setCategory("cabs").setAction(R.string.cabs_account_exists_connect_the_same).setLabel(signupType));
        dismiss();
    }

    public PublishSubject<Integer> getResultSubject(){
        return this.resultSubject;
    }
}
