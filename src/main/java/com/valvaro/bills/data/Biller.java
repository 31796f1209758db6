package com.valvaro.bills.data;

/**
 * A biller to add a bill for: its company id, and the header and search hint that the add-bill
 * screen shows for it (either may be null).
 */
public class Biller {
    public String companyId;
    public String headerText;
    public String searchHint;

    public Biller(String companyId, String headerText, String searchHint) {
        this.companyId = companyId;
        this.headerText = headerText;
        this.searchHint = searchHint;
    }
}
