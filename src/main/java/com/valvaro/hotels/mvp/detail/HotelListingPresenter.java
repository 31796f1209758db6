/*
 * Shared base for hotel listing presenters, built on the load-content-error presenter. It holds
 * the mutable search request and the repository, treats a null listing or an empty item list as
 * empty, and leaves fetchData and loadPage to subclasses. A favourite toggle runs through
 * updateFavourite, and its per-card callbacks either show the new status or route the failure to
 * handleFavouriteError. updateFavouriteInList patches an already loaded list in place. The
 * tracking methods build analytics click events from the request and card data.
 */
package com.valvaro.hotels.mvp.detail;

import android.support.annotation.Nullable;

import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.valvaro.hotels.helpers.HotelRequestHelper;
import com.valvaro.hotels.mvp.model.HotelCardState;
import com.valvaro.hotels.mvp.model.HotelFavouriteRequest;
import com.valvaro.hotels.mvp.model.HotelFavouriteUpdate;
import com.valvaro.hotels.mvp.model.HotelListingCardData;
import com.valvaro.hotels.mvp.model.HotelListingData;
import com.valvaro.hotels.mvp.model.HotelListingItemData;
import com.valvaro.hotels.mvp.model.HotelListingSearchRequest;
import com.valvaro.hotels.mvp.view.HotelListingView;

import in.garmefen.rx.scheduler.SchedulerProvider;
import in.garmefen.mvp.lce.LcePresenter;

import java.util.List;

import rx.Observable;

public abstract class HotelListingPresenter extends LcePresenter<HotelListingView, HotelListingData> {
    private static final String TAG = HotelListingPresenter.class.getSimpleName();

    /**
     * Subclasses read these fields directly. Action classes in this package reach the repository
     * through their presenter reference.
     */
    protected HotelListingRepository repository;
    protected HotelListingSearchRequest request;

    public HotelListingPresenter(HotelListingSearchRequest request,
                                 HotelListingRepository repository,
                                 SchedulerProvider provider) {
        super(provider);
        this.request = request;
        this.repository = repository;
    }

    /**
     * fetchData, loadPage and the tracking methods called after this use the new request.
     */
    public void setRequest(HotelListingSearchRequest request) {
        this.request = request;
    }

    @Override
    public Observable<HotelListingData> fetchCachedData() {
        return null;
    }

    @Override
    public Observable<Boolean> saveData(HotelListingData data) {
        return null;
    }

    @Override
    public boolean isEmpty(HotelListingData data) {
        // For example, a response with zero listing items is treated as empty, the same as null
        // data.
        return data == null || StringUtils.isEmptyList(data.hotelListingItemData);
    }

    @Override
    protected void handleError(Object error) {
        // Errors are handed to the repository's logger object and are not otherwise shown here.
        repository.getStore().logObject(error);
    }

    public void updateFavourite(HotelCardState cardState) {
        // Built from the card's hotel id, its current favourite state and the search request.
        // Unlike the tracking methods, this path does not check cardState, card or cardItem for
        // null.
        HotelFavouriteRequest favouriteRequest = HotelRequestHelper.createFavouriteRequest(cardState.card.cardItem.id, cardState.card.cardItem.currentFavouriteState, request);
        // Both callbacks capture cardState, so each response, in whatever order it arrives,
        // updates the card it was started for.
        subscriptions.add(ObservableSchedulers.applySchedulers(repository.updateFavourite(favouriteRequest), schedulerProvider).subscribe(FavouriteStatusAction.create(this, cardState), FavouriteErrorAction.create(this, cardState)));
    }

    void handleFavouriteError(HotelCardState cardState, Throwable throwable) {
        // The error is logged before the view check, so it is recorded even when no screen is
        // attached.
        Logger.logException(throwable);
        if (isViewAttached()) {
            getView().showFavouriteError(cardState, throwable);
        }
    }

    /**
     * Formats the time with the year-month-day pattern used by the tracking events.
     */
    public String formatDate(long time) {
        return AppUtils.formatDate(AppUtils.DatePattern.YYYY_MM_DD, time);
    }

