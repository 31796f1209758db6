/*
 * Click listener that hands the clicked view to MediaListDialog.startAnimationOnClick along with a
 * target view and animation captured once in create, so one listener object serves every click.
 */
package com.valvaro.newfeed.carousel;

import android.view.View;
import android.view.animation.Animation;

final class AnimatedClickListener implements View.OnClickListener {

  private final View view;

  private final Animation animation;

  private AnimatedClickListener(View view, Animation animation) {
    this.view = view;
    this.animation = animation;
  }

  public static View.OnClickListener create(View view, Animation animation) {
    return new AnimatedClickListener(view, animation);
  }

  @Override public void onClick(final View v) {
    MediaListDialog.startAnimationOnClick(view, animation, v);
  }
}
