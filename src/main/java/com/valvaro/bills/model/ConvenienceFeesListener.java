/*
 * Single-method callback that hands a BillPaymentConvenienceFees result to its implementer.
 */
package com.valvaro.bills.model;

import com.valvaro.bills.data.BillPaymentConvenienceFees;

public interface ConvenienceFeesListener {
    void onConvenienceFeesReceived(BillPaymentConvenienceFees convenienceFees);
}
