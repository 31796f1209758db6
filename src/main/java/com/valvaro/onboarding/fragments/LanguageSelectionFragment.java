/*
 * Shows one onboarding step where the user picks Hindi or English. The page indicator is built
 * from the counter and total arguments, and each language button stores the choice, applies the
 * locale, disables both buttons and emits true on languageSubject, which a host reads through
 * getLanguageSubject. The Hindi path also records that the language popup was shown and sends a
 * batch of three language-preference POST requests. onCreate creates the subject and subscription
 * container and sends an analytics event; onDestroy hides progress and disposes the container.
 */
package com.valvaro.onboarding.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppSettings;
import com.zalreto.PreferenceStore;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.network.BatchRequest;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.analytics.ClickEvents.EventBuilder;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.onboarding.R;

import java.util.HashMap;

/**
 * Class used to implement features of onboarding flow
 */
public class LanguageSelectionFragment extends BaseFragment {

    // views present in fragment
    TextView hindiButton;
    TextView englishButton;
    private TextView pageIndicator;
    // controllers
    private rx.subjects.PublishSubject<Boolean> languageSubject;
    private rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * counter is zero-based and total is the page count, both read in onCreateView; key is stored
     * but not read in this class.
     */
    public static LanguageSelectionFragment newInstance(int counter, int size, String key) {
        LanguageSelectionFragment languageSelectionFragment = new LanguageSelectionFragment();
        Bundle args = new Bundle();
        args.putInt("counter", counter);
        args.putInt("total", size);
        args.putString("key", key);
        languageSelectionFragment.setArguments(args);
        return languageSelectionFragment;
    }


    /**
     * The subject must exist before onCreateView's click handlers can emit on it, so it is created
     * here rather than later.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscriptions = new rx.subscriptions.CompositeSubscription();
        languageSubject = rx.subjects.PublishSubject.create();
        subscribeToNetworkEvents();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_fragment_select_language, container, false);
        Bundle bundle = getArguments();
        int counter = bundle.getInt("counter");
        int totalPages = bundle.getInt("total");
        pageIndicator = (TextView) view.findViewById(R.id.page_indicator);
        hindiButton = (TextView) view.findViewById(R.id.hindi);
        englishButton = (TextView) view.findViewById(R.id.english);
        // Converts the zero-based counter to a one-based label: counter 0 with total 3 gives "Step
        // 1 of 3".
        String pageIndicatorText = "Step " + (counter + 1) + " of " + totalPages;
        pageIndicator.setText(pageIndicatorText);

        // Saves "hi", marks the language popup as shown and highlights the button, then runs the
        // shared choice handling and sends the batch request; the English handler does only the
        // saving, highlighting and shared handling.
        ViewObservables.throttledClicks(hindiButton)
                .subscribe(click -> {
                    showProgress();
                    PreferenceStore.getInstance().putString("language_selected", "hi");
                    PreferenceStore.getInstance().putBoolean("lang_popup_shown", true);
                    hindiButton.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.tz_age_box_selected));
                    onLanguageChosen("hi");
                    submitLanguageSettings();
                }, LanguageSelectionFragment::showRetryToastOnError);

        ViewObservables.throttledClicks(englishButton)
                .subscribe(click -> {
                    showProgress();
                    PreferenceStore.getInstance().putString("language_selected", "en");
                    englishButton.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.tz_age_box_selected));
                    onLanguageChosen("en");
                }, LanguageSelectionFragment::showRetryToastOnError);

        return view;
    }

    /**
     * Error callback for both buttons; it ignores the throwable and shows a retry toast.
     */
    static void showRetryToastOnError(Throwable e) {
        ZalretoApplication.getInstance().showToast(R.string.tz_retry_message);
    }

    private void trackLanguageSelected(String language) {
        EventBuilder eventBuilder = new EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("onboarding")
                .setEventDescFromResource(R.string.tz_onboarding_language_selected)
                .setScreen("onboarding_language")
                .setContent(language);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    /**
     * Sends a Segment event for the language screen; called once from onCreate.
     */
    private void subscribeToNetworkEvents() {
        com.segment.analytics.Properties event = new com.segment.analytics.Properties();
        event.putValue("Action", "click");
        event.putValue("Screen", "onboarding_language");
        event.putValue("category", "OnBoarding");
        AnalyticsTracker.trackEventWithData("onboarding_language", event);
    }

    /**
     * Disabling both buttons before emitting stops a second selection after the first; the locale
     * change takes effect through AppSettings.setLocale.
     */
    private void onLanguageChosen(String language) {
        trackLanguageSelected(language);
        AppSettings.setLocale(getActivity(), language);
        hindiButton.setEnabled(false);
        englishButton.setEnabled(false);
        languageSubject.onNext(true);
    }

    // Posts the language preference to the news, horoscope and social feeds
    final void submitLanguageSettings() {
        HashMap<String, Object> langPreference = new HashMap<>();
        langPreference.put("id", "2");

        HashMap<String, Object> astroLangPreference = new HashMap<>();
        astroLangPreference.put("language_id", "2");

        // All three POSTs go out as one batch, and the registration id is passed for both
        // executeWithParams arguments.
        BatchRequest batchRequest = new BatchRequest();
        batchRequest.addRequest(buildRequest("POST", "/feed/mobileapp/v5/news/language", langPreference))
                .addRequest(buildRequest("POST", "/feed/mobileapp/v4/horoscope/language/preference", astroLangPreference))
                .addRequest(buildArrayRequest("POST", "/feed/social/languages", new Integer[]{1}));
        batchRequest.executeWithParams(AppUtils.getRegistrationId(), AppUtils.getRegistrationId());
    }

    /**
     * Builds a POST-style request with a map body and String as the response type.
     */
    private BatchRequest.RequestBuilder buildRequest(String method, String url, HashMap<String, Object> body) {
        return new BatchRequest.RequestBuilder<>(String.class)
                .setMethod(method)
                .setPath(url)
                .setBody(body);
    }

    /**
     * Same as buildRequest but sends the values as argument array instead of a map body.
     */
    private BatchRequest.RequestBuilder buildArrayRequest(String method, String url, Object[] params) {
        return new BatchRequest.RequestBuilder<>(String.class)
                .setMethod(method)
                .setPath(url)
                .setArgs(params);
    }

    /**
     * Exposed as Observable so callers can only subscribe, not emit.
     */
    public rx.Observable<Boolean> getLanguageSubject() {
        return languageSubject;
    }

    /**
     * Hides any progress started by a button tap, then disposes the container created in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        hideProgress();
        NetworkModule.disposeSubscription(subscriptions);
    }
}
