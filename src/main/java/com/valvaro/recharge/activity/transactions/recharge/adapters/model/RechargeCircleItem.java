/*
 * Plain holder that pairs a circle's id and alias with an integer type, all in public mutable
 * fields.
 */
package com.valvaro.recharge.activity.transactions.recharge.adapters.model;

public class RechargeCircleItem {
    public String id;
    public String alias;
    public int type;

    public RechargeCircleItem( String id , String alias , int type ) {
        this.id = id;
        this.alias = alias;
        this.type = type;
    }
}
