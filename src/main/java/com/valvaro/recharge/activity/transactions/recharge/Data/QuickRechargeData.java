package com.valvaro.recharge.activity.transactions.recharge.Data;

import java.io.Serializable;

/**
 * What a recharge form has collected so far: the number, operator, circle, connection type and
 * amount, and the product or plan chosen for them. An id of -1 means no product is chosen.
 */
public class QuickRechargeData implements Serializable {
    public String number;
    public String amount;
    public String operator;
    public String circle;
    public String operatorName;
    public String circleName;
    /** "prepaid" or "postpaid". */
    public String mobileType;
    /** The plan category, such as "topup" or "special" (or "dth"). */
    public String rechargeType;
    public String plan;
    public String option;
    public int id = -1;
    public int productId = -1;
    public int operatorId = -1;
    public int circleId = -1;
}
