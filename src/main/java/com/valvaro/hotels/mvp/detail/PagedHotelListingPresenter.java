/*
 * Listing presenter for search results fetched by offset. fetchData resets the offset to zero for
 * the first load. loadPage sets a new offset, subscribes to that page itself, and sends it to the
 * view through ListingLoadedAction, or shows the empty state through ListingErrorAction on
 * failure. Both paths change the one shared request object, so its offset is whatever the last
 * call set. trackSelectedHotel sends an analytics event for the chosen card.
 */
package com.valvaro.hotels.mvp.detail;

import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.ClickHandler;
import com.valvaro.hotels.helpers.HotelRequestHelper;
import com.valvaro.hotels.mvp.model.HotelCardState;
import com.valvaro.hotels.mvp.model.HotelListingData;
import com.valvaro.hotels.mvp.model.HotelListingSearchRequest;

import in.garmefen.rx.scheduler.SchedulerProvider;

import java.util.Properties;

import rx.Observable;

public class PagedHotelListingPresenter extends HotelListingPresenter {
    /**
     * Package-visible so ListingErrorAction can log under this tag.
     */
    static final String TAG = PagedHotelListingPresenter.class.getSimpleName();

    public PagedHotelListingPresenter(HotelListingSearchRequest request,
                                      HotelListingRepository repository,
                                      SchedulerProvider provider) {
        super(request, repository, provider);

    }

    @Override
    public Observable<HotelListingData> fetchData() {
        // An offset of 0 makes a reload start at the first result even after loadPage has moved
        // it.
        request.offset = 0;
        return repository.fetchListings(request);
    }

    // Use this method to fetch paged listings
    public void loadPage(int offset) {
        // The offset is written into the shared request before the call: loadPage(40) asks for
        // results starting at offset 40. These pages go straight to the view instead of through
        // the base content flow.
        request.offset = offset;
        subscriptions.add(repository.fetchListings(request)
                .observeOn(schedulerProvider.observeScheduler())
                .subscribeOn(schedulerProvider.subscribeScheduler())
                .compose(NetworkModule.errorTransformer())
                .subscribe(ListingLoadedAction.create(this), ListingErrorAction.create(this)));
    }

    @Override
    protected void handleError(Object error) {
        // Errors are sent to the repository's logger, as in the base class.
        repository.getStore().logObject(error);
    }

    public void trackSelectedHotel(String eventDes, String screenName, HotelCardState cardState) {
        // cardState, its card and its cardItem must all be non-null, otherwise no event is sent.
        if (StringUtils.isNotNull(cardState) && StringUtils.isNotNull(cardState.card) && StringUtils.isNotNull(cardState.card.cardItem)) {
            String reinforcementData = "no";
            if (HotelRequestHelper.hasReinforcementSlots(cardState.card.cardItem.reinforcement)) {
                reinforcementData = "yes";
            }
            // desc4 is the card's position counting from 1, so position 0 is sent as "1". desc5 is
            // the card's favourite flag as text.
            ClickHandler.ClickEventBuilder clickEventBuilder = new ClickHandler.ClickEventBuilder()
                    .setEventDesc(eventDes)
                    .setScreen(screenName)
                    .setDesc1(cardState.card.cardItem.id + "")
                    .setDesc2(cardState.card.cardItem.partnerType + "")
                    .setDesc3(cardState.card.cardItem.finalPrice)
                    .setDesc4(String.valueOf(cardState.position + 1))
                    .setDesc5(cardState.card.cardItem.isFavourite + "")
                    .setDesc6(reinforcementData);
            // The parameters are serialised with Gson as Properties only for the debug log.
            Logger.logDebug(TAG, "track hotel_selected_from_listing: " + GsonProvider.getInstance().getGson().toJson(clickEventBuilder.params, Properties.class));
            repository.getAnalytics().onAdvancedClick(clickEventBuilder);
        }
    }
}
