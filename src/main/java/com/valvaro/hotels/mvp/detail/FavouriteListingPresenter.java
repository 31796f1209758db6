/*
 * Listing presenter for a single favourites list. fetchData resets the offset to zero and reloads
 * the whole list from the favourites search, and loadPage does nothing. loadFavouriteStatus runs a
 * status request for request.favouriteListId on the provider's schedulers and sends the result or
 * the error to the view through onFavouriteStatus and onFavouriteError. trackFavouriteEvent builds
 * an analytics click event from one card and a search request and sends it through the
 * repository's analytics handler.
 */
package com.valvaro.hotels.mvp.detail;

import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.valvaro.hotels.helpers.HotelRequestHelper;
import com.valvaro.hotels.mvp.model.HotelCardState;
import com.valvaro.hotels.mvp.model.HotelFavouriteStatus;
import com.valvaro.hotels.mvp.model.HotelListingData;
import com.valvaro.hotels.mvp.model.HotelListingSearchRequest;

import in.garmefen.rx.scheduler.SchedulerProvider;

import java.util.Properties;

import rx.Observable;

public class FavouriteListingPresenter extends HotelListingPresenter {
    private static final String TAG = FavouriteListingPresenter.class.getSimpleName();

    public FavouriteListingPresenter(HotelListingSearchRequest request,
                                     HotelListingRepository repository,
                                     SchedulerProvider provider) {
        super(request, repository, provider);
    }

    @Override
    public Observable<HotelListingData> fetchData() {
        // The request object is shared and changed in place. Setting offset to 0 keeps a reload
        // from starting at an offset left over from an earlier call.
        request.offset = 0;
        return repository.refreshListings(request);
    }

    @Override
    public void loadPage(int page) {
        // Noops
    }

    /**
     * Fetches the status of request.favouriteListId and shows it.
     */
    public void loadFavouriteStatus() {
        // The subscription goes into the presenter's shared subscriptions collection alongside its
        // other requests. applySchedulers places the work on the provider's schedulers.
        subscriptions.add(ObservableSchedulers.applySchedulers(repository.getFavouriteStatus(request.favouriteListId), schedulerProvider).subscribe(this::onFavouriteStatus,
                this::onFavouriteError));
    }

    /**
     * The view is checked first because the response can arrive after the screen has detached.
     */
    void onFavouriteStatus(HotelFavouriteStatus status) {
        if (isViewAttached()) {
            getView().showFavouriteStatus(status);
        }
    }

    /**
     * A status failure is shown through the same listing-error path that the view uses for listing
     * failures.
     */
    void onFavouriteError(Throwable throwable) {
        if (isViewAttached()) {
            getView().showListingError(throwable);
        }
    }

    /**
     * The request parameter shadows the presenter's field, so dates, title and room and guest
     * counts come from the caller's request. cardState, its card and its cardItem must all be
     * non-null, otherwise no event is sent.
     */
    public void trackFavouriteEvent(String eventDes, String screenName, HotelCardState cardState, HotelListingSearchRequest request) {
        if (StringUtils.isNotNull(cardState) && StringUtils.isNotNull(cardState.card) && StringUtils.isNotNull(cardState.card.cardItem)) {
            String checkInDate = formatDate(request.checkInTime);
            String checkOutDate = formatDate(request.checkOutTime);
            // desc6 is "yes" only when the card's reinforcement has slots.
            String reinforcementData = "no";
            if (HotelRequestHelper.hasReinforcementSlots(cardState.card.cardItem.reinforcement)) {
                reinforcementData = "yes";
            }
            // desc4 joins the two formatted dates with a comma. desc5 is rooms then guests: for
            // example, 2 rooms and 3 guests gives "2,3".
            ClickHandler.ClickEventBuilder clickEventBuilder = new ClickHandler.ClickEventBuilder()
                    .setEventDesc(eventDes)
                    .setScreen(screenName)
                    .setDesc1(request.title)
                    .setDesc2(cardState.card.cardItem.finalPrice)
                    .setDesc3(String.valueOf(cardState.card.cardItem.id))
                    .setDesc4(checkInDate + "," + checkOutDate)
                    .setDesc5(request.roomData.size() + "," + request.getGuestsCount())
                    .setDesc6(reinforcementData);
            // The parameters are serialised with Gson as Properties only for the debug log, before
            // the event is sent.
            Logger.logDebug(TAG, "track eventDesString:" + GsonProvider.getInstance().getGson().toJson(clickEventBuilder.params, Properties.class));
            repository.getAnalytics().onAdvancedClick(clickEventBuilder);
        }
    }
}
