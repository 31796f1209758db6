/*
 * Shows a cricket series' points table as a sectioned list. The series id and source from the
 * arguments feed both the presenter and the adapter. The first fetch comes from
 * onNewViewStateInstance, a Retry tap reloads, and onResume forwards to the presenter's onResume.
 * Non-empty results are saved into the view state and given to the adapter as sections. The error
 * and empty states share one ErrorView, told apart by setErrorType after each base-class switch.
 */
package com.valvaro.cricket.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.mvperrorview.ErrorView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.valvaro.cricket.AppResources;
import com.valvaro.cricket.adapters.PointsTableAdapter;
import com.valvaro.cricket.match.PointTablePresenter;
import com.valvaro.cricket.model.CricketPointTableData;
import com.valvaro.cricket.view.PointTableView;
import com.valvaro.cricket.viewstate.PointTableViewState;

import in.garmefen.mvp.lce.MvpLceFragment;

import java.util.List;

public class CricketSeriesPointsTableFragment extends MvpLceFragment<PointTableView, PointTablePresenter, List<CricketPointTableData>>
        implements PointTableView {

    final String logTag = CricketSeriesPointsTableFragment.class.getName();
    private View contentView;
    private View emptyView;
    private ErrorView errorView;
    private TextView noInternetText;
    View loaderView;
    private PointsTableAdapter pointsTableAdapter;
    private String source = "tile";
    /**
     * Read from the arguments in onCreate. It must be set before onCreateView builds the adapter
     * and before createPresenter builds the presenter, because both take it.
     */
    private String seriesId;


    @NonNull
    @Override
    public PointTablePresenter getPresenter() {
        return getPointsTablePresenter();
    }

    /**
     * Id and source travel in the arguments bundle so onCreate can read them back after the
     * fragment is re-created.
     */
    public static CricketSeriesPointsTableFragment newInstance(String id, String source) {
        final Bundle args = new Bundle();
        CricketSeriesPointsTableFragment cricketSeriesPointsTableFragment = new CricketSeriesPointsTableFragment();
        args.putString("cricket_series_id", id);
        args.putString("source", source);
        cricketSeriesPointsTableFragment.setArguments(args);
        return cricketSeriesPointsTableFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        seriesId = getArguments().getString("cricket_series_id");
        source = getArguments().getString("source");
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout and initialize views
        View rootView = inflater.inflate(AppResources.Layout2.tz_frag_cricket_series_point_table, container, false);
        pointsTableAdapter = new PointsTableAdapter(getActivity(), source, seriesId);
        emptyView = (View) rootView.findViewById(AppResources.Id.empty_state);
        contentView = (View) rootView.findViewById(AppResources.Id.content_state);
        errorView = (ErrorView) rootView.findViewById(AppResources.Id.error_state);
        noInternetText = (TextView) rootView.findViewById(AppResources.Id.no_internet_text);
        loaderView = (View) rootView.findViewById(AppResources.Id.loader_state);
        RecyclerView pointsTableRecycler = (RecyclerView) rootView.findViewById(AppResources.Id.points_table_recycler);
        pointsTableRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        pointsTableRecycler.setAdapter(pointsTableAdapter);
        // Only wires the Retry button; the first load comes from onNewViewStateInstance.
        loadPointsTable();
        return rootView;
    }

    private void loadPointsTable() {
        // Each throttled Retry tap shows the loader at once and reloads through the presenter.
        // Errors in the click stream are logged.
        ViewObservables.throttledClicks(errorView.retryButton)
                .subscribe(aVoid -> {
                            loaderView.setVisibility(View.VISIBLE);
                            getPointsTablePresenter().reload();
                        },
                        throwable -> Logger.logException(logTag, throwable));
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log(logTag, "onResume Called");
        // Lets the presenter react to the fragment returning to the foreground.
        if(getPointsTablePresenter() != null)
        getPointsTablePresenter().onResume();
    }

    @Override
    public void showAnimatedData(List<CricketPointTableData> items) {
        super.showAnimatedData(items);
        // A null or empty list leaves the view state and the adapter holding their previous
        // sections.
        if (!StringUtils.isEmptyList(items)) {
            ((PointTableViewState) getViewState()).setPointTable(items);
            pointsTableAdapter.setSections(items);
            // The adapter is told to redraw after its sections are replaced.
            pointsTableAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void showData(List<CricketPointTableData> items) {
        super.showData(items);
    }

    @NonNull
    @Override
    public PointTablePresenter createPresenter() {
        return new PointTablePresenter(seriesId);
    }

    @NonNull
    public PointTablePresenter getPointsTablePresenter() {
        return (PointTablePresenter) super.getPresenter();
    }

    @NonNull
    @Override
    public ViewState createViewState() {
        return new PointTableViewState();
    }

    @Override
    public void onNewViewStateInstance() {
        // Runs only when no saved view state exists, so a fresh start triggers the first fetch.
        getPointsTablePresenter().loadData();
    }

    @Override
    public View getContentView() {
        // The base class's content view is the layout's empty_state view, while both the empty and
        // the error states map to errorView.
        return emptyView;
    }

    @Override
    public View getDataView() {
        return getDataAnimatedView();
    }

    @Override
    public View getDataAnimatedView() {
        return contentView;
    }

    @Override
    public View getErrorView() {
        return errorView;
    }

    @Override
    public View getEmptyView() {
        return errorView;
    }

    @Override
    public View getLoadingView() {
        return loaderView;
    }


    @Override
    public void showError(Throwable e) {
        super.showError(e);
        // The type is set after super.showError, so it applies to the view that the base class has
        // just shown; showEmpty does the same with its own type.
        this.errorView.setErrorType(1);
        noInternetText.setText(getString(AppResources.Strings.tz_mvp_internet_not_connected));
    }

    @Override
    public void showEmpty(Throwable e) {
        super.showEmpty(e);
        this.errorView.setErrorType(0);
    }

}
