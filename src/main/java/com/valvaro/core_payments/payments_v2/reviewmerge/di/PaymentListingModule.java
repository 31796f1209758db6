/*
 * Module with no provider methods, so it contributes no bindings.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.di;

import dagger.Module;

@Module
public class PaymentListingModule {
}
