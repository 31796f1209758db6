/*
 * Base for the flight LCE fragments: gives each one a CompositeSubscription created in onCreate
 * and disposed in onDestroy, and routes FlightError values by type. handleError shows a dialog for
 * type 1, fills the empty container for type 2 and shows a toast for type 3, and ignores any other
 * type. Dialog actions come back through the dialog's PublishSubject to onDialogAction, where
 * action 3 calls onRetry. Subclasses take part by overriding onRetry, onErrorAction and
 * getEmptyContainer, and can report errors and fare changes through the tracking helpers.
 */
package com.valvaro.flightsv2.mvp.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseMvpLceFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.flightsv2.constants.ErrorAction;
import com.valvaro.flightsv2.dialogs.FlightsErrorDialogFragment;
import com.valvaro.flightsv2.helper.FlightsAnalyticsTracker;
import com.valvaro.flightsv2.model.FlightDetails;
import com.valvaro.flightsv2.model.FlightError;
import com.valvaro.flightsv2.model.FlightErrorData;

import flights.config.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;
import rx.Subscription;
import in.garmefen.mvp.lce.LceView;
import in.garmefen.mvp.lce.LcePresenter;

/**
 * Base fragment that gives every fragment inheriting it
 * its own bag of subscriptions, and provides default
 * handling of {@link FlightError}s.
 */
public abstract class FlightsBaseMvpLceFragment<V extends LceView<T>, P extends LcePresenter<V, T>, T>
        extends BaseMvpLceFragment<V, P, T> {

    private static final String TAG = FlightsBaseMvpLceFragment.class.getSimpleName();
    /**
     * Subclasses add their subscriptions here; the bag only exists after onCreate has run.
     */
    protected CompositeSubscription subscriptions;
    /**
     * Holds the current empty-view button subscription so it can be taken out of the bag when the
     * empty view is filled again.
     */
    private Subscription emptyCtaSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscriptions = new CompositeSubscription();
    }

    public void handleError(FlightError flightError, String screenName) {
        switch (flightError.type) {
            case 1:
                showErrorDialog(flightError, screenName);
                break;
            case 2:
                showEmptyView(flightError.data);
                break;
            case 3:
                showErrorToast(flightError.data);
                break;
        }
    }

    /**
     * Shows the error dialog to the user.
     *
     * @param flightError {@link FlightError}
     * @param screenName  screen name where the error occured
     */
    protected void showErrorDialog(FlightError flightError, String screenName) {
        FlightsErrorDialogFragment errorDialog = FlightsErrorDialogFragment.newInstance(flightError,
                screenName);
        // The dialog is added as a child fragment with its class name as tag; its action subject
        // is subscribed right after the commit.
        getChildFragmentManager().beginTransaction().add(errorDialog, FlightsErrorDialogFragment.class
                .getSimpleName())
                .commit();
        subscribeToIntent(errorDialog.getActionSubject());
    }

    private void showEmptyView(FlightErrorData errorData) {
        if (StringUtils.isNull(errorData)) {
            return;
        }
        // Returns early on null data, so the state is not changed and nothing is shown.
        setState(2);
        // The base getEmptyContainer returns null, so a type 2 error only shows something in
        // subclasses that override it.
        if (getEmptyContainer() != null) {
            getEmptyContainer().setVisibility(View.VISIBLE);
            TextView emptyTextView = (TextView) getEmptyContainer().findViewById(R.id.tv_empty_view);
            Button emptyCtaButton = (Button) getEmptyContainer().findViewById(R.id.empty_cta_btn);
            emptyTextView.setText(errorData.message);
            if (!StringUtils.isEmptyList(errorData.ctaList)) {
                ViewUtils.show(emptyCtaButton);
                // Only the first CTA in the list is used, both for the label and for the action.
                emptyCtaButton.setText(errorData.ctaList.get(0).label);
                // Removing the old subscription first keeps repeated empty errors from stacking
                // click handlers on the same button.
                if (emptyCtaSubscription != null) {
                    subscriptions.remove(emptyCtaSubscription);
                }
                // Clicks are throttled to one per 1000 ms, and each passes the first CTA's
                // actionType to onErrorAction.
                emptyCtaSubscription = ViewObservables.throttledClicks(
                        emptyCtaButton, 1000L)
                        .subscribe(aVoid -> onErrorAction(errorData.ctaList.get(0).actionType));
                subscriptions.add(emptyCtaSubscription);
            } else {
                ViewUtils.hide(emptyCtaButton);
            }
            showContent();
        }

    }

    protected View getEmptyContainer() {
        return null;
    }

    protected void showErrorToast(FlightErrorData errorData) {
        ZalretoApplication.getInstance().showToast(errorData.message);
    }

    private void subscribeToIntent(PublishSubject<Integer> subject) {
        // Results are observed on the main thread because onRetry in subclasses touches views;
        // errors from the subject are only logged.
        subject.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDialogAction,
                        FlightsBaseMvpLceFragment::logError);
    }

    static void logError(Throwable e) {
        Logger.log(TAG, (Object) e);
    }

    private void onDialogAction(int type) {
        switch (type) {
            // Only action 3 is handled here, and it calls onRetry; every other action value is
            // ignored.
            case 3:
                onRetry();
                break;
        }
    }

    public void onErrorAction(@ErrorAction int type) {
        // No op
    }

    /**
     * Returns true if the error is present and carries data.
     *
     * @param flightError
     */
    protected boolean hasValidData(FlightError flightError) {
        return !StringUtils.isNull(flightError) && !StringUtils.isNull(flightError.data);
    }

    public void onRetry() {
        // No op
    }

    /**
     * Returns true if the error code says that the fare was updated.
     *
     * @param flightError
     */
    protected boolean isFareUpdated(FlightError flightError) {
        // Matches the code in any case, so "fare_updated" counts too; a null errorCode gives
        // false, but flightError itself must not be null.
        return "FARE_UPDATED".equalsIgnoreCase(flightError.errorCode);
    }

    @Override
    public void onDestroy() {
        // The subscriptions are disposed before super.onDestroy, so no subscriber can call back
        // into a destroyed fragment.
        NetworkModule.disposeSubscription(subscriptions);
        super.onDestroy();
    }

    protected void trackError(@Nullable FlightError error, @NonNull FlightsAnalyticsTracker analyticsTracker, String source) {
        // Sends the error code and the source, with the six other event fields left empty.
        analyticsTracker.trackEvent(error.errorCode, source, "", "", "", "", "", "");
    }

    protected void trackFareChange(int errorCode, FlightDetails flightDetails,
            FlightsAnalyticsTracker analyticsTracker, String source) {
        // Every value is turned into a string, and the last field is 1 for a return trip and 0
        // otherwise; for example, a one-way fare of 4500 is sent as "4500" and "0". The onward
        // endpoints, fare and travellers must all be non-null.
        analyticsTracker
                .trackEvent(getString(R.string.tz_flights_fare_change), source,
                        "" + flightDetails.onwardFlightDetails.src.code, "" + errorCode, "" + flightDetails.fare.total,
                        "" + flightDetails.travellers.getTravellersCount(),
                        "" + flightDetails.onwardFlightDetails.des.code,
                        "" + (StringUtils.isNull(flightDetails.returnFlightDetails) ? 0 : 1));
    }

}
