/*
 * Loads SMS preference items from FeedApi on every resume and shows them through
 * PreferenceAdapter2. The screen switches between loader, list and error view the same way
 * FeedPreferenceFragment does. The retry button goes through SmsPreferenceCallback, throttled to
 * one tap per second. newInstance sets no arguments, so the title is the customize-feed string
 * unless something else supplies ARG_PARENT_DATA.
 */
package com.valvaro.newfeed.preference;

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
import com.zalreto.view.JhampakView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.jakewharton.rxbinding.view.RxView;
import com.valvaro.feed.R2;
import com.valvaro.newfeed.FeedApplication;
import com.valvaro.newfeed.di.FeedApi;
import com.valvaro.newfeed.data.PreferenceItem;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import modularity.core.FeedPreference;

public class SMSPreferenceFragment extends BaseFragment {

    private static final String TAG = FeedPreferenceFragment.class.getName();
    public static final String ARG_PARENT_DATA = "parent_data";
    private RecyclerView recyclerView;
    private PreferenceAdapter2 adapter;

    private JhampakView loader;
    ErrorView errorView;
    private CompositeSubscription subscriptions = new CompositeSubscription();


    public static SMSPreferenceFragment newInstance() {
        return new SMSPreferenceFragment();
    }


    @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R2.LayoutIds.tz_change_preference_layout, container, false);
        Toolbar toolbar = (Toolbar) view.findViewById(R2.ViewIds.toolbar_main);
        setupToolbar(true, toolbar);
        return view;
    }

    @Override public String getTitle() {
        FeedPreference preference = getParentPreference();
        if(preference == null) return getString(R2.StringIds.tz_feed_customize_feed);
        return preference.name;
    }

    /**
     * fetchSmsAccounts and the show methods use these view fields directly, so this setup has to
     * run before them.
     */
    @Override public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getView() != null) {
            recyclerView = (RecyclerView) getView().findViewById(R2.ViewIds.preference_list);
            loader = (JhampakView) getView().findViewById(R2.ViewIds.loader);
            loader.setVisibility(View.VISIBLE);
            errorView = (ErrorView) getView().findViewById(R2.ViewIds.error_view);
            errorView.setVisibility(View.GONE);
            // throttleFirst passes the first retry tap and drops the rest for one second, so rapid
            // tapping starts at most one reload per second.
            RxView.clicks(errorView.retryButton).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(SmsPreferenceCallback.create(this));
            adapter = new PreferenceAdapter2(getActivity());
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
            // Change animations are disabled so updated rows redraw in place.
            if (animator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
            }
        }
    }

    @Override public void onResume() {
        super.onResume();
        // No loader call is needed here because fetchSmsAccounts shows the loader itself.
        fetchSmsAccounts();
    }

    /**
     * Reads the optional parent preference from the arguments.
     */
    private FeedPreference getParentPreference() {
        // Returns null when there are no arguments or the key is absent. A present value is cast
        // to FeedPreference.
        FeedPreference parentPreference = null;
        if(getArguments() != null && getArguments().containsKey(ARG_PARENT_DATA)) {
            parentPreference = (FeedPreference) getArguments().getSerializable(ARG_PARENT_DATA);
        }
        return parentPreference;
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

    /**
     * Unlike FeedPreferenceFragment, no error transformer is applied, and a failure goes straight
     * to showError.
     */
    final void fetchSmsAccounts() {
        loader.setVisibility(View.VISIBLE);
        FeedApi api = FeedApplication.getInstance().component().feedApi();

        api.getSmsPreferences().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<PreferenceItem[]>() {
            @Override public void onCompleted() {

            }

            @Override public void onError(final Throwable e) {
                showError();
                // IOException selects error type 1, and any other error selects type 0.
                if (e instanceof IOException) {
                    errorView.setErrorType(1);
                } else {
                    errorView.setErrorType(0);
                }
            }

            @Override public void onNext(PreferenceItem[] feedPreferences) {
                // A null or empty array shows the error view and keeps whatever the adapter held
                // before.
                if (feedPreferences == null || feedPreferences.length == 0) {
                    showError();
                    return;
                }
                List<PreferenceItem> preferences = Arrays.asList(feedPreferences);
                // setItems is followed by an explicit notifyDataSetChanged so the list redraws
                // with the new items.
                adapter.setItems(preferences);
                adapter.notifyDataSetChanged();
                showContent();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkModule.disposeSubscription(subscriptions);
    }

}
