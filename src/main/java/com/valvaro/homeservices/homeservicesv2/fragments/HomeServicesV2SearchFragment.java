/*
 * Runs a search screen that shows three lists at once: popular searches, recent searches and
 * results for typed text. Debounced text from the search bar goes to performSearch, which asks the
 * presenter to search or resets the screen to the popular and recent lists. The presenter answers
 * through the SearchView callbacks, which switch container visibility and fill the three adapters.
 * Every list is kept in one SearchPageModel that most callbacks also push into SearchViewState,
 * and showPage replays it to rebuild the screen. onCreate must run before onCreateView, because
 * view setup adds subscriptions to the set that onCreate creates.
 */
package com.valvaro.homeservices.homeservicesv2.fragments;

import android.animation.LayoutTransition;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseMvpLceFragment;
import com.zalreto.components.view.ClearableEditText;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.valvaro.common.R;
import com.valvaro.homeservices.homeservicesv2.HomeServicesV2Application;
import com.valvaro.homeservices.homeservicesv2.adapter.SearchResultAdapter;
import com.valvaro.homeservices.homeservicesv2.helpers.HomeServicesV2Helper;
import com.valvaro.homeservices.homeservicesv2.helpers.RecentSearchStore;
import com.valvaro.homeservices.homeservicesv2.mvp.contract.SearchContract;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesPresenterModule;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesSearchPresenter;
import com.valvaro.homeservices.homeservicesv2.mvp.model.SearchPageModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.SearchResponseModel;
import com.valvaro.homeservices.homeservicesv2.mvp.presenter.SearchPresenter;
import com.valvaro.homeservices.homeservicesv2.mvp.viewstate.SearchViewState;
import rx.subscriptions.CompositeSubscription;
import in.garmefen.rx.scheduler.SchedulerProvider;

/**
 * Both the base class's loading, content, error and empty callbacks and the search-specific
 * SearchView callbacks drive this screen, but the base class ones only touch the popular-search
 * views.
 */
public class HomeServicesV2SearchFragment extends BaseMvpLceFragment<SearchContract.SearchView, SearchPresenter, SearchResponseModel> implements ClearableEditText.OnClearListener, SearchContract.SearchView {

    private RecyclerView popularSearchRecycler;
    private SearchResultAdapter popularSearchAdapter;
    private SearchResultAdapter recentSearchAdapter;
    private View popularSearchView;
    private View searchResultView;
    private View popularLoaderView;
    private View popularEmptyView;
    private View popularSearchContainer;
    private View searchResultContainer;
    private View searchResultHeader;
    private ErrorView popularErrorView;
    private View searchResultLoaderView;
    private RecyclerView searchResultRecycler;
    private View searchResultEmptyView;
    private SearchResultAdapter searchResultAdapter;
    private RecyclerView recentSearchRecycler;
    private View recentSearchContainer;
    /**
     * Both of these come from the application component in createPresenter and are only passed on
     * to the presenter.
     */
    private HomeServicesSearchPresenter searchComponent;
    private SchedulerProvider searchSubComponent;

    private static final String TAG = HomeServicesV2SearchFragment.class
            .getName();
    /**
     * Shared by the back button and all three adapters, so they all feed one subscription set
     * created in onCreate.
     */
    private CompositeSubscription subscriptions;

    ClearableEditText searchBar;

    ErrorView searchResultErrorView;

    /**
     * Holds the query text and the recent, popular and typed-search results, so the whole page can
     * be rebuilt from it.
     */
    private SearchPageModel pageModel = new SearchPageModel();

    @NonNull
    @Override
    public SearchPresenter createPresenter() {
        // Each call to plus builds its own module instance, one for the search dependency and one
        // for the scheduler provider.
        searchComponent = HomeServicesV2Application.getInstance()
                .component()
                .plus(new HomeServicesPresenterModule())
                .getSearchPresenter();
        searchSubComponent = HomeServicesV2Application.getInstance()
                .component()
                .plus(new HomeServicesPresenterModule())
                .getSchedulerProvider();
        // The current location is read once, when the presenter is built, and is not refreshed
        // later in this class.
        return new SearchPresenter(searchComponent, searchSubComponent, new HomeServicesV2Helper().getCurrentLocation());
    }

