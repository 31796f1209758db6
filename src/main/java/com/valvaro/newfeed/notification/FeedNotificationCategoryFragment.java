/*
 * Shows the child preferences of one FeedPreference as a list, with a loader and an error view.
 * newInstance stores the preference and a source key in the fragment arguments. onCreateView reads
 * the source key back, and onActivityCreated finds the views, wires a retry button and builds an
 * adapter that uses the preference as its parent. onResume and every successful save reload the
 * children from FeedApi, and each result switches the screen between loader, list and error view.
 * The adapter's holders report back through the FeedPreferenceListener methods below.
 */
package com.valvaro.newfeed.notification;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.utilities.Logger;
import com.zalreto.view.JhampakView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.jakewharton.rxbinding.view.RxView;
import com.valvaro.feed.FeedPreferenceListener;
import com.valvaro.feed.R2;
import com.valvaro.newfeed.FeedApplication;
import com.valvaro.newfeed.di.FeedApi;
import com.zalreto.utilities.rx.ObservableSchedulers;

import rx.Subscriber;
import rx.functions.Action1;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import modularity.core.FeedPreference;

import org.parceler.Parcels;

public class FeedNotificationCategoryFragment extends BaseFragment implements FeedPreferenceListener {

    private static final String TAG = FeedNotificationCategoryFragment.class.getName();

    private static final String KEY_DATA = "data";
    private static final String KEY_SOURCE = "source_key";

    private FeedPreferenceAdapter adapter;

    RecyclerView recyclerView;
    ErrorView errorView;
    JhampakView loader;

    /**
     * Filled in onCreateView and handed to the adapter, which passes it to every holder as its
     * screen name.
     */
    private String sourceKey;

    /**
     * The preference goes in as a Serializable, but the source key is wrapped with Parceler, so it
     * must be read back with Parcels.unwrap, as onCreateView does.
     */
    public static FeedNotificationCategoryFragment newInstance(FeedPreference preference, String sourceKey) {

        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_DATA, preference);
        bundle.putParcelable(KEY_SOURCE, Parcels.wrap(sourceKey));
        FeedNotificationCategoryFragment fragment = new FeedNotificationCategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns null when there are no arguments or KEY_DATA is absent; onActivityCreated then skips
     * all view and adapter setup.
     */
    private FeedPreference getPreference() {
        if (getArguments() != null && getArguments().containsKey(KEY_DATA)) {
            return (FeedPreference) getArguments().getSerializable(KEY_DATA);
        }
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R2.LayoutIds.tz_change_preference_layout, container, false);
        setupToolbar(true, (Toolbar) view.findViewById(R2.id.toolbar_main));
        // Reverses the Parcels.wrap done in newInstance.
        sourceKey = Parcels.unwrap(getArguments().getParcelable(KEY_SOURCE));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        View view = getView();
        FeedPreference channelTopic = getPreference();
        // Views, the retry wiring and the adapter are set up only when both the view and the
        // preference argument exist; otherwise these fields stay null.
        if (view != null && channelTopic != null) {
            recyclerView = (RecyclerView) getView().findViewById(R2.id.preference_list);
            loader = (JhampakView) getView().findViewById(R2.id.loader);
            loader.setVisibility(View.VISIBLE);
            errorView = (ErrorView) getView().findViewById(R2.id.error_view);
            errorView.setVisibility(View.GONE);
            // throttleFirst passes only the first click in each 1000 ms window, so a double tap
            // starts one reload. Showing the loader and hiding the error view first gives feedback
            // before the request answers.
            RxView.clicks(errorView.retryButton).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1() {
                @Override
                public void call(Object o) {
                    loader.setVisibility(View.VISIBLE);
                    errorView.setVisibility(View.GONE);
                    loadPreferences();
                }
            });

            // Passing the preference as parent makes the adapter render only radio or icon rows,
            // and makes its getType return this preference's id. Passing this as the listener
            // routes the holder callbacks to the methods below.
            adapter = new FeedPreferenceAdapter(getActivity(), getPreference(), this);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

            // Set before any data arrives, because the adapter starts empty and binds rows only
            // after loadPreferences calls setPreferences.
            adapter.setSource(sourceKey);
        }

    }



    /**
     * Reloads on every resume, so the list is refreshed after returning from another screen, not
     * only on first display.
     */
    @Override
    public void onResume() {
        super.onResume();
        loader.setVisibility(View.VISIBLE);
        loadPreferences();
    }

    /**
     * Shows the error view and hides the loader and list.
     */
    private void showError() {
        loader.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the list and hides the loader and error view.
     */
    private void showContent() {
        recyclerView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        loader.setVisibility(View.GONE);
    }

    /**
     * Asks FeedApi for the children of the argument preference, keyed by its parentId and id. The
     * result goes through ObservableSchedulers.applyMainThreadSchedulers before the callbacks
     * touch views. Each call starts a new subscription.
     */
    final void loadPreferences() {
        FeedApi feedApi = FeedApplication.getInstance().component().feedApi();
        FeedPreference feedPreference = getPreference();
        ObservableSchedulers.applyMainThreadSchedulers(feedApi.getChildFeedPreferences(feedPreference.parentId, feedPreference.id))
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
                        // A null or zero-length result is shown as an error rather than as an
                        // empty list.
                        if (feedPreferences == null || feedPreferences.length == 0) {
                            showError();
                        } else {
                            // Replaces the adapter's whole list and redraws it; showContent then
                            // hides the loader.
                            adapter.setPreferences(Arrays.asList(feedPreferences));
                            showContent();
                        }
                    }
                });
    }

    @Override
    public String getTitle() {
        // The toolbar title is the name of the argument preference.
        return getPreference().name;
    }

    @Override
    public void onPreferenceChanged(FeedPreference preference) {

    }

    /**
     * Reloads from the server so the list shows the saved state.
     */
    @Override
    public void onPreferenceSaved(FeedPreference preference) {
        loadPreferences();
    }

    @Override
    public void onSaveFailed() {
        // Also used by loadPreferences when a fetch fails.
        showError();
    }

    @Override
    public void onPositionToggled(int position) {
        // The adapter clears any other selected radio item, so only the toggled position stays
        // selected.
        adapter.deselectOthers(position);
    }



    private static void log(Object message) {
        Logger.log(TAG, message);
    }
}
