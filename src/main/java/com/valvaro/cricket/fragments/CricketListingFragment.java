/*
 * Shows cricket data in a load-content-error fragment: a vertical list of match cards and a
 * horizontal carousel that can also carry an ad. The presenter, built from the injected
 * CricketApi, loads the data and the ad. showAnimatedData stores the array in the view state and
 * sends each item by viewType to one of the two adapters. The carousel and its shadow start hidden
 * and appear only once a carousel item arrives. Every resume after the first clears the carousels
 * and asks the presenter to refresh and reload the ad.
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
import com.zalreto.view.CustomListingLinearLayoutManager;
import com.zalreto.view.mvperrorview.ErrorView;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.jakewharton.rxbinding.view.RxView;
import com.valvaro.cricket.CricketApplication;
import com.valvaro.cricket.R;
import com.valvaro.cricket.adapters.CarouselAdapter;
import com.valvaro.cricket.adapters.MatchCardsAdapter;
import com.valvaro.cricket.injection.CricketApi;
import com.valvaro.cricket.match.CricketAdPresenter;
import com.valvaro.cricket.model.CricketAdItem;
import com.valvaro.cricket.model.CricketCarousel;
import com.valvaro.cricket.model.CricketData;
import com.valvaro.cricket.model.CricketMatchCards;
import com.valvaro.cricket.view.CricketDataView;
import com.valvaro.cricket.viewstate.CricketDataViewState;

import in.garmefen.mvp.lce.MvpLceFragment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import modularity.core.CricketScore;

public class CricketListingFragment extends MvpLceFragment<CricketDataView, CricketAdPresenter, CricketData[]> implements CricketDataView {

    /**
     * Arguments key for the source string passed to both adapters; "tile" is used when the
     * argument is absent.
     */
    private static final String SOURCE_KEY = "source";
    private static final String DEFAULT_SOURCE = "tile";
    private final String TAG = com.valvaro.cricket.fragments.CricketListingFragment.class.getSimpleName();
    private CricketApi component;
    private RecyclerView carouselView;
    private MatchCardsAdapter cardsAdapter;
    private CarouselAdapter carouselAdapter;
    private String source;
    private List<CricketCarousel.Carousel> carousels;
    private List<CricketScore> scores;
    private View shadowView;
    /**
     * Stays false until the first onResume finishes, so only later resumes refresh; the first load
     * comes from loadData.
     */
    private boolean resumed = false;
    private View contentState;
    private View emptyState;
    private ErrorView errorState;
    private TextView noInternetText;
    View loaderState;

    /**
     * Delegates to getCricketPresenter, which casts the base class's presenter.
     */
    @Override
    @NonNull
    public CricketAdPresenter getPresenter() {
        return getCricketPresenter();
    }

    public static CricketListingFragment newInstance(String feedCategory) {
        CricketListingFragment fragment = new CricketListingFragment();
        Bundle args = new Bundle();
        args.putString(SOURCE_KEY, feedCategory);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        component = CricketApplication.getInstance().component().cricketApi();
        // Bundle.getString with a default returns "tile" when the key is missing or holds null.
        source = getArguments().getString(SOURCE_KEY, DEFAULT_SOURCE);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_frag_cricket_listing, container, false);
        emptyState = view.findViewById(R.id.empty_state);
        contentState = view.findViewById(R.id.content_state);
        errorState = (ErrorView) view.findViewById(R.id.error_state);
        noInternetText = (TextView) view.findViewById(R.id.no_internet_text);
        loaderState = view.findViewById(R.id.loader_state);
        shadowView = view.findViewById(R.id.shadow);
        RecyclerView cardsView = (RecyclerView) view.findViewById(R.id.cricket_cards);
        carouselView = (RecyclerView) view.findViewById(R.id.carousel);
        cardsAdapter = new MatchCardsAdapter(getActivity(), source);
        carouselAdapter = new CarouselAdapter(getActivity(), source);

        // Each list gets its own CustomListingLinearLayoutManager built with the TAG, and the
        // carousel's manager is switched to horizontal.
        LinearLayoutManager linearLayoutManager = new CustomListingLinearLayoutManager(getActivity(), TAG);
        cardsView.setLayoutManager(linearLayoutManager);
        cardsView.setAdapter(cardsAdapter);


        LinearLayoutManager linearLayout = new CustomListingLinearLayoutManager(getActivity(), TAG);
        linearLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        carouselView.setLayoutManager(linearLayout);
        carouselView.setAdapter(carouselAdapter);
        // throttleFirst keeps the first tap and drops further taps for one second; the loader is
        // shown before the presenter retries.
        RxView.clicks(errorState.retryButton)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    loaderState.setVisibility(View.VISIBLE);
                    getCricketPresenter().retry();
                });
        // Hidden until showAnimatedData finds a carousel item.
        carouselView.setVisibility(View.GONE);
        shadowView.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug(TAG, "onResume Called");
        // Clearing the carousels first makes showAd drop ads until new carousels are set, since
        // showAd checks getCarousels() against null.
        if (resumed && getCricketPresenter() != null ) {
            carouselAdapter.setCarousels(null);
            getCricketPresenter().refresh();
            getCricketPresenter().loadAd();
        }
        resumed = true;
    }

    @Override
    public void showAnimatedData(CricketData[] cricketData) {
        super.showAnimatedData(cricketData);
        // Only an array that StringUtils reports as non-empty is stored in the view state and sent
        // to the adapters.
        if(!StringUtils.isEmptyArray(cricketData)){
            ((CricketDataViewState)getViewState()).setData(cricketData);
            for(int i = 0 ; i < cricketData.length ; i++ ) {
                // Items need both the matching viewType and the matching class before the cast:
                // viewType 1 with CricketMatchCards fills the cards, and viewType 2 with
                // CricketCarousel fills the carousel. Items matching neither are skipped.
                if(cricketData[i].viewType == 1 && cricketData[i] instanceof CricketMatchCards) {
                    CricketMatchCards matchCards = (CricketMatchCards)cricketData[i];
                    cardsAdapter.setMatchCards(matchCards.matchCards);
                    cardsAdapter.notifyDataSetChanged();
                } else if(cricketData[i].viewType == 2 && cricketData[i] instanceof CricketCarousel) {
                    carouselView.setVisibility(View.VISIBLE);
                    shadowView.setVisibility(View.VISIBLE);
                    CricketCarousel cricketCarousel = (CricketCarousel)cricketData[i];
                    carouselAdapter.setCarousels(cricketCarousel.carouselList);
                    // The ad is requested only after the carousels are set, so showAd's null check
                    // can let the ad through.
                    getCricketPresenter().loadAd();
                    carouselAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void showData(CricketData[] data) {
        super.showData(data);
    }

    /**
     * The presenter shares the CricketApi that onCreate took from the application component.
     */
    @NonNull
    @Override
    public CricketAdPresenter createPresenter() {
        return new CricketAdPresenter(component);
    }

    @NonNull
    public CricketAdPresenter getCricketPresenter(){
        return (CricketAdPresenter)super.getPresenter();
    }

    /**
     * The view state receives the data array in showAnimatedData.
     */
    @NonNull
    @Override
    public ViewState createViewState() {
        return new CricketDataViewState();
    }

    /**
     * Data and ad are requested together on the first load.
     */
    @Override
    public void loadData() {
        getCricketPresenter().loadData();
        getCricketPresenter().loadAd();
    }

    /**
     * The base class gets emptyState as its content view, contentState as its data view, and
     * errorState for both error and empty. showError and showEmpty then set the error type to tell
     * the two apart.
     */
    @Override
    public View getContentView() {
        return emptyState;
    }

    @Override
    public View getDataView() {
        return getDataAnimatedView();
    }

    @Override
    public View getDataAnimatedView() {
        return contentState;
    }

    @Override
    public View getErrorView() {
        return errorState;
    }

    @Override
    public View getEmptyView() {
        return errorState;
    }

    @Override
    public View getLoadingView() {
        return loaderState;
    }

    /**
     * Failure sets error type 1 and the not-connected text.
     */
    @Override
    public void showError(Throwable e) {
        super.showError(e);
        errorState.setErrorType(1);
        noInternetText.setText(getString(R.string.tz_mvp_internet_not_connected));
    }

    @Override
    public void showEmpty(Throwable e) {
        super.showEmpty(e);
        errorState.setErrorType(0);
    }

    /**
     * An ad is attached only while the carousel adapter holds carousels; otherwise it is dropped.
     */
    @Override
    public void showAd(CricketAdItem ad) {
         if(carouselAdapter.getCarousels() != null )
            carouselAdapter.setAd(ad);
    }
}
