/*
 * Plain holder for one bus booking's text details, times, fare and status, in public mutable
 * fields.
 */
package com.valvaro.bus.models;

public class BusBookingRecord {
    public String title;
    public String origin;
    public String destination;
    public String remarks;
    public String operator;
    public long endTime;
    public long duration;
    public long startTime;
    public long fare;
    public String status;
}
