/*
 * Runs the free-text age step. Typing a number enables Next only for a valid age, and either Next
 * or the keyboard's Done action submits it. submitAge shows a progress loader and posts the age to
 * the user profile API. On success it hides the loader, updates analytics traits, saves the age in
 * the stored UserInfo and emits true on ageSubject, which the host reads through ageObservable. On
 * failure it hides the loader and shows a toast.
 */
package com.valvaro.onboarding.fragments;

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
import com.zalreto.controller.UserManager;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.ApiService;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.volley.userprofile.UserInfo;
import com.zalreto.view.ProgressLoader;
import com.zalreto.view.TextView;

import rx.Subscription;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AgeSurveyFragment extends BaseFragment {
    EditText ageInput;
    Button nextButton;
    private ApiService surveyService;
    /**
     * A PublishSubject, so late subscribers miss an earlier true.
     */
    private rx.subjects.PublishSubject<Boolean> ageSubject = rx.subjects.PublishSubject.create();
    /**
     * Subscriptions owned by this fragment, released in onDestroy.
     */
    private rx.subscriptions.CompositeSubscription subscriptions122 = new rx.subscriptions.CompositeSubscription();



    /**
     * counter is zero-based for the Step label; there is no key argument here.
     */
    public static AgeSurveyFragment newInstance(int counter, int total) {
        AgeSurveyFragment f = new AgeSurveyFragment();

        Bundle args = new Bundle();
        args.putInt("counter", counter);
        args.putInt("total", total);
        f.setArguments(args);

        return f;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screen analytics are sent once per creation, not on each resume.
        trackScreen();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(com.valvaro.onboarding.R.layout.tz_age_survey_fragment, container, false);
        surveyService = ZalretoApplication.getInstance().component().apiService();

        Bundle extras = getArguments();
        int counter = extras.getInt("counter");
        int total = extras.getInt("total");

        TextView pageIndicator = (TextView) v.findViewById(com.valvaro.onboarding.R.id.page_indicator);
        ageInput = (EditText) v.findViewById(com.valvaro.onboarding.R.id.et_years);
        nextButton = (Button) v.findViewById(com.valvaro.onboarding.R.id.btn_next);
        // Example: counter 2 and total 4 give Step 3 of 4.
        pageIndicator.setText("Step " + (counter + 1) + " of " + total);

        // Enable the next button only for an age between 1 and 119
        Subscription ageSubscription = com.jakewharton.rxbinding.widget.RxTextView.f(ageInput)
            .d(rx.android.schedulers.AndroidSchedulers.mainThread())
            .a(rx.android.schedulers.AndroidSchedulers.mainThread())
            .i(event -> {
                // Example: 45 enables Next, while 0, 120 or an empty field disable it.
                if (ageInput.getText().toString().length() > 0) {
                    int intValue = Integer.valueOf(ageInput.getText().toString());
                    if (intValue > 0 && intValue < 120) {
                        nextButton.setEnabled(true);
                    } else {
                        nextButton.setEnabled(false);
                    }
                } else {
                    nextButton.setEnabled(false);
                }
            });
        subscriptions122.add(ageSubscription);

        // throttleFirst passes only the first click per second, so a quick double tap submits
        // once.
        Subscription nextSubscription = com.jakewharton.rxbinding.view.RxView.clicks(nextButton)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(aVoid -> submitAge(ageInput.getText().toString()));
        subscriptions122.add(nextSubscription);

        ageInput.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(android.widget.TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Done submits only when Next is enabled, so the same range check applies;
                    // returning false leaves the action unconsumed.
                    if (nextButton.isEnabled()) {
                        submitAge(ageInput.getText().toString());
                    }
                }
                return false;
            }
        });
        return v;
    }


    private void trackScreen() {
        com.segment.analytics.Properties traits = new com.segment.analytics.Properties();
        traits.putValue("category", "OnBoarding");
        AnalyticsTracker.trackEventWithData("screen_onboarding_age", traits);
    }

    /**
     * Progress is shown before the post; an empty age still sends a request with an empty map.
     */
    final void submitAge(String age) {
        showProgress11();
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(age)) {
            map.put("age", age);
        }
        Subscription subscription = surveyService.postUserProfile(map)
            .a(NetworkModule.errorTransformer())
            .d(rx.schedulers.Schedulers.io())
            .a(rx.android.schedulers.AndroidSchedulers.mainThread())
            .b(new rx.Subscriber<String>() {
                // The Throwable overload hides the loader and shows a toast; the age field keeps
                // its text, so the user can submit again.
                @Override
                public void a(Throwable e) {
                    subscribeToNetworkEvents();
                    ZalretoApplication.getInstance().showToast("Unable to update");
                }

                @Override
                public void a(String s) {
                    // On a result, the loader is hidden first. Traits and the stored UserInfo are
                    // then updated before ageSubject emits, so a listener already sees the saved
                    // age.
                    subscribeToNetworkEvents();
                    com.segment.analytics.Traits traits = new com.segment.analytics.Traits();
                    traits.putValue("age", age);

                    AnalyticsTracker.updateTraits(traits);
                    saveAge(age);
                    ageSubject.onNext(true);
                }

                @Override
                public void onCompleted() {

                }
            });
        subscriptions122.add(subscription);
    }

    /**
     * Reads the stored user info, sets the age as text and saves it back.
     */
    private void saveAge(String age) {
        UserInfo user = UserManager.getInstance().getUserInfo();
        user.setAge(age);
        UserManager.getInstance().saveUserInfo(user);

        Map<String, Object> traits = new HashMap<>();
        traits.put("Age", Integer.valueOf(age));
    }


    @Override
    public void onResume() {
        super.onResume();

        // Asks for the soft keyboard each time the fragment resumes, so typing can start at once.
        showKeyboard();
    }

    // Progress loader

    protected void showProgress11() {
        // && binds tighter than ||, so a loader is created whenever none exists, or when one
        // exists but is hidden and the view is present.
        if (progressView == null || !progressView.isShowing() && getView() != null) {
            progressView = ProgressLoader.create(getView());
            progressView.show();
        }
    }

    /**
     * Only dismisses the progress loader, and only when one is showing.
     */
    protected void subscribeToNetworkEvents() {
        if (progressView != null && progressView.isShowing()) {
            progressView.dismiss();
        }
    }

    /**
     * Returns the subject itself, not a read-only wrapper.
     */
    public rx.Observable<Boolean> ageObservable() {
        return ageSubject;
    }


    private void showKeyboard() {
        // SHOW_IMPLICIT marks the request as implicit rather than a direct user request;
        // getActivity is non-null here because the call comes from onResume.
        InputMethodManager imgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imgr.showSoftInput(ageInput, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkModule.disposeSubscription(subscriptions122);
    }
}
