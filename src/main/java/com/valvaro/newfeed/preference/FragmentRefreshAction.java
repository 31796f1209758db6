/*
 * Retry handler for FeedPreferenceFragment's error view. Every emitted click, whatever its value,
 * shows the loader, hides the error view and reruns fetchPreferences. It uses the fragment's
 * package-private view fields, which onActivityCreated sets.
 */
package com.valvaro.newfeed.preference;

import android.view.View;

import rx.functions.Action1;

final class FragmentRefreshAction implements Action1 {
    private final FeedPreferenceFragment fragment;

    private FragmentRefreshAction(final FeedPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 of(FeedPreferenceFragment fragment) {
        return new FragmentRefreshAction(fragment);
    }

    @Override
    public void call(final Object o) {
        fragment.loader.setVisibility(View.VISIBLE);
        fragment.errorView.setVisibility(View.GONE);
        fragment.fetchPreferences();
    }
}
