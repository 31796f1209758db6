/*
 * Tags a value of any type with an offline screen kind.
 */
package com.zalreto.utilities.rx.eventbus.events;

import com.zalreto.ui.offlinecabs.OfflineCabsActivity;

public class TypedEvent<T> {

    public OfflineCabsActivity.OfflineScreen type;
    public T value;
}
