/*
 * A strip that grows across the screen as the cart total approaches a target amount, with a
 * message saying how much is left. bind must be called once before anything else: it inflates the
 * layout, reads the shared cart singleton, and subscribes to cart changes and close clicks. Both
 * subscriptions go into the caller's CompositeSubscription, so the caller decides when they end.
 * Each cart change computes a new width and animates to it, and when the animation ends the text
 * and an analytics event show whether the target was reached. Closing stores a per-restaurant flag
 * and hides the view.
 */
package com.valvaro.food.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.food.R;
import com.valvaro.food.data.FoodCart;
import com.valvaro.food.data.LabeledFlag;
import com.valvaro.food.utils.FoodPrefs;

public class FoodAnimatedBottomBarView extends RelativeLayout {

    /**
     * Refreshed from the display metrics on every cart change, and compared with the animated
     * width when an animation ends.
     */
    int screenWidth;

    private TextView messageView;

    private View translateView;

    private View closeLayout;

    FoodCart cart;

    /**
     * Only shown in the message text; the bar width is driven by targetAmount instead.
     */
    private int threshold;

    /**
     * Starting X scale of the next animation: 1.0 after bind, then the end value of the last
     * finished animation, so each animation continues from where the bar stopped.
     */
    private float scale;

    Context context;

    private rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * These values are sent as the first description of the analytics event in showBanner.
     */
    private static final String STATE_APPEAR = "appear";
    private static final String STATE_IN_PROGRESS = "in_progress";
    private static final String STATE_COMPLETED = "completed";
    private static final String STATE_CLOSED = "closed";

    private static final String TAG = FoodAnimatedBottomBarView.class.getSimpleName();

    private String vendorName;

    int targetAmount;

    public FoodAnimatedBottomBarView(Context context) {
        super(context);
        this.context = context;
    }

    public FoodAnimatedBottomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FoodAnimatedBottomBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Calling this twice would inflate and add a second copy of the layout and register a second
     * pair of subscriptions, since nothing here removes the earlier ones.
     */
    public void bind(rx.subscriptions.CompositeSubscription subscriptions, int threshold, int targetAmount) {
        this.subscriptions = subscriptions;
        this.threshold = threshold;
        this.cart = FoodCart.getInstance();
        this.scale = 1.0f;
        this.vendorName = cart.getOrderSource();
        this.targetAmount = targetAmount;

        // Inflated without a parent, so the layout's root parameters are not applied before it is
        // added.
        RelativeLayout relativeLayout = (RelativeLayout) ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.tz_food_restaurant_details_bottom_bar, null);
        addView(relativeLayout);

        messageView = (TextView) findViewById(R.id.text);

        translateView = findViewById(R.id.translate_view);

        closeLayout = findViewById(R.id.close_layout);

        subscribeCartChanges();

