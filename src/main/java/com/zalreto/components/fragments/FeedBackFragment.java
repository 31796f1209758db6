/*
 * Collects a free-text feedback message, sends it to the backend as an email request and reports
 * the outcome on screen. A submit tap runs submitFeedback, which builds the request from the
 * message and the fragment arguments and shows a progress overlay. The network result is not
 * handled in place. It is posted as an EventMessage on NetworkModule's event stream, which this
 * fragment listens to from onCreate until onDestroy, and onEvent then hides the overlay and shows
 * a toast. Whether the overlay is showing is saved in onSaveInstanceState and restored in
 * onActivityCreated, so a rotation during a request keeps the overlay up until the result event
 * arrives.
 */
package com.zalreto.components.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.EventCodes;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.ApiService;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.rx.eventbus.EventMessage;
import com.zalreto.utilities.volley.userprofile.suggestAnIdea.SuggestAnIdeaResponse;
import com.zalreto.view.ProgressLoader;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.HashMap;

public class FeedBackFragment extends BaseFragment {

    /**
     * Argument keys: the type is sent to the server as "place" and tracked as "type", and the
     * category name is appended to the message body and tracked as "feature_category".
     */
    public static final String KEY_FEEDBACK_TYPE = "feedback_type";
    public static final String KEY_CATEGORY_NAME = "category_name";

    private EditText feedbackText;
    private ApiService apiService;
    /**
     * Holds the send request so onDestroy can dispose it.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Subscription to NetworkModule's event stream, opened in onCreate and disposed by
     * unregisterEvents from onDestroy.
     */
    private Subscription eventSubscription;
    /**
     * Overlay currently or last shown; it stays null until showProgress first runs, and its
     * isShowing state is what onSaveInstanceState saves.
     */
    private ProgressLoader progressOverlay;

    /**
     * Builds the fragment with its arguments: i becomes the type returned by getFeedbackType and
     * string the category name appended to the message.
     */
    public static FeedBackFragment newInstance(int i, String string) {

        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FEEDBACK_TYPE, i);
        bundle.putString(KEY_CATEGORY_NAME, string);

        FeedBackFragment feedbackFragment = new FeedBackFragment();

        feedbackFragment.setArguments(bundle);
        return feedbackFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(AppResources.LayoutRes.tz_frag_feedback, container, false);
        // The API service is set here, before onViewCreated wires the submit button, so it exists
        // before any submit.
        apiService = ZalretoApplication.getInstance().component().apiService();

