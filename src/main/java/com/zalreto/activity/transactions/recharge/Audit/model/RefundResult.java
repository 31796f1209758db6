/*
 * Plain holder that pairs a RefundStatusResponse with a status message and an integer status code.
 */
package com.zalreto.activity.transactions.recharge.Audit.model;

import com.zalreto.activity.transactions.recharge.Data.RefundStatusResponse;

public class RefundResult {
    public RefundStatusResponse refundStatus;
    public String statusMessage;
    public int statusCode;
}
