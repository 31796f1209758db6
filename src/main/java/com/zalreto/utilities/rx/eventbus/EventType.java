package com.zalreto.utilities.rx.eventbus;

import com.zalreto.pubnub.FlashApiMessage;
import com.zalreto.utilities.rx.eventbus.events.CabsAddAccountEvent;
import com.zalreto.utilities.rx.eventbus.events.CabsEvent;
import com.zalreto.utilities.rx.eventbus.events.LocationChangedEvent;
import com.zalreto.utilities.rx.eventbus.events.PlanUpdateEvent;

/**
 * Named event queues of the older screens (cabs, recharge, bills, deals). Locations and the
 * screen-refresh queues keep their last event for late (sticky) subscribers.
 */
public final class EventType {

    public static final EventKey<PlanUpdateEvent> PLAN_UPDATE = EventKey.newBuilder(PlanUpdateEvent.class).name("plan_update").build();
    public static final EventKey<FlashApiMessage> FLASH_API_MESSAGE = EventKeys.behaviorFlashApiMessage;
    public static final EventKey<FlashApiMessage> FLASH_MESSAGE = EventKeys.behaviorFlashApiMessage;

    public static final EventKey<CabsEvent> CABS_EVENT = EventKey.newBuilder(CabsEvent.class).name("cabs_event").build();
    public static final EventKey<CabsEvent> CABS_SCREEN = EventKey.newBuilder(CabsEvent.class).name("cabs_screen").build();
    public static final EventKey<CabsEvent> CABS_SCREEN_CHANGE = EventKey.newBuilder(CabsEvent.class).name("cabs_screen_change").build();
    public static final EventKey<CabsEvent> REFRESH_CAB_STATUS = EventKey.newBuilder(CabsEvent.class).name("refresh_cab_status").build();
    public static final EventKey<CabsEvent> CABS_REFRESH_STATUS = EventKey.newBuilder(CabsEvent.class).name("cabs_refresh_status").behavior().build();
    public static final EventKey<CabsEvent> REFRESH = EventKey.newBuilder(CabsEvent.class).name("refresh").behavior().build();
    public static final EventKey<CabsAddAccountEvent> ADD_ACCOUNT = EventKey.newBuilder(CabsAddAccountEvent.class).name("add_account").build();

    public static final EventKey<LocationChangedEvent> SOURCE_LOCATION = EventKey.newBuilder(LocationChangedEvent.class).name("source_location").behavior().build();
    public static final EventKey<LocationChangedEvent> DESTINATION_LOCATION = EventKey.newBuilder(LocationChangedEvent.class).name("destination_location").behavior().build();
    public static final EventKey<LocationChangedEvent> PICKUP_LOCATION = EventKey.newBuilder(LocationChangedEvent.class).name("pickup_location").behavior().build();
    public static final EventKey<LocationChangedEvent> DROP_LOCATION = EventKey.newBuilder(LocationChangedEvent.class).name("drop_location").behavior().build();
    public static final EventKey<String> SERVICE_TYPE = EventKey.newBuilder(String.class).name("service_type").behavior().build();

    public static final EventKey<String> EVENT_DEAL_QUANTITY_REQUESTED = EventKey.newBuilder(String.class).name("deal_quantity_requested").build();
    public static final EventKey<String> EVENT_DEAL_STALE = EventKey.newBuilder(String.class).name("deal_stale").build();
    public static final EventKey<String> PAGE_REFRESH = EventKey.newBuilder(String.class).name("page_refresh").build();
    public static final EventKey<String> PLACE_PICKER = EventKey.newBuilder(String.class).name("place_picker").build();

    public static final EventKey<Boolean> REFRESH_BILLS = EventKey.newBuilder(Boolean.class).name("refresh_bills").build();
    public static final EventKey<Boolean> BILLS_UPDATED = REFRESH_BILLS;
    public static final EventKey<Boolean> BILL_DELETED = REFRESH_BILLS;
    public static final EventKey<Boolean> BILLER_DELETED = REFRESH_BILLS;

    private EventType() {
    }
}
