/*
 * Keeps up to three recent searches as one JSON string in the shared preference store under a
 * single key. getRecentSearches parses that string and trims the list to the cap. addRecentSearch
 * reads through getRecentSearches, moves or inserts the new search at the front, and writes the
 * whole list back, so the stored order is newest first. clearRecentSearches deletes the key, and
 * later reads return null until the next add.
 */
package com.valvaro.homeservices.homeservicesv2.helpers;

import com.zalreto.PreferenceStore;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.google.gson.JsonSyntaxException;
import com.valvaro.homeservices.homeservicesv2.mvp.model.SearchModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.SearchResponseModel;

import java.util.ArrayList;

public class RecentSearchStore {

    private static final String RECENT_SEARCH_KEY = "hs_v2_recent_search_pref";
    /**
     * Cap on stored searches. Reads truncate the list to this size, and writes evict the last
     * entry once it is reached.
     */
    private static final int MAX_RECENT_SEARCHES = 3;

    public SearchResponseModel getRecentSearches() {
        SearchResponseModel searchResponse = null;

        // A missing key yields null, which isBlank treats like an empty string, so the method
        // falls through and returns null.
        String recentSearchResponse = PreferenceStore.getInstance().getString(RECENT_SEARCH_KEY, null);
        if (!StringUtils.isBlank(recentSearchResponse)) {
            try {
                searchResponse = GsonProvider.getInstance().getGson().fromJson(recentSearchResponse, SearchResponseModel.class);
                // Keeps only the first MAX_RECENT_SEARCHES entries: a stored list of 5 becomes its
                // first 3, and a list of 2 stays whole. The result is copied into a new ArrayList,
                // so later add and remove calls act on a real list rather than a subList view.
                searchResponse.searchResult = new ArrayList<>(searchResponse.searchResult.subList(0,
                        searchResponse.searchResult.size() <= MAX_RECENT_SEARCHES
                                ? searchResponse.searchResult.size() : MAX_RECENT_SEARCHES));
            } catch (JsonSyntaxException e) {
                Logger.log("Invalid json found for Recent Searches");
                // Unparseable JSON is reported as no recent searches rather than as an error.
                searchResponse = null;
            }
        }

        return searchResponse;
    }

    public void addRecentSearch(SearchModel searchModel) {
        SearchResponseModel searchResponse = getRecentSearches();
        if (searchResponse == null) {
            searchResponse = new SearchResponseModel();
            searchResponse.searchResult = new ArrayList<>();
            searchResponse.searchResult.add(searchModel);
        } else {
            // contains and indexOf rely on SearchModel equality, so a repeated search is moved to
            // the front instead of being stored twice.
            if (!searchResponse.searchResult.contains(searchModel)) {
                // Size can only reach the cap here, because reads already trimmed the list. For
                // example, [A,B,C] plus D drops C and gives [D,A,B].
                if (searchResponse.searchResult.size() == MAX_RECENT_SEARCHES) {
                    searchResponse.searchResult.remove(searchResponse.searchResult.size() - 1);
                }
                searchResponse.searchResult.add(0, searchModel);
            } else {
                int index = searchResponse.searchResult.indexOf(searchModel);
                searchResponse.searchResult.remove(index);
                searchResponse.searchResult.add(0, searchModel);
            }
        }

        String response = GsonProvider.getInstance().getGson().toJson(searchResponse);
        PreferenceStore.getInstance().putString(RECENT_SEARCH_KEY, response);
    }

    void clearRecentSearches() {
        if (PreferenceStore.getInstance().contains(RECENT_SEARCH_KEY)){
            PreferenceStore.getInstance().remove(RECENT_SEARCH_KEY);
        }
    }
}
