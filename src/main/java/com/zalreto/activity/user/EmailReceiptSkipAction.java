/*
 * Action1 that forwards each emission, cast to Void, to EmailReceiptFragment.handleSkipAction;
 * create wraps the fragment and the constructor stays private.
 */
package com.zalreto.activity.user;

import rx.functions.Action1;

final class EmailReceiptSkipAction implements Action1 {
  private final EmailReceiptFragment fragment;

  private EmailReceiptSkipAction(EmailReceiptFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(EmailReceiptFragment fragment) {
    return new EmailReceiptSkipAction(fragment);
  }

  @Override
  public void call(Object aVoid) {
    fragment.handleSkipAction((Void) aVoid);
  }
}
