/*
 * Runs horizontal slide animations on restaurant cards in a RecyclerView and keeps the adapter's
 * item data in step with where each card ends up. Each public animate/reset pair looks up the
 * holder at an adapter position, checks that it is the expected holder type and starts a left or
 * right TranslateAnimation on its parentLayout; any other holder, or none, is only logged. The
 * listeners write toAnimate and xPosition into the item's data and call notifyItemChanged.
 * animatedPosition names the one row left open, which the next left slide closes first, and
 * isClickEligible adds a time debounce on top of a per-item flag.
 */
package com.valvaro.food.utils;

import android.support.v7.widget.RecyclerView;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.valvaro.food.adapter.FoodLandingAdapter;
import com.valvaro.food.adapter.holders.RestaurantCardViewHolder2;
import com.valvaro.food.adapter.holders.RestaurantViewHolder;
import com.valvaro.food.adapter.holders.RestaurantViewHolder2;
import com.valvaro.food.adapter.holders.SwiggyFoodpandaCardViewHolder;
import com.valvaro.food.data.FoodRestaurantListingData;

public class SlideAnimationHelper {
    /**
     * Public widths for use outside this class; the slides here use the offsets below.
     */
    public static final int SHORT_SLIDE_BUTTON_WIDTH = 106;
    public static final int LONG_SLIDE_BUTTON_WIDTH = 120;
    public static final int MEDIUM_SLIDE_BUTTON_WIDTH = 106;
    public static final int WIDE_SLIDE_BUTTON_WIDTH = 110;
    private static final String TAG = SlideAnimationHelper.class.getSimpleName();
    /**
     * Slide distances, each passed through AppUtils.dpToPx before use: 205 for the three card
     * types and 305 for the all-vendors row.
     */
    private static final int SHORT_SLIDE_OFFSET = 205;
    private static final int LONG_SLIDE_OFFSET = 305;
    /**
     * Shared by all four animations, in milliseconds.
     */
    private static final int SLIDE_DURATION_MS = 375;
    private static final long DEBOUNCE_MILLIS = 550L;

    private FoodLandingAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * Row whose card is slid open, or -1; set when a left slide starts and cleared when that same
     * row slides back.
     */
    private int animatedPosition = -1;
    /**
     * Stamp used by isClickEligible. Nothing in this class sets it, so callers must update it
     * when they start a slide.
     */
    public long lastClickTime = 0;

