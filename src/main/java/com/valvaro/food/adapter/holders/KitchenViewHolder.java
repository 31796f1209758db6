/*
 * Binds a kitchen card row: image, title, subtitle and price, plus a pulsing dot on the card at
 * the adapter's expanded position. The dot shows until the preference flag
 * "food_is_kitchen_rbd_shown" is set, and KitchenClickAction sets it on the first click of that
 * card. bind reads the flag to start or stop the pulse. It then subscribes a KitchenClickAction to
 * throttled clicks and stores the subscription in the adapter's request subscriptions.
 */
package com.valvaro.food.adapter.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalreto.PreferenceStore;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.food.R;
import com.valvaro.food.adapter.FoodLandingAdapter;
import com.valvaro.food.data.FoodRestaurantListingData.KitchenTypeItem.Data;

public class KitchenViewHolder extends RecyclerView.ViewHolder {

  /**
   * Package-visible so KitchenClickAction can reach the adapter's tracking, subject, expanded
   * position and location logging.
   */
  final FoodLandingAdapter adapter;
  private final ImageView image;
  private final TextView titleView;
  private final TextView subtitleView;
  private final TextView priceView;
  private final View freshMenuParent;

  private final View flBlinkingDot;
  private final View blinkingDot;

  public KitchenViewHolder(View itemView, FoodLandingAdapter adapter) {
    super(itemView);
    this.adapter = adapter;

    this.image = (ImageView) itemView.findViewById(R.id.food_rest_iv);
    this.titleView = (TextView) itemView.findViewById(R.id.food_rest_title);
    this.subtitleView = (TextView) itemView.findViewById(R.id.food_rest_subtitle);
    this.priceView = (TextView) itemView.findViewById(R.id.food_rest_price_label);
    this.freshMenuParent = itemView.findViewById(R.id.food_freshmenu_parent);

    this.flBlinkingDot = itemView.findViewById(R.id.fl_grid_blinking_dot);
    this.blinkingDot = itemView.findViewById(R.id.grid_blinking_dot);
  }

  /**
   * Casts the passed holder to this class and fills its views; this holder supplies the adapter to
   * the click action, and the passed holder is the one whose dot is stopped.
   */
  public void bind(RecyclerView.ViewHolder viewHolder, int position, Data data) {
    KitchenViewHolder holder = (KitchenViewHolder) viewHolder;
    adapter.loadImage(holder.image, data.bannerUrl, false);
    holder.titleView.setText(data.title);
    holder.subtitleView.setText(data.subTitle);
    holder.priceView.setText(data.costString);

    // The else branch matters because holders are recycled: a holder that blinked for the expanded
    // card must stop when it is rebound to another position.
    if (position == adapter.expandedPosition && !PreferenceStore.getInstance()
      .getBoolean("food_is_kitchen_rbd_shown", false)) {
      holder.startBlinking();
    }
    else {
      holder.stopBlinking();
    }

    adapter.requestSubscriptions.add(
      ViewObservables.throttledClicks(holder.freshMenuParent).subscribe(KitchenClickAction.create(this, data, position, holder)));
  }

  private void startBlinking() {
    flBlinkingDot.setVisibility(View.VISIBLE);
    startPulseAnimation();
  }

  /**
   * Package-visible so KitchenClickAction can stop the dot on click; hiding the container hides
   * the dot inside it.
   */
  final void stopBlinking() {
    flBlinkingDot.setVisibility(View.GONE);
  }

  /**
   * The dot scales from 1x to 3x about its centre while fading from opaque to clear. Both
   * animations last 500 ms and repeat without end, and AnimationSet(false) lets each keep its own
   * interpolator.
   */
  private void startPulseAnimation() {
    flBlinkingDot.setVisibility(View.VISIBLE);
    blinkingDot.setVisibility(View.VISIBLE);
    ScaleAnimation anim = new ScaleAnimation(1f, 3f, 1f, 3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    anim.setDuration(500);
    anim.setRepeatCount(Animation.INFINITE);

    AlphaAnimation alphaAnim = new AlphaAnimation(1.0f, 0.0f);
    alphaAnim.setDuration(500);
    alphaAnim.setRepeatCount(Animation.INFINITE);

    AnimationSet set = new AnimationSet(false);
    set.addAnimation(anim);
    set.addAnimation(alphaAnim);

    blinkingDot.startAnimation(set);
  }
}
