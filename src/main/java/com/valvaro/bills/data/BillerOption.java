/*
 * A biller entry with a name, a description and whether it is selected, typed as a
 * BillPaymentMarker.
 */
package com.valvaro.bills.data;

import com.valvaro.bills.model.BillPaymentMarker;

public class BillerOption implements BillPaymentMarker {

    public String billerName;
    public String description;
    public boolean selected;

}
