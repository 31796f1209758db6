/*
 * Error-side Action1 for the receipt request; it casts the emitted item to Throwable and hands it
 * to EmailReceiptFragment.onReceiptFailed, and instances come only from create.
 */
package com.zalreto.activity.user;

import rx.functions.Action1;

final class EmailReceiptDataErrorAction implements Action1 {
  private final EmailReceiptFragment fragment;

  private EmailReceiptDataErrorAction(EmailReceiptFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(EmailReceiptFragment fragment) {
    return new EmailReceiptDataErrorAction(fragment);
  }

  @Override
  public void call(Object throwable) {
    fragment.onReceiptFailed((Throwable) throwable);
  }
}
