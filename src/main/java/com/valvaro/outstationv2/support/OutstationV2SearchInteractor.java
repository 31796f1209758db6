/*
 * Stores and reads outstation v2 recent searches in the shared recent-search table. The public
 * methods only wrap the work in Observables, using the OnSubscribe classes of this package, so
 * nothing touches the database until subscription. The package-private emit and save methods then
 * run the DAO calls, and each emits one value and completes. Saving first stamps the lowest fare
 * onto the search model, then updates a matching row or inserts a new one while holding the
 * category at four rows.
 */
package com.valvaro.outstationv2.support;

import android.annotation.SuppressLint;

import com.zalreto.data.RecentSearch;
import com.zalreto.db.UserRecentSearchDao;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.StringUtils;
import com.valvaro.outstationv2.mvp.model.OutstationV2CarListingData;
import com.valvaro.outstationv2.mvp.model.OutstationV2ListingResponseModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2UserSearchModel;
import rx.Subscriber;

import java.util.List;

public class OutstationV2SearchInteractor {

    /**
     * Deferred: the save and the price change on recentSearchEntry happen each time the result is
     * subscribed.
     */
    public rx.Observable<Boolean> saveSearch(OutstationV2UserSearchModel recentSearchEntry, OutstationV2ListingResponseModel listingResponse) {
        return rx.Observable.create(OutstationV2SearchSaveAction.create(recentSearchEntry, listingResponse));
    }

    public rx.Observable<List<RecentSearch>> getRecentSearches() {
        return rx.Observable.create(OutstationV2RecentSearchesAction.getInstance());
    }

    public rx.Observable<Boolean> checkSearchExists() {
        return rx.Observable.create(OutstationV2SearchExistsAction.getInstance());
    }

    @SuppressLint("WrongConstant")
    final void emitRecentSearches(Subscriber<? super List<RecentSearch>> subscriber) {
        // Reads with the same arguments that saveSearchToDb uses for its lookup.
        subscriber.onNext(UserRecentSearchDao.getRecentSearches(4, 5));
        subscriber.onCompleted();
    }

    @SuppressLint("WrongConstant")
    final void emitSearchExists(Subscriber<? super java.lang.Boolean> subscriber) {
        // Emits whether any category 5 search is stored.
        subscriber.onNext(UserRecentSearchDao.countByCategory(5) > 0);
        subscriber.onCompleted();
    }

    @SuppressLint("WrongConstant")
    final void saveSearchToDb(Subscriber<? super java.lang.Boolean> subscriber, OutstationV2UserSearchModel recentSearchEntry, OutstationV2ListingResponseModel listingResponse) {
        // Throws if a non-banner fare is not numeric. The first non-banner entry seeds the
        // minimum.
        double lowestFare = Double.NaN;
        // For example, cars with fares "1200.5", "980" and a Banner entry give lowestFare 980.0;
        // if every car is a Banner, or the list is empty, lowestFare stays NaN.
        for (int i = 0; i < listingResponse.carList.size(); i++) {
            OutstationV2CarListingData car = listingResponse.carList.get(i);
            if (!"Banner".equals(car.carType) && (Double.isNaN(lowestFare) || lowestFare > Double.parseDouble(car.finalEstimateFare))) {
                lowestFare = Double.parseDouble(car.finalEstimateFare);
            }
        }
        // When hasFraction reports false, Math.round drops the ".0" so 980.0 is shown as "980"
        // after the currency; otherwise the double is appended as is, for example "1200.5".
        if (new OutstationV2SearchHelper().hasFraction(lowestFare))
            recentSearchEntry.price = listingResponse.currencyField + lowestFare;
        else recentSearchEntry.price = listingResponse.currencyField + Math.round(lowestFare);


        List<RecentSearch> recentSearches = UserRecentSearchDao.getRecentSearches(4, 5);
        boolean searchExists = false;

        String searchKey = String.valueOf(recentSearchEntry.sourceCityId);
        String destination = String.valueOf(recentSearchEntry.destinationCityId);

        // The key is built before the blank ids are replaced with "0", so it always uses the
        // original strings, for example 12 and 34 giving "12_ov2_34".
        String dbId = buildSearchKey(searchKey, destination);
        searchKey = StringUtils.isBlank(searchKey) ? "0" : searchKey;
        destination = StringUtils.isBlank(destination) ? "0" : destination;

        for (RecentSearch search : recentSearches) {
            // A row matches only on both key and destination, and never when either id is "0".
            if (dbId.equals(search.title) && destination.equals(search.subtitle)
                    && !searchKey.equals("0") && !destination.equals("0")) {
                // The update targets the matched row by its modified_at value inside category 5.
                String where = "modified_at" + " = " + search.modifiedAt + " AND category = "
                        + 5;
                UserRecentSearchDao.updateWhere(dbId, destination, GsonProvider.getInstance().getGson().toJson(recentSearchEntry), "", where);
                searchExists = true;
                break;
            }
        }


        // The category is checked at exactly 4, so a fifth distinct search removes the oldest row
        // before the insert.
        if (!searchExists) {
            if ((int) UserRecentSearchDao.countByCategory(5) == 4) {
                UserRecentSearchDao.deleteOldestInCategory(5);
            }
            UserRecentSearchDao.saveSearch(1L, dbId, destination,
                    GsonProvider.getInstance().getGson().toJson(recentSearchEntry), "", 5, 1);
        }
        // true is emitted whether an existing row was updated or a new row was inserted.
        subscriber.onNext(true);
        subscriber.onCompleted();

    }

    private String buildSearchKey(String from, String destination) {
        // The "_ov2_" separator keeps these keys apart from keys built without it.
        return String.format("%s%s%s", from, "_ov2_", destination);
    }
}
