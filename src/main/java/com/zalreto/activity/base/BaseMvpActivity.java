package com.zalreto.activity.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.hannesdorfmann.mosby.mvp.delegate.ActivityMvpDelegate;
import com.hannesdorfmann.mosby.mvp.delegate.ActivityMvpViewStateDelegateCallback;
import com.hannesdorfmann.mosby.mvp.delegate.ActivityMvpViewStateDelegateImpl;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;

import in.garmefen.mvp.lce.LcePresenter;

/**
 * An app screen (AppBaseActivity) with a Mosby presenter and a view state: the presenter from
 * createPresenter() is attached to this view while the screen lives, and the view state from
 * createViewState() is saved and restored with the screen. Like MvpLceFragment, it shows one of
 * its loading, content, data, animated-data, error and empty views at a time (the views that the
 * screen names), and a new screen loads through retryLoad. M is the screen's model, kept by
 * setModel(M) / setData(M).
 */
public abstract class BaseMvpActivity<V extends MvpView, P extends MvpPresenter<V>, M> extends AppBaseActivity
        implements ActivityMvpViewStateDelegateCallback<V, P>, MvpView
{
    protected static final int STATE_LOADING = 1;
    protected static final int STATE_CONTENT = 2;
    protected static final int STATE_DATA = 3;
    protected static final int STATE_DATA_ANIMATED = 4;
    protected static final int STATE_ERROR = 5;
    protected static final int STATE_EMPTY = 6;

    protected ActivityMvpDelegate<V, P> mvpDelegate;
    protected P mvpPresenter;
    protected ViewState<V> viewState;
    protected boolean restoringViewState;
    protected boolean retainInstance;
    protected M model;
    /**
     * Starts as loading; showError and showEmpty read it to decide whether to switch.
     */
    private int state = STATE_LOADING;

    protected ActivityMvpDelegate<V, P> getMvpDelegate()
    {
        if (mvpDelegate == null)
        {
            mvpDelegate = new ActivityMvpViewStateDelegateImpl<>(this);
        }
        return mvpDelegate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getMvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);
        getMvpDelegate().onPostCreate(savedInstanceState);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        getMvpDelegate().onStart();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        getMvpDelegate().onResume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        getMvpDelegate().onPause();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        getMvpDelegate().onStop();
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        getMvpDelegate().onRestart();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        getMvpDelegate().onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        getMvpDelegate().onSaveInstanceState(outState);
    }

    @Override
    public void onContentChanged()
    {
        super.onContentChanged();
        getMvpDelegate().onContentChanged();
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance()
    {
        return getMvpDelegate().onRetainCustomNonConfigurationInstance();
    }

    @Override
    public Object onRetainNonMosbyCustomNonConfigurationInstance()
    {
        return null;
    }

    @Override
    public Object getNonMosbyLastCustomNonConfigurationInstance()
    {
        return getMvpDelegate().getNonMosbyLastCustomNonConfigurationInstance();
    }

    @NonNull
    @Override
    public abstract P createPresenter();

    @Override
    public P getPresenter()
    {
        return mvpPresenter;
    }

    @Override
    public void setPresenter(P presenter)
    {
        this.mvpPresenter = presenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public V getMvpView()
    {
        return (V) this;
    }

    @Override
    public boolean isRetainInstance()
    {
        return retainInstance;
    }

    @Override
    public void setRetainInstance(boolean retainInstance)
    {
        this.retainInstance = retainInstance;
    }

    @Override
    public boolean shouldInstanceBeRetained()
    {
        return retainInstance && isChangingConfigurations();
    }

    @Override
    public abstract ViewState<V> createViewState();

    @Override
    public ViewState<V> getViewState()
    {
        return viewState;
    }

    @Override
    public void setViewState(ViewState<V> viewState)
    {
        this.viewState = viewState;
    }

    @Override
    public void setRestoringViewState(boolean restoringViewState)
    {
        this.restoringViewState = restoringViewState;
    }

    @Override
    public boolean isRestoringViewState()
    {
        return restoringViewState;
    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained)
    {
    }

    /**
     * Called when there was no view state to restore: the screen starts fresh and loads.
     */
    @Override
    public void onNewViewStateInstance()
    {
        retryLoad();
    }

    /**
     * Loads through the presenter; screens that load in another way override it.
     */
    public void retryLoad()
    {
        ((LcePresenter) getPresenter()).loadData();
    }

    public M getModel()
    {
        return model;
    }

    public void setModel(M model)
    {
        setData(model);
    }

    public void setData(M data)
    {
        this.model = data;
    }

    /**
     * Called when the user asks to load the screen again after an error.
     */
    public void onRetry()
    {
    }

    public void hideNoInternet()
    {
    }

    public abstract View getContentView();

    public abstract View getDataView();

    public abstract View getDataAnimatedView();

    public abstract View getErrorView();

    public abstract View getEmptyView();

    public abstract View getLoadingView();

    /**
     * Shows the state's one view and hides the others; a view may stand for several (the same view).
     */
    public void setState(int state)
    {
        this.state = state;
        View[] views = {getLoadingView(), getContentView(), getDataView(), getDataAnimatedView(), getErrorView(), getEmptyView()};
        for (View view : views)
        {
            if (view != null)
            {
                view.setVisibility(View.GONE);
            }
        }
        View shown = state >= STATE_LOADING && state <= STATE_EMPTY ? views[state - 1] : null;
        if (shown != null)
        {
            shown.setVisibility(View.VISIBLE);
        }
    }

    public void showLoading()
    {
        setState(STATE_LOADING);
    }

    public void showContent()
    {
        setState(STATE_CONTENT);
    }

    /**
     * Once data is shown, a later error or empty answer does not replace it.
     */
    public void showError(Throwable e)
    {
        if (state != STATE_DATA && state != STATE_DATA_ANIMATED)
        {
            setState(STATE_ERROR);
        }
    }

    public void showEmpty(Throwable e)
    {
        if (state != STATE_DATA && state != STATE_DATA_ANIMATED)
        {
            setState(STATE_EMPTY);
        }
    }

    public void showData(M data)
    {
        setModel(data);
        setState(STATE_DATA);
    }

    public void showAnimatedData(M data)
    {
        setModel(data);
        setState(STATE_DATA_ANIMATED);
    }
}
