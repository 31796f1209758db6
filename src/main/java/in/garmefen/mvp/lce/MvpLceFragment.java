/*
 * The fragment counterpart of the LCE activity base. Each show method sets an integer state, and
 * setState stores it, hides all six views and shows the view for that state without animation. The
 * fragment also drives its presenter: a new view state starts loadData, and onResume and onPause
 * reach the presenter before the base callbacks. Error and empty reports are ignored while a data
 * state is showing.
 */
package in.garmefen.mvp.lce;

import android.support.annotation.CallSuper;
import android.view.View;

import in.garmefen.mvp.MvpRxFragment;

public abstract class MvpLceFragment<V extends LceView<T>, P extends LcePresenter<V, T>, T> extends MvpRxFragment<V, P> implements LceView<T> {

    /**
     * These codes are protected so subclasses can call setState with them directly.
     */
    protected static final int STATE_LOADING = 1;
    protected static final int STATE_CONTENT = 2;
    protected static final int STATE_DATA = 3;
    protected static final int STATE_DATA_ANIMATED = 4;
    protected static final int STATE_ERROR = 5;
    protected static final int STATE_EMPTY = 6;

    private static final String TAG = MvpLceFragment.class.getSimpleName();
    /**
     * The initial state is loading, so isLoading is true before any show call.
     */
    private int state = STATE_LOADING;

    @Override
    public void showLoading() {
        setState(STATE_LOADING);
    }

    @Override
    public void showContent() {
        setState(STATE_CONTENT);
    }

    @Override
    public void showData(T data) {
        setState(STATE_DATA);
    }

    @Override
    public void showAnimatedData(T data) {
        setState(STATE_DATA_ANIMATED);
    }

    @Override
    public void showError(Throwable e) {
        if (state != STATE_DATA && state != STATE_DATA_ANIMATED) {
            setState(STATE_ERROR);
        }
    }

    /**
     * A new view state (first start, or nothing to restore) starts a load.
     */
    @Override
    public void onNewViewStateInstance() {
        loadData();
    }

    /**
     * Loads through the presenter; subclasses that load in another way override it.
     */
    public void loadData() {
        ((LcePresenter) getPresenter()).loadData();
    }

    /**
     * The presenter resumes before super emits RESUME to bound streams.
     */
    @Override
    public void onResume() {
        ((LcePresenter) getPresenter()).onResume();
        super.onResume();
    }

    /**
     * The presenter pauses before super emits PAUSE and ends streams bound at RESUME.
     */
    @Override
    public void onPause() {
        ((LcePresenter) getPresenter()).onPause();
        super.onPause();
    }

    @Override
    @CallSuper
    public void showEmpty(Throwable e) {
        if (state != STATE_DATA && state != STATE_DATA_ANIMATED) {
            setState(STATE_EMPTY);
        }
    }

    public void setState(int state) {
        // Unlike the activity base, the state is stored at once, because no old view is needed
        // when nothing animates.
        this.state = state;

        getLoadingView().setVisibility(View.GONE);
        getContentView().setVisibility(View.GONE);
        getDataView().setVisibility(View.GONE);
        getDataAnimatedView().setVisibility(View.GONE);
        getErrorView().setVisibility(View.GONE);
        getEmptyView().setVisibility(View.GONE);

        // A code outside one to six leaves every view hidden.
        switch (state) {
            case STATE_LOADING:
                getLoadingView().setVisibility(View.VISIBLE);
                break;
            case STATE_CONTENT:
                getContentView().setVisibility(View.VISIBLE);
                break;
            case STATE_DATA:
                getDataView().setVisibility(View.VISIBLE);
                break;
            case STATE_DATA_ANIMATED:
                getDataAnimatedView().setVisibility(View.VISIBLE);
                break;
            case STATE_ERROR:
                getErrorView().setVisibility(View.VISIBLE);
                break;
            case STATE_EMPTY:
                getEmptyView().setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Hook for subclasses that keep the loaded data (view state, adapter); the base keeps none.
     */
    public void setData(T data) {
    }

    protected boolean isLoading() {
        return state == STATE_LOADING;
    }

    protected boolean isDataAnimated() {
        return state == STATE_DATA_ANIMATED;
    }
}
