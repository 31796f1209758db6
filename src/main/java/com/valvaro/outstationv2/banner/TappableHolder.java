/*
 * Row holder that shows no item data; a tap anywhere on its view emits true to the subject passed
 * as errorCallback.
 */
package com.valvaro.outstationv2.banner;

import android.view.View;

import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.outstationv2.models.OutstationV2ListItem;

public class TappableHolder extends BaseHolder<OutstationV2ListItem> {

    private static final String LOG_TAG = TappableHolder.class.getSimpleName();

    public TappableHolder(View itemView, rx.subjects.PublishSubject<Boolean> errorCallback) {
        super(itemView);
        // Subscribed once at construction. Since bind is empty, a tap behaves the same whichever
        // item the holder shows.
        ViewObservables.throttledClicks(itemView).subscribe(TappableClickAction.create(errorCallback), TappableErrorAction.getInstance());
    }

    @Override
    public void bind(OutstationV2ListItem item, int position) {
    }

    static void logError(Throwable error) {
        Logger.log(LOG_TAG, new Exception("Click error on view"));
    }
}
