/*
 * Error-side Action1 for the email update; it casts the emitted item to Throwable and passes it to
 * EmailReceiptFragment.onEmailUpdateFailed, and instances are built through create.
 */
package com.zalreto.activity.user;

import rx.functions.Action1;

final class EmailReceiptUpdateErrorAction implements Action1 {
  private final EmailReceiptFragment fragment;

  private EmailReceiptUpdateErrorAction(EmailReceiptFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(EmailReceiptFragment fragment) {
    return new EmailReceiptUpdateErrorAction(fragment);
  }

  @Override
  public void call(Object throwable) {
    fragment.onEmailUpdateFailed((Throwable) throwable);
  }
}