        subscribeCloseClicks();

    }

    private void subscribeCloseClicks() {
        subscriptions.add(
                ViewObservables.throttledClicks(closeLayout)
                        .subscribe(ignored -> {
                            // Marks the bar as dismissed for the current restaurant id by setting
                            // the flag's enabled field and saving it back, then hides the view and
                            // logs the closed state.
                            FoodPrefs prefs = FoodPrefs.getInstance();
                            LabeledFlag flag = prefs.loadBottomBarData(cart.getRestaurantId());
                            flag.enabled = true;
                            prefs.saveBottomBarData(flag);
                            setVisibility(GONE);
                            showBanner(STATE_CLOSED);
                        }, FoodAnimatedBottomBarView::logCloseError));
    }

    static void logCloseError(Throwable throwable) {
        Logger.error(TAG, throwable);
    }

    private void subscribeCartChanges() {
        subscriptions.add(
                cart.changeSubject
                        .subscribe(changed -> {
                            // The total price is truncated to an int before the math, so a total
                            // of 199.9 counts as 199.
                            int total = (int) cart.getTotalPrice();
                            screenWidth = context.getResources().getDisplayMetrics().widthPixels;
                            // the bar fills the screen width once the total reaches the target amount
                            float val = (float) total / targetAmount * screenWidth;
                            // Example: total 150, target 200 and width 1080 give val = 150 / 200 *
                            // 1080 = 810 and remaining = 50; once the total passes the target,
                            // Math.abs makes remaining the overshoot instead.
                            int remaining = Math.abs(total - targetAmount);
                            // Only fires with exactly one item below the target, so adding a first
                            // item logs appear now and then in_progress when the animation ends.
                            if (cart.getItemTotal() == 1 && total < targetAmount) {
                                setBeforeDeliveryString(remaining);
                                showBanner(STATE_APPEAR);
                            }
                            animateScale(val, remaining);
                        }, FoodAnimatedBottomBarView::logCartError));
    }

    static void logCartError(Throwable throwable) {
        Logger.error(TAG, throwable);
    }

    /**
     * Animates the X scale of translateView from the previous value to val, anchored at the left
     * edge, over 400 ms; fill-after keeps the final scale on screen after the animation finishes.
     */
    final void animateScale(final float val, final int amount) {
        ScaleAnimation anim = new ScaleAnimation(scale, val, 1.0f, 1.0f, Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0);
        anim.setDuration(400);
        anim.setFillAfter(true);
        translateView.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                // For a positive target, val reaches screenWidth exactly when the total is at
                // least targetAmount; for example, total 200 with target 200 gives val 1080 on a
                // 1080-pixel screen and the completed message.
                if (val >= screenWidth) {
                    showFreeDeliveryMessage();
                    showBanner(STATE_COMPLETED);
                } else {
                    setBeforeDeliveryString(amount);
                    showBanner(STATE_IN_PROGRESS);
                }
                // Recording val only at the end means the next animation starts from this width.
                scale = val;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
    }

    /**
     * Fills the pre-delivery string with the remaining amount and the threshold, each prefixed by
     * the rupee symbol, then shrinks its bracketed tail.
     */
    final void setBeforeDeliveryString(final int amount) {
        String value = String.format(
                context.getString(R.string.tz_food_free_delivery_pre_msg),
                StringUtils.getRupeeSymbol(context) + amount,
                StringUtils.getRupeeSymbol(context) + threshold);
        messageView.setText(makeSmallSuffix(value));
    }

    private void showFreeDeliveryMessage() {
        String finalString = context.getString(R.string.tz_food_free_delivery_msg);
        messageView.setText(makeBoldPrefix(finalString));
    }

    /**
     * Shrinks everything from the first "(" to the end to 75% size; "Add 50 (min 200)" shrinks
     * from index 7. A string with no "(", or one that starts with it, is left unchanged because
     * indexOf returns -1 or 0.
     */
    private Spannable makeSmallSuffix(String value) {
        Spannable spannable = new SpannableString(value);
        int startSpan = value.indexOf("(");
        if (startSpan > 0) {
            spannable.setSpan(new RelativeSizeSpan(0.75f), startSpan, value.length(), 0);
        }
        return spannable;
    }

    /**
     * Bolds the text before the first "!"; with no "!" or one at index 0, nothing is styled.
     */
    private Spannable makeBoldPrefix(String value) {
        Spannable spannable = new SpannableString(value);
        int startSpan = value.indexOf("!");
        if (startSpan > 0) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, startSpan, 0);
        }
        return spannable;
    }

    /**
     * Sends the analytics click only when AppUtils.isMobileEndsWith4Check() returns true; the
     * state goes into desc1 and the vendor name into desc3 when it is non-empty.
     */
    final void showBanner(String state) {
        if (AppUtils.isMobileEndsWith4Check()) {
            ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(context);
            eventBuilder.setEventCategory("food").setEventDescFromResource(
                    R.string.tz_food_cart_bottom_banner).setDesc1(state);
            if (!TextUtils.isEmpty(vendorName)) {
                eventBuilder.setDesc3(vendorName);
            }
            ClickEvents.sendBasicClick(eventBuilder);
        }
    }
}
