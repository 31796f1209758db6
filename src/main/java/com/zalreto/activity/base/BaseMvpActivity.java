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

/**
 * An app screen (AppBaseActivity) with a Mosby presenter and a view state: the presenter from
 * createPresenter() is attached to this view while the screen lives, and the view state from
 * createViewState() is saved and restored with the screen. It shows one of its loading, content,
 * error and empty views at a time (the views that the screen names). M is the screen's model,
 * kept by setModel(M) / setData(M).
 */
public abstract class BaseMvpActivity<V extends MvpView, P extends MvpPresenter<V>, M> extends AppBaseActivity
        implements ActivityMvpViewStateDelegateCallback<V, P>, MvpView
{
    protected ActivityMvpDelegate<V, P> mvpDelegate;
    protected P mvpPresenter;
    protected ViewState<V> viewState;
    protected boolean restoringViewState;
    protected boolean retainInstance;
    protected M model;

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
     * Called when there was no view state to restore: the screen starts fresh.
     */
    @Override
    public void onNewViewStateInstance()
    {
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
     * Shows the one view and hides the others; a view may stand for several (the same view).
     */
    private void showOnly(View shown)
    {
        for (View view : new View[]{getLoadingView(), getContentView(), getErrorView(), getEmptyView()})
        {
            if (view != null && view != shown)
            {
                view.setVisibility(View.GONE);
            }
        }
        if (shown != null)
        {
            shown.setVisibility(View.VISIBLE);
        }
    }

    public void showLoading()
    {
        showOnly(getLoadingView());
    }

    public void showContent()
    {
        showOnly(getContentView());
    }

    public void showError(Throwable e)
    {
        showOnly(getErrorView());
    }

    public void showEmpty(Throwable e)
    {
        showOnly(getEmptyView());
    }

    public void showData(M data)
    {
        setModel(data);
        showContent();
        View dataView = getDataView();
        if (dataView != null)
        {
            dataView.setVisibility(View.VISIBLE);
        }
    }

    public void showAnimatedData(M data)
    {
        setModel(data);
        showContent();
        View dataView = getDataAnimatedView();
        if (dataView != null)
        {
            dataView.setVisibility(View.VISIBLE);
        }
    }
}