    /**
     * Scans for the first card item whose hotel id matches the update, sets its favourite flag in
     * place, and returns its index so the caller can refresh that row. Non-card items are skipped
     * but still count toward the index: with a header at 0 and cards 10 and 20, an update for 20
     * returns 2. An empty list or no match returns -1.
     */
    public int updateFavouriteInList(HotelFavouriteUpdate update, List<HotelListingItemData> hotelList) {
        if (!StringUtils.isEmptyList(hotelList)) {
            for (int index = 0; index < hotelList.size(); index++) {
                HotelListingItemData item = hotelList.get(index);
                if (item instanceof HotelListingCardData) {
                    if (((HotelListingCardData) item).cardItem.id == update.hotelId) {
                        ((HotelListingCardData) item).cardItem.isFavourite = update.isFavourite;
                        return index;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Each subclass decides what loading a page means. The favourites presenter ignores the call.
     */
    public abstract void loadPage(int page);

    /**
     * Counts card items whose non-null cardItem has reinforcement slots. Non-card items are
     * skipped, and null data or an empty list gives 0.
     */
    public int countReinforcedItems(@Nullable HotelListingData data) {
        int count = 0;
        if (!StringUtils.isNull(data) && !StringUtils.isEmptyList(data.hotelListingItemData)) {
            for (int index = 0; index < data.hotelListingItemData.size(); index++) {
                HotelListingItemData item = data.hotelListingItemData.get(index);
                if (item instanceof HotelListingCardData) {
                    HotelListingCardData.CardItem cardItem = ((HotelListingCardData) item).cardItem;

                    if (StringUtils.isNotNull(cardItem) && HotelRequestHelper.hasReinforcementSlots(cardItem.reinforcement)) {
                        count++;
                    }
                }
            }
        }

        return count;
    }

    public void trackListingEvent(String eventDes, String screenName, int pageCount,
                                  @Nullable HotelListingData data) {
        // The dates, title and counts all come from the presenter's current request.
        String checkInDate = AppUtils.formatDate(AppUtils.DatePattern.YYYY_MM_DD, request.checkInTime);
        String checkOutDate = AppUtils.formatDate(AppUtils.DatePattern.YYYY_MM_DD, request.checkOutTime);
        String roomData = HotelRequestHelper.buildTitle(request);
        // Guests come before rooms here: 3 guests in 2 rooms gives "3,2", the reverse of the order
        // in the favourites event.
        String guestDetails = String.valueOf(request.getGuestsCount()) + "," + String.valueOf(request.roomData.size());
        // Sent as text. For example, two reinforced cards on the page gives "2".
        String reinforcementCount = countReinforcedItems(data) + "";

        ClickHandler.ClickEventBuilder clickEventBuilder = new ClickHandler.ClickEventBuilder()
                .setEventDesc(eventDes)
                .setScreen(screenName)
                .setDesc1(pageCount + "")
                .setDesc2(roomData)
                .setDesc3(checkInDate)
                .setDesc4(checkOutDate)
                .setDesc5(guestDetails)
                .setDesc6(reinforcementCount);

        repository.getAnalytics().onAdvancedClick(clickEventBuilder);
        Logger.logDebug(TAG, "eventDes: " + eventDes + " screenName:" + screenName + " desc1:" + pageCount + " desc2:" + roomData + " desc3:" + checkInDate + " desc4:" + checkOutDate + " desc5:" + guestDetails + " desc6:" +
                reinforcementCount);
    }

    public void trackCardEvent(String eventDes, String screenName, String pageCount,
                               HotelListingCardData.CardItem cardItem, int pageOffset, int cardIndex) {
        // cardItem is not checked for null, so the caller must pass a real card.
        String reinforcementData = "no";
        if (HotelRequestHelper.hasReinforcementSlots(cardItem.reinforcement)) {
            reinforcementData = "yes";
        }
        // desc3 is the card's absolute position counting from 1: an offset of 20 and a cardIndex
        // of 4 gives "25".
        ClickHandler.ClickEventBuilder clickEventBuilder = new ClickHandler.ClickEventBuilder()
                .setEventDesc(eventDes)
                .setScreen(screenName)
                .setDesc1(pageCount)
                .setDesc2(String.valueOf(cardItem.id))
                .setDesc3(String.valueOf(pageOffset + cardIndex + 1))
                .setDesc4(cardItem.finalPrice)
                .setDesc5(reinforcementData);
        repository.getAnalytics().onAdvancedClick(clickEventBuilder);
        Logger.logDebug(TAG, "eventDes: " + eventDes + " screenName:" + screenName + " desc1:" + pageCount + " desc2:" + String.valueOf(cardItem.id) + " desc3:" + String.valueOf(pageOffset + cardIndex + 1) + " desc4:" + cardItem
                .finalPrice + " desc5:" + reinforcementData);

    }
}
