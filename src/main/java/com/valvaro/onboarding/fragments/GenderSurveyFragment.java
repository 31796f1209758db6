/*
 * Runs one onboarding step in which the user picks a gender by tapping one of two images. The
 * choice is posted to the profile API, and success is signalled through an Rx stream. newInstance
 * stores the step index and total as arguments, which onCreateView reads to show a step indicator.
 * Each tap is throttled to one per second and passes code "1" or "2" to updateGender. On success,
 * the code updates analytics traits, saves the gender in the stored UserInfo and emits true on
 * genderUpdates, which observeGenderUpdated exposes. All subscriptions share one composite,
 * disposed in onDestroy.
 */
package com.valvaro.onboarding.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.controller.UserManager;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.ApiService;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.volley.userprofile.UserInfo;
import com.zalreto.view.TextView;
import com.valvaro.onboarding.R;

import rx.Subscription;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class GenderSurveyFragment extends BaseFragment {


    /**
     * Codes travel as strings; onNext and saveUserGender map "1" to male and any other value to
     * female.
     */
    private static final int MALE_CODE = 1;
    private static final int FEMALE_CODE = 2;
    private ApiService userService;
    /**
     * A PublishSubject reaches only observers subscribed at emission time; it emits true once per
     * successful update and never errors.
     */
    private rx.subjects.PublishSubject<Boolean> genderUpdates = rx.subjects.PublishSubject.create();
    private rx.subscriptions.CompositeSubscription subscriptions123 = new rx.subscriptions.CompositeSubscription();

    /**
     * The index is zero-based: index 0 with count 3 shows "Step 1 of 3".
     */
    public static GenderSurveyFragment newInstance(int index, int count) {

        Bundle args = new Bundle();
        args.putInt("counter", index);
        args.putInt("total", count);
        GenderSurveyFragment fragment = new GenderSurveyFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_gender_survey_fragment, container, false);
        userService = ZalretoApplication.getInstance().component().apiService();
        Bundle bundle = getArguments();
        int index = bundle.getInt("counter");
        int count = bundle.getInt("total");
        TextView pageIndicator = (TextView) view.findViewById(R.id.page_indicator);
        ImageView boyImage = (ImageView) view.findViewById(R.id.img_boy);
        ImageView girlImage = (ImageView) view.findViewById(R.id.img_girl);
        pageIndicator.setText("Step " + (index + 1) + " of " + count);
        // throttleFirst lets the first tap through and drops further taps within the next second,
        // so rapid taps send only one request.
        Subscription s1 =
                com.jakewharton.rxbinding.view.RxView.clicks(boyImage)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(v -> {
                            showProgress();
                            updateGender(Integer.toString(MALE_CODE));
                        });
        subscriptions123.add(s1);
        Subscription s2 =
                com.jakewharton.rxbinding.view.RxView.clicks(girlImage)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(v -> updateGender(Integer.toString(FEMALE_CODE)));
        subscriptions123.add(s2);
        return view;
    }

    final void updateGender(String gender) {
        showProgress();
        HashMap<String, String> params = new HashMap<>();
        // An empty gender sends an empty parameter map.
        if (!TextUtils.isEmpty(gender)) {
            params.put("gender", gender);
        }
        Subscription s =
                userService.postUserProfile(params)
                        .compose(NetworkModule.errorTransformer())
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new rx.Subscriber<String>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                hideProgress();
                                ZalretoApplication.getInstance().showToast("Unable to update");
                            }

                            @Override
                            public void onNext(String s) {
                                hideProgress();
                                // Analytics receives "Male" for code "1" and "Female" otherwise.
                                AnalyticsTracker.updateTraits(new com.segment.analytics.Traits().putGender(gender.equals("1") ? "Male" : "Female"));
                                saveUserGender(gender);
                                // Emitted after the local save, so observers reacting to it see
                                // the stored gender.
                                genderUpdates.onNext(true);
                            }
                        });
        subscriptions123.add(s);
    }

    private void saveUserGender(String gender) {
        // Reads the stored UserInfo, sets the gender and writes the whole object back.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        userInfo.setGender(gender);
        UserManager.getInstance().saveUserInfo(userInfo);

        HashMap<String, String> data = new HashMap<>();
        data.put("Gender", (gender.equals("1")) ? "M" : "F");
    }

    @Override
    public void onResume() {
        super.onResume();
        com.segment.analytics.Properties analyticsEvent = new com.segment.analytics.Properties();
        // Tags the screen event with its onboarding category each time the fragment resumes.
        analyticsEvent.putValue("category", "OnBoarding");
        AnalyticsTracker.trackEventWithData("screen_onboarding_gender", analyticsEvent);
    }

    public rx.Observable<Boolean> observeGenderUpdated() {
        return genderUpdates;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposed in onDestroy rather than onDestroyView, so click and request subscriptions live
        // until the fragment itself is destroyed.
        NetworkModule.disposeSubscription(subscriptions123);
    }
}
