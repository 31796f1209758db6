/*
 * Presenter that serves an already-loaded hotel detail through the LcePresenter flow and records a
 * detail-page-shown analytics event. fetchData wraps the stored detail in an observable through
 * DetailDataAction. isEmpty treats null or a non-positive hotelId as empty. trackDetailsShown
 * builds a click event from its arguments and the stored detail, logs its parameters as JSON and
 * hands it to the ClickHandler.
 */
package com.valvaro.hotels.mvp.detail;

import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickHandler;
import com.valvaro.hotels.helpers.HotelRequestHelper;
import com.valvaro.hotels.mvp.model.HotelDetailData;
import com.valvaro.hotels.mvp.model.HotelListingSearchRequest;
import com.valvaro.hotels.mvp.view.HotelDetailLoadView;
import in.garmefen.mvp.lce.LcePresenter;

import rx.Observable;

import java.util.Properties;

public class HotelDetailTrackingPresenter extends LcePresenter<HotelDetailLoadView, HotelDetailData>
{
    private static final String TAG = HotelDetailTrackingPresenter.class.getSimpleName();
    /**
     * Package-private so DetailDataAction can read it on each subscription.
     */
    HotelDetailData detail;
    private ClickHandler clickHandler;

    public HotelDetailTrackingPresenter(HotelDetailData viewData, ClickHandler clickHandler)
    {
        this.detail = viewData;
        this.clickHandler = clickHandler;
    }

    @Override
    public Observable<HotelDetailData> fetchData()
    {
        return Observable.create(DetailDataAction.create(this));
    }

    @Override
    public Observable<HotelDetailData> fetchCachedData()
    {
        return null;
    }

    public Observable<Boolean> observeFavourite(HotelDetailData hotelDetail)
    {
        return null;
    }

    @Override
    public boolean isEmpty(HotelDetailData data)
    {
        return isInvalidData((HotelDetailData) data);
    }

    public boolean isInvalidData(HotelDetailData detailData)
    {
        if (detailData == null || detailData.hotelId <= 0)
        {
            return true;
        }
        return false;
    }

    @Override
    public Observable<Boolean> saveData(HotelDetailData data)
    {
        return observeFavourite((HotelDetailData) data);
    }

    public void trackDetailsShown(String screen, String property, HotelDetailData detailData, HotelListingSearchRequest request)
    {
        // Both dates use the YYYY_MM_DD pattern and are joined with a comma into desc3.
        String checkIn = AppUtils.formatDate(AppUtils.DatePattern.YYYY_MM_DD, request.checkInTime);
        String checkOut = AppUtils.formatDate(AppUtils.DatePattern.YYYY_MM_DD, request.checkOutTime);
        String hasReservation = HotelRequestHelper.hasReinforcementSlots(detailData.reinforcement) ? "yes" : "no";

        ClickHandler.ClickEventBuilder builder = new ClickHandler.ClickEventBuilder();
        // The screen argument becomes the event description, and property becomes both the screen
        // and desc4; desc5 joins the guest and room counts, so 2 guests in 1 room gives "2,1", and
        // desc6 reads isFavourite from the stored detail, not from detailData.
        builder.setEventDesc(screen).setScreen(property).setDesc1("" + detailData.hotelId).setDesc2(detailData.subtitle)
                .setDesc3(checkIn + "," + checkOut).setDesc4(property).setDesc5(String.valueOf(request.getGuestsCount()) + ","
                + String.valueOf(request.roomData.size())).setDesc6("" + detail.isFavourite).setDesc7(hasReservation);

        // The params are turned into JSON as Properties for the log line only; the event itself is
        // sent on the next call.
        Logger.logTagged(TAG, " track hotel_details_page_shown:" + GsonProvider.builder().create().toJson(builder.params,
                Properties.class));
        clickHandler.onAdvancedClick(builder);
    }
}
