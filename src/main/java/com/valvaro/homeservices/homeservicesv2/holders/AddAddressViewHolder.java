/*
 * List row whose only behavior is its add-address button. The constructor wires throttled clicks
 * on that button to emit true on the caller's subject, and routes stream errors to the log through
 * AddAddressErrorAction.
 */
package com.valvaro.homeservices.homeservicesv2.holders;

import android.view.View;

import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.resources.AppResources.IdResources;
import com.valvaro.homeservices.homeservices.holders.BaseHolder;
import com.valvaro.homeservices.homeservicesv2.mvp.model.ViewItemModel;

public class AddAddressViewHolder extends BaseHolder<ViewItemModel> {

    private static final String TAG = AddAddressViewHolder.class.getSimpleName();

    public AddAddressViewHolder(View itemView, rx.subjects.PublishSubject<Boolean> addressClickedSubject) {
        super(itemView);
        ViewObservables.throttledClicks(itemView.findViewById(IdResources.tz_add_address_cta))
                .subscribe(AddAddressClickAction.create(addressClickedSubject), AddAddressErrorAction.getInstance());
    }

    /**
     * Nothing to bind: the row is static, and its click wiring is done once in the constructor.
     */
    @Override
    public void bind(ViewItemModel viewItemModel, int position) {
    }

    static void logError(Throwable x) {
        Logger.logError(TAG, x);
    }

}
