/*
 * Click listener that captures the fragment, retry flags, checkbox, text field, order, payment
 * method and activity at creation. It passes them, with the clicked view, to the fragment's static
 * handleSubmitClick helper. It holds the same captured state as the editor-action listener, so a
 * button press and a keyboard action reach their helpers with identical inputs.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.fragment;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;

import com.zalreto.activity.base.model.PaymentMethod;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.view.EditText;
import com.valvaro.core_payments.activity.model.SmsRetryFlags;

final class SubmitClickListener implements View.OnClickListener {

  private final PaymentListingFragment fragment;
  private final SmsRetryFlags host;
  private final CheckBox checkBox;
  private final EditText editText;
  private final OrderDataBean orderData;
  private final PaymentMethod paymentMethod;
  private final AppCompatActivity activity;

  private SubmitClickListener(PaymentListingFragment fragment, SmsRetryFlags host, CheckBox checkBox,
      EditText editText, OrderDataBean orderData, PaymentMethod paymentMethod,
      AppCompatActivity activity) {
    this.fragment = fragment;
    this.host = host;
    this.checkBox = checkBox;
    this.editText = editText;
    this.orderData = orderData;
    this.paymentMethod = paymentMethod;
    this.activity = activity;
  }

  public static View.OnClickListener create(PaymentListingFragment fragment, SmsRetryFlags host,
      CheckBox checkBox, EditText editText, OrderDataBean orderData, PaymentMethod paymentMethod,
      AppCompatActivity activity) {
    return new SubmitClickListener(fragment, host, checkBox, editText, orderData, paymentMethod,
        activity);
  }

  /**
   * Nothing is read from the widgets here; reading the checkbox and text happens in the helper at
   * click time.
   */
  @Override public void onClick(View v) {
    PaymentListingFragment.handleSubmitClick(fragment, host, checkBox, editText, orderData,
        paymentMethod, activity, v);
  }

}
