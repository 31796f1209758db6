/*
 * Adapts DealDialogOverChrome.onTickActionTouchEvent to an Rx Action1 so that a stream of
 * MotionEvents can be subscribed to, with each value cast to MotionEvent first.
 */
package com.valvaro.deals.dialog;

import android.view.MotionEvent;

import rx.functions.Action1;

final class ChromeTouchAction implements Action1 {
  private final DealDialogOverChrome chrome;

  private ChromeTouchAction(DealDialogOverChrome chrome) {
    this.chrome = chrome;
  }

  public static Action1 create(DealDialogOverChrome chrome) {
    return new ChromeTouchAction(chrome);
  }

  @Override
  public void call(Object event) {
    chrome.onTickActionTouchEvent(((MotionEvent) event));
  }
}
