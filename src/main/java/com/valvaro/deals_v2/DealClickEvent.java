/*
 * Carries the id and list position of a tapped deal card.
 */
package com.valvaro.deals_v2;

public class DealClickEvent {
    public int dealId;
    public int position;

    public DealClickEvent(int id, int position) {
        dealId = id;
        this.position = position;
    }

}