        return v;
    }

    /**
     * Returns the type given to newInstance, or 2 when there are no arguments or no type key.
     */
    public int getFeedbackType() {
        if (getArguments() != null && getArguments().containsKey(KEY_FEEDBACK_TYPE)) {
            return getArguments().getInt(KEY_FEEDBACK_TYPE);
        }

        return 2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribing in onCreate rather than with the view keeps the listener through view
        // recreation; it lasts until onDestroy.
        subscribeToNetworkEvents();
        com.segment.analytics.Properties event = new com.segment.analytics.Properties();
        event.putValue("category", "feedback");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restores the overlay when the saved state says it was showing; the view exists by this
        // point, which showProgress passes to ProgressLoader.create.
        if (savedInstanceState != null && savedInstanceState.getBoolean("show_progress", false)) {
            showProgress();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View view) {
        // getView() already returns the view here because onViewCreated runs after onCreateView
        // returns.
        setupToolbar(true, (Toolbar) getView().findViewById(AppResources.IdRes.toolbar_main));
        feedbackText = (EditText) view.findViewById(AppResources.IdRes.feedback_text);
        Button button = (Button) view.findViewById(AppResources.IdRes.submit_feedback);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitFeedback();
            }
        });
    }

    @Override
    public String getTitle() {
        return getString(AppResources.StringRes.tz_title_activity_feedback);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue;
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                getActivity().onBackPressed();
                retValue = true;
                break;
            default:
                retValue = super.onOptionsItemSelected(item);
        }
        return retValue;
    }

    /**
     * Checks the message, then sends it; the outcome arrives later through onEvent, not as a
     * return value.
     */
    private void submitFeedback() {
        String feedbackMsg = feedbackText.getText().toString().trim();

        // The keyboard is hidden before the check, so it is dismissed whether the message is empty
        // or sent.
        ZalretoApplication.getInstance().hideKeyboard(getActivity().getCurrentFocus());

        // After trim, a message of only spaces counts as empty and only shows the toast, with no
        // request.
        if (feedbackMsg.equals("")) {
            ZalretoApplication.getInstance().showToast(getString(AppResources.StringRes.tz_toast_please_enter_message));

        } else {

            if (getArguments() != null && getArguments().containsKey(KEY_CATEGORY_NAME)) {

                // The category goes after an HTML line break, e.g. "Great app" with category
                // "Offers" becomes "Great app<br> Category Name: Offers".
                feedbackMsg += "<br>" + " Category Name: " + getArguments().getString(KEY_CATEGORY_NAME);

            }

            // The overlay is shown before the request starts and is hidden only by onEvent when a
            // success or failure event comes back.
            showProgress();

            HashMap<String, Object> feedbackParams = new HashMap<>();
            feedbackParams.put("subject", getString(AppResources.StringRes.tz_idea_suggestion));
            feedbackParams.put("emailBody", feedbackMsg);
            feedbackParams.put("place", getFeedbackType());


            // The request runs on the io scheduler and its result comes back on the main thread;
            // the outcome is posted as an event rather than updating the UI here, so a fragment
            // recreated during a configuration change still receives it.
            Subscription subscription = apiService.sendEmail(feedbackParams)
                    .compose(NetworkModule.errorTransformer())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SuggestAnIdeaResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            NetworkModule.postEvent(new EventMessage(EventCodes.FEEDBACK_FAILURE));
                        }

                        @Override
                        public void onNext(SuggestAnIdeaResponse suggestAnIdeaResponse) {
                            // Tracking runs only for a delivered response, before the success
                            // event is posted.
                            trackSubmitFeedback();
                            // onEvent reads the response back as args[0] for FEEDBACK_SUCCESS.
                            NetworkModule.postEvent(new EventMessage(EventCodes.FEEDBACK_SUCCESS, suggestAnIdeaResponse));
                        }
                    });
            subscriptions.add(subscription);
        }
    }

    /**
     * Sends the analytics event for a delivered submission, with the feedback type and, when the
     * argument exists, the category name.
     */
    private void trackSubmitFeedback() {

        com.segment.analytics.Properties event = new com.segment.analytics.Properties();
        event.putValue("Action", "click");
        event.putValue("category", "feedback");
        event.putValue("Screen", "Screen_FeedBack");
        event.putValue("type", getFeedbackType());

        if (getArguments() != null && getArguments().containsKey(KEY_CATEGORY_NAME)) {
            event.putValue("feature_category", getArguments().getString(KEY_CATEGORY_NAME));
        }

        AnalyticsTracker.trackEvent("ShareFeedback_Submit", event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEvents();
        // A request in flight during a configuration change is kept so its result event reaches
        // the recreated fragment and hides the restored overlay.
        if (getActivity() == null || !getActivity().isChangingConfigurations()) {
            NetworkModule.disposeSubscription(subscriptions);
        }
    }

    /**
     * Every event on the stream goes to onEvent, which acts only on the two feedback codes.
     */
    public void subscribeToNetworkEvents() {
        eventSubscription = NetworkModule.subscribeToEvents(new Subscriber<EventMessage>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(EventMessage eventMessage) {

                onEvent(eventMessage);
            }
        });

    }

    public void unregisterEvents() {
        NetworkModule.disposeSubscription(eventSubscription);
    }

    public void showProgress() {
        // A new overlay is created only when none is showing, so repeated calls never stack two
        // overlays.
        if (progressOverlay == null || !progressOverlay.isShowing()) {
            progressOverlay = ProgressLoader.create(getView());
            progressOverlay.show();
        }
    }

    public void hideProgress() {
        // Does nothing when no overlay has been shown or it is already dismissed.
        if (progressOverlay != null && progressOverlay.isShowing()) {
            progressOverlay.dismiss();
        }
    }

    /**
     * Handles the two outcomes posted by submitFeedback's request.
     */
    public void onEvent(EventMessage pEventMessage) {

        if (pEventMessage.what == EventCodes.FEEDBACK_SUCCESS) {
            hideProgress();

            SuggestAnIdeaResponse response = (SuggestAnIdeaResponse) pEventMessage.args[0];

            ZalretoApplication.getInstance().showToast(getString(AppResources.StringRes.tz_feedback_sent));
            // The sent toast shows for any delivered response, but the screen closes only when the
            // response reports success.
            if (response.isStatusSuccessful()) {
                getActivity().onBackPressed();
            }
        }
        if (pEventMessage.what == EventCodes.FEEDBACK_FAILURE) {
            // Every failure event gets the same network-error toast, whatever its cause.
            hideProgress();
            ZalretoApplication.getInstance().showToast(getString(AppResources.StringRes.tz_toast_network_error));
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The flag is saved only once an overlay exists; without one, onActivityCreated reads its
        // default of false.
        if (progressOverlay != null) {
            outState.putBoolean("show_progress", progressOverlay.isShowing());
        }
    }
}
