/*
 * Shows a signup-failure dialog with title and message from an UberSignupResponse, each passed
 * with a string-resource default, and a single button for manual signup. Clicking the button
 * tracks an analytics event labelled with the signup type, emits one null item on a
 * PublishSubject<Void> and dismisses. The subject does not replay items, so callers subscribe
 * through getResultSubject before the user can click.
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
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.view.TextView;

import rx.subjects.PublishSubject;

import org.parceler.Parcels;

public class SignupFailureDialog extends BaseDialogFragment {

    private static final String KEY_SIGNUP_RESPONSE = "signup_response";
    private static final String KEY_SIGNUP_TYPE = "signup_type";

    private Button failureButton;
    private TextView failureTitle;
    /**
     * Created with each instance; a dialog recreated by the system has a fresh subject with no
     * subscribers until callers subscribe again.
     */
    private PublishSubject<Void> resultSubject = PublishSubject.create();
    private UberSignupResponse signupResponse;
    private String signupType;
    private TextView failureText;

    /**
     * The response is wrapped with Parceler for the arguments Bundle, and onCreate unwraps it.
     */
    public static SignupFailureDialog newInstance(@NonNull UberSignupResponse response, String type){
        Bundle args = new Bundle();
        args.putParcelable(KEY_SIGNUP_RESPONSE, Parcels.wrap(response));
        args.putString(KEY_SIGNUP_TYPE, type);

        SignupFailureDialog dialog = new SignupFailureDialog();
        dialog.resultSubject = PublishSubject.create();
        dialog.setArguments(args);
        return dialog;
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
        View view = inflater.inflate(R.layout.cabs_signup_failure_dialog, container, false);
        failureButton = (Button)view.findViewById(R.id.cabs_signup_failure_button);
        failureTitle = (TextView)view.findViewById(R.id.cabs_signup_failure_title);
        failureText = (TextView)view.findViewById(R.id.cabs_signup_failure_text);
        // The manual-signup strings from resources are passed as the default text for the title
        // and the message.
        ViewUtils.setTextOrDefault(failureTitle, signupResponse.title, ZalretoApplication.getInstance().getString(R.string.cabs_signup_manual_title));
        ViewUtils.setTextOrDefault(failureText, signupResponse.message, ZalretoApplication.getInstance().getString(R.string.cabs_signup_manual_message));
        failureButton.setOnClickListener(this::onManualSignupClicked);
        // requestWindowFeature must run before DialogFragment sets the dialog's content, which
        // happens after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    final void onManualSignupClicked(View view){
        Analytics.track(new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance())
                .setCategory("cabs").setAction(R.string.cabs_create_new_user_manually_clicked).setLabel(signupType));
        // A Void subject signals only that the click happened, and null is the only value it can
        // carry; here tracking runs before the emit.
        resultSubject.onNext((Void) null);
        dismiss();
    }

    public PublishSubject<Void> getResultSubject(){
        return resultSubject;
    }
}
