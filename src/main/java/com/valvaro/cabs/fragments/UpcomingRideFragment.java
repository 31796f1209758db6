/*
 * Presents upcoming rides as a loading, content and error screen driven by CabsRidePresenter
 * through the MvpLceFragment base. Loading goes through the presenter's loadViewData.
 * showAnimatedData stores the result in the view state and gives the ride list to the adapter.
 * Ride events from the adapter lead to a cancel confirmation dialog, and only a positive answer
 * asks the presenter to cancel the ride. Analytics click events record when the page, the cancel
 * popup and its answers are shown or used.
 */
package com.valvaro.cabs.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.valvaro.cabs.CabsApplication;
import com.valvaro.cabs.adapters.UpcomingRideAdapter;
import com.valvaro.cabs.data.UpcomingRide;
import com.valvaro.cabs.v2.presenter.CabsRidePresenter;
import com.valvaro.cabs.views.UpcomingRideView;
import com.valvaro.cabs.views.UpcomingRideViewState;

import in.garmefen.mvp.lce.MvpLceFragment;

import com.valvaro.cabs.R;

import modularity.cabs.ConfirmationDialog;
import modularity.core.DividerDecoration;

public class UpcomingRideFragment extends MvpLceFragment<UpcomingRideView, CabsRidePresenter, UpcomingRide> implements UpcomingRideView {
    private static final String CONFIRMATION_DIALOG_TAG = "confirmation_dialog";

    private static final String TAG = UpcomingRideFragment.class.getSimpleName();

    private TextView emptyStateBottomText;
    private TextView emptyStateText;
    private UpcomingRideAdapter rideAdapter;
    private ErrorView errorView;
    private View emptyStateWrapper;
    private JhampakView loaderView;
    private View errorReloadText;
    private View rideContentView;
    private View rideView;

