/*
 * Action1 that forwards each emission, cast to Void, to EmailReceiptFragment.handleNextAction; the
 * fragment is fixed at creation by the static create method.
 */
package com.zalreto.activity.user;

import rx.functions.Action1;

final class EmailReceiptNextAction implements Action1 {
  private final EmailReceiptFragment fragment;

  private EmailReceiptNextAction(EmailReceiptFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(EmailReceiptFragment fragment) {
    return new EmailReceiptNextAction(fragment);
  }

  @Override
  public void call(Object aVoid) {
    fragment.handleNextAction((Void) aVoid);
  }
}
