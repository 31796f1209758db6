/*
 * Base dialog fragment that plugs Mosby MVP into BaseDialogFragment. Each lifecycle callback calls
 * super first and then forwards to a lazily created FragmentMvpDelegateImpl. That delegate uses
 * this fragment as its callback: it gets a presenter from createPresenter, stores it through
 * setPresenter, and attaches it to getMvpView. Subclasses must implement createPresenter and must
 * themselves implement V, because getMvpView casts this to V.
 */
package com.valvaro.bus.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.zalreto.components.fragments.BaseDialogFragment;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.hannesdorfmann.mosby.mvp.delegate.BaseMvpDelegateCallback;
import com.hannesdorfmann.mosby.mvp.delegate.FragmentMvpDelegate;
import com.hannesdorfmann.mosby.mvp.delegate.FragmentMvpDelegateImpl;

public abstract class MvpDialogFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseDialogFragment implements BaseMvpDelegateCallback<V, P>, MvpView {

    /**
     * Created on first use by getMvpDelegate, so whichever lifecycle callback runs first creates
     * it.
     */
    protected FragmentMvpDelegate<V, P> delegate;
    protected P presenter;

    @NonNull
    protected FragmentMvpDelegate<V, P> getMvpDelegate() {
        if (delegate == null) {
            delegate = new FragmentMvpDelegateImpl<V, P>(this);
        }

        return delegate;
    }

    @Override
    @NonNull
    public P getPresenter() {
        // Returns null until the delegate has stored a presenter through setPresenter.
        return presenter;
    }

    @Override
    public void setPresenter(@NonNull P presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isRetainInstance() {
        return getRetainInstance();
    }

    @Override
    public boolean shouldInstanceBeRetained() {
        // The instance is kept only while the activity is being recreated for a configuration
        // change and retain-instance is set. A null activity gives false.
        FragmentActivity activity = getActivity();
        boolean isChangingConfigurations = activity != null && activity.isChangingConfigurations();
        return isChangingConfigurations && getRetainInstance();
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public V getMvpView() {
        // The cast is unchecked, so a subclass that does not implement V fails only where the
        // result is used as V.
        return (V) this;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // super runs first so the view already exists when the delegate attaches the presenter to
        // it.
        getMvpDelegate().onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getMvpDelegate().onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getMvpDelegate().onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        getMvpDelegate().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getMvpDelegate().onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        getMvpDelegate().onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        getMvpDelegate().onStop();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getMvpDelegate().onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        getMvpDelegate().onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        getMvpDelegate().onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getMvpDelegate().onSaveInstanceState(outState);
    }

    /**
     * Subclasses build their presenter here; the delegate calls it and then stores the result with
     * setPresenter.
     */
    @Override
    public abstract P createPresenter();
}