    @NonNull
    @Override
    public SearchPresenter getPresenter() {
        // Returns the same instance as getSearchPresenter, which casts the base class's presenter.
        return getSearchPresenter();
    }

    @Override
    public View getContentView() {
        // The base class's content view is the popular empty-state layout, while its data view
        // below is the popular recycler.
        return popularEmptyView;
    }

    @Override
    public View getDataView() {
        return getDataAnimatedView();
    }

    @Override
    public View getDataAnimatedView() {
        return popularSearchView;
    }

    @Override
    public void showData(SearchResponseModel data) {
        // Data from the base LCE flow is always treated as the popular list.
        showPopularResults(data);
    }

    @NonNull
    public SearchPresenter getSearchPresenter() {
        return (SearchPresenter) super.getPresenter();
    }

    @Override
    public View getErrorView() {
        // Error and empty both resolve to popularErrorView, so the base class shows the same view
        // for either state.
        return getEmptyView();
    }

    @Override
    public View getEmptyView() {
        return popularErrorView;
    }

    @Override
    public View getLoadingView() {
        return popularLoaderView;
    }

    public static HomeServicesV2SearchFragment newInstance() {
        return new HomeServicesV2SearchFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here and not in onCreateView, because setupViews and setupRecyclerViews both add
        // to it and need it to exist already.
        subscriptions = new CompositeSubscription();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tz_hs_v2_fragment_search, container, false);
        setupViews(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base class's view setup, so recent searches are requested once per view
        // creation.
        getSearchPresenter().applyFilters(new RecentSearchStore());
    }

