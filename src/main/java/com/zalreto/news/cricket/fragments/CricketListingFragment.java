/*
 * Shows a list of cricket scores in a fragment that switches between loading, content, empty and
 * error views. createPresenter builds the presenter from the API service fetched in onCreate. The
 * presenter pushes results back through setData, which stores them in the view state and hands
 * them to the adapter. The base class picks among the views returned by the get…View methods; the
 * empty view is separate, while no-internet and server errors share one error view. A throttled
 * retry tap shows the loader and asks the presenter to reload, and every resume asks it to
 * refresh.
 */
package com.zalreto.news.cricket.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.directtalk.R;
import com.zalreto.network.api.ApiService;
import com.zalreto.news.cricket.adapter.CricketListingAdapter;
import com.zalreto.news.cricket.model.CricketScore;
import com.zalreto.news.cricket.presenter.CricketListingPresenter;
import com.zalreto.news.cricket.view.CricketListingView;
import com.zalreto.news.cricket.viewstate.CricketListingViewState;
import com.zalreto.utilities.CollectionUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.view.mvperrorview.ErrorView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.jakewharton.rxbinding.view.RxView;

import in.garmefen.mvp.lce.MvpLceFragment;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CricketListingFragment extends
        MvpLceFragment<CricketListingView, CricketListingPresenter, List<CricketScore>> implements CricketListingView {

    private final String TAG = CricketListingFragment.class.getName();
    private RecyclerView contentView;
    private CricketListingAdapter adapter;
    private ErrorView errorView;
    private View loaderView;
    private View emptyStateView;
    /**
     * Holds the API service taken from the application in onCreate; createPresenter passes it on,
     * so it must be set before the presenter is created.
     */
    private ApiService appComponent;
    private TextView noInternetText;

    @NonNull
    @Override
    public MvpPresenter getPresenter() {
        // Hands the base class the same instance getCricketPresenter returns, so both paths reach
        // one presenter.
        return getCricketPresenter();
    }

    /**
     * Attaches an empty argument bundle because the listing takes no parameters.
     */
    public static CricketListingFragment newInstance() {
        Bundle bundle = new Bundle();
        CricketListingFragment fragment = new CricketListingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appComponent = ZalretoApplication.getInstance().getApiComponent().getApiService();
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_cricket_listing, container, false);
        adapter = new CricketListingAdapter(getActivity());
        emptyStateView = v.findViewById(R.id.empty_state);
        contentView = (RecyclerView) v.findViewById(R.id.content_state);
        errorView = (ErrorView) v.findViewById(R.id.error_state);
        noInternetText = (TextView) v.findViewById(R.id.no_internet_text);
        loaderView = v.findViewById(R.id.loader_state);
        // The list needs its layout manager and adapter before the presenter delivers data, since
        // setData writes straight into this adapter.
        contentView = (RecyclerView) v.findViewById(R.id.content_state);
        contentView.setLayoutManager(new LinearLayoutManager(getActivity()));
        contentView.setAdapter(adapter);
        // Retry page load
        RxView.clicks(errorView.retryButton).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(aVoid -> showLoaderAndReload(aVoid));
        return v;
    }

    /**
     * Show loader
     * Reload the Page
     */
    private void showLoaderAndReload(Void aVoid) {
        // Reached from the retry click stream, which throttleFirst limits to one tap per second:
        // taps at 0 ms and 400 ms give a single reload. The loader is shown at once, before the
        // presenter answers.
        loaderView.setVisibility(View.VISIBLE);
        getCricketPresenter().reload();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log(TAG, "onResume Called");
        // Guarded so a resume with no presenter does nothing; otherwise every resume triggers a
        // refresh, not only the first.
        if (getCricketPresenter() != null) {
            getCricketPresenter().refresh();
        }
    }
    @Override
    public void setData(List<CricketScore> data) {
        super.setData(data);
        // A null or empty list still goes to the base class, but the view state and adapter keep
        // their previous items, so an empty response does not blank the list.
        if (!CollectionUtils.isEmpty(data)) {
            ((CricketListingViewState) getViewState()).setData(data);
            adapter.setData(data);
            // A full rebind follows because the whole list was replaced.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateData(List<CricketScore> data) {
        super.updateData(data);
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new CricketListingPresenter(appComponent);
    }

    @NonNull
    public CricketListingPresenter getCricketPresenter() {
        // The cast holds because createPresenter only ever builds a CricketListingPresenter.
        return (CricketListingPresenter) super.getPresenter();
    }

    @NonNull
    @Override
    public ViewState createViewState() {
        return new CricketListingViewState();
    }

    @Override
    public void loadData() {
        getCricketPresenter().loadData();
    }

    @Override
    public View getEmptyView() {
        // Unlike the other two views here, the empty state has its own view rather than reusing
        // the error view.
        return emptyStateView;
    }

    @Override
    public View getContentContainer() {
        return getContentView();
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    @Override
    public View getNoInternetView() {
        // No-internet and server errors return the same view; the error type set in
        // showNoInternetError or showServerError is what tells them apart.
        return errorView;
    }

    @Override
    public View getErrorView() {
        return errorView;
    }

    @Override
    public View getLoadingView() {
        return loaderView;
    }

    @Override
    public void showNoInternetError(Throwable e) {
        super.showNoInternetError(e);
        // The type is set after the base class has shown the error view, and the no-internet
        // message is then written into its text field.
        errorView.setErrorType(1);
        noInternetText.setText(getString(R.string.mvp_internet_not_connected));
    }

    @Override
    public void showServerError(Throwable t) {
        super.showServerError(t);
        // Server errors only change the error type and leave the no-internet text as it was.
        errorView.setErrorType(0);
    }
}
