package com.valvaro.cabs.data;

/**
 * The reason a user picked in the cancellation dialog, with any text they typed; it is sent with
 * the cancel request.
 */
public class CancelReasonResult {

    public final int reasonId;
    public final String reasonText;
    public final String partnerReason;

    public CancelReasonResult(int reasonId, String reasonText, String partnerReason) {
        this.reasonId = reasonId;
        this.reasonText = reasonText;
        this.partnerReason = partnerReason;
    }
}
