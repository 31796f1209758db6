/*
 * Adapts an RxJava Action1 to EmailReceiptFragment.clearValue by casting the emitted item to Void;
 * because the constructor is private, create is the only way to build one.
 */
package com.zalreto.activity.user;

import rx.functions.Action1;

final class EmailReceiptClearAction implements Action1 {
  private final EmailReceiptFragment fragment;

  private EmailReceiptClearAction(EmailReceiptFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(EmailReceiptFragment fragment) {
    return new EmailReceiptClearAction(fragment);
  }

  @Override
  public void call(Object aVoid) {
    fragment.clearValue((Void) aVoid);
  }
}
