/*
 * Base loading, content and error fragment that keeps one current state number and shows one of
 * six views for it. The LceView callbacks record a state through showState, which hides all six
 * views before revealing the matching one, and showError and showEmpty act only while no data view
 * is up. Presenter pause and resume are tied to the fragment's own, and a ProgressLoader can be
 * shown over the activity content.
 */
package com.zalreto.components.fragments;

import android.util.Log;
import android.view.View;

import com.zalreto.view.ProgressLoader;

import in.garmefen.mvp.lce.LcePresenter;
import in.garmefen.mvp.lce.LceView;
import in.garmefen.mvp.lce.MvpLceFragment;

public abstract class MvpLceTypedFragment<V extends LceView<T>, P extends LcePresenter<V, T>, T>
        extends MvpRxTypedFragment<V, P>
        implements LceView<T> {
    protected static final int STATE_LOADING = 1;
    protected static final int STATE_ERROR = 2;
    protected static final int STATE_EMPTY = 3;
    protected static final int STATE_CONTENT = 4;
    protected static final int STATE_OFFLINE = 5;
    protected static final int STATE_RETRY = 6;
    /**
     * The log tag is MvpLceFragment's simple name, not this class's name.
     */
    private static final String TAG = MvpLceFragment.class.getSimpleName();
    protected ProgressLoader snackbar;
    /**
     * Starts at loading, so an error or an empty result that arrives before any data can still
     * switch views.
     */
    private int state = STATE_LOADING;

    @Override
    public void showLoading() {
        showState(STATE_LOADING);
    }

    @Override
    public void showContent() {
        showState(STATE_ERROR);
    }

    @Override
    public void showData(T data) {
        showState(STATE_EMPTY);
    }

    @Override
    public void showAnimatedData(T data) {
        showState(STATE_CONTENT);
    }

    @Override
    public void showError(Throwable error) {
        // States 3 and 4 are reached only through showData and showAnimatedData, so once data is
        // on screen an error leaves it visible.
        if (state != STATE_EMPTY && state != STATE_CONTENT) {
            showState(STATE_OFFLINE);
        }
    }

    @Override
    public void onResume() {
        // The presenter resumes before the superclass resume, and so before the RESUME lifecycle
        // event is emitted.
        getPresenter().onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        // Likewise, the presenter pauses before super.onPause emits PAUSE.
        getPresenter().onPause();
        super.onPause();
    }

    @Override
    @android.support.annotation.CallSuper
    public void showEmpty(Throwable error) {
        if (state != STATE_EMPTY && state != STATE_CONTENT) {
            showState(STATE_RETRY);
        }
    }

    protected void showState(int newState) {
        Log.d(TAG, "change state: " + newState);
        state = newState;
        // All six views are hidden first, so a value outside 1 to 6 leaves none of them visible,
        // and each getter must return a non-null view.
        getLoadingView().setVisibility(View.GONE);
        getContentView().setVisibility(View.GONE);
        getDataView().setVisibility(View.GONE);
        getDataAnimatedView().setVisibility(View.GONE);
        getErrorView().setVisibility(View.GONE);
        getEmptyView().setVisibility(View.GONE);
        switch (newState) {
            case STATE_LOADING:
                getLoadingView().setVisibility(View.VISIBLE);
                break;
            case STATE_ERROR:
                getContentView().setVisibility(View.VISIBLE);
                break;
            case STATE_EMPTY:
                getDataView().setVisibility(View.VISIBLE);
                break;
            case STATE_CONTENT:
                getDataAnimatedView().setVisibility(View.VISIBLE);
                break;
            case STATE_OFFLINE:
                getErrorView().setVisibility(View.VISIBLE);
                break;
            case STATE_RETRY:
                getEmptyView().setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    protected boolean isLoadingState() {
        return state == STATE_LOADING;
    }

    protected boolean isErrorState() {
        return state == STATE_CONTENT;
    }

    protected void showSnackbar() {
        // A new loader is built only when none exists or the last one is no longer showing, so
        // repeated calls do not stack loaders.
        if (snackbar == null || !snackbar.isShowing()) {
            // Needs an attached activity, because getActivity() is dereferenced directly.
            snackbar = ProgressLoader.create(getActivity().findViewById(android.R.id.content));
            snackbar.showText();
            snackbar.show();
        }
    }

    protected void hideSnackbar() {
        // The field keeps the dismissed loader, and showSnackbar's isShowing check replaces it on
        // the next call.
        if (snackbar != null && snackbar.isShowing()) {
            snackbar.dismiss();
        }
    }
}
