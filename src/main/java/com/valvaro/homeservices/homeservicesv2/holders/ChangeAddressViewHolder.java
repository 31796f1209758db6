/*
 * List row whose only behavior is its change-address button. The constructor wires throttled
 * clicks on that button to emit true on the caller's subject, and sends stream errors to the log
 * through ChangeAddressErrorAction.
 */
package com.valvaro.homeservices.homeservicesv2.holders;

import android.view.View;

import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.resources.AppResources.IdResources;
import com.valvaro.homeservices.homeservices.holders.BaseHolder;
import com.valvaro.homeservices.homeservicesv2.mvp.model.ViewItemModel;

public class ChangeAddressViewHolder extends BaseHolder<ViewItemModel> {

    private static final String TAG = ChangeAddressViewHolder.class.getSimpleName();

    public ChangeAddressViewHolder(View itemView, rx.subjects.PublishSubject<Boolean> addressClickedSubject) {
        super(itemView);
        ViewObservables.throttledClicks(itemView.findViewById(IdResources.tz_tv_change_address_cta))
                .subscribe(ChangeAddressClickAction.create(addressClickedSubject), ChangeAddressErrorAction.getInstance());
    }

    /**
     * Nothing to bind: the row carries no data, and its click wiring is done once when the holder
     * is created.
     */
    @Override
    public void bind(ViewItemModel viewItemModel, int position) {

    }

    static void logError(Throwable x) {
        Logger.logError(TAG, x);
    }
}
