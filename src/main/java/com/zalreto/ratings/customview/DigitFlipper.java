/*
 * Drives one split-flap digit built from four image halves, counting only upward with wraparound
 * until the shown digit matches a target. setDigit clamps the target to 0..9 and either swaps all
 * four images at once or starts a flip. Each flip runs the upper half to the middle, then the
 * lower half from the middle, with this object listening to both animations and preparing the next
 * digit's images at their start and end. The shown digit is kept in the image tags, which are
 * re-read after every flip, and the optional listener hears the spinner index once the target is
 * reached.
 */
package com.zalreto.ratings.customview;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.zalreto.AppResources;

class DigitFlipper implements Animation.AnimationListener {

    public interface OnDigitReadyListener {

        void onDigitReady(int spinnerIndex);
    }

    private ImageView backUpperImage = null;
    private ImageView backLowerImage = null;
    private ImageView frontUpperImage = null;
    private ImageView frontLowerImage = null;

    private Context context = null;
    private OnDigitReadyListener listener = null;
    /**
     * Requested digit, always within 0..9 after setDigit clamps it; compared against
     * displayedDigit after each flip.
     */
    private int targetDigit = 0;
    /**
     * Digit taken as on show; refreshed from an image tag at the start of each step, so the tag is
     * what counts.
     */
    private int displayedDigit = 0;
    private int spinnerIndex;
    private Animation flipToMiddle;
    private Animation flipFromMiddle;

    public DigitFlipper(Context context, int spinnerIndex, final View spinnerView, OnDigitReadyListener callback) {
        this.context = context;
        this.spinnerIndex = spinnerIndex;
        this.listener = callback;

        backUpperImage = (ImageView) spinnerView.findViewById(AppResources.IdRes.FlipMeterSpinner_image_back_upper);
        backLowerImage = (ImageView) spinnerView.findViewById(AppResources.IdRes.FlipMeterSpinner_image_back_lower);
        frontUpperImage = (ImageView) spinnerView.findViewById(AppResources.IdRes.FlipMeterSpinner_image_front_upper);
        frontLowerImage = (ImageView) spinnerView.findViewById(AppResources.IdRes.FlipMeterSpinner_image_front_lower);
        setupAnimations();
    }

    public void setDigit(int newDigit, boolean animated) {
        if (newDigit < 0) {
            newDigit = 0;
        }
        if (newDigit > 9) {
            newDigit = 9;
        }

        targetDigit = newDigit;

        if (animated) {
            startFlip(true);
        } else {
            // Without animation no flip steps run and the listener is not called; the tags set by
            // updateImages record the new digit for the next animated call.
            updateImages(targetDigit);
        }
    }

    private void startFlip(boolean initiate) {
        // initiate true reads the front upper tag when starting; after a flip the front lower tag,
        // which already holds the new digit, is read instead.
        displayedDigit = getTagDigit(initiate);
        checkTarget();
    }

    private void setupAnimations() {
        // Tags start at 0 so getTagDigit finds an Integer before any image has been set.
        backUpperImage.setTag(0);
        backLowerImage.setTag(0);
        frontUpperImage.setTag(0);
        frontLowerImage.setTag(0);
        flipToMiddle = AnimationUtils.loadAnimation(context, AppResources.AnimRes.tz_flip_point_to_middle);
        // Both animations report to this object; the callbacks tell them apart by identity.
        flipToMiddle.setAnimationListener(this);
        flipFromMiddle = AnimationUtils.loadAnimation(context, AppResources.AnimRes.tz_flip_point_from_middle);
        flipFromMiddle.setAnimationListener(this);
    }

    private void checkTarget() {
        // Example: shown 7 with target 3 flips 7, 8, 9, 0, 1, 2, 3, six flips in all, then
        // notifies.
        if (targetDigit == displayedDigit) {
            if (listener != null) {
                listener.onDigitReady(spinnerIndex);
            }
        } else {
            runFlipAnimation(true);
        }
    }

    private void runFlipAnimation(boolean upper) {
        if (upper) {
            // Clearing first lets the same Animation instance restart even if it is still
            // attached.
            frontUpperImage.clearAnimation();
            frontUpperImage.setAnimation(flipToMiddle);
            frontUpperImage.startAnimation(flipToMiddle);
        } else {
            frontLowerImage.clearAnimation();
            frontLowerImage.setAnimation(flipFromMiddle);
            frontLowerImage.startAnimation(flipFromMiddle);
        }
    }

