/*
 * Pairs a deal list with the moment it was wrapped, taken in epoch milliseconds from the system
 * clock.
 */
package com.valvaro.deals_v2.model;

public class CachedDealList {
    public DealGenericList list;
    public long timestamp;

    public CachedDealList(DealGenericList list) {
        this.list = list;
        this.timestamp = System.currentTimeMillis();
    }

    public long getTimestamp() {
        return timestamp;
    }
}
