/*
 * Runs an onboarding step that asks for age as typed text, enabling Next only while the text is a
 * number from 1 to 119. Next, or the keyboard's Done action while Next is enabled, sends the age
 * to AccountsApi with a loading dialog up. On success the age is stored in UserController's
 * UserInfo and the analytics traits, and true is emitted on resultSubject. On failure a toast is
 * shown and the input stays as it was, so the user can submit again; the soft keyboard is
 * requested on each resume.
 */
package com.zalreto.ui.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.controller.UserController;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.AccountsApi;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.volley.userprofile.UserInfo;
import com.zalreto.view.LoadingDialog;
import com.zalreto.view.TextView;

import rx.Subscriber;
import rx.Subscription;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class AgeSurveyFragment extends BaseFragment {

    private Button nextButton;
    private AccountsApi apiClient;
    /**
     * Emits true once the age is saved; only observers already subscribed receive it.
     */
    private rx.subjects.PublishSubject<Boolean> resultSubject = rx.subjects.PublishSubject.create();
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    private EditText ageInput;
    /**
     * Created by showProgress, and replaced by a new one whenever the previous dialog is no longer
     * showing.
     */
    private LoadingDialog loadingDialog;

    public static AgeSurveyFragment newInstance(int counter, int totalSteps) {

        AgeSurveyFragment fragment = new AgeSurveyFragment();

        Bundle args = new Bundle();
        args.putInt("counter", counter);
        args.putInt("total", totalSteps);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        logScreen();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.age_survey_fragment, container, false);

        apiClient = ZalretoApplication.getInstance().getApiProvider().getAccountsApi();

        Bundle arguments = getArguments();
        int counter = arguments.getInt("counter");
        int totalSteps = arguments.getInt("total");

        TextView logout_message_text = (TextView) rootView.findViewById(R.id.page_indicator);
        ageInput = (EditText) rootView.findViewById(R.id.et_years);
        nextButton = (Button) rootView.findViewById(R.id.btn_next);

        logout_message_text.setText("Step " + (counter + 1) + " of " + totalSteps);

        // Re-checks the input after every edit, so the state of Next always follows the current
        // text.
        Subscription textSubscription = com.jakewharton.rxbinding.widget.RxTextView
                .afterTextChangeEvents(ageInput)
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onAgeTextChanged);

        subscriptions.add(textSubscription);

        Subscription clickSubscription = com.jakewharton.rxbinding.view.RxView
                .clicks(nextButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onNextClicked);

        subscriptions.add(clickSubscription);

        // Done submits through the same path as Next, but only when validation has left Next
        // enabled; returning false lets the editor's default Done handling run as well.
        ageInput.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(android.widget.TextView textView, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (nextButton.isEnabled()) {
                        submitAge(ageInput.getText().toString());
                    }
                }

                return false;
            }
        });


        return rootView;
    }


    /**
     * Empty text disables Next; otherwise the value must be strictly between 0 and 120, so "0" and
     * "120" disable it and "25" enables it.
     */
    private void onAgeTextChanged(com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent aoEvent) {

        if (ageInput.getText().toString().length() > 0) {
            int age = Integer.valueOf(ageInput.getText().toString());
            if (age > 0 && age < 120) {
                nextButton.setEnabled(true);
            } else {
                nextButton.setEnabled(false);
            }
        } else {
            nextButton.setEnabled(false);
        }

    }


    /**
     * The throttleFirst above lets through one click per second, so a quick double tap submits
     * once.
     */
    private void onNextClicked(Void aVoid) {

        submitAge(ageInput.getText().toString());

    }

    private void logScreen() {

        com.segment.analytics.Properties map = new com.segment.analytics.Properties();
        map.putValue("category", "OnBoarding");
        AnalyticsTracker.trackEvent("screen_onboarding_age", map);

    }


    /**
     * The request carries "age" only when the text is non-empty. On success the same string is
     * parsed for the age trait, which relies on Next and Done accepting only a valid number.
     */
    private void submitAge(final String age) {

        showProgress();
        HashMap<String, String> params = new HashMap<>();

        if (!TextUtils.isEmpty(age)) {
            params.put("age", age);
        }
        Subscription subscription = apiClient.updateUserProfile(params)
                .compose(NetworkUtils.networkTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Nothing is reset here, so the user can correct the age or resubmit after
                        // the toast.
                        hideProgress();
                        ZalretoApplication.getInstance().showToast("Unable to update");
                    }

                    @Override
                    public void onNext(String s) {

                        hideProgress();
                        com.segment.analytics.Traits numericProperties = new com.segment.analytics.Traits();
                        AnalyticsTracker.setUserProfile(numericProperties.putAge(Integer.valueOf(age).intValue()));
                        saveAge(age);
                        resultSubject.onNext(true);
                    }
                });

        subscriptions.add(subscription);

    }


    /**
     * Writes the age into the cached UserInfo and hands it back to UserController.
     */
    private void saveAge(String age) {

        UserInfo userInfo = UserController.getInstance().getUserInfo();
        userInfo.setAge(age);
        UserController.getInstance().setUserInfo(userInfo);

        HashMap<String, Integer> params = new HashMap<>();

        params.put("Age", Integer.valueOf(age));

    }


    @Override
    public void onResume() {
        super.onResume();
        // Requested on every resume, so returning to this step raises the keyboard again.
        showKeyboard();
    }

    public void showProgress() {
        // A new dialog is created when none exists yet, or when the last one is hidden while the
        // view is attached. A call while a dialog is showing does nothing.
        if ((loadingDialog == null || (!loadingDialog.isShowing() && getView() != null))) {
            loadingDialog = LoadingDialog.create(getView());
            loadingDialog.show();
        }
    }

    public void hideProgress() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public rx.Observable<Boolean> getResultSubject() {
        return resultSubject;
    }


    private void showKeyboard() {
        InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(ageInput, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkUtils.unsubscribe(subscriptions);
    }

}
