package com.valvaro.bills.data;

/**
 * One name/value line of a bill summary. Types 1 and 3 (the biller and the total) are shown bold.
 */
public class BillDetailRow {
    public String name;
    public String value;
    public int type;

    public BillDetailRow(String name, String value, int type) {
        this.name = name;
        this.value = value;
        this.type = type;
    }
}
