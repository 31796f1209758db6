/*
 * Action1 for a successful email update; it casts the emitted item to UpdateEmailResponseData and
 * passes it to EmailReceiptFragment.onEmailUpdated, and anything else fails the cast.
 */
package com.zalreto.activity.user;

import com.zalreto.data.UpdateEmailResponseData;

import rx.functions.Action1;

final class EmailReceiptUpdateAction implements Action1 {
  private final EmailReceiptFragment fragment;

  private EmailReceiptUpdateAction(EmailReceiptFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(EmailReceiptFragment fragment) {
    return new EmailReceiptUpdateAction(fragment);
  }

  @Override
  public void call(Object updateEmailResponseData) {
    fragment.onEmailUpdated((UpdateEmailResponseData) updateEmailResponseData);
  }
}
