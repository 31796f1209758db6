/*
 * Binds one kitchen tile in a listing grid. It loads the background image over a gray placeholder
 * and shows the cost text. In a two-column layout it pads the first two tiles on opposite sides.
 * The first tile also gets a pulsing dot, shown until a stored preference flag becomes true.
 */
package com.valvaro.food.adapters.viewholders;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalreto.PreferenceStore;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.ViewUtils;
import com.valvaro.food.R;
import com.valvaro.food.data.FoodRestaurantListingData;

public class ResizableKitchenViewHolder extends AbstractViewHolder<FoodRestaurantListingData.ResizableKitchenItemType.ResizableKitchenItem> {

    public View resizeParent;
    private ImageView backgroundImage;
    private TextView subtitleView;
    private View leftSpaceView;
    private View rightSpaceView;
    private View blinkingDotParent;
    private View blinkingDot;

    public ResizableKitchenViewHolder(View v) {
        super(v);
        resizeParent = v.findViewById(R.id.resize_item_parent);
        backgroundImage = (ImageView) v.findViewById(R.id.resize_item_background_iv);
        subtitleView = (TextView) v.findViewById(R.id.resize_item_subtitle);
        leftSpaceView = v.findViewById(R.id.resize_item_left_space_view);
        rightSpaceView = v.findViewById(R.id.resize_item_right_space_view);
        blinkingDotParent = itemView.findViewById(R.id.fl_grid_blinking_dot);
        blinkingDot = itemView.findViewById(R.id.grid_blinking_dot);
    }

    /**
     * Grows the dot from 1x to 3x about its centre while fading it from opaque to clear, each over
     * 500 ms and repeating without end. AnimationSet(false) lets each animation keep its own
     * interpolator.
     */
    private void startBlinking() {
        blinkingDotParent.setVisibility(View.VISIBLE);
        blinkingDot.setVisibility(View.VISIBLE);

        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 3f, 1f, 3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setRepeatCount(Animation.INFINITE);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setRepeatCount(Animation.INFINITE);

        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);

        blinkingDot.startAnimation(animationSet);
    }

    public void show() {
        blinkingDotParent.setVisibility(View.VISIBLE);
        startBlinking();
    }

    public void hide() {
        blinkingDotParent.setVisibility(View.GONE);
    }

    @Override
    public void bind(FoodRestaurantListingData.ResizableKitchenItemType.ResizableKitchenItem data, int position, int spanCount) {
        Context context = backgroundImage.getContext();
        AppUtils.loadImage(backgroundImage, context, R.color.gray_dark, data.backgroundImageUrl);
        subtitleView.setText(data.costString);

        // Both spacers are hidden first because holders are recycled: a tile that once sat at
        // position 0 or 1 would otherwise keep its old spacer.
        ViewUtils.hide(rightSpaceView, leftSpaceView);
        // Only with two columns, position 0 and position 1 pass opposite flags to
        // showOneHideOther, so the first two tiles get mirrored spacers. Later positions and other
        // span counts keep both spacers hidden.
        if (spanCount == 2) {
            if (position == 0) {
                ViewUtils.showOneHideOther(rightSpaceView, true, leftSpaceView);
            } else if (position == 1) {
                ViewUtils.showOneHideOther(rightSpaceView, false, leftSpaceView);
            }
        }

        // The dot shows only on position 0 and only while the preference is false; a missing
        // preference counts as false. The else branch clears the dot that a recycled holder may
        // still carry.
        if (position == 0 && !PreferenceStore.getInstance().getBoolean("food_is_kitchen_rbd_shown", false)) {
            show();
        } else {
            hide();
        }
    }

}
