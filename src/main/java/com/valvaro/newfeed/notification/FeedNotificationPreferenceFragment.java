/*
 * Shows the top-level preference list under parent id 1008. It uses the same loader, list and
 * error-view cycle as the category screen and reloads on resume, on retry and after each save. The
 * adapter gets a null parent, so rows with children appear as parent rows, and the hosting
 * activity opens them. After a save it also starts a fetch through HoroscopeNotificationScheduler
 * for the saved preference id. That Subscription is kept in a CompositeSubscription, which
 * onDestroy disposes.
 */
package com.valvaro.newfeed.notification;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.notification.HoroscopeNotificationScheduler;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.view.JhampakView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.jakewharton.rxbinding.view.RxView;
import com.valvaro.feed.FeedPreferenceListener;
import com.valvaro.feed.R2;
import com.valvaro.newfeed.FeedApplication;
import com.valvaro.newfeed.di.FeedApi;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import modularity.core.FeedPreference;

public class FeedNotificationPreferenceFragment extends BaseFragment implements FeedPreferenceListener {

    /**
     * Parent id passed to getFeedPreferences in loadPreferences.
     */
    private static final int NOTIFICATION_PARENT_ID = 1008;

    private FeedPreferenceAdapter adapter;
    private static final String TAG = FeedNotificationPreferenceFragment.class.getName();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R2.LayoutIds.tz_change_preference_layout, container, false);
        setupToolbar(true, (Toolbar) view.findViewById(R2.id.toolbar_main));
        return view;
    }

    RecyclerView recyclerView;
    ErrorView errorView;
    JhampakView loader;
    /**
     * Holds only the subscriptions returned by onPreferenceSaved, so onDestroy can dispose them
     * together.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        // Views are looked up only when the fragment has a view; otherwise these fields stay null.
        if (view != null) {
            recyclerView = (RecyclerView) getView().findViewById(R2.id.preference_list);
            loader = (JhampakView) getView().findViewById(R2.id.loader);
            loader.setVisibility(View.VISIBLE);
            errorView = (ErrorView) getView().findViewById(R2.id.error_view);
            errorView.setVisibility(View.GONE);
            // Only the first click in each 1000 ms window triggers a reload.
            RxView.clicks(errorView.retryButton).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1() {
                @Override
                public void call(Object o) {
                    loader.setVisibility(View.VISIBLE);
                    errorView.setVisibility(View.GONE);
                    loadPreferences();
                }
            });

            // A null parent lets rows with hasChild 1 become parent rows, and makes the adapter's
            // getType return -1.
            adapter = new FeedPreferenceAdapter(getActivity(), null, this);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
            // Turns off change animations, so rows updated by notifyItemChanged from
            // deselectOthers are redrawn in place.
            if (itemAnimator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            }
        }
    }



    @Override
    public void onResume() {
        // Reloads on every resume, so changes made on a child screen show up when Back returns
        // here.
        super.onResume();
        loader.setVisibility(View.VISIBLE);
        loadPreferences();
    }

    private void showError() {
        loader.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    private void showContent() {
        recyclerView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        loader.setVisibility(View.GONE);
    }

    final void loadPreferences() {
        FeedApi feedApi = FeedApplication.getInstance().component().feedApi();
        // The result goes through ObservableSchedulers.applyMainThreadSchedulers before the
        // callbacks below touch views.
        ObservableSchedulers.applyMainThreadSchedulers(feedApi.getFeedPreferences(NOTIFICATION_PARENT_ID))
                .subscribe(new Subscriber<FeedPreference[]>() {
                    @Override
                    public void onCompleted() {
                        log("get preference complete");
                    }

                    @Override
                    public void onError(Throwable e) {
                        log("get preference on error");
                        onSaveFailed();
                        if (e instanceof IOException) {
                            errorView.setErrorType(1);
                        } else {
                            errorView.setErrorType(0);
                        }
                    }

                    @Override
                    public void onNext(FeedPreference[] feedPreferences) {
                        log("get preference on next");
                        // An empty or null response is shown as an error, not as an empty list.
                        if (feedPreferences == null || feedPreferences.length == 0) {
                            showError();
                        } else {
                            adapter.setPreferences(Arrays.asList(feedPreferences));
                            showContent();
                        }
                    }
                });
    }

    @Override
    public String getTitle() {
        // The title comes from a string resource, unlike the category screen, which uses the
        // preference name.
        return getString(R2.StringIds.tz_notification_preference);
    }

    @Override
    public void onPreferenceChanged(FeedPreference preference) {
    }

    @Override
    public void onPreferenceSaved(FeedPreference preference) {
        // Refreshes the list first; the fetch below is started only for a non-null preference.
        loadPreferences();
        if (preference != null) {
            Subscription subscription = HoroscopeNotificationScheduler.fetchHoroscopeForCode(preference.id);
            // Only a non-null Subscription is added, so onDestroy disposes only the ones that were
            // actually started.
            if (subscription != null) {
                subscriptions.add(subscription);
            }
        }


    }

    @Override
    public void onSaveFailed() {
        showError();
    }

    @Override
    public void onPositionToggled(int position) {
        // Keeps at most one radio item selected after a toggle.
        adapter.deselectOthers(position);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the fetches started from onPreferenceSaved.
        NetworkModule.disposeSubscription(subscriptions);
    }



    private static void log(Object message) {
        Logger.log(TAG, message);
    }
}
