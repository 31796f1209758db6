/*
 * Rx callback that forwards each emitted value, cast to Boolean, to MediaListDialog.showAnimated
 * together with the view and animation fixed when create builds the instance.
 */
package com.valvaro.newfeed.carousel;

import android.view.View;
import android.view.animation.Animation;

import rx.functions.Action1;

final class AnimatedBooleanAction implements Action1 {

  private final View view;

  private final Animation animation;

  private AnimatedBooleanAction(View view, Animation animation) {
    this.view = view;
    this.animation = animation;
  }

  public static Action1 create(View view, Animation animation) {
    return new AnimatedBooleanAction(view, animation);
  }

  @Override public void call(Object o) {
    MediaListDialog.showAnimated(view, animation, (Boolean) o);
  }
}
