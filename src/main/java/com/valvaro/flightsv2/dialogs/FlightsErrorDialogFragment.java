/*
 * Shows a FlightError as a titled dialog with up to three call-to-action buttons and acts on the
 * one tapped. newInstance parcels the error and screen name into the arguments. onCreate unpacks
 * them and builds the subscription set and tracker that bindViews and handleCta later use, so it
 * must run first. A throttled button click goes through a CTA action to handleCta, which tracks
 * the label and then follows a deeplink, reopens the listing, emits on actionSubject or dismisses.
 */
package com.valvaro.flightsv2.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.flightsv2.FlightsApplication;
import com.valvaro.flightsv2.FlightsEvents;
import com.valvaro.flightsv2.activity.FlightsListingActivity;
import com.valvaro.flightsv2.di.ReviewModule;
import com.valvaro.flightsv2.helper.FlightsAnalyticsTracker;
import com.valvaro.flightsv2.model.FlightError;
import com.valvaro.flightsv2.model.FlightErrorCTA;
import com.valvaro.flightsv2.model.FlightSearchBoxModel;

import flights.app.res.R;
import rx.subscriptions.CompositeSubscription;

import org.parceler.Parcels;

public class FlightsErrorDialogFragment extends BaseDialogFragment {
    private static final String TAG = FlightsErrorDialogFragment.class.getSimpleName();
    private static String FLIGHT_ERROR_KEY = "flight_error";
    private static String SCREEN_NAME_KEY = "screen_name";
    /**
     * Static, so every instance reads the name stored by the most recent onCreate.
     */
    private static String screenName;

    FlightError error;

    private CompositeSubscription compositeSubscription;
    private FlightsAnalyticsTracker subcomponent;
    /**
     * Receives 3 when a CTA with action type 3 and no deeplink is handled; other code subscribes
     * to it through getActionSubject.
     */
    private rx.subjects.PublishSubject<Integer> actionSubject = rx.subjects.PublishSubject.create();

    /**
     * The error is wrapped with Parceler and stored in the arguments bundle, which the framework
     * restores on recreation, so onCreate can read both values back.
     */
    public static FlightsErrorDialogFragment newInstance(FlightError error, String name) {
        FlightsErrorDialogFragment fragment = new FlightsErrorDialogFragment();

        Bundle arguments = new Bundle();
        arguments.putParcelable(FLIGHT_ERROR_KEY, Parcels.wrap(FlightError.class, error));
        arguments.putString(SCREEN_NAME_KEY, name);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        error = Parcels.unwrap(getArguments().getParcelable(FLIGHT_ERROR_KEY));
        screenName = getArguments().getString(SCREEN_NAME_KEY);
        compositeSubscription = new CompositeSubscription();
        subcomponent = FlightsApplication.getInstance().component().plus(new ReviewModule()).helper();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_flight_error_handling_dialog, container, false);
        bindViews(view);
        // Outside touches and the back button both follow error.isDismissable, so a
        // non-dismissable error stays open until a CTA or code dismisses it.
        getDialog().setCanceledOnTouchOutside(isDismissable());
        setCancelable(isDismissable());
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The no-title feature must be requested before the dialog's content is set, so it is
        // requested here and not in onCreateView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    private void bindViews(View view) {
        TextView message = (TextView) view.findViewById(R.id.message_tv);
        TextView title = (TextView) view.findViewById(R.id.title_tv);
        TextView ctaBtn1 = (TextView) view.findViewById(R.id.cta_btn1);
        TextView ctaBtn2 = (TextView) view.findViewById(R.id.cta_btn2);
        TextView ctaBtn3 = (TextView) view.findViewById(R.id.cta_btn3);

        message.setText(error.data.message);
        title.setText(error.data.title);