    /**
     * Keeps the adapter for reading and rewriting item data and the list for finding holders by
     * position.
     */
    public SlideAnimationHelper(FoodLandingAdapter adapter, RecyclerView recyclerView) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
    }

    public void animateSwiggyZomato(int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so an
        // off-screen row is only logged.
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder != null && viewHolder instanceof RestaurantCardViewHolder2) {
            RestaurantCardViewHolder2 restaurantCardViewHolder2 = (RestaurantCardViewHolder2) viewHolder;
            TranslateAnimation animate = createLeftSlideAnimation();
            restaurantCardViewHolder2.parentLayout.startAnimation(animate);
            // The listener is attached after startAnimation yet still gets onAnimationStart,
            // because the animation begins on the view's next draw.
            attachLeftSlideListener(animate, position);
        } else {
            Logger.log(TAG + " Wrong viewholder for Left-animation");
        }
    }

    /**
     * Mirror of the method above: slides the same holder type back to the right by the short
     * offset.
     */
    public void resetSwiggyZomato(int position) {
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder != null && viewHolder instanceof RestaurantCardViewHolder2) {
            RestaurantCardViewHolder2 restaurantCardViewHolder2 = (RestaurantCardViewHolder2) viewHolder;
            TranslateAnimation animate = createRightSlideAnimation();
            restaurantCardViewHolder2.parentLayout.startAnimation(animate);
            attachRightSlideListener(animate, position);
        } else {
            Logger.log(TAG + " Wrong viewholder for Right-animation");
        }
    }

    /**
     * Same short left slide as the first animate method, for the holder type checked here.
     */
    public void animateSwiggyFoodpanda(int position) {
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder != null && viewHolder instanceof SwiggyFoodpandaCardViewHolder) {
            SwiggyFoodpandaCardViewHolder swiggyFoodpandaCardViewHolder = (SwiggyFoodpandaCardViewHolder) viewHolder;
            TranslateAnimation animate = createLeftSlideAnimation();
            swiggyFoodpandaCardViewHolder.parentLayout.startAnimation(animate);
            attachLeftSlideListener(animate, position);
        } else {
            Logger.log(TAG + " Wrong viewholder for Left-animation");
        }
    }

    /**
     * Short right slide back for the same holder type as the method above.
     */
    public void resetSwiggyFoodpanda(int position) {
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder != null && viewHolder instanceof SwiggyFoodpandaCardViewHolder) {
            SwiggyFoodpandaCardViewHolder swiggyFoodpandaCardViewHolder = (SwiggyFoodpandaCardViewHolder) viewHolder;
            TranslateAnimation animate = createRightSlideAnimation();
            swiggyFoodpandaCardViewHolder.parentLayout.startAnimation(animate);
            attachRightSlideListener(animate, position);
        } else {
            Logger.log(TAG + " Wrong viewholder for Right-animation");
        }
    }

    /**
     * Short left slide for the holder type checked here; its reset follows.
     */
    public void animateZomatoFoodpanda(int position) {
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder != null && viewHolder instanceof RestaurantViewHolder2) {
            RestaurantViewHolder2 restaurantViewHolder2 = (RestaurantViewHolder2) viewHolder;
            TranslateAnimation animate = createLeftSlideAnimation();
            restaurantViewHolder2.parentLayout.startAnimation(animate);
            attachLeftSlideListener(animate, position);
        } else {
            Logger.log(TAG + " Wrong viewholder for Left-animation");
        }
    }

    public void resetZomatoFoodpanda(int position) {
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder != null && viewHolder instanceof RestaurantViewHolder2) {
            RestaurantViewHolder2 restaurantViewHolder2 = (RestaurantViewHolder2) viewHolder;
            TranslateAnimation animate = createRightSlideAnimation();
            restaurantViewHolder2.parentLayout.startAnimation(animate);
            attachRightSlideListener(animate, position);
        } else {
            Logger.log(TAG + " Wrong viewholder for Right-animation");
        }
    }

    /**
     * The only pair that uses the long 305 offset and the far listeners.
     */
    public void animateAllVendors(int position) {
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder != null && viewHolder instanceof RestaurantViewHolder) {
            RestaurantViewHolder restaurantViewHolder = (RestaurantViewHolder) viewHolder;
            TranslateAnimation animate = createFarLeftSlideAnimation();
            restaurantViewHolder.parentLayout.startAnimation(animate);
            attachFarLeftSlideListener(animate, position);
        } else {
            Logger.log(TAG + " Wrong viewholder for Left-animation");
        }
    }

    public void resetAllVendors(int position) {
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder != null && viewHolder instanceof RestaurantViewHolder) {
            RestaurantViewHolder restaurantViewHolder = (RestaurantViewHolder) viewHolder;
            TranslateAnimation animate = createFarRightSlideAnimation();
            restaurantViewHolder.parentLayout.startAnimation(animate);
            attachFarRightSlideListener(animate, position);
        } else {
            Logger.log(TAG + " Wrong viewholder for Right-animation");
        }
    }

    private TranslateAnimation createLeftSlideAnimation() {
        // ABSOLUTE means pixel values: X goes from 0 to the negative converted offset and Y stays
        // at 0.
        TranslateAnimation leftSlide = new TranslateAnimation(Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, AppUtils.dpToPx(-SHORT_SLIDE_OFFSET),
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f);
        leftSlide.setDuration(SLIDE_DURATION_MS);
        // fillAfter keeps the card drawn at the end offset after the animation stops.
        leftSlide.setFillAfter(true);
        return leftSlide;
    }

    private TranslateAnimation createRightSlideAnimation() {
        // Moves from 0 to the positive offset, measured from the view's laid-out position and not
        // from where the left slide left it drawn.
        TranslateAnimation rightSlide = new TranslateAnimation(Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, AppUtils.dpToPx(SHORT_SLIDE_OFFSET),
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f);
        rightSlide.setDuration(SLIDE_DURATION_MS);
        rightSlide.setFillAfter(true);
        return rightSlide;
    }

    private TranslateAnimation createFarLeftSlideAnimation() {
        // Same as the short left slide, but with the 305 offset.
        TranslateAnimation leftSlide = new TranslateAnimation(Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, AppUtils.dpToPx(-LONG_SLIDE_OFFSET),
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f);
        leftSlide.setDuration(SLIDE_DURATION_MS);
        leftSlide.setFillAfter(true);
        return leftSlide;
    }

    private TranslateAnimation createFarRightSlideAnimation() {
        // Same as the short right slide, but with the 305 offset.
        TranslateAnimation rightSlide = new TranslateAnimation(Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, AppUtils.dpToPx(LONG_SLIDE_OFFSET),
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f);
        rightSlide.setDuration(SLIDE_DURATION_MS);
        rightSlide.setFillAfter(true);
        return rightSlide;
    }

    /**
     * The start step closes any other open row and the end step marks this row open; both cast
     * adapter items to AnimatedRestaurantTypeItem, so the item at each position they touch must be
     * of that type.
     */
    private void attachLeftSlideListener(TranslateAnimation leftAnimation, final int position) {
        leftAnimation.setAnimationListener(new Animation.AnimationListener() {
            // Example: row 3 is open and row 7 starts sliding, so row 3 gets toAnimate false and
            // xPosition 0 and is rebound, then animatedPosition becomes 7. An index at or past the
            // list size is skipped.
            @Override
            public void onAnimationStart(Animation animation) {
                // Slide back the item that was left open at another position
                if (animatedPosition != -1 && animatedPosition < adapter.getItems().size() && animatedPosition != position) {
                    ((FoodRestaurantListingData.AnimatedRestaurantTypeItem) adapter.getItems().get(animatedPosition)).data.toAnimate = false;
                    ((FoodRestaurantListingData.AnimatedRestaurantTypeItem) adapter.getItems().get(animatedPosition)).data.xPosition = 0f;
                    adapter.notifyItemChanged(animatedPosition);
                }
                // Set even when this row was already tracked, so repeating a slide on the open row
                // keeps it tracked.
                animatedPosition = position;
            }

            // Uses the position captured when the slide began, with no bounds check, so the list
            // must still hold an AnimatedRestaurantTypeItem there when the slide finishes.
            @Override
            public void onAnimationEnd(Animation animation) {
                ((FoodRestaurantListingData.AnimatedRestaurantTypeItem) adapter.getItems().get(position)).data.toAnimate = true;
                ((FoodRestaurantListingData.AnimatedRestaurantTypeItem) adapter.getItems().get(position)).data.xPosition = AppUtils.dpToPx(-SHORT_SLIDE_OFFSET);
                // Rebinds the row with toAnimate true and xPosition at the short negative offset
                // in pixels.
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void attachRightSlideListener(TranslateAnimation rightAnimation, final int position) {
        rightAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clears tracking only when this row was the open one; sliding back any other row
                // leaves the open row tracked.
                if (animatedPosition == position) {
                    animatedPosition = -1;
                }
                ((FoodRestaurantListingData.AnimatedRestaurantTypeItem) adapter.getItems().get(position)).data.toAnimate = false;
                ((FoodRestaurantListingData.AnimatedRestaurantTypeItem) adapter.getItems().get(position)).data.xPosition = AppUtils.dpToPx(0);
                // Rebinds the row with toAnimate false and xPosition dpToPx(0), the unslid
                // position.
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Same as the short left listener, but it stores the 305 offset at the end; the close step
     * resets whichever row was open, whether short or long.
     */
    private void attachFarLeftSlideListener(TranslateAnimation leftAnimation, final int position) {
        leftAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Slide back the item that was left open at another position
                if (animatedPosition != -1 && animatedPosition < adapter.getItems().size() && animatedPosition != position) {
                    ((FoodRestaurantListingData.AnimatedRestaurantTypeItem) adapter.getItems().get(animatedPosition)).data.toAnimate = false;
                    ((FoodRestaurantListingData.AnimatedRestaurantTypeItem) adapter.getItems().get(animatedPosition)).data.xPosition = 0f;
                    adapter.notifyItemChanged(animatedPosition);
                }
                animatedPosition = position;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ((FoodRestaurantListingData.AnimatedRestaurantTypeItem) adapter.getItems().get(position)).data.toAnimate = true;
                ((FoodRestaurantListingData.AnimatedRestaurantTypeItem) adapter.getItems().get(position)).data.xPosition = AppUtils.dpToPx(-LONG_SLIDE_OFFSET);
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Same as the short right listener: it clears animatedPosition for this row and resets the row
     * to 0.
     */
    private void attachFarRightSlideListener(TranslateAnimation rightAnimation, final int position) {
        rightAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (animatedPosition == position) {
                    animatedPosition = -1;
                }
                ((FoodRestaurantListingData.AnimatedRestaurantTypeItem) adapter.getItems().get(position)).data.toAnimate = false;
                ((FoodRestaurantListingData.AnimatedRestaurantTypeItem) adapter.getItems().get(position)).data.xPosition = AppUtils.dpToPx(0);
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * True only when the item is eligible and more than 550 ms have passed since
     * lastClickTime. With the initial value 0, the first call passes on eligibility alone.
     */
    public boolean isClickEligible(FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data data) {
        // Example: with lastClickTime 10,000 this is false at 10,550 and true from 10,551, because
        // the comparison is strict.
        return isEligibleToAnimate(data) && System.currentTimeMillis() > (lastClickTime + DEBOUNCE_MILLIS);
    }

    private boolean isEligibleToAnimate(FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data data) {
        // Reads the item's own eligibility flag; data must not be null.
        return data.isEligibleToAnimation;
    }

}
