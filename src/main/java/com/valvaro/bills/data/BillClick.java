package com.valvaro.bills.data;

/**
 * A tap on a bill or biller row of the bill payment home: which bill or biller it was, and
 * whether the row itself (action 1) or its delete button (action 2) was tapped.
 */
public class BillClick {
    /** The kind of row: UBC, UBD, POSTPAID, SUGGESTED, AIRTEL_BILL... */
    public String billType;
    public String billId;
    public String accountId;
    public String companyId;
    public String productId;
    public String billerName;
    public String billCategory;
    public String billAmount;
    public String dueStatus;
    public String sectionName;
    public String operatorId;
    public String circle;
    public int action;
    public int position;
}
