package com.zalreto.components.fragments.Laundry;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * The MVP (mosby) delegate wiring of MvpDialogFragment on a BottomSheetDialogFragment.
 */
public abstract class MvpBottomSheetDialogFragment<V extends MvpView, P extends com.hannesdorfmann.mosby.mvp.MvpPresenter<V>>
        extends BottomSheetDialogFragment
        implements com.hannesdorfmann.mosby.mvp.delegate.BaseMvpDelegateCallback<V, P>, MvpView {

    protected com.hannesdorfmann.mosby.mvp.delegate.FragmentMvpDelegate<V, P> delegate;
    public P presenter;

    @NonNull
    protected com.hannesdorfmann.mosby.mvp.delegate.FragmentMvpDelegate<V, P> getDelegate() {
        // Created on first use, so any lifecycle callback can be the first to reach the delegate.
        if (delegate == null) {
            delegate = new com.hannesdorfmann.mosby.mvp.delegate.FragmentMvpDelegateImpl<V, P>(this);
        }
        return delegate;
    }

    @NonNull
    @Override
    public P getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(@NonNull P presenter) {
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public abstract P createPresenter();

    @Override
    public boolean isRetainInstance() {
        return getRetainInstance();
    }

    /**
     * True only while a retained fragment's activity is being recreated for a configuration
     * change; a null activity counts as not changing.
     */
    @Override
    public boolean shouldInstanceBeRetained() {
        FragmentActivity activity = getActivity();
        boolean changingConfig = activity != null && activity.isChangingConfigurations();
        return getRetainInstance() && changingConfig;
    }

    @NonNull
    @Override
    public V getMvpView() {
        // Unchecked cast; subclasses must implement V for this to hold.
        return (V) this;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each forward runs after the matching super call, so the delegate sees the fragment's
        // state already updated.
        getDelegate().onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getDelegate().onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDelegate().onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getDelegate().onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        getDelegate().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getDelegate().onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        getDelegate().onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        getDelegate().onStop();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDelegate().onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        getDelegate().onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        getDelegate().onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getDelegate().onSaveInstanceState(outState);
    }

}
