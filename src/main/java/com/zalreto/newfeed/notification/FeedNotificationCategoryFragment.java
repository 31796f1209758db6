/*
 * Shows the child entries of one feed preference, which arrives as a serialized fragment argument,
 * and loads them from the API into a PreferenceAdapter. The view fields are bound in
 * onActivityCreated only when both the view and the argument exist, and every later method relies
 * on them. onResume, the throttled retry button and the adapter's change callback all lead to
 * loadPreferences. Its subscriber then switches between the loader, the list and the error view.
 * The adapter reports back through the PreferenceListener methods, with this fragment as the
 * listener.
 */
package com.zalreto.newfeed.notification;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.directtalk.R;
import com.zalreto.network.api.ApiService;
import com.zalreto.newfeed.preference.PreferenceListener;
import com.zalreto.newfeed.preference.model.FeedPreference;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.RxUtils;
import com.zalreto.view.JhampakView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.jakewharton.rxbinding.view.RxView;

import rx.Subscriber;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class FeedNotificationCategoryFragment extends BaseFragment implements PreferenceListener {
    private static final String ARG_DATA = "data";
    private static final String TAG = FeedNotificationCategoryFragment.class.getName();

    private RecyclerView preferenceList;
    private PreferenceAdapter adapter;
    private JhampakView loader;
    private ErrorView errorView;

    /**
     * Stores the preference in the argument Bundle so the framework can rebuild the fragment with
     * the same data, which is why FeedPreference must be Serializable.
     */
    public static FeedNotificationCategoryFragment newInstance(FeedPreference data) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_DATA, data);
        FeedNotificationCategoryFragment fragment = new FeedNotificationCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Yields null when there are no arguments or the key is absent; loadPreferences and getTitle
     * dereference the result without a check.
     */
    private FeedPreference getPreference() {
        return getArguments() != null && getArguments().containsKey(ARG_DATA) ? (FeedPreference) getArguments
                ().getSerializable(ARG_DATA) : null;
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.change_preference_layout, container, false);
        setupToolbar(true, (Toolbar) view.findViewById(R.id.toolbar_main));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View v = getView();
        FeedPreference preference = getPreference();
        // Both the inflated view and the argument are required; without either, no field is bound
        // and the adapter is not created.
        if (v != null && preference != null) {
            preferenceList = (RecyclerView) getView().findViewById(R.id.preference_list);
            loader = (JhampakView) getView().findViewById(R.id.loader);
            loader.setVisibility(View.VISIBLE);
            errorView = (ErrorView) getView().findViewById(R.id.error_view);
            errorView.setVisibility(View.GONE);
            // throttleFirst lets only the first click in each 1000 ms window through. For example,
            // taps at 0, 400 and 1200 ms start reloads at 0 and 1200 ms only.
            RxView.clicks(errorView.retryButton)
                    .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                    .subscribe(this::reload);
            // The adapter receives the parent preference and this fragment as its listener, so its
            // events come back to onPreferenceChanged, onError and onCategoryChanged.
            adapter = new PreferenceAdapter(getActivity(), getPreference(), this);
            preferenceList.setAdapter(adapter);
            preferenceList.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
    }

    /**
     * The Void parameter matches the click events from RxView, so the method can be used as a
     * method reference in subscribe.
     */
    private void reload(Void aVoid) {
        loader.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        loadPreferences();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment returns to the foreground, so the list is fetched again
        // after back navigation.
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
        FeedPreference data = getPreference();
        // The request is keyed by the argument's parentId and type, and the result arrives as an
        // array of child preferences.
        RxUtils.applySchedulers(apiService.getCategoryPreferences(data.parentId, data.type)).subscribe(new Subscriber<FeedPreference[]>() {
            @Override
            public void onCompleted() {
                log("get preference complete");
            }

            @Override
            public void onError(Throwable e) {
                log("get preference on error");
                // The outer class must be named here. Inside the Subscriber, a plain onError would
                // resolve to Subscriber's onError(Throwable) and would not match a call with no
                // arguments.
                FeedNotificationCategoryFragment.this.onError();
                // The error view is shown first and its type is set afterwards: 1 for an
                // IOException such as a failed connection, and 0 for any other failure.
                if (e instanceof IOException) {
                    errorView.setErrorType(1);
                } else
                    errorView.setErrorType(0);
            }

            @Override
            public void onNext(FeedPreference[] preferences) {
                log("get preference on next");
                // A null or zero-length array shows the error view instead of an empty list.
                if (preferences != null && preferences.length != 0) {
                    adapter.setPreferences(Arrays.asList(preferences));
                    showList();
                } else showError();
            }
        });
    }

    @Override
    public String getTitle() {
        return getPreference().title;
    }

    @Override
    public void onPreferenceClicked(FeedPreference status) {

    }

    @Override
    public void onPreferenceChanged(FeedPreference status) {
        // Any change reported by the adapter triggers a full refetch, so the list reflects the
        // server state. The loader is not shown first.
        loadPreferences();
    }

    @Override
    public void onError() {
        showError();
    }

    @Override
    public void onCategoryChanged(int category) {
        // A category change only updates the adapter and does not trigger a new request.
        adapter.updateCategory(category);
    }

    private static void log(Object msg) {
        Logger.log(TAG, msg);
    }
}
