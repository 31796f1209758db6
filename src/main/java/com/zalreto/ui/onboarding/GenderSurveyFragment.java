/*
 * Runs an onboarding step that asks for gender through two image buttons and saves the choice
 * immediately. A click sends a one-field update to AccountsApi with a loading dialog up. On
 * success the gender is stored in UserController's UserInfo and the analytics gender trait, and
 * true is emitted on resultSubject. On failure a toast is shown and the images stay clickable for
 * another try, and the inputs are not locked while a request runs.
 */
package com.zalreto.ui.onboarding;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.controller.UserController;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.AccountsApi;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.volley.userprofile.UserInfo;
import com.zalreto.view.TextView;

import rx.Subscriber;
import rx.Subscription;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class GenderSurveyFragment extends BaseFragment {

    /**
     * Sent as decimal strings, so male is "1" and female is "2". Only "1" maps to Male in
     * analytics, so any other code reads as Female.
     */
    private static final int GENDER_MALE = 1;
    private static final int GENDER_FEMALE = 0X02;

    private AccountsApi apiClient;
    /**
     * Emits true once the gender is saved; as a PublishSubject it delivers only to observers
     * subscribed at that time.
     */
    private rx.subjects.PublishSubject<Boolean> resultSubject = rx.subjects.PublishSubject.create();
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    public static GenderSurveyFragment newInstance(int counter, int totalSteps) {

        GenderSurveyFragment fragment = new GenderSurveyFragment();

        Bundle args = new Bundle();
        args.putInt("counter", counter);
        args.putInt("total", totalSteps);

        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.gender_survey_fragment, container, false);

        apiClient = ZalretoApplication.getInstance().getApiProvider().getAccountsApi();

        Bundle arguments = getArguments();
        int counter = arguments.getInt("counter");
        int totalSteps = arguments.getInt("total");


        TextView logout_message_text = (TextView) rootView.findViewById(R.id.page_indicator);
        ImageView boyImage = (ImageView) rootView.findViewById(R.id.img_boy);
        ImageView girlImage = (ImageView) rootView.findViewById(R.id.img_girl);


        logout_message_text.setText("Step " + (counter + 1) + " of " + totalSteps);


        // throttleFirst passes the first click and drops any others on the same image for one
        // second. The two images are throttled separately, so tapping one and then the other sends
        // two updates.
        Subscription boySubscription = com.jakewharton.rxbinding.view.RxView.clicks(boyImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onMaleClicked);

        subscriptions.add(boySubscription);

        Subscription girlSubscription = com.jakewharton.rxbinding.view.RxView.clicks(girlImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onFemaleClicked);

        subscriptions.add(girlSubscription);

        return rootView;
    }


    private void onMaleClicked(Void aVoid) {

        showProgress();
        submitGender(Integer.toString(GENDER_MALE));
    }

    private void onFemaleClicked(Void aVoid) {
        submitGender(Integer.toString(GENDER_FEMALE));
    }


    /**
     * The parameter is final so the subscriber can read it again for the trait and for UserInfo
     * once the response arrives.
     */
    private void submitGender(final String gender) {

        showProgress();
        HashMap<String, String> params = new HashMap<>();

        if (!TextUtils.isEmpty(gender)) {
            params.put("gender", gender);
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
                        // The images are left as they were, so the user can choose again after the
                        // toast.
                        hideProgress();
                        ZalretoApplication.getInstance().showToast("Unable to update");
                    }

                    @Override
                    public void onNext(String s) {

                        hideProgress();
                        com.segment.analytics.Traits numericProperties = new com.segment.analytics.Traits();
                        AnalyticsTracker.setUserProfile(numericProperties.putGender(gender.equals("1") ? "Male" : "Female"));

                        saveGender(gender);
                        resultSubject.onNext(true);
                    }
                });

        subscriptions.add(subscription);

    }

    /**
     * Stores the code in the cached UserInfo and gives it back to UserController, so later reads
     * of UserInfo see the new gender.
     */
    private void saveGender(String gender) {

        UserInfo userInfo = UserController.getInstance().getUserInfo();
        userInfo.setGender(gender);
        UserController.getInstance().setUserInfo(userInfo);

        HashMap<String, String> params = new HashMap<>();

        params.put("Gender", gender.equals("1") ? "M" : "F");

    }

    /**
     * The screen event is logged on every resume, not once at creation as in the age screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        com.segment.analytics.Properties map = new com.segment.analytics.Properties();
        map.putValue("category", "OnBoarding");
        AnalyticsTracker.trackEvent("screen_onboarding_gender", map);

    }

    public rx.Observable<Boolean> getResultSubject() {
        return resultSubject;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkUtils.unsubscribe(subscriptions);
    }


}
