/*
 * Rx callback that passes each emitted value, cast to Boolean, to
 * MediaListDialog.promptSubscription along with the dialog and Context captured by create; a
 * non-Boolean value fails with ClassCastException.
 */
package com.valvaro.newfeed.carousel;

import android.content.Context;

import rx.functions.Action1;

final class DialogContextAction implements Action1 {

  private final MediaListDialog dialog;

  private final Context context;

  private DialogContextAction(MediaListDialog dialog, Context context) {
    this.dialog = dialog;
    this.context = context;
  }

  public static Action1 create(MediaListDialog dialog, Context context) {
    return new DialogContextAction(dialog, context);
  }

  @Override public void call(Object o) {
    MediaListDialog.promptSubscription(dialog, context, (Boolean) o);
  }
}
