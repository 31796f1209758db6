package com.valvaro.bus.mvp.filter;

import com.zalreto.bottomsheet.models.CentralTravellerProfileModelWrapper;
import com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel;
import com.zalreto.utilities.StringUtils;

import java.util.List;

import rx.functions.Action1;

/**
 * Wraps the traveller list for the callback. An empty or null list sets errorType 2 instead of a
 * list.
 */
final class ListResultAction implements Action1 {

    private final i.k.d_2 callback;

    private ListResultAction(i.k.d_2 callback) {
        this.callback = callback;
    }

    public static Action1 of(i.k.d_2 callback) {
        return new ListResultAction(callback);
    }

    @Override
    public void call(Object o) {
        CentralTravellerProfileModelWrapper response = new CentralTravellerProfileModelWrapper();
        List<CentralTravellerProfileModel> travellerList = (List<CentralTravellerProfileModel>) o;
        if (StringUtils.isEmptyList(travellerList)) {
            response.errorType = 2; //No saved travellers
        } else {
            response.list = travellerList;
        }
        callback.a(response);
    }

}
