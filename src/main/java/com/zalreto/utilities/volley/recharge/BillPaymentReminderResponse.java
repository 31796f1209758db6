/*
 * Serializable record of one bill payment reminder, mapped from JSON keys through SerializedName,
 * so the field names can differ from the keys. Getters expose every field read-only. The
 * constructor sets only the day, number and category, which leaves userId and isDeleted at zero
 * until a parser fills them.
 */
package com.zalreto.utilities.volley.recharge;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * gson entity for the response of the bill payment reminder api
 */
public class BillPaymentReminderResponse implements Serializable {

    /**
     * The JSON key reminderAttribute is stored here as rechargeNumber. NonNull is an annotation
     * only; a missing key still leaves this field null after parsing.
     */
    @SerializedName("reminderAttribute")
    @NonNull
    private String rechargeNumber;

    /**
     * IntRange records the expected 1 to 30 range for tooling only. Nothing here enforces it, so a
     * parsed value such as 31 is stored as it is.
     */
    @SerializedName("reminderDay")
    @IntRange(from = 1, to = 30)
    private int reminderDay;

    @SerializedName("isDeleted")
    private int isDeleted;

    @SerializedName("userId")
    private long userId;

    @SerializedName("categoryId")
    private int categoryId;

    public long getUserId() {
        return userId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getRechargeNumber() {
        return rechargeNumber;
    }

    public int getReminderDay() {
        return reminderDay;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public BillPaymentReminderResponse(int reminderDay, String rechargeNumber, int categoryId) {
        this.reminderDay = reminderDay;
        this.rechargeNumber = rechargeNumber;
        this.categoryId = categoryId;
    }

    /**
     * rechargeNumber is appended without quotes, so a null number prints as the text null, for
     * example rechargeNumber=null.
     */
    @Override
    public String toString() {
        return "BillPaymentReminderResponse{" +
                "userId=" + userId +
                ", categoryId=" + categoryId +
                ", rechargeNumber=" + rechargeNumber +
                ", reminderDay=" + reminderDay +
                ", isDeleted=" + isDeleted +
                '}';
    }
}