    private void incrementDisplayed() {
        displayedDigit++;
        // The clamp holds 9, yet the wrap from 9 to 0 still happens because startFlip(false) then
        // reads the front lower tag, which onAnimationStart set to getNextDigit, here 0.
        if (displayedDigit < 0) {
            displayedDigit = 0;
        }
        if (displayedDigit > 9) {
            displayedDigit = 9;
        }
    }

    private int getTagDigit(boolean initiate) {
        int n;
        try {
            if (initiate) {
                n = (Integer) frontUpperImage.getTag();
            } else {
                n = (Integer) frontLowerImage.getTag();
            }
        } catch (Exception ex) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(ex);
            n = 0;
        }
        if (n > 9) {
            n = 0;
        }
        return n;
    }

    private int getNextDigit() {
        // Wraps 9 to 0, e.g. displayed 9 gives 0.
        return ((displayedDigit + 1) > 9 ? 0 : displayedDigit + 1);
    }

    private void updateImages(int digit) {
        setImageDigit(digit, true, backUpperImage);
        setImageDigit(digit, false, backLowerImage);
        setImageDigit(digit, true, frontUpperImage);
        setImageDigit(digit, false, frontLowerImage);
    }

    private void setImageDigit(int digit, boolean upper, ImageView target) {
        // The tag is set along with the image so it matches the digit drawn; callers here only
        // pass 0..9, each mapped to its upper or lower drawable.
        target.setTag(digit);
        int resourceId = 0;
        switch (digit) {
            case 0:
                resourceId = upper ? AppResources.DrawableRes.tz_digit_0_upper : AppResources.DrawableRes.tz_digit_0_lower;
                break;
            case 1:
                resourceId = upper ? AppResources.DrawableRes.tz_digit_1_upper : AppResources.DrawableRes.tz_digit_1_lower;
                break;
            case 2:
                resourceId = upper ? AppResources.DrawableRes.tz_digit_2_upper : AppResources.DrawableRes.tz_digit_2_lower;
                break;
            case 3:
                resourceId = upper ? AppResources.DrawableRes.tz_digit_3_upper : AppResources.DrawableRes.tz_digit_3_lower;
                break;
            case 4:
                resourceId = upper ? AppResources.DrawableRes.tz_digit_4_upper : AppResources.DrawableRes.tz_digit_4_lower;
                break;
            case 5:
                resourceId = upper ? AppResources.DrawableRes.tz_digit_5_upper : AppResources.DrawableRes.tz_digit_5_lower;
                break;
            case 6:
                resourceId = upper ? AppResources.DrawableRes.tz_digit_6_upper : AppResources.DrawableRes.tz_digit_6_lower;
                break;
            case 7:
                resourceId = upper ? AppResources.DrawableRes.tz_digit_7_upper : AppResources.DrawableRes.tz_digit_7_lower;
                break;
            case 8:
                resourceId = upper ? AppResources.DrawableRes.tz_digit_8_upper : AppResources.DrawableRes.tz_digit_8_lower;
                break;
            case 9:
                resourceId = upper ? AppResources.DrawableRes.tz_digit_9_upper : AppResources.DrawableRes.tz_digit_9_lower;
                break;
        }
        target.setImageResource(resourceId);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The upper half has folded to the middle: hide it and start the lower half.
        if (animation == flipToMiddle) {
            frontUpperImage.setVisibility(View.INVISIBLE);
            runFlipAnimation(false);
        } else if (animation == flipFromMiddle) {
            frontUpperImage.setVisibility(View.VISIBLE);
            // Front upper and back lower now show the next digit too, matching the front lower set
            // when the step began.
            setImageDigit(getNextDigit(), true, frontUpperImage);
            setImageDigit(getNextDigit(), false, backLowerImage);
            incrementDisplayed();
            startFlip(false);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (animation == flipToMiddle) {
            // At the start of a step the lower front is hidden while the next digit is placed
            // behind the upper fold and on the lower front, which reappears when the lower
            // animation starts.
            frontLowerImage.setVisibility(View.INVISIBLE);
            frontUpperImage.setVisibility(View.VISIBLE);
            setImageDigit(getNextDigit(), false, frontLowerImage);
            setImageDigit(getNextDigit(), true, backUpperImage);
        } else if (animation == flipFromMiddle) {
            frontLowerImage.setVisibility(View.VISIBLE);
        }
    }
}
