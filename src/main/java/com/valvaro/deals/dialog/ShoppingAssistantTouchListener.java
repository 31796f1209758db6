/*
 * View.OnTouchListener bound to one DealDialogShoppingAssitant. Every touch on the view it is set
 * on goes to onRootTouch, whose boolean return decides whether the event counts as consumed.
 */
package com.valvaro.deals.dialog;

import android.view.MotionEvent;
import android.view.View;

final class ShoppingAssistantTouchListener implements View.OnTouchListener {
  private final DealDialogShoppingAssitant assistant;

  private ShoppingAssistantTouchListener(DealDialogShoppingAssitant assistant) {
    this.assistant = assistant;
  }

  public static View.OnTouchListener create(DealDialogShoppingAssitant assistant) {
    return new ShoppingAssistantTouchListener(assistant);
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return assistant.onRootTouch(view, event);
  }
}
