/*
 * Describes two type mappings, each keyed by a discriminator field: PushMessage picks SportsEvent
 * or FeedEvent from "messageType", and CricketData picks CricketMatchCards or CricketCarousel from
 * "vt". Each method builds a new MultiTypeBuilder on every call.
 */
package com.valvaro.cricket.injection;

import com.zalreto.utilities.MultiTypeBuilder;
import com.zalreto.utilities.rx.eventbus.events.FeedEvent;
import com.zalreto.utilities.rx.eventbus.events.PushMessage;
import com.zalreto.utilities.rx.eventbus.events.SportsEvent;
import com.valvaro.cricket.model.CricketCarousel;
import com.valvaro.cricket.model.CricketData;
import com.valvaro.cricket.model.CricketMatchCards;

public class CricketEventMapper {

    public MultiTypeBuilder<PushMessage> eventTypeMapping() {
        return MultiTypeBuilder.of(PushMessage.class, "messageType")
                .addType(SportsEvent.class, String.valueOf(103))
                .addType(FeedEvent.class, String.valueOf(104));
    }

    public MultiTypeBuilder<CricketData> cardTypeMapping() {
        return MultiTypeBuilder.of(CricketData.class, "vt")
                .addType(CricketMatchCards.class, String.valueOf(1))
                .addType(CricketCarousel.class, String.valueOf(2));
    }
}
