package com.valvaro.recharge.activity.transactions.recharge.adapters.model;

/**
 * A request to edit the name (tag) of a saved quick-recharge number at a list position.
 */
public class QuickRechargeEvent {
    public final String name;
    public final String number;
    public final int position;

    public QuickRechargeEvent(String name, String number, int position) {
        this.name = name;
        this.number = number;
        this.position = position;
    }
}
