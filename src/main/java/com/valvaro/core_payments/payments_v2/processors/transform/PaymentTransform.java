package com.valvaro.core_payments.payments_v2.processors.transform;

import com.valvaro.core_payments.init.PaymentInitData;

/**
 * PaymentTransform
 */
public abstract class PaymentTransform
{
  /**
   * Takes the coming request,transform it
   *
   * @param initData data sent to making payment
   * @return new transformed data
   */
  public abstract PaymentInitData transform(PaymentInitData initData);
}
