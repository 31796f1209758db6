/*
 * Wraps the converted traveller list in a CentralTravellerProfileModelWrapper and pushes it to the
 * subject with onNext.
 */
package com.valvaro.bus.mvp.filter;

import com.zalreto.bottomsheet.models.CentralTravellerProfileModelWrapper;
import com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel;
import com.zalreto.utilities.StringUtils;

import java.util.List;

import rx.functions.Action1;

final class ListResultAction implements Action1 {

    private final rx.subjects.PublishSubject callback;

    private ListResultAction(rx.subjects.PublishSubject callback) {
        this.callback = callback;
    }

    public static Action1 of(rx.subjects.PublishSubject callback) {
        return new ListResultAction(callback);
    }

    @Override
    public void call(Object o) {
        CentralTravellerProfileModelWrapper response = new CentralTravellerProfileModelWrapper();
        List<CentralTravellerProfileModel> travellerList = (List<CentralTravellerProfileModel>) o;
        // An empty list, as judged by StringUtils.isEmptyList, sets errorType 2 and leaves the
        // wrapper's list unset; otherwise the list is attached.
        if (StringUtils.isEmptyList(travellerList)) {
            response.errorType = 2; //No saved travellers
        } else {
            response.list = travellerList;
        }
        callback.onNext(response);
    }

}
