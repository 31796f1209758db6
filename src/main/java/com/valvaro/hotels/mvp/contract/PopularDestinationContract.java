/*
 * Defines the view and presenter pair for the popular-destinations screen. The presenter loads
 * data and supplies a fixed list of items. The view receives a destination, a list of recent
 * searches, or an error.
 */
package com.valvaro.hotels.mvp.contract;

import com.zalreto.data.RecentSearch;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.valvaro.hotels.models.BaseItem;
import com.valvaro.hotels.models.HotelPopularDestination;

import java.util.List;

public interface PopularDestinationContract {
    interface View extends MvpView {
        void showDestination(HotelPopularDestination destination);

        void showRecentSearches(List<RecentSearch> recentSearches);

        void showError();
    }

    interface Presenter extends MvpPresenter<View> {
        void loadData();

        List<BaseItem> getItems();
    }
}
