/*
 * Action1 that casts each emitted item to CharSequence and forwards it to
 * EmailReceiptFragment.showEditError, so the source must emit text or null.
 */
package com.zalreto.activity.user;

import rx.functions.Action1;

final class EmailReceiptEditErrorAction implements Action1 {
  private final EmailReceiptFragment fragment;

  private EmailReceiptEditErrorAction(EmailReceiptFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(EmailReceiptFragment fragment) {
    return new EmailReceiptEditErrorAction(fragment);
  }

  @Override
  public void call(Object charSequence) {
    fragment.showEditError((CharSequence) charSequence);
  }
}