    private void setupViews(View rootView) {
        popularSearchContainer = rootView.findViewById(R.id.tz_popular_search_container);
        recentSearchContainer = rootView.findViewById(R.id.tz_recent_search_container);
        searchResultContainer = rootView.findViewById(R.id.tz_search_result_container);
        // The popular container starts visible, and the loader shown below gives it a loading
        // state before data arrives.
        ViewUtils.show(popularSearchContainer);

        searchBar = (ClearableEditText) rootView.findViewById(R.id.tz_search_bar);
        // Stops the keyboard from offering an enter action. Searches are triggered only by text
        // changes.
        searchBar.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        AppUtils.applyTypefaceRecursive(searchBar, ZalretoApplication.regularTypeface);
        searchBar.setHint(getString(R.string.tz_landing_search_text));
        searchBar.setOnClearListener(this);
        // Bound before the result views are looked up, so a text event that fires at once would
        // reach performSearch with those fields still unset.
        bindSearchBar();

        popularSearchView = rootView.findViewById(R.id.tz_popular_search_recycler);
        popularErrorView = (ErrorView) rootView.findViewById(R.id.tz_popular_search_error_state);
        popularEmptyView = rootView.findViewById(R.id.tz_popular_search_empty_state);
        popularLoaderView = rootView.findViewById(R.id.tz_popular_search_loader_state);
        ViewUtils.show(popularLoaderView);
        ((TextView) popularEmptyView.findViewById(R.id.empty_text)).setText(getText(R.string.tz_hs_v2_empty_state_message));


        searchResultView = rootView.findViewById(R.id.tz_search_result_recycler);
        searchResultErrorView = (ErrorView) rootView.findViewById(R.id.tz_search_result_error_state);
        searchResultEmptyView = rootView.findViewById(R.id.tz_search_result_empty_state);
        searchResultLoaderView = rootView.findViewById(R.id.tz_search_result_loader_state);
        searchResultHeader = rootView.findViewById(R.id.tz_search_result_header);
        ((TextView) searchResultEmptyView.findViewById(R.id.empty_text)).setText(getText(R.string.tz_hs_v2_empty_state_message));


        setupRecyclerViews(rootView);

        View backBtn = rootView.findViewById(R.id.tz_back_button);
        // Throttled so quick repeated taps act once. The null check covers clicks that arrive
        // after the fragment has left its activity.
        subscriptions.add(ViewObservables.throttledClicks(backBtn).subscribe(aVoid -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        }));
        LayoutTransition transition = new LayoutTransition();
        // The short 120 ms transition animates the frequent show and hide of the three containers
        // inside the parent layout.
        transition.setDuration(120);
        ((ViewGroup) rootView.findViewById(R.id.tz_search_parent_layout)).setLayoutTransition(transition);
    }

    private void setupRecyclerViews(View rootView) {
        popularSearchRecycler = (RecyclerView) rootView.findViewById(R.id.tz_popular_search_recycler);
        // Each of the three adapters gets the shared subscription set and its own integer mode,
        // here 1, with 0 for typed results and 2 for recent searches.
        popularSearchAdapter = new SearchResultAdapter(getContext(), subscriptions, 1);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the order not reversed.
        LinearLayoutManager popularManager = new LinearLayoutManager(getContext(), 1, false);
        popularSearchRecycler.setLayoutManager(popularManager);
        popularSearchRecycler.setAdapter(popularSearchAdapter);
        // Nested scrolling is turned off for all three lists, so they do not scroll separately
        // inside the parent layout.
        ViewCompat.setNestedScrollingEnabled(popularSearchRecycler, false);


        searchResultRecycler = (RecyclerView) rootView.findViewById(R.id.tz_search_result_recycler);
        searchResultAdapter = new SearchResultAdapter(getContext(), subscriptions, 0);
        LinearLayoutManager resultManager = new LinearLayoutManager(getContext(), 1, false);
        searchResultRecycler.setLayoutManager(resultManager);
        searchResultRecycler.setAdapter(searchResultAdapter);
        searchResultRecycler.setNestedScrollingEnabled(false);
        ViewCompat.setNestedScrollingEnabled(searchResultRecycler, false);

        recentSearchRecycler = (RecyclerView) rootView.findViewById(R.id.tz_recent_search_recycler);
        recentSearchAdapter = new SearchResultAdapter(getContext(), subscriptions, 2);
        LinearLayoutManager recentManager = new LinearLayoutManager(getContext(), 1, false);
        recentSearchRecycler.setLayoutManager(recentManager);
        recentSearchRecycler.setAdapter(recentSearchAdapter);
        ViewCompat.setNestedScrollingEnabled(recentSearchRecycler, false);
    }

    private void bindSearchBar() {
        // Each debounced emission passes the whole current text, not just the change, so
        // performSearch always sees the full query.
        ViewObservables.debouncedTextChanges(searchBar).subscribe(event -> performSearch(event.editable().toString()));
    }

    // Queries shorter than three characters fall back to the landing state.
    private void performSearch(String text) {
        // Length is checked after trimming. For example "  ab " trims to "ab", length 2, and
        // clears the results, while " abc" trims to "abc", length 3, and searches for "abc".
        if (text.trim().length() < 3) {
            clearSearchResults();
        } else {
            getSearchPresenter().search(text.trim());
            // The trimmed query is kept so showResults can hand it to the result adapter through
            // setQuery.
            pageModel.currentSearchString = text.trim();
            ((SearchViewState) getViewState()).setSearch(pageModel);
        }
    }

    private void clearSearchResults() {
        // Only clears when there are results to remove, and then writes the emptied model to the
        // view state and refreshes the adapter.
        if (new HomeServicesV2Helper().hasSearchResults(pageModel.searchResult)) {
            pageModel.searchResult.searchResult.clear();
            ((SearchViewState) getViewState()).setSearch(pageModel);
            searchResultAdapter.notifyDataSetChanged();
        }
        // Recent searches are requested again each time the screen returns to its landing state.
        getSearchPresenter().applyFilters(new RecentSearchStore());
        setRecentSearchVisible(true);
        // Cached popular results are reused. Only when none exist is the popular request made
        // again.
        if (new HomeServicesV2Helper().hasSearchResults(pageModel.popularSearchResult)) {
            ViewUtils.show(popularSearchContainer);
        } else
            getSearchPresenter().loadData();
        ViewUtils.hide(searchResultContainer);
    }

    public void setRecentSearchVisible(boolean visible) {
        // The container shows only if asked to and the adapter has items. For example, visible set
        // to true with 0 recent items still gives GONE.
        if (visible && recentSearchAdapter.getItemCount() > 0) {
            recentSearchContainer.setVisibility(View.VISIBLE);
        } else {
            recentSearchContainer.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public ViewState createViewState() {
        return new SearchViewState();
    }

    public void onRetry() {
        getSearchPresenter().retry();
    }

    @Override
    public void showContent() {
        super.showContent();
        // Cleared before trackPageShown, so the popular-results flag in that event reads "0" on
        // this path.
        pageModel.popularSearchResult = null;
        ((SearchViewState) getViewState()).setSearch(pageModel);
        trackPageShown();
    }

    @Override
    public void showEmpty(Throwable e) {
        super.showEmpty(e);
        // Empty uses TYPE_GENERIC and error uses TYPE_NETWORK on the same view; both retry only the
        // popular request.
        popularErrorView.setErrorType(ErrorView.TYPE_GENERIC);
        popularErrorView.setMessage(getString(R.string.tz_popular_search_empty_text));
        popularErrorView.setRetryListener(view -> getSearchPresenter().loadData());
        // On the empty and error paths the popular result is dropped, so clearSearchResults will
        // call loadData instead of reusing it.
        pageModel.popularSearchResult = null;
        ((SearchViewState) getViewState()).setSearch(pageModel);
        trackPageShown();
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        popularErrorView.setErrorType(ErrorView.TYPE_NETWORK);
        popularErrorView.setMessage(getString(R.string.tz_popular_search_empty_text));
        popularErrorView.setRetryListener(view -> getSearchPresenter().loadData());
        pageModel.popularSearchResult = null;
        ((SearchViewState) getViewState()).setSearch(pageModel);
        trackPageShown();
    }

    @Override
    public void showResults(SearchResponseModel searchResult) {
        // Stored and written to the view state first, so showPage can replay these results later.
        pageModel.searchResult = searchResult;
        ((SearchViewState) getViewState()).setSearch(pageModel);
        // The query is set before the items, so the adapter has the current search string when the
        // list is filled.
        searchResultAdapter.setQuery(pageModel.currentSearchString);
        ViewUtils.show(searchResultContainer, searchResultHeader, searchResultView);
        searchResultAdapter.setItems(searchResult.searchResult);
        // Returns the list to its top for each new result set, so a new query does not open
        // partway down.
        searchResultRecycler.scrollToPosition(0);
        setRecentSearchVisible(false);
        ViewUtils.hide(searchResultEmptyView, searchResultErrorView, recentSearchContainer, popularSearchContainer);
    }

    public void showPopularResults(SearchResponseModel searchResult) {
        // The base class's data handling runs first, then the model, view state and adapter are
        // updated with the same result.
        super.showData(searchResult);
        pageModel.popularSearchResult = searchResult;
        ((SearchViewState) getViewState()).setSearch(pageModel);
        popularSearchAdapter.setItems(searchResult.searchResult);
        popularSearchRecycler.scrollToPosition(0);
        trackPageShown();
    }

    private void trackPageShown() {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(getContext());
        HomeServicesV2Helper helper = new HomeServicesV2Helper();
        // The two flags are "1" when that list has results. For example, recent results with no
        // popular ones send desc1 "1" and desc2 "0".
        builder.setEventCategory("HS")
                .setEventDescFromResource(R.string.tz_hs_search_field_search_page_shown)
                .setScreen("hs_landingpage")
                .setDesc1(helper.hasSearchResults(pageModel.recentSearchResult) ? "1" : "0")
                .setDesc2(helper.hasSearchResults(pageModel.popularSearchResult) ? "1" : "0");
        ClickEvents.sendBasicClick(builder);
    }

    @Override
    public void showMoreResults(SearchResponseModel recentResult) {
        // Kept in the model but not written to the view state here. Later setSearch calls that
        // pass the same model object carry it along.
        pageModel.recentSearchResult = recentResult;
        recentSearchAdapter.setItems(recentResult.searchResult);
        recentSearchRecycler.scrollToPosition(0);
        setRecentSearchVisible(true);
    }

    @Override
    public void hideLoading() {
        // Hiding loading here only hides the recent-search container. The loader views are handled
        // by the base class and by hideSuggestions.
        setRecentSearchVisible(false);
    }

    @Override
    public void showPage(SearchPageModel pageModel) {
        // The field is replaced only when a saved page model is passed, so a null argument keeps
        // the current one.
        if (pageModel != null) {
            this.pageModel = pageModel;
        }
        // Restores in a fixed order: recent, then popular, then typed results. showResults runs
        // last because it hides the recent and popular containers, which leaves the typed results
        // in front.
        HomeServicesV2Helper helper = new HomeServicesV2Helper();
        if (pageModel != null) {
            if (helper.hasSearchResults(pageModel.recentSearchResult)) {
                showMoreResults(pageModel.recentSearchResult);
            }
            if (helper.hasSearchResults(pageModel.popularSearchResult)) {
                showPopularResults(pageModel.popularSearchResult);
            }
            if (helper.hasSearchResults(pageModel.searchResult)) {
                showResults(pageModel.searchResult);
            }
            // Runs after the lists are restored, so the bar shows the saved query next to its
            // results.
            ViewUtils.setText(searchBar, pageModel.currentSearchString);
        }
    }

    @Override
    public void showSearchResultEmptyState() {
        // The result header and list are hidden and only the empty-state view is shown inside the
        // result container.
        ViewUtils.show(searchResultContainer, searchResultEmptyView);
        ViewUtils.hide(searchResultView, searchResultHeader, searchResultErrorView);
        setRecentSearchVisible(false);
        // The popular list stays visible under an empty search only when cached popular results
        // exist.
        if (new HomeServicesV2Helper().hasSearchResults(pageModel.popularSearchResult)) {
            ViewUtils.show(popularSearchContainer);
        } else
            ViewUtils.hide(popularSearchContainer);
        // Cleared so a later showPage does not replay results from the earlier query.
        pageModel.searchResult = null;
        ((SearchViewState) getViewState()).setSearch(pageModel);
    }

    @Override
    public void showEmpty() {
        ViewUtils.show(searchResultContainer, searchResultErrorView, searchResultHeader);
        ViewUtils.hide(searchResultView, searchResultEmptyView);
        searchResultErrorView.setErrorType(ErrorView.TYPE_GENERIC);
        searchResultErrorView.setMessage(getString(R.string.tz_search_empty_text));
        // Retry reruns performSearch with the bar's current text. If that text is now under three
        // characters, this clears the results instead of searching.
        searchResultErrorView.setRetryListener(view -> {
            performSearch(searchBar.getText().toString());
            ViewUtils.hide(searchResultErrorView);
        });
        setRecentSearchVisible(false);
        if (new HomeServicesV2Helper().hasSearchResults(pageModel.popularSearchResult)) {
            ViewUtils.show(popularSearchContainer);
        } else
            ViewUtils.hide(popularSearchContainer);
        // The model's search result is cleared, but unlike the other failure paths it is not
        // written to the view state here.
        pageModel.searchResult = null;
    }

    @Override
    public void showRetry() {
        ViewUtils.show(searchResultContainer, searchResultErrorView, searchResultHeader);
        ViewUtils.hide(searchResultView, searchResultEmptyView);
        // Same layout as showEmpty but with TYPE_NETWORK, and the cleared result is written to the
        // view state.
        searchResultErrorView.setErrorType(ErrorView.TYPE_NETWORK);
        searchResultErrorView.setMessage(getString(R.string.tz_search_empty_text));
        // Retry behaves the same as in showEmpty: it searches again with the current text and
        // hides the error view.
        searchResultErrorView.setRetryListener(view -> {
            performSearch(searchBar.getText().toString());
            ViewUtils.hide(searchResultErrorView);
        });
        setRecentSearchVisible(false);
        if (new HomeServicesV2Helper().hasSearchResults(pageModel.popularSearchResult)) {
            ViewUtils.show(popularSearchContainer);
        } else
            ViewUtils.hide(popularSearchContainer);
        pageModel.searchResult = null;
        ((SearchViewState) getViewState()).setSearch(pageModel);
    }

    @Override
    public void showSuggestions() {
        // Only the result loader is toggled here. hideSuggestions below reverses it.
        ViewUtils.show(searchResultLoaderView);
    }

    @Override
    public void hideSuggestions() {
        ViewUtils.hide(searchResultLoaderView);
    }

    @Override
    public void onClear() {
        clearSearchResults();
    }
}
