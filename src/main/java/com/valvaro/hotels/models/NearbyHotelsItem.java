/*
 * List item of type 6 that builds HotelCard entries from recent searches read through
 * UserRecentSearchDao.
 */
package com.valvaro.hotels.models;

import com.zalreto.data.RecentSearch;
import com.zalreto.db.UserRecentSearchDao;
import com.zalreto.utilities.Logger;

import java.util.ArrayList;
import java.util.List;

public class NearbyHotelsItem extends BaseItem {

    private static final String TAG = NearbyHotelsItem.class.getSimpleName();
    List<RecentSearch> hotels;

    public NearbyHotelsItem(List<RecentSearch> hotels) {
        this.hotels = hotels;
    }

    /**
     * Queries the DAO with arguments 3 and 1 on every call and maps each search's title, subtitle
     * and img into a card. Any exception is logged, and the cards added before it are returned, so
     * the result is never null. For example, a null DAO result fails at size() and yields an empty
     * list.
     */
    public List<HotelCard> getNearbyHotels() {
        List<HotelCard> nearbyHotelsCardList = new ArrayList<>();
        try {
            List<RecentSearch> nearbyHotels = UserRecentSearchDao.getRecentSearches(3, 1);
            Logger.log(TAG, nearbyHotels.size());
            for (RecentSearch hotel : nearbyHotels) {
                nearbyHotelsCardList.add(new HotelCard(hotel.title, hotel.subtitle, hotel.img));
            }
        } catch (Exception e) {
            Logger.log(TAG, e.getMessage());
        }
        return nearbyHotelsCardList;
    }

    @Override
    public int getItemType() {
        return 6;
    }
}
