/*
 * Empty marker interface with no methods; implementing it adds no behaviour.
 */
package com.valvaro.bills.model;

public interface BillPaymentMarker {
}
