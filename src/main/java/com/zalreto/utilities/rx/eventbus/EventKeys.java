/*
 * Holds the application's shared event keys as static fields, built in declaration order when the
 * class is first used. Most are plain publish queues. Keys marked behavior give late subscribers
 * the latest value, and replayBooleanEvent replays every past value. Many fields are assigned from
 * another field, so they are the same EventKey object and the same queue; a post through any such
 * name reaches the subscribers of all of them. Fields built without a name get the type-based
 * default, so many queues print alike.
 */
package com.zalreto.utilities.rx.eventbus;

import com.zalreto.accessibility.ForegroundAppInfo;
import com.zalreto.datacard.model.StatusMessage;
import com.zalreto.pubnub.FlashApiMessage;
import com.zalreto.ui.offlinecabs.data.StepResult;
import com.zalreto.utilities.rx.eventbus.events.CabsNotificationEvent;
import com.zalreto.utilities.rx.eventbus.events.ErrorEvent;
import com.zalreto.utilities.rx.eventbus.events.RechargeEvent;
import com.zalreto.utilities.rx.eventbus.events.RechargeTagEditedEvent;
import com.zalreto.utilities.rx.eventbus.events.StatusEvent;
import com.zalreto.utilities.rx.eventbus.events.TypedEvent;

/**
 * Ids come from the counter every EventKey shares, so they depend on the order in which this class
 * and any other key-creating classes are initialized.
 */
public class EventKeys {

    public static final EventKey<TypedEvent> replayGEvent = EventKey.newBuilder(TypedEvent.class).build();
    public static final EventKey<StepResult> offlineCabDataEvent = EventKey.newBuilder(StepResult.class).build();
    /**
     * Behavior queue with no default: a subscriber joining after a post first gets the latest
     * RechargeEvent, and gets nothing on joining if nothing was posted yet.
     */
    public static final EventKey<RechargeEvent> behaviorFEvent = EventKey.newBuilder(RechargeEvent.class).behavior().build();
    public static final EventKey<ErrorEvent> plainGEvent = EventKey.newBuilder(ErrorEvent.class).build();
    /**
     * Each String key here is a separate queue despite the shared type and default name
     * StringQueue; only the field used decides which subscribers see a post.
     */
    public static final EventKey<String> stringEventH = EventKey.newBuilder(String.class).build();
    public static final EventKey<String> behaviorStringEventI = EventKey.newBuilder(String.class).behavior().build();
    public static final EventKey<StatusEvent> infoEvent = EventKey.newBuilder(StatusEvent.class).build();
    public static final EventKey<FlashApiMessage> behaviorFlashApiMessage = EventKey.newBuilder(FlashApiMessage.class).behavior().build();
    public static final EventKey<RechargeTagEditedEvent> plainEEvent = EventKey.newBuilder(RechargeTagEditedEvent.class).build();
    public static final EventKey<String> stringEventP = EventKey.newBuilder(String.class).build();
    public static final EventKey<String> behaviorStringEventQ = EventKey.newBuilder(String.class).behavior().build();
    public static final EventKey<String> stringEventR = EventKey.newBuilder(String.class).build();
    public static final EventKey<StatusMessage> datacardEvent = EventKey.newBuilder(StatusMessage.class).build();
    public static final EventKey<String> stringEventS = EventKey.newBuilder(String.class).build();
    public static final EventKey<String> stringEventU = EventKey.newBuilder(String.class).build();
    public static final EventKey<String> stringEventV = EventKey.newBuilder(String.class).build();
    public static final EventKey<String> stringEventW = EventKey.newBuilder(String.class).build();
    public static final EventKey<String> stringEventJ = EventKey.newBuilder(String.class).build();
    public static final EventKey<ForegroundAppInfo> behaviorAccessibilityEvent = EventKey.newBuilder(ForegroundAppInfo.class).behavior().build();
    /**
     * These Boolean keys are likewise distinct from one another; a post on one never reaches
     * another unless a field below refers to the same object.
     */
    public static final EventKey<Boolean> booleanEventY = EventKey.newBuilder(Boolean.class).build();
    public static final EventKey<Boolean> booleanEventZ = EventKey.newBuilder(Boolean.class).build();
    public static final EventKey<Boolean> booleanEventA = EventKey.newBuilder(Boolean.class).build();
    public static final EventKey<String> stringEventB = EventKey.newBuilder(String.class).build();
    public static final EventKey<String> stringEventE = EventKey.newBuilder(String.class).build();
    public static final EventKey<Boolean> booleanEventD = EventKey.newBuilder(Boolean.class).build();
    public static final EventKey<Boolean> booleanEventC = EventKey.newBuilder(Boolean.class).build();
    public static final EventKey<Boolean> booleanEventLower = EventKey.newBuilder(Boolean.class).build();
    public static final EventKey<Boolean> booleanEventE = EventKey.newBuilder(Boolean.class).build();
    public static final EventKey<Boolean> booleanEventB = EventKey.newBuilder(Boolean.class).build();
    public static final EventKey<Boolean> booleanEventDUpper = EventKey.newBuilder(Boolean.class).build();
    /**
     * Subscribers must interpret the EventMessage int code and argument array themselves.
     */
    public static final EventKey<EventMessage> messageEvent = EventKey.newBuilder(EventMessage.class).build();

