/*
 * Base class for load-content-error screens on an MVP LCE fragment, generic over content type T
 * with a view V and presenter P bound to it. Once the activity exists it takes the event bus from
 * the application component, builds an indefinite "No internet connection" snackbar over its view
 * and subscribes on the main thread to error events, showing the snackbar for NO_NETWORK ones; its
 * private composite is released in onDestroy. On top of toolbar setup, a progress overlay and
 * analytics helpers that end in one send method, it manages a lazily built error overlay over the
 * activity content.
 */
package com.zalreto.components.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.R;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.network.NetworkModule;
import com.zalreto.ratings.services.RatingOverPlayStore;
import com.zalreto.ui.model.IndexedValue;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKey;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.utilities.rx.eventbus.events.ErrorEvent;
import com.zalreto.view.ErrorView2;
import com.zalreto.view.ProgressLoader;
import com.segment.analytics.Properties;

import in.garmefen.mvp.lce.LcePresenter;
import in.garmefen.mvp.lce.LceView;
import in.garmefen.mvp.lce.MvpLceFragment;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * V must be an LceView of T and P an LcePresenter over V and T, so the presenter and the view
 * agree on the content type.
 */
public abstract class BaseMvpLceFragment<V extends LceView<T>, P extends LcePresenter<V, T>, T> extends MvpLceFragment<V, P, T> {

    private Snackbar noConnectionSnackbar;

    private EventBus eventBus;

    /**
     * Private, so it holds only the error-event subscription made here; subclasses keep their own.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    private boolean isDataLoaded = false;

    protected ProgressLoader progressView;

    /**
     * Null until showErrorView first runs; getErrorOverlay returns whatever it holds.
     */
    private ErrorView2 errorView;

    public boolean isNetworkMonitoringEnabled() {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    protected String getLogTag() {
        return this.getClass().getSimpleName() + getTagSuffix();
    }

    protected String getTagSuffix() {
        return "";
    }

    /**
     * Appends moreInfo to the log tag: for the class ListFragment with the default suffix,
     * buildTag(":load") gives "ListFragment:load".
     */
    public String buildTag(String moreInfo) {
        return getLogTag() + moreInfo;
    }

    protected boolean shouldShowContent() {
        return true;
    }

    /**
     * Requires an AppCompatActivity host when attached and does nothing while detached; installing
     * the toolbar before reading getSupportActionBar makes the title, the up arrow and the
     * Lollipop-only 10.0f elevation apply to it.
     */
    protected void setupToolbar(boolean isBackVisible, Toolbar toolbar) {
        if (getActivity() != null) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            activity.setSupportActionBar(toolbar);
            ActionBar supportActionBar = activity.getSupportActionBar();
            supportActionBar.setTitle(getTitle());
            supportActionBar.setDisplayHomeAsUpEnabled(isBackVisible);
            AppUtils.applyTypefaceRecursive(toolbar, ZalretoApplication.regularTypeface);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                supportActionBar.setElevation(10.0f);
            }
        }
    }

    /**
     * As setupToolbar, with an explicit title instead of getTitle().
     */
    protected void setupToolbarWithTitle(boolean isBackVisible, Toolbar toolbar, String title) {
        if (getActivity() != null) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            activity.setSupportActionBar(toolbar);
            ActionBar supportActionBar = activity.getSupportActionBar();
            supportActionBar.setTitle(title);
            supportActionBar.setDisplayHomeAsUpEnabled(isBackVisible);
            AppUtils.applyTypefaceRecursive(toolbar, ZalretoApplication.regularTypeface);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                supportActionBar.setElevation(10.0f);
            }
        }
    }

    public String getTitle() {
        return "";
    }

    /**
     * The bus must be fetched before subscribing. Snackbar.make runs unguarded here, so an
     * exception from it propagates out of onActivityCreated; when there is no view the snackbar
     * stays null, and the show and hide methods skip it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        eventBus = ZalretoApplication.getInstance().component().eventBus();
        if (getView() != null) {
            noConnectionSnackbar = Snackbar.make(getView(), "No internet connection", Snackbar.LENGTH_INDEFINITE);
        }
        subscribeToNetworkEvents();

    }

    private void subscribeToNetworkEvents() {
        subscriptions.add(eventBus.subscribeOnMain(EventKeys.errorEvent, new Subscriber<ErrorEvent>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ErrorEvent networkEvent) {
                // Only NO_NETWORK events show the snackbar; null events, other types, errors and
                // completion do nothing.
                if (networkEvent != null && networkEvent.type == ErrorEvent.ErrorType.NO_NETWORK) {
                    showNoConnectionMessage();
                }
            }
        }));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume stops the RatingOverPlayStore service with an explicit intent.
        getContext().stopService(new Intent(ZalretoApplication.getInstanceContext(), RatingOverPlayStore.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkModule.disposeSubscription(subscriptions);
    }

    public void hideNoConnectionMessage() {
        if (getView() != null && noConnectionSnackbar != null) {
            noConnectionSnackbar.dismiss();
        }
    }

    /**
     * Recolours the background and text and centres the text on every call before showing; the
     * text view is looked up by the design library's snackbar_text id.
     */
    public void showNoConnectionMessage() {
        if (getView() != null && noConnectionSnackbar != null) {
            View snackbarView = noConnectionSnackbar.getView();
            snackbarView.setBackgroundColor(getResources()
                    .getColor(AppResources.ColorRes.transparent_black_60));
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            textView.setGravity(Gravity.CENTER);
            noConnectionSnackbar.show();
        }
    }

    /**
     * Builds a fresh loader on the activity content view only when none is showing, so repeated
     * calls do not stack overlays; needs an attached activity.
     */
    public void showProgress() {
        if (progressView == null || !progressView.isShowing()) {
            progressView = ProgressLoader.create(getActivity().findViewById(android.R.id.content));
            progressView.jhampakView.start();
            progressView.show();
        }
    }

    protected void hideProgress() {
        if (progressView != null && progressView.isShowing()) {
            progressView.dismiss();
        }
    }

    /**
     * Same pattern as showProgress: a new ErrorView2 is made only when none exists or the last one
     * is hidden, and its animation starts before it is shown.
     */
    protected void showErrorView() {
        if (errorView == null || !errorView.isShowing()) {
            errorView = ErrorView2.create(getActivity().findViewById(android.R.id.content));
            errorView.animationView.start();
            errorView.show();
        }
    }

    /**
     * Dismisses any existing overlay without checking isShowing, unlike hideProgress.
     */
    public void hideErrorView() {
        if (errorView != null) {
            errorView.dismiss();
        }
    }

    protected ErrorView2 getErrorOverlay() {
        return errorView;
    }

    /**
     * Throws IllegalArgumentException when the host is not an AppBaseActivity, null included.
     */
    protected EventKey<IndexedValue> getUiEventBus() {
        if (!(getActivity() instanceof AppBaseActivity)) {
            throw new IllegalArgumentException("Must extend BaseActivity");
        }
        return ((AppBaseActivity) getActivity()).getScreenEventQueue();
    }

    protected void trackEvent(String action, String category) {
        Properties event = new Properties();
        trackEventWithCategory(action, category, event);
    }

    /**
     * Mutates the caller's Properties, overwriting any existing "category" value, before sending.
     */
    protected void trackEventWithCategory(String action, String category, Properties event) {
        event.putValue("category", category);
        sendTrackingEvent(action, event);
    }


    /**
     * Sole exit for the tracking helpers; override it to redirect all of them.
     */
    protected void sendTrackingEvent(String action, Properties event) {
        AnalyticsTracker.trackEventWithData(action, event);
    }
}
