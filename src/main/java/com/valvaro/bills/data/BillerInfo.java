/*
 * Describes one biller by code, name, company, bill type, category and subcategory, plus its short
 * name and logo, and is typed as a BillPaymentMarker.
 */
package com.valvaro.bills.data;

import com.valvaro.bills.model.BillPaymentMarker;

public class BillerInfo implements BillPaymentMarker {

    public String billerCode;

    public String billerName;

    public String companyId;

    public String billType;
    public String billerCategory;
    public String billerSubCategory;
    public String billerSubCategoryName;
    public String shortName;
    public String logo;

}
