/*
 * Keyboard editor-action listener that captures the fragment, retry flags, checkbox, text field,
 * order, payment method and activity at creation. It passes them, along with the event's view,
 * action id and key event, to the fragment's static handleEditorAction helper.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.fragment;

import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalreto.activity.base.model.PaymentMethod;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.view.EditText;
import com.valvaro.core_payments.activity.model.SmsRetryFlags;

final class EditorActionListener implements TextView.OnEditorActionListener {

  private final PaymentListingFragment fragment;
  private final SmsRetryFlags host;
  private final CheckBox checkBox;
  private final EditText editText;
  private final OrderDataBean orderData;
  private final PaymentMethod paymentMethod;
  private final AppCompatActivity activity;

  private EditorActionListener(PaymentListingFragment fragment, SmsRetryFlags host,
      CheckBox checkBox, EditText editText, OrderDataBean orderData, PaymentMethod paymentMethod,
      AppCompatActivity activity) {
    this.fragment = fragment;
    this.host = host;
    this.checkBox = checkBox;
    this.editText = editText;
    this.orderData = orderData;
    this.paymentMethod = paymentMethod;
    this.activity = activity;
  }

  /**
   * Returns the interface type, so callers depend only on OnEditorActionListener.
   */
  public static TextView.OnEditorActionListener create(PaymentListingFragment fragment,
      SmsRetryFlags host, CheckBox checkBox, EditText editText, OrderDataBean orderData,
      PaymentMethod paymentMethod, AppCompatActivity activity) {
    return new EditorActionListener(fragment, host, checkBox, editText, orderData, paymentMethod,
        activity);
  }

  /**
   * The helper's boolean is returned unchanged; under the Android contract, true tells the
   * TextView the editor action was consumed.
   */
  @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    return PaymentListingFragment.handleEditorAction(fragment, host, checkBox, editText, orderData,
        paymentMethod, activity, v, actionId, event);
  }
}
