/*
 * An RxJava Action1 that casts each emitted item to EmailReceiptData and passes it to the
 * fragment's onReceiptSent; a value of any other type fails with ClassCastException.
 */
package com.zalreto.activity.user;

import com.zalreto.data.EmailReceiptData;

import rx.functions.Action1;

final class EmailReceiptDataAction implements Action1 {
  private final EmailReceiptFragment fragment;

  private EmailReceiptDataAction(EmailReceiptFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(EmailReceiptFragment fragment) {
    return new EmailReceiptDataAction(fragment);
  }

  @Override
  public void call(Object emailReceiptData) {
    fragment.onReceiptSent((EmailReceiptData) emailReceiptData);
  }
}