        // Labels follow list order. For example, with two CTAs, ctaBtn1 and ctaBtn2 take labels 0
        // and 1 and ctaBtn3 keeps its inflated state. An empty list labels and subscribes nothing.
        if (!StringUtils.isEmptyList(error.data.ctaList)) {
            ViewUtils.setTextOrVisibility(ctaBtn1, error.data.ctaList.get(0).label, View.GONE);

            if (error.data.ctaList.size() > 1) {
                ViewUtils.setTextOrVisibility(ctaBtn2, error.data.ctaList.get(1).label, View.GONE);
            }

            if (error.data.ctaList.size() > 2) {
                ViewUtils.setTextOrVisibility(ctaBtn3, error.data.ctaList.get(2).label, View.GONE);
            }

            // Each button feeds a CTA action that runs handleCta on the entry at the matching
            // index and then dismisses. The subscriptions are collected so onDestroyView can
            // release them.
            compositeSubscription.add(ViewObservables.throttledClicks(ctaBtn1)
                    .subscribe(FlightsErrorFirstCtaAction.create(this)));
            compositeSubscription.add(ViewObservables.throttledClicks(ctaBtn2)
                    .subscribe(FlightsErrorSecondCtaAction.create(this)));
            compositeSubscription.add(ViewObservables.throttledClicks(ctaBtn3)
                    .subscribe(FlightsErrorThirdCtaAction.create(this)));
        }
    }

    /**
     * A non-empty deeplink takes precedence: it is routed and the switch is skipped. For example,
     * with an empty deeplink, actionType 3 emits 3 on actionSubject, while actionType 5 falls to
     * the default and dismisses.
     */
    void handleCta(FlightErrorCTA cta) {

        trackAction(cta.label);

        if (handleDeeplink(cta)) return;

        // 2 reopens the listing, 3 is passed on through the action subject
        switch (cta.actionType) {
            case 2:
                openFlightsListing();
                break;
            case 3:
                actionSubject.onNext(3);
                break;
            default:
                dismissDialog();
                break;
        }
    }

    /**
     * Sends the error code, screen name, CTA label and error message to the tracker, with empty
     * strings in the remaining slots.
     */
    private void trackAction(String action) {
        subcomponent.trackEvent(error.errorCode, screenName, "",
                action, error.data.message, "", "", "");
    }

    /**
     * Returns true only after routing a non-empty deeplink, which tells handleCta to stop.
     */
    private boolean handleDeeplink(FlightErrorCTA cta) {
        if (!TextUtils.isEmpty(cta.deeplink)) {
            DeepLinkRouter.resolveUrlIntent(cta.deeplink).performAction();
            return true;
        }
        return false;
    }

    private boolean isDismissable() {
        return error.isDismissable;
    }

    /**
     * Posts true under SECOND_FLAG_EVENT, then opens FlightsListingActivity with the saved search
     * request, which is null if none loads, and finishes the host. CLEAR_TOP with SINGLE_TOP
     * reuses a listing instance already in the task and clears the activities above it.
     */
    private void openFlightsListing() {
        ZalretoApplication.getInstance().component().keyValueStore().post(FlightsEvents.SECOND_FLAG_EVENT, true);
        Bundle bundle = new Bundle();
        bundle.putParcelable("flights_listing_search_request", Parcels.wrap(FlightSearchBoxModel.class, loadSearchRequest()));
        Intent intent = new Intent(getActivity(), FlightsListingActivity.class);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        getActivity().finish();
    }

    final void dismissDialog() {
        // Uses dismissAllowingStateLoss so the call does not throw if the host has already saved
        // its instance state.
        dismissAllowingStateLoss();
    }

    /**
     * Parses the last search request, stored as JSON in preferences, with the shared Gson. Returns
     * null when nothing is stored or when parsing throws; in that case the exception is logged.
     */
    public FlightSearchBoxModel loadSearchRequest() {
        String searchRequest = PreferenceStore.getInstance().getString("key_flights_search_request", (String) null);
        Logger.log(TAG, "loaded flight search request from pref: " + searchRequest);
        if (!TextUtils.isEmpty(searchRequest)) {
            try {
                return GsonProvider.getInstance().getGson().fromJson(searchRequest, FlightSearchBoxModel.class);
            } catch (Exception e) {
                Logger.log(TAG, e.getMessage() + "");
                Logger.logException(TAG, e);
            }
        }
        return null;
    }

    public rx.subjects.PublishSubject<Integer> getActionSubject() {
        return actionSubject;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkModule.disposeSubscription(compositeSubscription);
    }
}
