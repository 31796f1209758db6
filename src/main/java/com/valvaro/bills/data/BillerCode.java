package com.valvaro.bills.data;

import com.valvaro.bills.model.BillPaymentMarker;

/**
 * Carries only a biller code and is marked as a BillPaymentMarker.
 */
public class BillerCode implements BillPaymentMarker {

    public String billerCode;
    /** The section header text, such as "Coming soon". */
    public String title;

}
