package com.valvaro.recharge.activity.transactions.recharge.adapters.model;

/**
 * A quick-recharge row that the user chose to recharge on the main form: the number, operator,
 * circle and amount to fill in, and the row it came from.
 */
public class RechargeParams {
    public final String rechargeNumber;
    public final String operatorName;
    public final String circleName;
    public final String amount;
    public final String type;
    public final int position;
    public final int operatorId;
    public final int circleId;
    public final boolean isPrepaid;

    public RechargeParams(String rechargeNumber, String operatorName, String circleName, String amount, String type,
                          int position, int operatorId, int circleId, boolean isPrepaid) {
        this.rechargeNumber = rechargeNumber;
        this.operatorName = operatorName;
        this.circleName = circleName;
        this.amount = amount;
        this.type = type;
        this.position = position;
        this.operatorId = operatorId;
        this.circleId = circleId;
        this.isPrepaid = isPrepaid;
    }
}
