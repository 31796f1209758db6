/*
 * Declares typed event-bus keys for bullion screens. The two Boolean keys call behavior() on their
 * builders and the address key does not, so they differ in that builder setting.
 */
package com.valvaro.bullion.events;

import com.zalreto.utilities.rx.eventbus.EventKey;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.valvaro.bullion.model.BullionCategorySpecificUserAddress;

public class BullionStickyEvents extends EventKeys {
    public static final EventKey<Boolean> IS_LOADING_EVENT = EventKey.newBuilder(Boolean.class).behavior().build();
    public static final EventKey<Boolean> IS_REFRESHING_EVENT = EventKey.newBuilder(Boolean.class).behavior().build();
    /**
     * Typed by BullionCategorySpecificUserAddress.class, so events under this key carry that type.
     */
    public static final EventKey<BullionCategorySpecificUserAddress> ADDRESS_SELECTED_EVENT = EventKey.newBuilder(BullionCategorySpecificUserAddress.class).build();
}
