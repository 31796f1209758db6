/*
 * Landing list entry of view type 1 that builds route items from the recent searches the search
 * DAO returns.
 */
package com.valvaro.bus.models.landing;

import com.zalreto.data.RecentSearch;
import com.zalreto.db.UserRecentSearchDao;
import com.zalreto.utilities.Logger;

import java.util.ArrayList;
import java.util.List;

public class BusLandingRecentRoutes extends BusLandingItem {

    private static final String TAG = BusLandingRecentRoutes.class.getSimpleName();


    public List<BusLandingRoute> getRecentRoutes() {
        List<BusLandingRoute> landingRoutes = new ArrayList<BusLandingRoute>();
        try {
            // Any exception, including one thrown partway through the loop, is logged, and the
            // routes built so far are returned. Callers therefore always get a non-null list,
            // which may be empty or partial.
            List<RecentSearch> recentSearches = UserRecentSearchDao.getRecentSearches(3, 3);
            Logger.log(TAG, Integer.valueOf(recentSearches.size()));
            for (RecentSearch search : recentSearches) {
                BusLandingRoute item = new BusLandingRoute(search.title, search.subtitle, search.requestString);
                landingRoutes.add(item);
            }
        } catch (Exception e) {
            Logger.log(TAG, e.getMessage());
        }
        return landingRoutes;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
