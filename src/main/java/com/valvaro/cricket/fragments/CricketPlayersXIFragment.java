/*
 * Shows the playing eleven of one team in a load-content-error fragment. The team id from the
 * arguments goes to both the presenter and the adapter. A single error view serves as the content,
 * empty and error view, and each show method sets its type and message text. A non-empty result is
 * also kept in the view state.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.utilities.DisplayUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.view.mvperrorview.ErrorView;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.jakewharton.rxbinding.view.RxView;
import com.valvaro.cricket.R;
import com.valvaro.cricket.adapters.PlayerXIAdapter;
import com.valvaro.cricket.match.CricketPlayerXIPresenter;
import com.valvaro.cricket.model.CricketPlayerXIData;
import com.valvaro.cricket.view.PlayerXIView;
import com.valvaro.cricket.viewstate.PlayerXIViewState;

import in.garmefen.mvp.lce.MvpLceFragment;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CricketPlayersXIFragment extends MvpLceFragment<PlayerXIView, CricketPlayerXIPresenter, List<CricketPlayerXIData>> {
    View loaderView;
    /**
     * Read in onCreate, which runs before createPresenter and onCreateView use it.
     */
    private int teamId;
    private PlayerXIAdapter playersAdapter;
    private RecyclerView contentRecycler;
    private ErrorView errorView;
    private TextView noInternetText;

    /**
     * The team id is stored under "id" and read back in onCreate.
     */
    public static CricketPlayersXIFragment newInstance(int id) {
        Bundle args = new Bundle();
        CricketPlayersXIFragment fragment = new CricketPlayersXIFragment();
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Delegates to getPlayersPresenter, which casts the base class's presenter.
     */
    @NonNull
    @Override
    public CricketPlayerXIPresenter getPresenter() {
        return getPlayersPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        teamId = getArguments().getInt("id");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_frag_cricket_playerx1, container, false);
        contentRecycler = (RecyclerView) view.findViewById(R.id.content_state);
        loaderView = view.findViewById(R.id.loader_state);
        errorView = (ErrorView) view.findViewById(R.id.error_state);
        noInternetText = (TextView) view.findViewById(R.id.no_internet_text);
        // The adapter gets the team id as well as the presenter.
        playersAdapter = new PlayerXIAdapter(getActivity(), teamId);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        contentRecycler.setLayoutManager(manager);
        contentRecycler.setAdapter(playersAdapter);
        initErrorView();
        return view;
    }

    /**
     * Makes the error image 100 dp square and horizontally centred, and clears the margins of the
     * error layout. The cast needs the error layout to sit in a RelativeLayout. Retry drops taps
     * for one second after the first, shows the loader, then asks the presenter to retry.
     */
    private void initErrorView() {
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(DisplayUtils.dpToPx(
                        100.0F),
                        DisplayUtils.dpToPx(100.0F));
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        errorView.errorImage.setLayoutParams(params);

        RelativeLayout.LayoutParams params1 =
                (RelativeLayout.LayoutParams) errorView.errorLayout.getLayoutParams();
        params1.setMargins(0, 0, 0, 0);
        errorView.errorLayout.setLayoutParams(params1);
        RxView.clicks(errorView.retryButton)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    loaderView.setVisibility(View.VISIBLE);
                    getPlayersPresenter().retry();
                });
    }

    @NonNull
    @Override
    public ViewState createViewState() {
        return new PlayerXIViewState();
    }

    /**
     * loadData goes straight to the presenter.
     */
    @Override
    public void loadData() {
        getPlayersPresenter().loadData();
    }

    @NonNull
    public CricketPlayerXIPresenter getPlayersPresenter(){
        return (CricketPlayerXIPresenter)super.getPresenter();
    }

    /**
     * The presenter is built from the team id read in onCreate.
     */
    @NonNull
    @Override
    public CricketPlayerXIPresenter createPresenter() {
        return new CricketPlayerXIPresenter(teamId);
    }

    /**
     * The error view is handed to the base class for content, error and empty, so only its type
     * and the text below it change between states.
     */
    @Override
    public View getContentView() {
        return errorView;
    }

    @Override
    public View getDataView() {
        return getDataAnimatedView();
    }

    @Override
    public View getDataAnimatedView() {
        return contentRecycler;
    }

    @Override
    public View getErrorView() {
        return getEmptyView();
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
    public void showContent() {
        super.showContent();
        // The content view is the error view: an answer with no rows shows its no-content state, with no Retry.
        errorView.setErrorType(ErrorView.TYPE_EMPTY);
        // Clears any failure text left by an earlier showEmpty or showError.
        noInternetText.setText("");
    }

    /**
     * Empty results set error type 0 with the load-failure message.
     */
    @Override
    public void showEmpty(Throwable e) {
        super.showEmpty(e);
        errorView.setErrorType(0);
        noInternetText.setText(getString(R.string.tz_mvp_internet_fail_msg));
    }

    /**
     * Failures set error type 1 with the not-connected message.
     */
    @Override
    public void showError(Throwable e) {
        super.showError(e);
        errorView.setErrorType(1);
        noInternetText.setText(getString(R.string.tz_mvp_internet_not_connected));
    }

    @Override
    public void showAnimatedData(List<CricketPlayerXIData> cricketPlayerXIDataList) {
        super.showAnimatedData(cricketPlayerXIDataList);
        // A null or empty list leaves both the view state and the adapter unchanged.
        if(!StringUtils.isEmptyList(cricketPlayerXIDataList)) {
            PlayerXIViewState playerXIViewState = (PlayerXIViewState) getViewState();
            playerXIViewState.setPlayers(cricketPlayerXIDataList);
            playersAdapter.setItems(cricketPlayerXIDataList);
        }
    }
}
