/*
 * Empty public class with no fields, constructors or methods declared.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.fragment;

public class EmptyPaymentHolder {
}
