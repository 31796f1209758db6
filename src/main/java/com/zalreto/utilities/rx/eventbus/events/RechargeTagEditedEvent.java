package com.zalreto.utilities.rx.eventbus.events;

/**
 * A recharge tag (customer name) was edited: the name and the entry's position in the list.
 */
public class RechargeTagEditedEvent {
    public String name;
    public int position;
}
