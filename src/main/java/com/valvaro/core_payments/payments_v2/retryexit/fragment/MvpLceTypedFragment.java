package com.valvaro.core_payments.payments_v2.retryexit.fragment;

import android.support.annotation.CallSuper;
import android.util.Log;
import android.view.View;

import in.garmefen.mvp.lce.LcePresenter;
import in.garmefen.mvp.lce.LceView;
import in.garmefen.mvp.lce.MvpLceFragment;

/**
 * Fragment that switches between loading, content, data, error and empty views.
 *
 *
 * @param <V> The type of the {@link LceView} implementation
 * @param <P> The type of the {@link LcePresenter} implementation
 * @param <T> The type of the content. E.g. "Pizza"
 */
public abstract class MvpLceTypedFragment<V extends LceView<T>, P extends LcePresenter<V, T>, T> extends MvpRxTypedFragment<V, P>
	implements LceView<T> {

/**
 * Tag is taken from MvpLceFragment, so log lines appear under that class name.
 */
private static final String TAG = MvpLceFragment.class.getSimpleName();

/**
 * State codes; showState makes exactly one view visible per state.
 */
protected static final int STATE_LOADING = 1;
protected static final int STATE_EMPTY = 2;
protected static final int STATE_CONTENT = 3;
protected static final int STATE_RESULTS = 4;
protected static final int STATE_ERROR = 5;
protected static final int STATE_FAILURE = 6;

/**
 * Starts in loading, so an error before any data shows the error view.
 */
private int currentState = STATE_LOADING;

/**
 * Shows the loading view and hides all other views
 *
 */
@Override
public void showLoading() {
	showState(STATE_LOADING);
}

/**
 * Shows the content view and hides all other views
 *
 */
@Override
public void showContent() {
	// showContent maps to STATE_EMPTY, which shows getContentView, not an empty view.
	showState(STATE_EMPTY);
}

@Override
public void showData(T data) {
	showState(STATE_CONTENT);
}

@Override
public void showAnimatedData(T data) {
	showState(STATE_RESULTS);
}

/**
 * Show error view and hide all other views, unless data is already shown
 *
 */
@Override
public void showError(Throwable e) {
	// Once data is visible, later errors leave the screen unchanged.
	if (currentState == STATE_CONTENT || currentState == STATE_RESULTS) {

	} else {
		showState(STATE_ERROR);
	}

}

@Override
public void onResume() {
	// Presenter resumes before the base fragment resumes, and pauses before it pauses.
	getPresenter().onResume();
	super.onResume();
}

@Override
public void onPause() {
	getPresenter().onPause();
	super.onPause();
}

/**
 * Show empty view and hide all other views, unless data is already shown
 *
 */
@CallSuper
@Override
public void showEmpty(Throwable e) {
	// Same rule as showError: visible data is never replaced by the empty view.
	if (currentState == STATE_CONTENT || currentState == STATE_RESULTS) {

	} else {
		showState(STATE_FAILURE);
	}
}

/**
 * Change the state and show / hide loadingView / contentView / errorView
 *
 * @param state The state which should be applied
 */
protected void showState(int state) {
	Log.d(TAG, "change state: " + state);
	// Views are all hidden first because several getters may return the same view; showing after
	// hiding keeps that shared view visible.
	this.currentState = state;

	// Hide everything first, several getters may return the same view
	getLoadingView().setVisibility(View.GONE);
	getContentView().setVisibility(View.GONE);
	getDataView().setVisibility(View.GONE);
	getDataAnimatedView().setVisibility(View.GONE);
	getErrorView().setVisibility(View.GONE);
	getEmptyView().setVisibility(View.GONE);

	switch (state) {

		case STATE_LOADING:
			getLoadingView().setVisibility(View.VISIBLE);
			break;
		case STATE_EMPTY:
			getContentView().setVisibility(View.VISIBLE);
			break;
		case STATE_CONTENT:
			getDataView().setVisibility(View.VISIBLE);
			break;
		case STATE_RESULTS:
			getDataAnimatedView().setVisibility(View.VISIBLE);
			break;
		case STATE_ERROR:
			getErrorView().setVisibility(View.VISIBLE);
			break;
		case STATE_FAILURE:
			getEmptyView().setVisibility(View.VISIBLE);
			break;
		default:
			break;
	}
}

protected boolean isLoading() {
	return currentState == STATE_LOADING;
}

protected boolean isShowingResults() {
	return currentState == STATE_RESULTS;
}
}
