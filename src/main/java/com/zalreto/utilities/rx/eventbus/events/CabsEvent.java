package com.zalreto.utilities.rx.eventbus.events;

public class CabsEvent {
}
