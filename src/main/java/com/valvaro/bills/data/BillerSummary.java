/*
 * Code, name and logo of a biller, with an integer display order.
 */
package com.valvaro.bills.data;

public class BillerSummary {

    public String code;
    public String name;
    public String logo;
    public int displayOrder;
}
