/*
 * Base class for screens built on an Rx-lifecycle fragment. Once the activity exists it takes the
 * event bus from the application component, builds an indefinite "No internet connection" snackbar
 * over the fragment's view, and subscribes on the main thread to error events, showing the
 * snackbar for NO_NETWORK ones; that subscription lives in a composite released in onDestroy. It
 * also provides toolbar setup, a progress overlay, argument readers with defaults, the host's
 * screen event key, and analytics helpers that all end in one overridable send method.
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
import android.text.TextUtils;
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
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKey;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.utilities.rx.eventbus.events.ErrorEvent;
import com.zalreto.view.ProgressLoader;
import com.segment.analytics.Properties;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseFragment extends RxFragment {

    private static final String TAG = BaseFragment.class.getName();

    /**
     * Stored only through setExtraInfo; this class never reads it, so its meaning is up to
     * subclasses.
     */
    protected Bundle extraInfo;

    protected EventBus eventBus;

    private Snackbar noConnectionSnackbar;

    public ProgressLoader progressView;

    /**
     * Created with the fragment and released in onDestroy; because it is public, subscriptions
     * added by subclasses are torn down together with the error-event one.
     */
    public CompositeSubscription subscriptions = new CompositeSubscription();

    public boolean onBackPressed() {

        return false;
    }


    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }


    /**
     * Simple class name plus suffix: a subclass named ListFragment logs as "ListFragment" by
     * default, or as "ListFragment#2" if getTagSuffix returns "#2".
     */
    protected String getLogTag() {
        return this.getClass().getSimpleName() + getTagSuffix();
    }


    protected String getTagSuffix() {
        return "";
    }

    /**
     * Does nothing while detached; otherwise the host must be an AppCompatActivity or the cast
     * throws. The toolbar is installed as the support action bar before getSupportActionBar is
     * read, so the title and up arrow land on it, and the 10.0f elevation is applied only on
     * Lollipop and later.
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
     * The bus has to be fetched before subscribeToNetworkEvents, which uses it. Snackbar creation
     * is wrapped so that a failure is only logged; the snackbar then stays null, and the show and
     * hide methods skip it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        eventBus = ZalretoApplication.getInstance().component().eventBus();
        if (getView() != null) {
            try {
                noConnectionSnackbar = Snackbar.make(getView(), "No internet connection", Snackbar.LENGTH_INDEFINITE);
            } catch (Exception e) {
                Logger.log(TAG, e.getLocalizedMessage());
            }
        }
        subscribeToNetworkEvents();
    }


    private void subscribeToNetworkEvents() {
        // subscribeOnMain delivers events on the main thread, so the handler may touch views;
        // completion and errors are ignored.
        subscriptions.add(eventBus.subscribeOnMain(EventKeys.errorEvent, new Subscriber<ErrorEvent>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ErrorEvent networkEvent) {
                if (networkEvent != null && networkEvent.type == ErrorEvent.ErrorType.NO_NETWORK) {
                    showNoConnectionMessage();
                }
            }
        }));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume stops the RatingOverPlayStore service through an explicit intent; stopping
        // a service that is not running has no effect.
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
     * Restyles the same snackbar on every call, with the transparent_black_60 background and white
     * centred text found through the design library's snackbar_text id, then shows it.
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
     * A new loader is built only when there is none or the last one is hidden, so repeated calls
     * while it shows do not stack overlays; it attaches to the activity's content view, so an
     * attached activity is required.
     */
    public void showProgress() {
        if (progressView == null || !progressView.isShowing()) {
            progressView = ProgressLoader.create(getActivity().findViewById(android.R.id.content));
            progressView.jhampakView.start();
            progressView.show();
        }
    }

    public void hideProgress() {
        if (progressView != null && progressView.isShowing()) {
            progressView.dismiss();
        }
    }

    /**
     * An empty value counts as missing: with "city" mapped to "", the call returns defaultValue,
     * as it does for a missing key or null arguments.
     */
    protected String getStringArgument(String key, String defaultValue) {
        if (getArguments() != null && getArguments().containsKey(key) && !TextUtils.isEmpty(getArguments().getString(key))) {
            return getArguments().getString(key);
        }
        return defaultValue;
    }

    /**
     * The containsKey check matters because Bundle.getInt returns 0 for absent keys; with it, a
     * missing key and default -1 give -1 rather than 0.
     */
    protected int getIntArgument(String key, int defaultValue) {
        if (getArguments() != null && getArguments().containsKey(key)) {
            return getArguments().getInt(key);
        }
        return defaultValue;
    }

    /**
     * Throws IllegalArgumentException whenever the host is not an AppBaseActivity, including while
     * detached, since instanceof is false for null.
     */
    public EventKey<IndexedValue> getUiEventBus() {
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
     * Writes "category" into the caller's Properties and replaces any value already under that
     * key; that same object is then sent.
     */
    protected void trackEventWithCategory(String action, String category, Properties event) {
        event.putValue("category", category);
        sendTrackingEvent(action, event);
    }


    /**
     * Every tracking helper ends here, so overriding this one method redirects or silences all of
     * them.
     */
    protected void sendTrackingEvent(String action, Properties event) {
        AnalyticsTracker.trackEventWithData(action, event);
    }
}
