/*
 * Plain holder for a chosen operator, circle, category and plan. It is set through the
 * six-argument constructor or the setters and read back through getters, and it has no JSON or
 * parcel mapping.
 */
package com.valvaro.recharge.activity.transactions.recharge.Data;

public class RechargeInfo {

    private int operatorId;
    private String operatorName;
    private int circleId;
    private int categoryId;
    private String planDescription;
    private String circleName;
    private int planId;

    /**
     * circleName comes before categoryId in the argument list, unlike the field order. planId is
     * not set here and stays 0 until setPlanId runs.
     */
    public RechargeInfo(int operatorId, String operatorName, int circleId, String circleName, int categoryId, String planDescription) {
        this.operatorId = operatorId;
        this.operatorName = operatorName;
        this.circleId = circleId;
        this.categoryId = categoryId;
        this.circleName = circleName;
        this.planDescription = planDescription;
    }
    /**
     * Leaves every int at 0 and every String null until the setters run.
     */
    public RechargeInfo() {

    }

    public int getOperatorId() {
        return operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public int getCircleId() {
        return circleId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setOperatorId(int operatorId) {
        this.operatorId = operatorId;

    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;

    }
    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    public String getPlanDescription() {
        return planDescription;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setPlanDescription(String planDescription) {
        this.planDescription = planDescription;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    /**
     * planId can only be set here, since neither constructor takes it.
     */
    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public int getPlanId() {
        return planId;
    }
}
