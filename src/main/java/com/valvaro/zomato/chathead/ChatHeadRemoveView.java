/*
 * Draws the remove target for a chat head as a window added directly to the WindowManager. It is
 * anchored at the bottom centre of the screen and is not focusable. show and dismiss add and
 * remove that window through ChatHeadHelper. onAttach and onDetach recolour and scale the icon to
 * signal the hover state. The touch methods test a position against the screen size, which is
 * captured once in the constructor and converted with the same StringUtils.toDp used on touch
 * coordinates.
 */
package com.valvaro.zomato.chathead;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.library.zomato.common.res.R;

public class ChatHeadRemoveView extends ChatHeadPopup {
  private static final String TAG = ChatHeadService.class.getSimpleName();

  private WindowManager windowManager;
  private View layout;
  private WindowManager.LayoutParams layoutParams;
  private ImageView removeImage;

  private float screenHeight;
  private float screenWidth;

  public ChatHeadRemoveView(Context context, WindowManager windowManager) {
    super(context);
    this.windowManager = windowManager;
    LayoutInflater inflater = LayoutInflater.from(context);

    layout = inflater.inflate(R.layout.tz_chathead_generic_remove_layout, this);

    // TYPE_PHONE makes this an overlay window. FLAG_NOT_FOCUSABLE leaves key input to other
    // windows, and FLAG_LAYOUT_NO_LIMITS allows placement beyond the screen bounds.
    layoutParams =
        new WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_PHONE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
            PixelFormat.TRANSLUCENT);

    layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

    removeImage = (ImageView) layout.findViewById(R.id.chathead_remove_img);
    // Both screen dimensions pass through toDp, so they share units with the converted touch
    // coordinates in onTouchDown and onTouchUp.
    screenHeight = StringUtils.toDp(windowManager.getDefaultDisplay().getHeight());
    screenWidth = StringUtils.toDp(windowManager.getDefaultDisplay().getWidth());
  }

  @Override
  public void show() {
    ChatHeadHelper.addViewSafely(windowManager, layout, layoutParams);
  }

  @Override
  public void dismiss() {
    ChatHeadHelper.removeViewSafely(windowManager, layout);
  }

  @Override
  public void onAttach() {
    Logger.log(TAG, "Over Hover on ChatHead ");
    // Tints the icon and grows it to 1.4 times its size over 500 ms; onDetach reverses both
    // changes.
    removeImage.setColorFilter(getResources().getColor(R.color.shopping_wizard_remove_color));
    removeImage
        .animate()
        .scaleX(1.4f)
        .scaleY(1.4f)
        .setInterpolator(new AccelerateInterpolator())
        .setDuration(500)
        .start();
  }

  @Override
  public void onDetach() {
    Logger.log(TAG, "on Focussed out of ChatHead ");
    removeImage.setColorFilter(getResources().getColor(R.color.black));
    removeImage
        .animate()
        .scaleX(1.0f)
        .scaleY(1.0f)
        .setInterpolator(new AccelerateInterpolator())
        .setDuration(500)
        .start();
  }

  @Override
  public boolean onTouchDown(int x, int y) {

    float floatY = StringUtils.toDp(y);
    // The result is true when y falls in the bottom band of 80 units; with a screen height of 640,
    // any converted y above 560 qualifies.
    if (floatY > screenHeight - 80.0F) return true;
    return false;
  }

  @Override
  public boolean onTouchUp(int x, int y) {
    float floatX = StringUtils.toDp(x);
    // The result is true only inside the bottom band and within 60 units of the horizontal centre;
    // with a screen width of 360, x must lie between 120 and 240.
    if (!onTouchDown(x, y)
        || floatX < ((screenWidth / 2.0F) - 60.0F)
        || floatX > ((screenWidth / 2.0F) + 60.0F)) {
      return false;
    }
    return true;
  }
}