    @Override
    @NonNull
    public CabsRidePresenter getPresenter() {
        // Delegates to getRidePresenter, which casts the base class presenter; this relies on the
        // base holding the CabsRidePresenter that createPresenter builds.
        return getRidePresenter();
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tz_upcoming_ride_fragment, container, false);
        loaderView = (JhampakView) rootView.findViewById(R.id.jhampak_loader);
        errorView = (ErrorView) rootView.findViewById(R.id.error_message);
        errorReloadText = errorView.findViewById(R.id.on_error_reload_text);
        // The reload link lives inside errorView, so errorView has to be found first; its clicks
        // go to UpcomingRideVoidAction.
        ViewObservables.throttledClicks(errorReloadText).subscribe(UpcomingRideVoidAction.bind(this));
        {
            emptyStateWrapper = rootView.findViewById(R.id.empty_state_view_wrapper);
            emptyStateText = (TextView) rootView.findViewById(R.id.empty_state_text);
            emptyStateBottomText=(TextView)rootView.findViewById(R.id.upcoming_ride_fragment_tv_empty_state_bottom_text);
            rideView = rootView.findViewById(R.id.ride_view);
        }
        RecyclerView rideList = (RecyclerView) rootView.findViewById(R.id.ride_list);
        rideList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rideList.addItemDecoration(new DividerDecoration(getActivity(), R.drawable.tz_gray_thick_line_divider));
        rideAdapter = new UpcomingRideAdapter(getActivity());
        rideList.setAdapter(rideAdapter);
        // The ride_view container, not the list itself, is what getDataAnimatedView and
        // getDataView return.
        rideContentView = rideView;
        // Ride events from the adapter go to UpcomingRideRideAction, and stream errors go to
        // UpcomingRideThrowableLogger.
        rideAdapter.getRideSubject().subscribe(UpcomingRideRideAction.bind(this), UpcomingRideThrowableLogger.getInstance());
        return rootView;
    }

    /**
     * Reload and loadData both go through the presenter's loadViewData; the Void argument only
     * matches a Void event stream.
     */
    void onReloadClicked(final Void ignored) {
        getRidePresenter().loadViewData();
    }

    void onCancelRideClicked(final UpcomingRide.Ride ride) {
        showCancelConfirmation(ride);
    }

    static void logError(final Throwable throwable) {
        Logger.log(throwable);
    }

    /**
     * Returns early when a dialog with the confirmation tag is already attached, so two taps in a
     * row open one dialog. Otherwise it adds a Yes/No dialog bound to this ride and logs both the
     * popup-shown and the cancel-clicked events.
     */
    private void showCancelConfirmation(final UpcomingRide.Ride ride) {
        if (getChildFragmentManager().findFragmentByTag(CONFIRMATION_DIALOG_TAG) != null) {
            Logger.log(TAG, "error dialog already shown");
            return;
        }

        ConfirmationDialog confirmationDialog = ConfirmationDialog.newInstance(null,
                ride.cancelPopupText, getActivity().getString(R.string.tz_yes), getActivity().getString(R.string.tz_no));
        confirmationDialog.setListener(UpcomingRideConfirmationListener.bind(this, ride));
        getChildFragmentManager().beginTransaction().add(confirmationDialog, CONFIRMATION_DIALOG_TAG).commit();
        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                .setEventCategory("cabs")
                .setEventDescFromResource(R.string.tz_cabs_book_later_cancel_confirmation_popup_shown)
                .setDesc1(String.valueOf(ride.id)));
        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                .setEventCategory("cabs")
                .setEventDescFromResource(R.string.tz_cabs_book_later_cancel_clicked)
                .setDesc1(String.valueOf(ride.id)));
    }

    /**
     * Only which == 1 cancels the ride and logs "yes"; any other value, for example 0, only logs
     * "no".
     */
    void onCancelConfirmationResult(final UpcomingRide.Ride ride, final int which) {
        if (1 == which) {
            getRidePresenter().cancelRide(ride);
            ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                    .setEventCategory("cabs")
                    .setEventDescFromResource(R.string.tz_cabs_book_later_cancel_confirmation_popup_cta_clicked)
                    .setDesc1(String.valueOf(ride.id))
                    .setDesc2("yes"));
        } else {
            ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                    .setEventCategory("cabs")
                    .setEventDescFromResource(R.string.tz_cabs_book_later_cancel_confirmation_popup_cta_clicked)
                    .setDesc1(String.valueOf(ride.id))
                    .setDesc2("no"));
        }
    }

    /**
     * The view state keeps the ride so it can be restored later. The adapter then receives
     * rideList, and an event logs totalRides.
     */
    @Override
    public void showAnimatedData(final UpcomingRide ride) {
        super.showAnimatedData(ride);
        ((UpcomingRideViewState) getViewState()).setRide(ride);
        rideAdapter.setRides(ride.rideList);
        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                .setEventCategory("cabs")
                .setEventDescFromResource(R.string.tz_cabs_upcoming_rides_page_shown)
                .setDesc1(String.valueOf(ride.totalRides)));
    }

    /**
     * Adds nothing to the base behaviour; unlike showAnimatedData, it does not update the adapter
     * or the view state.
     */
    @Override
    public void showData(final UpcomingRide ride) {
        super.showData(ride);
    }

    @Override
    public CabsRidePresenter createPresenter() {
        // Builds the presenter from the CabsApplication component.
        return new CabsRidePresenter(CabsApplication.getInstance().component());
    }

    @NonNull
    public CabsRidePresenter getRidePresenter() {
        return (CabsRidePresenter) super.getPresenter();
    }

    @Override
    public ViewState createViewState() {
        return new UpcomingRideViewState();
    }

    @Override
    public void loadData() {
      getRidePresenter().loadViewData();
    }

    @Override
    public View getContentView() {
        // Returns the empty-state wrapper, filling its main text and letting the provider app
        // component bind the bottom text on every call.
        emptyStateText.setText(getString(R.string.tz_empty_upcoming_ride));
        ZalretoApplication.getInstance().getProviderComponent().providerApp().bindText(emptyStateBottomText);
        return emptyStateWrapper;
    }

    @Override
    public View getDataView() {
        return getDataAnimatedView();
    }

    @Override
    public View getDataAnimatedView() {
        return rideContentView;
    }

    @Override
    public View getErrorView() {
        // TYPE_NETWORK is used for errors and TYPE_GENERIC for empty results on the same ErrorView.
        // Both the getters and the show methods set it, so the latest call decides.
        errorView.setErrorType(ErrorView.TYPE_NETWORK);
        return errorView;
    }

    @Override
    public View getEmptyView() {
        errorView.setErrorType(ErrorView.TYPE_GENERIC);
        return errorView;
    }

    @Override
    public View getLoadingView() {
        return loaderView;
    }

    @Override
    public void showError(final Throwable e) {
        // The type is set after super so it overrides any type set while super ran.
        super.showError(e);
        errorView.setErrorType(ErrorView.TYPE_NETWORK);
    }

    @Override
    public void showEmpty(final Throwable e) {
        super.showEmpty(e);
        errorView.setErrorType(ErrorView.TYPE_GENERIC);
    }

    @Override
    public void showProgress() {
        // Makes the loader visible before starting its animation; hideProgress only sets it GONE.
        loaderView.setVisibility(View.VISIBLE);
        loaderView.startLoading();
    }

    @Override
    public void hideProgress() {
        loaderView.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(final String message) {
        ZalretoApplication.getInstance().showToast(message);
    }

    @Override
    public void showEmptyState() {
        // Shows the fixed try-again toast rather than switching to the empty view.
        ZalretoApplication.getInstance().showToast(R.string.tz_try_again_later);
    }


}
