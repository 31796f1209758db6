/*
 * Shows the top-level notification preference list, fetched with the fixed id PREFERENCE_TYPE_ID
 * into a PreferenceAdapter that starts without a parent preference. It binds views in
 * onActivityCreated and loads in onResume and on a throttled retry. Each response switches between
 * the loader, the list and the error view. When the adapter reports a change, the list is fetched
 * again and a notification refresh is started for that preference's type. The refresh
 * subscriptions are collected in a CompositeSubscription and released in onDestroy.
 */
package com.zalreto.newfeed.notification;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.ApiService;
import com.zalreto.newfeed.preference.PreferenceListener;
import com.zalreto.newfeed.preference.model.FeedPreference;
import com.zalreto.notification.NotificationHelper;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.RxUtils;
import com.zalreto.view.JhampakView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.jakewharton.rxbinding.view.RxView;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class FeedNotificationPreferenceFragment extends BaseFragment implements PreferenceListener {

    private static final String TAG = FeedNotificationPreferenceFragment.class.getName();

    private RecyclerView preferenceList;
    private PreferenceAdapter adapter;
    private JhampakView loader;
    private ErrorView errorView;
    /**
     * Collects only the refresh subscriptions started in onPreferenceChanged, so they can be
     * released together in onDestroy.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Sent unchanged with every getPreferences request.
     */
    private static final int PREFERENCE_TYPE_ID = 1008;

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.change_preference_layout, container, false);
        setupToolbar(true, (Toolbar) view.findViewById(R.id.toolbar_main));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getView() != null) {
            preferenceList = (RecyclerView) getView().findViewById(R.id.preference_list);
            loader = (JhampakView) getView().findViewById(R.id.loader);
            loader.setVisibility(View.VISIBLE);
            errorView = (ErrorView) getView().findViewById(R.id.error_view);
            errorView.setVisibility(View.GONE);
            // Only the first retry click in each 1000 ms window reaches reload, so rapid taps send
            // a single request.
            RxView.clicks(errorView.retryButton)
                    .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                    .subscribe(this::reload);
            // No parent preference is passed here; the rows come entirely from the first
            // successful loadPreferences.
            adapter = new PreferenceAdapter(getActivity(), null, this);
            preferenceList.setAdapter(adapter);
            preferenceList.setLayoutManager(new LinearLayoutManager(getActivity()));
            RecyclerView.e_2 itemAnimator = preferenceList.getItemAnimator();
            if (itemAnimator instanceof ba) {
                SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) itemAnimator;
                simpleItemAnimator.a(false);
            }
        }
    }

    private void reload(Void aVoid) {
        loader.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        loadPreferences();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment resumes, which also refreshes the list after returning from
        // a deeper screen.
        loader.setVisibility(View.VISIBLE);
        loadPreferences();
    }

    private void showError() {
        loader.setVisibility(View.GONE);
        preferenceList.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    private void showList() {
        preferenceList.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        loader.setVisibility(View.GONE);
    }

    private void loadPreferences() {
        ApiService apiService = ZalretoApplication.getInstance().getApiManager().getApiService();
        RxUtils.applySchedulers(apiService.getPreferences(PREFERENCE_TYPE_ID)).b(new Subscriber<FeedPreference[]>() {
            @Override
            public void onCompleted() {
                log("get preference complete");
            }

            @Override
            public void a(Throwable e) {
                log("get preference on error");
                onError();
                // The error view's type is set after the error state is shown: 1 for an
                // IOException, 0 for any other failure.
                if (e instanceof IOException) {
                    errorView.setErrorType(1);
                } else
                    errorView.setErrorType(0);
            }

            @Override
            public void a(FeedPreference[] preferences) {
                log("get preference on next");
                // An empty or null response is treated as an error, not as an empty list.
                if (preferences != null && preferences.length != 0) {
                    adapter.setPreferences(Arrays.asList(preferences));
                    showList();
                } else showError();
            }
        });
    }

    @Override
    public String getTitle() {
        // The title comes from a string resource because this screen has no preference argument to
        // take a title from.
        return getString(R.string.notification_preference);
    }

    @Override
    public void onPreferenceClicked(FeedPreference status) {

    }

    @Override
    public void onPreferenceChanged(FeedPreference preference) {
        // The list is refetched on every change, even when the preference is null.
        loadPreferences();
        if (preference != null) {
            // A notification refresh for the changed preference's type starts only when a
            // preference is given.
            Subscription apiSubscription = NotificationHelper.refreshNotification(preference.type);
            // A null subscription is not added to the composite.
            if (apiSubscription != null) {
                subscriptions.add(apiSubscription);
            }
        }

    }

    @Override
    public void onError() {
        showError();
    }

    @Override
    public void onCategoryChanged(int category) {
        // Only passes the category to the adapter; no request is made.
        adapter.updateCategory(category);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Releases the collected refresh subscriptions through NetworkUtils when the fragment is
        // destroyed.
        NetworkUtils.unsubscribe(subscriptions);
    }


    private static void log(Object msg) {
        Logger.log(TAG, msg);
    }
}
