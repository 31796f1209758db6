/*
 * Runs a free-text deal search for one query and turns the response into a flat list of typed rows
 * for a DealSearchView. fetchData calls the repository with the query prefixed by
 * AppConfig2.DEALS_KEY_PREFIX and maps the response through buildSearchItems, which also stores it
 * in searchResult. isEmpty reads that stored response to decide whether to show popular searches.
 * For that check to see the current response, buildSearchItems has to run before isResultEmpty.
 */
package com.valvaro.deals_v2.presenter;

import android.support.annotation.AnyRes;
import android.text.TextUtils;

import com.zalreto.AppConfig2;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.StringUtils;
import com.valvaro.deals_v2.di.DealComponent;
import com.valvaro.deals_v2.di.DealRepository;
import com.valvaro.deals_v2.model.DealBadge;
import com.valvaro.deals_v2.model.DealCardData;
import com.valvaro.deals_v2.model.DealGenericList;
import com.valvaro.deals_v2.model.DealMainData;
import com.valvaro.deals_v2.model.DealSearchResultData;
import com.valvaro.deals_v2.views.DealSearchView;

import java.util.ArrayList;

import javax.inject.Inject;

import deals.ui.res.R;
import in.garmefen.mvp.lce.LcePresenter;
import rx.Observable;

public class SearchPresenter extends LcePresenter < DealSearchView, ArrayList< DealMainData<?> >> {
    private String              query;
    /**
     * Last non-null response seen by buildSearchItems; isResultEmpty reads it to decide whether to
     * show popular searches.
     */
    private DealSearchResultData searchResult;
    @Inject
    public DealRepository        repository;
    @Override
    public boolean isEmpty(ArrayList<DealMainData<?>> data) {
        return isResultEmpty(data);
    }

    @Override
    public Observable<Boolean> saveData(ArrayList<DealMainData<?>> data) {
        return validateResults(data);
    }

    public SearchPresenter(DealComponent component, String query) {
        // Injection runs first in the constructor, so repository is set before any fetch.
        component.inject(this);
        this.query = query;
    }

    /** Runs the search again while the results stay shown. */
    public void refresh() {
        loadData(true);
    }

    @Override
    public Observable < ArrayList< DealMainData<?> >> fetchData() {
        return repository
                .searchDeals(AppConfig2.DEALS_KEY_PREFIX + query, StringUtils.getUserLocation().lat, StringUtils.getUserLocation().lon)
                .map(SearchResultMapper.create(this)).compose(NetworkModule.errorTransformer());
    }

    @Override
    public Observable < ArrayList<DealMainData<?>> > fetchCachedData() {
        return null;
    }

    public Observable < Boolean > validateResults(ArrayList<DealMainData<?>> list) {
       return null ;
    }

    public boolean isResultEmpty(ArrayList<DealMainData<?>> list) {
        // Popular searches are shown only for a zero-result response (isZero at least 1) that
        // carries some. The return value still depends only on the mapped list.
        if (searchResult != null && searchResult.isZero != null && searchResult.isZero >= 1 && !StringUtils
                .isEmptyList(searchResult.popularSearches) && getView() != null) {
            getView().showPopularSearches(searchResult);
        }
        return StringUtils.isEmptyList(list);
    }

    ArrayList< DealMainData<?> > buildSearchItems(DealSearchResultData response) {
        ArrayList <DealMainData<?> > items = new ArrayList <>();
        boolean hasCarousel = false;
        String source = "";
        String count = "";
        String footerText = "exact";
        // A null response skips all row building but still sends tracking, with empty source and
        // count and the footer 'exact'.
        if (response != null) {
            searchResult = response;
            // A missing or zero-result flag yields an empty list without tracking
            if (searchResult.isZero == null || searchResult.isZero >= 1) {
                return items;
            }
            // The location-validity flag goes to the view only when the response carries one.
            if (searchResult.isLocationValid != null && getView() != null) {
                getView().setLocationValid(searchResult.isLocationValid);
            }
            if (!TextUtils.isEmpty(searchResult.title)) {
                DealMainData<String> item = new DealMainData<>();
                item.data = searchResult.title;
                // A title adds a leading row of type 17 and changes the tracked footer text from
                // 'exact' to 'suggested'.
                item.type = 17;
                items.add(item);
                footerText = "suggested";
            }
            if (!StringUtils.isEmptyList(searchResult.carouselOffers)) {
                // Each carousel list that has cards becomes one row holding the whole list. Its
                // segment key and count are tracked only when both are present; for example, keys
                // 'a' (count 3) and 'b' (count 5) give source 'a,b,' and count '3,5,'.
                for (DealGenericList list : searchResult.carouselOffers) {
                    if (!StringUtils.isEmptyArray(list.data)) {
                        DealMainData<DealGenericList> card = new DealMainData<>();
                        card.data =list;
                        card.type = 10;
                        card.source = list.segmentKey;
                        hasCarousel = true;
                        if (!TextUtils.isEmpty(list.segmentKey) && list.count != null) {
                            source = source + list.segmentKey + ",";
                            count = count + list.count + ",";
                        }
                        items.add(card);
                    }
                }
            }

            if (!StringUtils.isEmptyList(searchResult.listOffers)) {
                for (DealGenericList list : searchResult.listOffers) {
                    if (!StringUtils.isEmptyArray(list.data)) {
                        // Section headers are added only when a carousel row came first, so a
                        // result with only plain lists shows no headers.
                        if (!TextUtils.isEmpty(list.title) && hasCarousel) {
                            DealMainData<String> section = new DealMainData<>();
                            section.data = list.title;
                            section.type = 12;
                            items.add(section);
                        }

                        // Only the segment key is checked here; string concatenation turns a null
                        // count into the text 'null'.
                        if (!TextUtils.isEmpty(list.segmentKey)) {
                            source = source + list.segmentKey + ",";
                            count = count + list.count + ",";
                        }

                        // Each card in the list becomes its own row of type 7, tagged with the
                        // list's segment key.
                        for (DealCardData item : list.data) {
                            DealMainData<DealCardData> card = new DealMainData<>();
                            card.data =item;
                            card.type = 7;
                            card.source = list.segmentKey;
                            items.add(card);
                        }
                    }
                }
            }
        }
        if (getView() != null) {
            // The arguments map by position: secondaryText gets the joined segment keys,
            // tertiaryText the joined counts and footerText 'exact' or 'suggested'.
            getView().trackSearchResult(createTrackingData(R.string.tz_deals_free_text_search_result, source, count, footerText));
        }
        return items;
    }

    /**
     * Packs an icon resource and three strings into a DealBadge that serves as the tracking
     * payload.
     */
    private DealBadge createTrackingData(@AnyRes int icon, String query, String suggestions,
            String count) {
        DealBadge dealBadge = new DealBadge();
        dealBadge.iconRes = icon;
        dealBadge.secondaryText = query;
        dealBadge.tertiaryText = suggestions;
        dealBadge.footerText =  count;
        return dealBadge;
    }



}
