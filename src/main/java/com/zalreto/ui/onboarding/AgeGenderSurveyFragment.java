/*
 * Runs one onboarding survey step that asks for gender, an age band, or both, depending on the
 * "key" argument. Each answer is saved to the profile through AccountsApi. A click on one of the
 * two gender images or on an age chip first locks the inputs, then sends a single-field update. On
 * success the answer goes into UserController's UserInfo and the analytics traits; on failure the
 * inputs are unlocked again. In the combined mode gender must be answered first, which enables the
 * age chips and scrolls to them, and the step reports completion by emitting true on
 * resultSubject.
 */
package com.zalreto.ui.onboarding;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.controller.UserController;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.AccountsApi;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.volley.userprofile.UserInfo;
import com.zalreto.view.TextView;
import com.zalreto.view.flowviewlayout.AgeViewFlowLayout;
import com.zalreto.view.flowviewlayout.FlowItem;
import com.zalreto.view.flowviewlayout.FlowItemClickListener;

import rx.Subscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class AgeGenderSurveyFragment extends BaseFragment {

    /**
     * Gender codes are sent as decimal strings, so male goes out as "1" and female as "2";
     * elsewhere any code other than "1" is treated as female.
     */
    private static final int GENDER_MALE = 1;
    private static final int GENDER_FEMALE = 0X02;
    private AgeViewFlowLayout ageFlowLayout;
    /**
     * Holds the last gender code sent; applySurveyResult reads it again to set the gender trait.
     */
    private String selectedGender;
    private AccountsApi apiClient;
    private ImageView girlImage;
    private ImageView boyImage;
    /**
     * Expected to be "age", "gender" or "age_gender"; it decides which sections onCreateView shows
     * and whether a finished update ends the step.
     */
    private String surveyKey;
    /**
     * Emits true once the whole step is answered and saved; as a PublishSubject it delivers only
     * to observers subscribed at that moment.
     */
    private rx.subjects.PublishSubject<Boolean> resultSubject = rx.subjects.PublishSubject.create();
    /**
     * Collects the click and network subscriptions so they can be handed to NetworkUtils together
     * in onDestroy.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    private ViewGroup genderLayout;
    private View genderText;
    private View ageGroupText;
    private ScrollView scrollView;
    /**
     * Kept so that a failed age update can deselect the chip the user tapped.
     */
    private FlowItem selectedAgeItem;

    /**
     * Packs the step position and survey key into the arguments that onCreateView reads back;
     * counter is zero-based.
     */
    public static AgeGenderSurveyFragment newInstance(int counter, int totalSteps, String key) {

        AgeGenderSurveyFragment fragment = new AgeGenderSurveyFragment();

        Bundle args = new Bundle();
        args.putInt("counter", counter);
        args.putInt("total", totalSteps);
        args.putString("key", key);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        logGenderScreen();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.age_gender_survey_fragment, container, false);

        apiClient = ZalretoApplication.getInstance().getApiProvider().getAccountsApi();

        Bundle arguments = getArguments();
        int counter = arguments.getInt("counter");
        int totalSteps = arguments.getInt("total");
        surveyKey = arguments.getString("key");


        final ViewGroup relativeLayoutAge = (RelativeLayout) rootView.findViewById(R.id.rl_age);
        genderLayout = (RelativeLayout) rootView.findViewById(R.id.rl_gender);


        TextView logout_message_text = (TextView) rootView.findViewById(R.id.page_indicator);
        boyImage = (ImageView) rootView.findViewById(R.id.img_boy);
        girlImage = (ImageView) rootView.findViewById(R.id.img_girl);

        ageFlowLayout = (AgeViewFlowLayout) rootView.findViewById(R.id.age_flow_layout);
        // setAgeEnabled walks the layout's current children, so the chips are set here, before the
        // mode switch below enables or dims them.
        ageFlowLayout.setViews(buildAgeItems());

        genderText = rootView.findViewById(R.id.gender_txt);
        ageGroupText = rootView.findViewById(R.id.age_group_text);
        scrollView = (ScrollView) rootView.findViewById(R.id.scrollView);


        // The zero-based counter is shown one-based: counter 0 with 3 total steps reads "Step 1 of
        // 3".
        logout_message_text.setText("Step " + (counter + 1) + " of " + totalSteps);

        // throttleFirst passes the first click and drops any further click on the same image
        // within the next second, so a double tap sends one update.
        Subscription boySubscription = com.jakewharton.rxbinding.view.RxView.clicks(boyImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onBoyClicked);

        subscriptions.add(boySubscription);

        Subscription girlSubscription = com.jakewharton.rxbinding.view.RxView.clicks(girlImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onGirlClicked);

        subscriptions.add(girlSubscription);


        // Tapping a chip locks both sections before sending, so no second answer can go out while
        // this one is in flight; handleUpdateError reopens age if the request fails.
        ageFlowLayout.setItemClickListener(new FlowItemClickListener() {
            @Override
            public void onItemClick(FlowItem flowItem) {

                selectedAgeItem = flowItem;
                int ageGroup = ageYearsForItem(flowItem);
                setAgeEnabled(false);
                setGenderEnabled(false);
                updateSurvey("age", String.valueOf(ageGroup));

                HashMap<String,Integer> params = new HashMap<>();

                params.put("Age",ageGroup);

                logAgeSelected(String.valueOf(ageGroup));
            }
        });

        // A key matching none of the three branches leaves both sections exactly as inflated.
        if (surveyKey.equals("age")) {

            logAgeScreen();
            setAgeEnabled(true);
            genderLayout.setVisibility(View.GONE);


        } else if (surveyKey.equals("gender")) {
            setGenderEnabled(true);
            relativeLayoutAge.setVisibility(View.GONE);

        } else if(surveyKey.equals("age_gender")){

            setAgeEnabled(false);
            setGenderEnabled(true);
        }


        return rootView;
    }


    /**
     * Marks only the boy image as selected and sends code "1"; onGirlClicked mirrors this with
     * "2".
     */
    private void onBoyClicked(Void aVoid) {
        girlImage.setSelected(false);
        boyImage.setSelected(true);
        onGenderSelected(Integer.toString(GENDER_MALE));
        logAgeScreen();
    }

    private void onGirlClicked(Void aVoid) {
        boyImage.setSelected(false);
        girlImage.setSelected(true);
        onGenderSelected(Integer.toString(GENDER_FEMALE));
        logAgeScreen();
    }





    /**
     * Called from onCreate, so it fires once per fragment creation whatever the survey key.
     */
    private void logGenderScreen() {

        com.segment.analytics.Properties map = new com.segment.analytics.Properties();
        map.putValue("category", "OnBoarding");
        AnalyticsTracker.trackEvent("screen_onboarding_gender", map);

    }

    private void logAgeScreen() {

        com.segment.analytics.Properties map = new com.segment.analytics.Properties();
        map.putValue("Action", "click");
        map.putValue("Screen", "screen_onboarding_age");
        map.putValue("category", "OnBoarding");
        AnalyticsTracker.trackEvent("screen_onboarding_age", map);

    }


    private void logAgeSelected(String age) {
        // Analytics Entry Point
        Analytics.AnalyticsEventBuilder analyticsEventBuilder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        analyticsEventBuilder.setCategory("onboarding").setAction(R.string.onboarding_age).setLabel("onboarding_age").setValue("" + age);
        Analytics.sendEvent(analyticsEventBuilder);
    }

    /**
     * Item ids 0 to 4 are what ageYearsForItem maps to the age sent to the server; the labels are
     * only displayed.
     */
    private ArrayList<FlowItem> buildAgeItems(){

        ArrayList<FlowItem> ageItems = new ArrayList<FlowItem>();

        ageItems.add(new FlowItem(0, " 0-20 Yrs", false));
        ageItems.add(new FlowItem(1, "21-25 Yrs", false));
        ageItems.add(new FlowItem(2, "26-30 Yrs", false));
        ageItems.add(new FlowItem(3, "31-35 Yrs", false));
        ageItems.add(new FlowItem(4, "35+ Yrs", false));

        return ageItems;

    }


    /**
     * Turns a chip into one representative age rather than a range. For example, id 2 ("26-30
     * Yrs") gives 28 and id 4 ("35+ Yrs") gives 37; an id outside 0 to 4 gives 0.
     */
    private int ageYearsForItem(FlowItem item) {

        int ageGroupId = item.getItemId();
        int ageYears = 0;

        switch(ageGroupId) {

            case 0:
                ageYears = 18;
                break;
            case 1:
                ageYears = 23;
                break;
            case 2:
                ageYears = 28;
                break;
            case 3:
                ageYears = 33;

                break;
            case 4:
                ageYears = 37;

                break;
        }

        return ageYears;

    }

    /**
     * Locks gender and opens the age section before the request returns; in "gender" mode the age
     * section is hidden, so only the lock is visible.
     */
    private void onGenderSelected(String gender) {

        logGenderSelected(gender);
        selectedGender = gender;
        setGenderEnabled(false);
        setAgeEnabled(true);
        HashMap<String,String> params = new HashMap<>();
        params.put("Gender",gender.equals("1")? "M":"F");
        updateSurvey("gender", selectedGender);
    }

    /**
     * Disabled gender controls are dimmed to 30% opacity.
     */
    private void setGenderEnabled(boolean enabled) {


        float alpha = enabled ? 1.0f : 0.3f;

        boyImage.setEnabled(enabled);
        girlImage.setEnabled(enabled);
        genderText.setEnabled(enabled);

        boyImage.setAlpha(alpha);
        girlImage.setAlpha(alpha);
        genderText.setAlpha(alpha);


    }

    /**
     * Dims to 10% opacity, fainter than the gender section, and acts only on the chips present in
     * the layout when it is called.
     */
    private void setAgeEnabled(boolean enabled) {
        float alpha = enabled ? 1.0f : 0.1f;

        ageGroupText.setEnabled(enabled);
        ageGroupText.setAlpha(alpha);

        for (int i = 0; i < ageFlowLayout.getChildCount(); i++) {
            ageFlowLayout.getChildAt(i).setEnabled(enabled);
            ageFlowLayout.getChildAt(i).setAlpha(alpha);
        }

    }

    /**
     * Progress is shown only when this update ends the step: any age answer, or a gender answer in
     * "gender" mode. A gender answer in "age_gender" mode is sent without a dialog because age is
     * still to come.
     */
    private void updateSurvey(String key, String value) {

        // The progress dialog is only shown when this update finishes the survey step.
        if (key.equals("age")||surveyKey.equals("gender")) {

            showProgress();

        }
        sendSurveyRequest(key, value);


    }

    /**
     * An empty key or value still sends the request, with an empty map. Results are observed on
     * the main thread so the callbacks can touch views.
     */
    private void sendSurveyRequest(final String key, final String value) {
        HashMap<String, String> params = new HashMap<>();

        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            params.put(key, value);
        }

        Subscription subscription = apiClient.updateUserProfile(params)
                .compose(NetworkUtils.networkTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> onUpdateSuccess(key, value, response),
                        throwable -> onUpdateFailed(key, value, throwable));

        subscriptions.add(subscription);

    }

    private void onUpdateFailed(String key, String value, Throwable throwable) {
        handleUpdateError(throwable, key, value);
    }

    final void onUpdateSuccess(String key, String value, String response) {
        applySurveyResult(response, key, value);
    }

    /**
     * Restores the inputs to their state before the failed answer. For gender, that means gender
     * open and age dimmed; for age, it means age open with the tapped chip deselected. The age
     * branch relies on selectedAgeItem having been set by the chip click.
     */
    private void handleUpdateError(Throwable e, String key, String value) {
        hideProgress();

        ZalretoApplication.getInstance().showToast("Unable to update");
        Log.e(getClass().getName(), String.valueOf(e.getMessage()));
        if (key.equals("gender")) {
            setGenderEnabled(true);
            setAgeEnabled(false);
        } else if (key.equals("age")) {
            setGenderEnabled(false);
            setAgeEnabled(true);
            ageFlowLayout.deselectItem(selectedAgeItem);
        }
    }

    /**
     * In "gender" mode a saved gender ends the step. In "age_gender" mode it instead scrolls down
     * by the gender section's height to bring the age chips into view. A saved age always ends the
     * step.
     */
    private void applySurveyResult(String response, String key, String value) {

        hideProgress();
        if (key.equals("gender")) {
            if (surveyKey.equals("gender")) {
                resultSubject.onNext(true);

            } else {
                scrollView.scrollTo(0, genderLayout.getHeight());
            }

            // Copies the answer into the cached UserInfo and stores it back through
            // UserController.
            UserInfo userInfo = UserController.getInstance().getUserInfo();
            userInfo.setGender(value);
            UserController.getInstance().setUserInfo(userInfo);


            com.segment.analytics.Traits numericProperties = new com.segment.analytics.Traits();
            AnalyticsTracker.setUserProfile(numericProperties.putGender(selectedGender.equals("1") ? "Male" : "Female"));

        } else if (key.equals("age")) {

            com.segment.analytics.Traits numericProperties = new com.segment.analytics.Traits();
            // value comes from ageYearsForItem through the chip click, so it parses as an integer
            // here.
            AnalyticsTracker.setUserProfile(numericProperties.putAge(Integer.valueOf(value).intValue()));

            UserInfo userInfo = UserController.getInstance().getUserInfo();
            userInfo.setAge(value);
            UserController.getInstance().setUserInfo(userInfo);
            resultSubject.onNext(true);
        }
    }


    /**
     * Any code other than "1" is labelled Female.
     */
    private void logGenderSelected(String gender) {

        String title = "Male";

        if (gender.equals("1")) {
            // Male
            title = "Male";

        } else {
            // Female
            title = "Female";
        }

        // Analytics Entry Point
        Analytics.AnalyticsEventBuilder analyticsEventBuilder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        analyticsEventBuilder.setCategory("onboarding").setAction(R.string.onboarding_gender).setLabel("onboarding_age").setValue("" + title);
        Analytics.sendEvent(analyticsEventBuilder);
    }


    /**
     * Exposed as a plain Observable so that hosts can listen but not emit.
     */
    public rx.Observable<Boolean> getResultSubject() {
        return resultSubject;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkUtils.unsubscribe(subscriptions);
    }

}
