/*
 * Lists the matches of one cricket series as cards and scrolls to the live match. The presenter is
 * built from the series id and DFP flag in the arguments, plus a CompositeSubscription that this
 * fragment owns and disposes of in onDetach. Data is requested in onViewCreated and on each Retry
 * tap. When data arrives, showAnimatedData hands the first element's cards to the presenter, fills
 * the adapter from the presenter's getScores() and scrolls to the live match. The error and empty
 * states share one ErrorView and are told apart by setErrorType after each base-class switch.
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

import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.mvperrorview.ErrorView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.valvaro.cricket.AppResources;
import com.valvaro.cricket.adapters.CricketScoreAdapter;
import com.valvaro.cricket.match.MatchCardsPresenter;
import com.valvaro.cricket.model.CricketMatchCards;
import com.valvaro.cricket.view.MatchCardsView;
import com.valvaro.cricket.viewstate.MatchCardsViewState;

import in.garmefen.mvp.lce.MvpLceFragment;

public class CricketSeriesMatchesFragment extends MvpLceFragment<MatchCardsView, MatchCardsPresenter, CricketMatchCards[]>
        implements MatchCardsView {

    final String logTag = CricketSeriesMatchesFragment.class.getName();

    /**
     * A fixed value, separate from the "cricket_series_id" argument, given to both the adapter and
     * the presenter.
     */
    public static final String SERIES_ID = "17";
    private View contentView;
    private View emptyView;
    private ErrorView errorView;
    private TextView noInternetText;
    View loaderView;
    private RecyclerView cricketCardsList;
    LinearLayoutManager layoutManager;
    private CricketScoreAdapter adapter;
    /**
     * Defaults to "tile", but onCreate overwrites it with the "source" argument, which is null if
     * none was put in the bundle.
     */
    private String source = "tile";
    private String pendingSeriesId;
    private static final String KEY_IS_SHOW_DFP = "key_is_show_dfp";

    /**
     * Created in createPresenter and handed to the presenter; onDetach disposes of it through
     * NetworkModule.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;


    @NonNull
    @Override
    public MatchCardsPresenter getPresenter() {
        return getSeriesPresenter();
    }

    /**
     * Id, source and the DFP flag go into the arguments so they are kept when the fragment is
     * re-created; createPresenter reads the id and flag back.
     */
    public static CricketSeriesMatchesFragment newInstance(String id, String source, boolean isShowDfp) {
        final Bundle args = new Bundle();
        CricketSeriesMatchesFragment cricketSeriesMatchesFragment = new CricketSeriesMatchesFragment();
        args.putString("cricket_series_id", id);
        args.putString("source", source);
        args.putBoolean(KEY_IS_SHOW_DFP, isShowDfp);
        cricketSeriesMatchesFragment.setArguments(args);
        return cricketSeriesMatchesFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        source = getArguments().getString("source");
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout and initialize views
        View rootView = inflater.inflate(AppResources.Layout2.tz_frag_cricket_series_matches, container, false);
        adapter = new CricketScoreAdapter(source, SERIES_ID);
        emptyView = (View) rootView.findViewById(AppResources.Id.empty_state);
        contentView = (View) rootView.findViewById(AppResources.Id.content_state);
        errorView = (ErrorView) rootView.findViewById(AppResources.Id.error_state);
        noInternetText = (TextView) rootView.findViewById(AppResources.Id.no_internet_text);
        loaderView = (View) rootView.findViewById(AppResources.Id.loader_state);
        cricketCardsList = (RecyclerView) rootView.findViewById(AppResources.Id.cricket_cards);
        layoutManager = new LinearLayoutManager(getActivity());
        cricketCardsList.setLayoutManager(layoutManager);
        cricketCardsList.setAdapter(adapter);
        // Only wires the Retry button; the first fetch is issued in onViewCreated.
        loadCards();
        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fetches on every view creation, including after re-creation. onNewViewStateInstance is
        // left empty, so this is the only initial request.
        getSeriesPresenter().refresh();
    }


    private void loadCards() {
        // Each throttled Retry tap shows the loader and asks for a refresh. Errors in the click
        // stream are logged and end that stream.
        ViewObservables.throttledClicks(errorView.retryButton)
                .subscribe(aVoid -> {
                            loaderView.setVisibility(View.VISIBLE);
                            getSeriesPresenter().refresh();
                        },
                        throwable -> Logger.logException(logTag, throwable));
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log(logTag, "onResume Called");
    }

    @Override
    public void showAnimatedData(CricketMatchCards[] items) {
        super.showAnimatedData(items);
        // Only the first array element is read, and only when its viewType is 1; the whole array
        // is still saved to the view state.
        if (!StringUtils.isEmptyArray(items)) {
            ((MatchCardsViewState) getViewState()).setMatches(items);
            if (items[0].viewType == 1) {
                getSeriesPresenter().setScores(items[0].matchCards);
                adapter.setItems(getSeriesPresenter().getScores());
                // liveMatchPosition is 1-based. For example, a value of 3 with 5 cards gives index
                // 2, which passes the check. A value of 0, or one above the card count, skips both
                // the scroll and the ad placement.
                if (items[0].liveMatchPosition - 1 >= 0 && items[0].liveMatchPosition - 1 < items[0].matchCards.size()) {
                    // The 1-based value is converted to a 0-based index for both the scroll and
                    // the ad position.
                    scrollToLivePosition(items[0].liveMatchPosition - 1);
                    getSeriesPresenter().setAdPosition(items[0].liveMatchPosition - 1);
                }
                // Redraws the whole list once the items and the ad position have both been set.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void selectCard(int pos) {
        // Announces one inserted row at pos and scrolls to it only when it is the top row, so a
        // card added above the others stays in view.
        adapter.notifyItemInserted(pos);
        if (pos == 0) {
            scrollToLivePosition(pos);
        }
    }

    private void scrollToLivePosition(final int livePosition) {
        // Passes through the io scheduler and back to the main thread, so the scroll runs on a
        // later main-thread pass instead of inside the current call.
        rx.Observable.just(1)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(integer -> layoutManager.scrollToPositionWithOffset(livePosition, 0)
                        , throwable -> Logger.logException(logTag, throwable));
    }

    @Override
    public void showData(CricketMatchCards[] items) {
        super.showData(items);
    }

    @NonNull
    @Override
    public MatchCardsPresenter createPresenter() {
        subscriptions = new rx.subscriptions.CompositeSubscription();
        return new MatchCardsPresenter(getArguments().getString("cricket_series_id"), getArguments().getBoolean(KEY_IS_SHOW_DFP), subscriptions, SERIES_ID);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Ends any work that the presenter placed in the shared CompositeSubscription once the
        // fragment leaves its activity.
        NetworkModule.disposeSubscription(subscriptions);
    }

    @NonNull
    public MatchCardsPresenter getSeriesPresenter() {
        return (MatchCardsPresenter) super.getPresenter();
    }

    @NonNull
    @Override
    public ViewState createViewState() {
        return new MatchCardsViewState();
    }

    /**
     * Left empty because onViewCreated already requests data.
     */
    @Override
    public void onNewViewStateInstance() {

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
        this.errorView.setErrorType(1);
        noInternetText.setText(getString(AppResources.Strings.tz_mvp_internet_not_connected));
    }

    @Override
    public void showEmpty(Throwable e) {
        super.showEmpty(e);
        // Both showEmpty and showError reuse errorView, so the type must be set after the base
        // call to pick which variant is shown.
        this.errorView.setErrorType(0);
    }

}
