/*
 * Runs one onboarding step that offers Hindi or English as the app language. newInstance packs the
 * step position into the arguments, and onCreateView reads it back to fill the "Step n of total"
 * label and to subscribe to clicks on both options. A click shows progress, stores the language
 * code in Preferences and highlights the chosen option. It then goes through selectLanguage, which
 * logs analytics, applies the language to the activity, disables both options and emits true to
 * anyone observing getSelectionSubject. The Hindi path also sends a batch of language requests to
 * the server.
 */
package com.zalreto.ui.onboarding;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.DimensionUtils;
import com.zalreto.Preferences;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.RequestBatch;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.rx.RxViews;
import com.zalreto.view.TextView;

import java.util.HashMap;

public class LanguageSelectionFragment extends BaseFragment {
    private TextView hindiOption;
    private TextView englishOption;
    private TextView pageIndicator;
    private rx.subjects.PublishSubject<Boolean> selectionSubject;

    private rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * counter is the zero-based step index and size is the step count, so counter 0 with size 3
     * later shows "Step 1 of 3".
     */
    public static LanguageSelectionFragment newInstance(int counter, int size, String key) {
        LanguageSelectionFragment fragment = new LanguageSelectionFragment();
        Bundle args = new Bundle();
        args.putInt("counter", counter);
        args.putInt("total", size);
        args.putString("key", key);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subject is only created here, so getSelectionSubject returns null until onCreate has
        // run.
        this.subscriptions = new rx.subscriptions.CompositeSubscription();
        this.selectionSubject = rx.subjects.PublishSubject.create();
        // Runs on every onCreate, so the shown event fires again whenever the fragment is
        // recreated.
        trackOnboardingShown();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_language, container, false);
        // Relies on the fragment having been built by newInstance; without arguments getArguments
        // returns null and the next line throws.
        Bundle bundle = getArguments();
        int counter = bundle.getInt("counter");
        int total = bundle.getInt("total");
        this.pageIndicator = (TextView) view.findViewById(R.id.page_indicator);
        this.hindiOption = (TextView) view.findViewById(R.id.hindi);
        this.englishOption = (TextView) view.findViewById(R.id.english);
        pageIndicator.setText("Step " + String.valueOf(counter + 1) + " of " + total);
        // Each click emits through RxViews; an error ends that stream, so later taps on the option
        // do nothing after the toast.
        RxViews.clicks(this.hindiOption).subscribe(this::onHindiClicked, LanguageSelectionFragment::onHindiError);
        RxViews.clicks(this.englishOption).subscribe(this::onEnglishClicked, LanguageSelectionFragment::onEnglishError);
        return view;
    }

    /**
     * Stores the choice and marks the popup as shown before applying the language, so both
     * preferences are written even if a later step fails.
     */
    private void onHindiClicked(Void aVoid) {
        showProgress();
        Preferences.getInstance().putString("language_selected", "hi");
        Preferences.getInstance().putBoolean("lang_popup_shown", true);
        hindiOption.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.age_box_selected));
        selectLanguage("hi");
        submitLanguagePreferences();
    }

    /**
     * Shows a retry toast; the error handler is static because it needs no fragment state.
     */
    private static void onHindiError(Throwable t) {
        ZalretoApplication.getInstance().showToast(R.string.retry_message);
    }

    /**
     * Follows the same sequence as the Hindi handler but only writes the language code and
     * performs no server batch.
     */
    private void onEnglishClicked(Void aVoid) {
        showProgress();
        Preferences.getInstance().putString("language_selected", "en");
        englishOption.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.age_box_selected));
        selectLanguage("en");

    }

    private static void onEnglishError(Throwable t) {
        ZalretoApplication.getInstance().showToast(R.string.retry_message);
    }

    private void trackLanguageSelection(String lang) {
        Analytics.AnalyticsEventBuilder eventBuilder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        // The selected code ("hi" or "en") is sent as the event value under the onboarding
        // category.
        eventBuilder.setCategory("onboarding").setAction(R.string.onboarding_language_selected).setLabel("onboarding_language").setValue(lang);
        Analytics.sendEvent(eventBuilder);
    }

    private void trackOnboardingShown() {
        com.segment.analytics.Properties propertyMap = new com.segment.analytics.Properties();
        propertyMap.putValue("Action", "click");
        propertyMap.putValue("Screen", "onboarding_language");
        propertyMap.putValue("category", "OnBoarding");
        AnalyticsTracker.trackEvent("onboarding_language", propertyMap);
    }

    /**
     * Disabling both options after the first choice stops a second tap from applying a different
     * language.
     */
    private void selectLanguage(String lang) {
        trackLanguageSelection(lang);
        DimensionUtils.applyLanguage(getActivity(), lang);
        hindiOption.setEnabled(false);
        englishOption.setEnabled(false);
        // A PublishSubject only delivers to subscribers already attached, so observers must
        // subscribe before the user taps.
        selectionSubject.onNext(true);
    }

    // Sends the Hindi preference to the news, horoscope and social feeds in one batch.
    private void submitLanguagePreferences() {
        String langId = "2";
        HashMap<String, Object> body = new HashMap<>();
        body.put("id", langId);

        HashMap<String, Object> horoscopeBody = new HashMap<>();
        horoscopeBody.put("language_id", langId);
        RequestBatch batch = new RequestBatch();
        // The three requests run as one batch; the third passes an array, so it uses the
        // array-body overload of buildPostRequest.
        batch.add(buildPostRequest("POST", "/feed/mobileapp/v5/news/language",  body))
                .add(buildPostRequest("POST", "/feed/mobileapp/v4/horoscope/language/preference", horoscopeBody))
                .add(buildPostRequest("POST", "/feed/social/languages", new Integer[]{1}));
        // Both callbacks are empty, so success and failure of the batch are not reported back to
        // this screen.
        batch.execute(AppUtils.emptyCallback(), AppUtils.emptyCallback());
    }

    /**
     * The two overloads differ only in body type, choosing setArrayBody or setMapBody by whether
     * the body is an array or a map.
     */
    private RequestBatch.RequestBuilder buildPostRequest(String method, String url, Object [] body) {
        return new RequestBatch.RequestBuilder<>(String.class).setMethod(method).setUrl(url).setArrayBody(body);
    }
    private RequestBatch.RequestBuilder buildPostRequest(String method, String url, HashMap<String, Object> body) {
        return new RequestBatch.RequestBuilder<>(String.class).setMethod(method).setUrl(url).setMapBody(body);
    }

    /**
     * Returned as an Observable so callers can subscribe but cannot push values into it.
     */
    public rx.Observable<Boolean> getSelectionSubject() {
        return selectionSubject;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides any progress left showing by a click handler when the fragment is destroyed.
        hideProgress();
        NetworkUtils.unsubscribe(subscriptions);
    }
}
