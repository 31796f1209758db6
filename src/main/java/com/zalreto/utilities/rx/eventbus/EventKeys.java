package com.zalreto.utilities.rx.eventbus;

import com.zalreto.accessibility.ForegroundAppInfo;
import com.zalreto.datacard.model.StatusMessage;
import com.zalreto.pubnub.FlashApiMessage;
import com.zalreto.ui.offlinecabs.data.StepResult;
import com.zalreto.utilities.rx.eventbus.events.ErrorEvent;
import com.zalreto.utilities.rx.eventbus.events.RechargeEvent;
import com.zalreto.utilities.rx.eventbus.events.ServerLabel;
import com.zalreto.utilities.rx.eventbus.events.StatusEvent;
import com.zalreto.utilities.rx.eventbus.events.TypedEvent;

public class EventKeys {

    /**
     * Every key gets a unique id from a counter as this class loads, so two keys with the same
     * type are still separate queues. Replay keys deliver all past events to each new subscriber.
     */
    public static final EventKey<TypedEvent> replayGEvent = EventKey.newBuilder(TypedEvent.class).replay().build();
    public static final EventKey<StepResult> offlineCabDataEvent = EventKey.newBuilder(StepResult.class).build();
    /**
     * Behavior keys without a default value give new subscribers the most recent event, if any was
     * posted.
     */
    public static final EventKey<RechargeEvent> behaviorFEvent = EventKey.newBuilder(RechargeEvent.class).behavior().build();
    public static final EventKey<ErrorEvent> plainGEvent = EventKey.newBuilder(ErrorEvent.class).build();
    public static final EventKey<String> stringEventH = EventKey.newBuilder(String.class).build();
    public static final EventKey<String> behaviorStringEventI = EventKey.newBuilder(String.class).behavior().build();
    public static final EventKey<StatusEvent> infoEvent = EventKey.newBuilder(StatusEvent.class).build();
    public static final EventKey<FlashApiMessage> behaviorFlashApiMessage = EventKey.newBuilder(FlashApiMessage.class).behavior().build();
    public static final EventKey<ServerLabel> plainEEvent = EventKey.newBuilder(ServerLabel.class).build();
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
    public static final EventKey<EventMessage> messageEvent = EventKey.newBuilder(EventMessage.class).build();

    /**
     * Replay keys hold every posted value for the life of the bus, so frequent posts here make
     * that history grow.
     */
    public static final EventKey<Boolean> replayBooleanEvent = EventKey.newBuilder(Boolean.class)
            .replay()
            .build();
    public static final EventKey<Boolean> booleanEventF = EventKey.newBuilder(Boolean.class).build();

}
