/*
 * Carries a recharge kind and an untyped payload; RECHARGE is the only kind, so receivers cast
 * data themselves.
 */
package com.zalreto.utilities.rx.eventbus.events;

public class RechargeEvent {

    public enum RechargeType {
        RECHARGE
    }

    public RechargeEvent(RechargeType type, Object data) {
        this.type = type;
        this.data = data;
    }

    public RechargeType type;
    public Object data;

}