    /**
     * RxEventBus builds a ReplaySubject for this key, so every Boolean posted is replayed in order
     * to each new subscriber. For example, posts of true and then false reach a late subscriber as
     * true, false.
     */
    public static final EventKey<Boolean> replayBooleanEvent = EventKey.newBuilder(Boolean.class)
            .replay()
            .build();
    public static final EventKey<Boolean> booleanEventF = EventKey.newBuilder(Boolean.class).build();

    // Named keys the modules use. A name that stands for a queue above points at it.
    /** Errors shown by the base screens. */
    public static final EventKey<ErrorEvent> errorEvent = plainGEvent;
    /** Posted (true) when the server answers 401 for the signed-in session. */
    public static final EventKey<Boolean> authError = booleanEventC;
    /** Status of the session; a success clears the module state on logout. */
    public static final EventKey<StatusEvent> LOGOUT = infoEvent;
    /**
     * Same object as datacardEvent, so both names address one StatusMessage queue.
     */
    public static final EventKey<StatusMessage> DATA_CARD_MESSAGE = datacardEvent;
    /** Offline cabs screen to show next (posted by the listing, read by OfflineCabsActivity). */
    public static final EventKey<TypedEvent> offlineCabNavigationEvent = replayGEvent;
    public static final EventKey<CabsNotificationEvent> offlineCabNotificationEvent = EventKey.newBuilder(CabsNotificationEvent.class).build();
    /** Wallet linked, unlinked or changed; the wallet screens reload on it. */
    public static final EventKey<String> WALLET_STATUS_CHANGED = stringEventB;
    /**
     * This name and the three after it are the stringEventB object, like WALLET_STATUS_CHANGED.
     * Linking, disconnect and refresh posts therefore land on one queue, and subscribers can tell
     * them apart only by the String payload.
     */
    public static final EventKey<String> WALLET_LINKED = stringEventB;
    public static final EventKey<String> walletDisconnected = stringEventB;
    public static final EventKey<String> AMAZON_WALLET_DISCONNECTED = stringEventB;
    public static final EventKey<String> REFRESH_WALLET = stringEventB;
    /**
     * A separate plain queue, not part of the stringEventB group.
     */
    public static final EventKey<Boolean> WALLET_OTP_VERIFIED = EventKey.newBuilder(Boolean.class).build();
    /** Payment screens close their open dialogs; the card delete dialog announces itself here. */
    public static final EventKey<Boolean> dismissDialogs = EventKey.newBuilder(Boolean.class).build();
    /**
     * Same object as dismissDialogs, so a post announcing the delete dialog is delivered to every
     * dismissDialogs subscriber too.
     */
    public static final EventKey<Boolean> deleteDialogShown = dismissDialogs;
    /**
     * Typed Object, so any value can be posted and subscribers must check its type.
     */
    public static final EventKey<Object> BANK_CONFIRMATION_RESULT = EventKey.newBuilder(Object.class).build();
    public static final EventKey<Boolean> PAYMENT_TIMER_EXPIRED = EventKey.newBuilder(Boolean.class).build();
    /** "success" or "failure" of a finished payment. */
    public static final EventKey<String> PAYMENT_RESULT = EventKey.newBuilder(String.class).build();
    public static final EventKey<String> VALVARO_CASH_UPGRADED = EventKey.newBuilder(String.class).build();
    /**
     * A fresh queue, distinct from the lettered Boolean keys above despite the similar name.
     */
    public static final EventKey<Boolean> booleanEvent = EventKey.newBuilder(Boolean.class).build();
    public static final EventKey<String> NOTIFICATION_CENTER_UPDATED = EventKey.newBuilder(String.class).build();
    public static final EventKey<Boolean> THEME_CHANGED = EventKey.newBuilder(Boolean.class).build();
    public static final EventKey<String> LANGUAGE_CHANGED = EventKey.newBuilder(String.class).build();
    public static final EventKey<String> networkConnectedEvent = EventKey.newBuilder(String.class).build();
    public static final EventKey<String> COUNTDOWN_TICK = EventKey.newBuilder(String.class).build();
    /** Balances read from a USSD reply were stored; the data balance card reloads. */
    public static final EventKey<String> USSD_BALANCE_UPDATED = EventKey.newBuilder(String.class).build();
    /**
     * Same object as USSD_BALANCE_UPDATED; both names share one queue.
     */
    public static final EventKey<String> DATA_BALANCE_UPDATED = USSD_BALANCE_UPDATED;
    public static final EventKey<String> dataCardScrollIdle = EventKey.newBuilder(String.class).build();
    public static final EventKey<String> PULL_DOWN_HINT = EventKey.newBuilder(String.class).build();
    /**
     * This field and placePickerResult take the same key from EventType, so they are one queue
     * whose kind is decided there.
     */
    public static final EventKey<String> PLACE_PICKER = EventType.PLACE_PICKER;
    public static final EventKey<String> placePickerResult = EventType.PLACE_PICKER;
    /**
     * These three names share EventType.REFRESH_BILLS, so a refresh posted under any of them
     * reaches subscribers of all three.
     */
    public static final EventKey<Boolean> BILL_LIST_REFRESH = EventType.REFRESH_BILLS;
    public static final EventKey<Boolean> refreshBillPaymentLanding = EventType.REFRESH_BILLS;
    public static final EventKey<Boolean> billerDeleted = EventType.REFRESH_BILLS;
    /** A flash news subscription changed; the news list reloads. */
    public static final EventKey<Boolean> FLASH_SUBSCRIPTION_UPDATED = EventKey.newBuilder(Boolean.class).build();
    /**
     * Same queue under a second name; subscribing under either name gives the same events.
     */
    public static final EventKey<Boolean> FLASH_NEWS_SUBSCRIBED = FLASH_SUBSCRIPTION_UPDATED;
    /** A cancellation request was sent; the order details reload. */
    public static final EventKey<Boolean> ORDER_DETAIL_REFRESH = EventKey.newBuilder(Boolean.class).build();
    /**
     * Same queue as ORDER_DETAIL_REFRESH, so a cancel status posted here drives that reload.
     */
    public static final EventKey<Boolean> FLIGHT_CANCEL_STATUS = ORDER_DETAIL_REFRESH;
    public static final EventKey<Boolean> LISTING_REQUEST_CHANGED = EventKey.newBuilder(Boolean.class).build();
    public static final EventKey<Boolean> ADDRESS_CHANGED = EventKey.newBuilder(Boolean.class).build();
    public static final EventKey<Boolean> LOCATION_CHANGED = EventKey.newBuilder(Boolean.class).build();
    /**
     * Differs from LOCATION_CHANGED only in case; both names are one queue.
     */
    public static final EventKey<Boolean> locationChanged = LOCATION_CHANGED;
    /**
     * A String queue, separate from the Boolean location keys above.
     */
    public static final EventKey<String> locationEvents = EventKey.newBuilder(String.class).build();
    /** Offer ids from the deal dialogs and overlays. */
    public static final EventKey<String> offerIdEvent = stringEventH;
    public static final EventKey<String> dealOverlayOpened = EventKey.newBuilder(String.class).build();
    public static final EventKey<String> nearbuyConnected = EventKey.newBuilder(String.class).build();
    public static final EventKey<String> dealIdEvent = EventKey.newBuilder(String.class).build();
    public static final EventKey<String> dealUpdateEvent = EventKey.newBuilder(String.class).build();
    /**
     * Unlike the deal keys above, a behavior queue: a subscriber joining after a post first
     * receives the most recent String.
     */
    public static final EventKey<String> buyNowEvent = EventKey.newBuilder(String.class).behavior().build();
}
