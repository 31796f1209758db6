/*
 * Plain holder for a ticket's id, name, code and active flag, all set through the single
 * constructor.
 */
package com.valvaro.bus.models;

public class BusTicketInfo {
    public long id;
    public String name;
    public String code;
    public boolean active;

    public BusTicketInfo(long id, String name, String code, boolean active) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.active = active;
    }
}
