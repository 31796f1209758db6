/*
 * Shows the status of a flight-ticket cancellation request in a load-content-error screen.
 * createPresenter reads the request model from the argument bundle written by newInstance, so the
 * fragment must be built through newInstance. When data arrives, showAnimatedData fills the status
 * views, hands the status back to the presenter and posts two app-wide bus events. Failures and
 * empty results both go to one ErrorView whose retry calls the presenter's loadData again, as does
 * the base class's dialog retry through onRetry.
 */
package com.valvaro.flightsv2.mvp.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.view.mvperrorview.ErrorView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.valvaro.flightsv2.FlightsApplication;
import com.valvaro.flightsv2.FlightsEvents;
import com.valvaro.flightsv2.analytics.CancelRepository;
import com.valvaro.flightsv2.di.ReviewModule;
import com.valvaro.flightsv2.model.FlightsCancelRequestModel;
import com.valvaro.flightsv2.model.FlightsCancelStatus;
import com.valvaro.flightsv2.mvp.contract.FlightsCancelContract;
import com.valvaro.flightsv2.mvp.presenter.CancelFlightPresenter;
import com.valvaro.flightsv2.mvp.viewstate.NoOpViewState;

import flights.config.R;

import rx.subscriptions.CompositeSubscription;
import in.garmefen.rx.scheduler.SchedulerProvider;

import org.parceler.Parcels;

public class FlightTicketCancelRequestFragment extends FlightsBaseMvpLceFragment<FlightsCancelContract.FlightsCancelView, CancelFlightPresenter, FlightsCancelStatus> implements FlightsCancelContract.FlightsCancelView
{

    /**
     * Bundle key under which newInstance stores the Parcels-wrapped request model and
     * createPresenter reads it back.
     */
    private static final String ARG_CANCEL_REQUEST_DATA = "cancel_request_data";
    private RelativeLayout loadingView;
    private ErrorView errorView;
    private View contentView;
    private ImageView statusImageView;
    private CancelRepository dataManager;

    @NonNull
    @Override
    public CancelFlightPresenter createPresenter() {
        // The scheduler provider and the CancelRepository come from two separate plus(new
        // ReviewModule()) subcomponents of the flights component.
        SchedulerProvider schedulerProvider = FlightsApplication.getInstance().component().plus(new ReviewModule()).chatApi();
        subscriptions = new CompositeSubscription();
        dataManager = FlightsApplication.getInstance().component().plus(new ReviewModule()).invoiceBuilder();
        // The request model is unwrapped from the arguments here, so a fragment created without
        // newInstance has no bundle to read.
        return new CancelFlightPresenter(schedulerProvider, dataManager,
                (FlightsCancelRequestModel) Parcels.unwrap(getArguments().getParcelable(ARG_CANCEL_REQUEST_DATA)));
    }

    /**
     * Wrapping the model with Parcels lets it travel in the Bundle and come back when the system
     * recreates the fragment.
     */
    public static FlightTicketCancelRequestFragment newInstance(FlightsCancelRequestModel requestData) {
        FlightTicketCancelRequestFragment fragment = new FlightTicketCancelRequestFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(ARG_CANCEL_REQUEST_DATA, Parcels.wrap(requestData));
        fragment.setArguments(arguments);
        return fragment;
    }

    @NonNull
    @Override
    public ViewState createViewState() {
        return new NoOpViewState();
    }

    @Override
    public void onRetry() {
        // The base class calls onRetry when its error dialog emits action 3, so that path reloads
        // the status too.
        getCancelPresenter().loadData();
    }

    @NonNull
    public CancelFlightPresenter getCancelPresenter() {
        // Reads the base presenter through super, which is why the getPresenter override below can
        // delegate here without recursing.
        return (CancelFlightPresenter) super.getPresenter();
    }

    @NonNull
    @Override
    public CancelFlightPresenter getPresenter() {
        return getCancelPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tz_fragment_flight_ticket_cancel_request, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These lookups must be done before showCancelStatus or the view getters run, since all of
        // them read these fields.
        loadingView = (RelativeLayout) view.findViewById(R.id.loading_view_rl);
        errorView = (ErrorView) view.findViewById(R.id.tz_error_view);
        contentView = view.findViewById(R.id.tz_content_view_rl);
        statusImageView = (ImageView) view.findViewById(R.id.tz_status_iv);
    }

    @Override
    public void showAnimatedData(FlightsCancelStatus data) {
        // The status is drawn, then reported to the presenter, then FLIGHT_CANCEL_STATUS is posted
        // with true on the app event bus.
        super.showAnimatedData(data);
        showCancelStatus(data);
        getCancelPresenter().onStatusLoaded(data);
        ZalretoApplication.getInstance().component().eventBus().post(EventKeys.FLIGHT_CANCEL_STATUS, true);
    }

    @Override
    public void showCancelStatus(FlightsCancelStatus data) {
        // contentView must already be bound, as both status text views are looked up inside it on
        // each call.
        statusImageView.setImageDrawable(getStatusIcon(data.iconId));
        ViewUtils.setText((android.widget.TextView) contentView.findViewById(R.id.tz_cancel_status_tv), data.title);
        ViewUtils.setText((android.widget.TextView) contentView.findViewById(R.id.tz_cancel_desc_tv), data.body);
        // Each status shown also posts FOURTH_FLAG_EVENT with true through postCancelEvent.
        postCancelEvent(true);
    }

    // Icon id 1 marks a pending cancellation and shows a rotating loader icon.
    private Drawable getStatusIcon(int iconId) {
        Drawable icon;
        // Any other value, 0 included, clears a running rotation and shows the green booked icon.
        if (iconId == 1) {
            icon = getResources().getDrawable(R.drawable.tz_flights_cancellation_loader_icon);
            startLoaderAnimation();
        } else {
            stopLoaderAnimation();
            icon = getResources().getDrawable(R.drawable.tz_ic_cabs_booked_green);
        }
        return icon;
    }

    private void startLoaderAnimation() {

        // Starts the rotation only when none is attached or the attached one has not begun, so
        // repeated pending statuses keep the current spin instead of restarting it.
        if (statusImageView.getAnimation() == null || !statusImageView.getAnimation().hasStarted()) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.tz_sand_clock_rotator);
            statusImageView.startAnimation(animation);
        }

    }

    private void stopLoaderAnimation() {
        statusImageView.clearAnimation();
    }

    @Override
    public void showEmptyState() {
        // getActivity() is null once the fragment is detached, so finishing is skipped then.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void postCancelEvent(boolean showWallet) {
        ZalretoApplication.getInstance().component().eventBus().post(FlightsEvents.FOURTH_FLAG_EVENT, showWallet);
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        // Type 1 is set for failures here and type 0 for empty results below, and both reuse the
        // same retry that reloads through the presenter.
        errorView.setErrorType(1);
        errorView.setRetryListener(view -> getCancelPresenter().loadData());
    }

    @Override
    public void showEmpty(Throwable e) {
        super.showEmpty(e);
        errorView.setErrorType(0);
        errorView.setRetryListener(view -> getCancelPresenter().loadData());
    }

    @Override
    public View getContentView() {
        return errorView;
    }

    @Override
    public View getDataView() {
        return errorView;
    }

    @Override
    public View getDataAnimatedView() {
        // The filled status layout is the view shown for animated data, while the data, error and
        // empty getters all return the shared ErrorView.
        return contentView;
    }


    @Override
    public View getErrorView() {
        return errorView;
    }

    @Override
    public View getEmptyView() {
        return errorView;
    }

    @Override
    public View getLoadingView() {
        return loadingView;
    }

}
