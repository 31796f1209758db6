package com.zalreto.utilities.rx.eventbus.events;

/**
 * A quick-recharge entry got a new name: the name and the entry's position in the list.
 */
public class PlanUpdateEvent {
    public String name;
    public int position;
}
