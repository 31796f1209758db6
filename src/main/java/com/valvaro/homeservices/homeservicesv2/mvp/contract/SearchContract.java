/*
 * Declares the search screen. The view gets a SearchResponseModel through its LCE base. It has
 * separate calls for first results, further results, empty results, a retry prompt, suggestion
 * visibility and a page model. The presenter adds a query search and filters taken from a
 * RecentSearchStore.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.contract;

import com.valvaro.homeservices.homeservicesv2.helpers.RecentSearchStore;
import com.valvaro.homeservices.homeservicesv2.mvp.model.SearchPageModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.SearchResponseModel;

import in.garmefen.mvp.lce.LcePresenter;
import in.garmefen.mvp.lce.LceView;

public interface SearchContract {

    interface SearchView extends LceView<SearchResponseModel> {
        void showSearchResultEmptyState();

        void hideLoading();

        void showResults(SearchResponseModel results);

        void showRetry();

        void showEmpty();

        void showMoreResults(SearchResponseModel results);

        void showSuggestions();

        void hideSuggestions();

        void showPage(SearchPageModel pageModel);
    }

    abstract class SearchPresenter extends LcePresenter<SearchView, SearchResponseModel> {
        public abstract void search(String query);

        public abstract void applyFilters(RecentSearchStore filter);
    }
}
