/*
 * Component over PaymentListingModule that declares no injection targets or exposed objects.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.di;

import dagger.Component;

@Component(modules = PaymentListingModule.class)
public interface PaymentListingComponent {
}
