/*
 * Runs one onboarding survey step that asks for gender, age or both, depending on the key
 * argument, and posts each answer to the user profile API. A gender tap locks the gender section,
 * unlocks the age options and posts the gender; an age tap locks both sections and posts the age.
 * Success stores the value in the saved UserInfo and in analytics traits and, once the step is
 * finished, emits true on selectionSubject for subscribers of selectionObservable. Failure shows a
 * toast and unlocks the section that was just answered.
 */
package com.valvaro.onboarding.fragments;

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
import com.zalreto.controller.UserManager;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.ApiService;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.volley.userprofile.UserInfo;
import com.zalreto.view.TextView;
import com.zalreto.view.flowviewlayout.AgeViewFlowLayout;
import com.zalreto.view.flowviewlayout.FlowItem;
import com.zalreto.view.flowviewlayout.FlowItemClickListener;

import rx.Subscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AgeGenderSurveyFragment extends BaseFragment {
    /**
     * Gender codes are posted as the strings "1" or "2"; later checks treat "1" as male and any
     * other code as female.
     */
    private static final int GENDER_MALE = 1;
    private static final int GENDER_FEMALE = 2;
    ImageView boyImage;
    ImageView girlImage;
    private ViewGroup genderLayout;
    private AgeViewFlowLayout ageFlowLayout;
    /**
     * Set in onGenderSelected before the post, and read again in onUpdateSuccess for the analytics
     * trait.
     */
    private String gender;
    private ApiService surveyService;
    private String surveyType;
    private View genderText;
    private View ageText;
    private ScrollView scrollView;
    /**
     * Kept so that a failed age post can refresh that option in the flow layout.
     */
    private FlowItem selectedAge;
    /**
     * A PublishSubject, so only subscribers present when true is emitted receive it.
     */
    private rx.subjects.PublishSubject<Boolean> selectionSubject = rx.subjects.PublishSubject.create();
    /**
     * Subscriptions owned by this fragment, released in onDestroy.
     */
    private rx.subscriptions.CompositeSubscription subscriptions121 = new rx.subscriptions.CompositeSubscription();

    /**
     * counter is zero-based and total is the step count; key picks the mode: age, gender or
     * age_gender.
     */
    public static AgeGenderSurveyFragment newInstance(int counter, int total, String key) {
        AgeGenderSurveyFragment f = new AgeGenderSurveyFragment();
        Bundle args = new Bundle();
        args.putInt("counter", counter);
        args.putInt("total", total);
        args.putString("key", key);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sends the gender screen analytics event once per fragment creation, before any view
        // exists.
        subscribeToNetworkEvents();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(com.valvaro.onboarding.R.layout.tz_age_gender_survey_fragment, container, false);
        // Fetched here, so updateSurvey can only run after the view has been created.
        surveyService = ZalretoApplication.getInstance().component().apiService();

        Bundle extras = getArguments();
        int counter = extras.getInt("counter");
        int total = extras.getInt("total");
        surveyType = extras.getString("key");

        RelativeLayout ageLayout = (RelativeLayout) v.findViewById(com.valvaro.onboarding.R.id.rl_age);
        genderLayout = (RelativeLayout) v.findViewById(com.valvaro.onboarding.R.id.rl_gender);
        TextView pageIndicator = (TextView) v.findViewById(com.valvaro.onboarding.R.id.page_indicator);
        boyImage = (ImageView) v.findViewById(com.valvaro.onboarding.R.id.img_boy);
        girlImage = (ImageView) v.findViewById(com.valvaro.onboarding.R.id.img_girl);
        ageFlowLayout = (AgeViewFlowLayout) v.findViewById(com.valvaro.onboarding.R.id.age_flow_layout);
        // The options must be added before setAgeEnabled runs, because that method walks the
        // layout's current children.
        ageFlowLayout.setViews(buildAgeOptions());
        genderText = v.findViewById(com.valvaro.onboarding.R.id.gender_txt);
        ageText = v.findViewById(com.valvaro.onboarding.R.id.age_group_text);
        scrollView = (ScrollView) v.findViewById(com.valvaro.onboarding.R.id.scrollView);

        // Example: counter 0 and total 3 show Step 1 of 3.
        pageIndicator.setText("Step " + (counter + 1) + " of " + total);

        // Boy selected
        Subscription boySubscription = com.jakewharton.rxbinding.view.RxView.clicks(boyImage)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(aVoid -> {
                // The other image is cleared first, so only one gender shows as selected.
                girlImage.setSelected(false);
                boyImage.setSelected(true);
                onGenderSelected(Integer.toString(GENDER_MALE));
                // Sent here because choosing a gender brings the age section into use.
                trackAgeScreen();
            });
        subscriptions121.add(boySubscription);
        // Girl selected
        Subscription girlSubscription = com.jakewharton.rxbinding.view.RxView.clicks(girlImage)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(aVoid -> {
                boyImage.setSelected(false);
                girlImage.setSelected(true);
                onGenderSelected(Integer.toString(GENDER_FEMALE));
                trackAgeScreen();
            });
        subscriptions121.add(girlSubscription);

        ageFlowLayout.setItemClickListener(new FlowItemClickListener() {
            @Override
            public void onItemClick(FlowItem selected) {
                // Stored before the post so that onUpdateError can refresh this exact item.
                selectedAge = selected;
                int age = ageFromOption(selected);
                // Both sections stay locked while the age request is in flight; success leaves
                // them locked, and failure unlocks only the age section.
                setAgeEnabled(false);
                setGenderEnabled(false);
                updateSurvey("age", String.valueOf(age));
                java.util.Map<String, Object> traits = new HashMap<>();
                traits.put("Age", age);
                // The click event is sent right away, whether or not the profile update later
                // succeeds.
                saveAge(String.valueOf(age));
            }
        });

        // age shows only the age section, already enabled; gender hides the age section;
        // age_gender shows both, with age locked until a gender is posted. Any other key leaves
        // both sections in their inflated state.
        if (surveyType.equals("age")) {
            trackAgeScreen();
            setAgeEnabled(true);
            genderLayout.setVisibility(View.GONE);
        } else if (surveyType.equals("gender")) {
            setGenderEnabled(true);
            ageLayout.setVisibility(View.GONE);
        } else if (surveyType.equals("age_gender")) {
            setAgeEnabled(false);
            setGenderEnabled(true);
        }
        return v;
    }

    private void subscribeToNetworkEvents() {
        com.segment.analytics.Properties traits = new com.segment.analytics.Properties();
        traits.putValue("category", "OnBoarding");
        AnalyticsTracker.trackEventWithData("screen_onboarding_gender", traits);
    }

    final void trackAgeScreen() {
        com.segment.analytics.Properties traits = new com.segment.analytics.Properties();
        traits.putValue("Action", "click");
        traits.putValue("Screen", "screen_onboarding_age");
        traits.putValue("category", "OnBoarding");
        AnalyticsTracker.trackEventWithData("screen_onboarding_age", traits);
    }

    /**
     * Reports the chosen age, such as 28, as desc1 of a basic onboarding click event.
     */
    private void saveAge(String age) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("onboarding")
            .setEventDescFromResource(com.valvaro.onboarding.R.string.tz_onboarding_age).setScreen("onboarding_age")
            .setDesc1("" + age);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    /**
     * Item ids 0 to 4 are the keys that ageFromOption turns into an age.
     */
    private ArrayList<FlowItem> buildAgeOptions() {
        ArrayList<FlowItem> items = new ArrayList<>();
        items.add(new FlowItem(0, " 0-20 Yrs", false));
        items.add(new FlowItem(1, "21-25 Yrs", false));
        items.add(new FlowItem(2, "26-30 Yrs", false));
        items.add(new FlowItem(3, "31-35 Yrs", false));
        items.add(new FlowItem(4, "35+ Yrs", false));

        return items;
    }

    /**
     * Maps an option id to one representative age: id 2, labelled 26-30 Yrs, gives 28, and id 4
     * gives 37. Any unknown id gives 0.
     */
    private int ageFromOption(FlowItem option) {
        int age;
        switch (option.getItemId()) {
            case 0:
                age = 18;
                break;
            case 1:
                age = 23;
                break;
            case 2:
                age = 28;
                break;
            case 3:
                age = 33;
                break;
            case 4:
                age = 37;
                break;
            default:
                age = 0;
                break;
        }
        return age;
    }

    /**
     * The UI switches from gender to age before the server answers; onUpdateError switches it back
     * if the post fails.
     */
    private void onGenderSelected(String gender) {
        trackGenderSelected(gender);
        this.gender = gender;
        setGenderEnabled(false);
        setAgeEnabled(true);
        java.util.Map<String, Object> traits = new HashMap<>();
        traits.put("Gender", gender.equals("1") ? "M" : "F");
        updateSurvey("gender", this.gender);
    }

    /**
     * @param value : flag by which we enable or disable the gender selection
     */
    private void setGenderEnabled(boolean value) {
        // Disabled gender views drop to 30 percent opacity.
        float alpha = value ? 1.0f : 0.3f;
        boyImage.setEnabled(value);
        girlImage.setEnabled(value);
        genderText.setEnabled(value);
        boyImage.setAlpha(alpha);
        girlImage.setAlpha(alpha);
        genderText.setAlpha(alpha);
    }

    /**
     *
     * @param value : flag by which we enable or disable the age selection
     */
    private void setAgeEnabled(boolean value) {
        // Age views dim further, to 10 percent. Each option child is switched one at a time
        // because the options are separate views.
        float alpha = value ? 1.0f : 0.1f;
        ageText.setEnabled(value);
        ageText.setAlpha(alpha);

        for (int i = 0; i < ageFlowLayout.getChildCount(); i++) {
            ageFlowLayout.getChildAt(i).setEnabled(value);
            ageFlowLayout.getChildAt(i).setAlpha(alpha);
        }
    }


    /**
     * Progress shows for every age post and, in gender-only mode, for the gender post; in
     * age_gender mode the gender post runs without it. Example: key gender with surveyType
     * age_gender skips showProgress.
     */
    private void updateSurvey(String key, String value) {
        if (key.equals("age") || this.surveyType.equals("gender")) {
            showProgress();
        }

        Map<String, String> map = new HashMap<>();

        // A blank key or value still sends a request, with an empty map.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
        // The two lambdas pass the posted key and value on, so each handler knows which section
        // the result belongs to.
        Subscription subscription = surveyService.postUserProfile(map)
            .a(NetworkModule.errorTransformer())
            .d(rx.schedulers.Schedulers.io())
            .a(rx.android.schedulers.AndroidSchedulers.mainThread())
            .b(result -> onUpdateSuccess(result, key, value), error -> onUpdateError(error, key, value));
        subscriptions121.add(subscription);
    }

    /**
     * Hides progress, shows a toast and logs the message; String.valueOf makes a null message log
     * as null.
     */
    private void onUpdateError(Throwable err, String key, String value) {
        hideProgress();
        ZalretoApplication.getInstance().showToast("Unable to update");

        Log.e(getClass().getName(), String.valueOf(err.getMessage()));

        // A gender failure reopens gender and locks age again; an age failure reopens age and
        // refreshes the chosen item.
        if (key.equals("gender")) {
            setGenderEnabled(true);
            setAgeEnabled(false);
        } else if (key.equals("age")) {
            setGenderEnabled(false);
            setAgeEnabled(true);
            ageFlowLayout.refreshItem(selectedAge);
        }
    }

    private void onUpdateSuccess(String s, String key, String value) {
        hideProgress();
        if (key.equals("gender")) {
            // In gender-only mode the step ends here. In age_gender mode the view scrolls down by
            // the gender section's height to bring the age section into view.
            if (surveyType.equals("gender")) {
                selectionSubject.onNext(true);
            } else {
                scrollView.scrollTo(0, genderLayout.getHeight());
            }
            // The stored profile is read, changed and saved back, so the local user info carries
            // the new gender.
            UserInfo user = UserManager.getInstance().getUserInfo();
            user.setGender(value);
            UserManager.getInstance().saveUserInfo(user);
            // Uses the gender field, so code 1 becomes Male and any other code becomes Female.
            AnalyticsTracker.updateTraits(new com.segment.analytics.Traits().putGender(gender.equals("1") ? "Male" : "Female"));
        } else if (key.equals("age")) {
            com.segment.analytics.Traits traits = new com.segment.analytics.Traits();
            traits.putValue("age", value);
            AnalyticsTracker.updateTraits(traits);
            UserInfo user = UserManager.getInstance().getUserInfo();
            user.setAge(value);
            UserManager.getInstance().saveUserInfo(user);
            // Emitted last, after the age is stored locally and in analytics.
            selectionSubject.onNext(true);
        }
    }

    /**
     * Reports Male for code 1 and Female otherwise, under screen onboarding_age, as saveAge does.
     */
    private void trackGenderSelected(String gender) {
        String genderInString = gender.equals("1") ? "Male" : "Female";
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("onboarding")
            .setEventDescFromResource(com.valvaro.onboarding.R.string.tz_onboarding_gender).setScreen("onboarding_age")
            .setDesc1("" + genderInString);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    /**
     * Returns the subject itself; a caller that subscribes after the emission misses it.
     */
    public rx.Observable<Boolean> selectionObservable() {
        return selectionSubject;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkModule.disposeSubscription(subscriptions121);
    }
}
