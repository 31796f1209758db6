/*
 * Horizontal row of dot views, one per page of a ViewPager adapter. The dot of the current page
 * gets the selected drawable and plays selectedAnimator, while the dot it leaves plays
 * unselectedAnimator. Sizes, margin, animators and drawables come from XML attributes, setup or
 * configure, and applyDefaults fills unset values and inflates both animators before any dot is
 * added. setViewPager builds the dots from the adapter count and registers the indicator as a page
 * change listener. onPageSelected then moves the highlight between dots, keeping the highlighted
 * index in currentPosition.
 */
package com.valvaro.news.view;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.AnimatorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import com.valvaro.news.R;

/**
 * Page indicator that shows one dot per page of a {@link ViewPager} and animates the selected dot.
 */
public class PurplePageIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {
    private ViewPager viewPager;
    /**
     * -1 means not set; applyDefaults replaces any negative size or margin with 5dp.
     */
    private int dotMargin = -1;
    private static final int DEFAULT_DOT_SIZE_DP = 5;
    private int dotWidth = -1;
    private int dotHeight = -1;
    private int animatorResId = R.animator.tz_scale_with_alpha;
    /**
     * 0 means no exit animator, in which case the enter animator is played backwards.
     */
    private int reverseAnimatorResId = 0;
    private int selectedDrawableResId = R.drawable.tz_purple_indicator_fill;
    private int unselectedDrawableResId = R.drawable.tz_purple_indicator_border;
    /**
     * Index of the dot currently drawn as selected; onPageSelected reads it to find the dot to
     * reset.
     */
    private int currentPosition = 0;
    /**
     * One animator instance per state is shared by all dots and retargeted at each selection.
     */
    private Animator selectedAnimator;
    private Animator unselectedAnimator;

    public PurplePageIndicator(Context context) {
        super(context);
        init(context, null);
    }

    public PurplePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        // Attributes are read first so that applyDefaults only fills what the XML left unset.
        readAttributes(context, attrs);
        applyDefaults(context);
    }

    /**
     * Reads the attributes from XML.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomPageIndicator);

            dotWidth = ta.getDimensionPixelSize(R.styleable.CustomPageIndicator_ci_width, -1);
            dotHeight = ta.getDimensionPixelSize(R.styleable.CustomPageIndicator_ci_height, -1);
            dotMargin = ta.getDimensionPixelSize(R.styleable.CustomPageIndicator_ci_margin, -1);

            animatorResId = ta.getResourceId(R.styleable.CustomPageIndicator_ci_animator, R.animator.tz_scale_with_alpha);
            reverseAnimatorResId = ta.getResourceId(R.styleable.CustomPageIndicator_ci_animator_reverse, 0);

            //noinspection ResourceType
            selectedDrawableResId = ta.getResourceId(R.styleable.CustomPageIndicator_ci_drawable, R.drawable.tz_purple_indicator_fill);
            // Without an unselected drawable attribute, both states use the same drawable.
            unselectedDrawableResId = ta.getResourceId(R.styleable.CustomPageIndicator_ci_drawable_unselected, selectedDrawableResId);
            ta.recycle();
        }
    }

    /**
     * Set up a new indicator.
     */
    public void setup(int DotWidth, int DotHeight, int Margin) {
        // Uses the default animator, no reverse animator, and the purple fill and border
        // drawables.
        configure(DotWidth, DotHeight, Margin, R.animator.tz_scale_with_alpha, 0, R.drawable.tz_purple_indicator_fill, R.drawable.tz_purple_indicator_border);
    }

    /**
     * Set up a new indicator.
     *
     * @param AnimatorResId         Resource id for enter animator
     * @param ReverseAnimatorResId  Resource id for exit animator
     * @param SelectedDrawableResId Resource id for selected item drawable
     */
    public void configure(int DotWidth,
                          int DotHeight,
                          int Margin,
                          @AnimatorRes int AnimatorResId,
                          @AnimatorRes int ReverseAnimatorResId,
                          @DrawableRes int SelectedDrawableResId,
                          @DrawableRes int UnselectedDrawableResId) {
        this.dotWidth = DotWidth;
        this.dotHeight = DotHeight;
        this.dotMargin = Margin;
        this.animatorResId = AnimatorResId;
        this.reverseAnimatorResId = ReverseAnimatorResId;
        this.selectedDrawableResId = SelectedDrawableResId;
        this.unselectedDrawableResId = UnselectedDrawableResId;

        // Defaults are applied again and fresh animators inflated; dots already added keep their
        // size and drawables until setViewPager rebuilds them.
        applyDefaults(getContext());
    }

    /**
     * Set the default values for not initialized fields.
     */
    private void applyDefaults(Context context) {
        // Example: on a density 2.0 screen an unset width becomes dpToPx(5) = (int)(5 * 2.0 + 0.5)
        // = 10 px.
        dotWidth = dotWidth < 0 ? dpToPx(DEFAULT_DOT_SIZE_DP) : dotWidth;
        dotHeight = dotHeight < 0 ? dpToPx(DEFAULT_DOT_SIZE_DP) : dotHeight;
        dotMargin = dotMargin < 0 ? dpToPx(DEFAULT_DOT_SIZE_DP) : dotMargin;

        animatorResId = animatorResId == 0 ? R.animator.tz_scale_with_alpha : animatorResId;

        selectedAnimator = AnimatorInflater.loadAnimator(context, animatorResId);

        if (reverseAnimatorResId == 0) {
            // Inflating the same resource again gives an independent animator, and the inverting
            // interpolator maps progress t to |1 - t| so the enter animation plays backwards.
            unselectedAnimator = AnimatorInflater.loadAnimator(context, animatorResId);
            unselectedAnimator.setInterpolator(new PurplePageIndicator.InvertingInterpolator());
        } else {
            unselectedAnimator = AnimatorInflater.loadAnimator(context, reverseAnimatorResId);
        }

        selectedDrawableResId = selectedDrawableResId == 0 ? R.drawable.tz_purple_indicator_fill : selectedDrawableResId;
        unselectedDrawableResId = unselectedDrawableResId == 0 ? selectedDrawableResId : unselectedDrawableResId;
    }

    /**
     * Set Up with {@link ViewPager}
     *
     * @param viewPager {@link ViewPager}
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // The current item is read before the dots are built so the highlight starts on the
        // visible page.
        currentPosition = viewPager.getCurrentItem();
        populateDots(viewPager);
        // Removing first keeps the indicator from being registered twice when setViewPager is
        // called again with the same pager.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        // Here currentPosition equals the argument, so the same dot is first set unselected and
        // then selected, ending up highlighted.
        onPageSelected(currentPosition);
    }

    /**
     * Set {@link android.support.v4.view.ViewPager.OnPageChangeListener} to be used with ViewPager
     */
    @Deprecated
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // The listener is attached straight to the pager, so a pager must already have been set.
        if (viewPager == null) {
            throw new NullPointerException("can not find Viewpager , setViewPager first");
        }
        viewPager.removeOnPageChangeListener(listener);
        viewPager.addOnPageChangeListener(listener);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // With no adapter or no pages no dots exist, so nothing changes and currentPosition is
        // kept.
        if (this.viewPager.getAdapter() != null && this.viewPager.getAdapter().getCount() > 0) {
            // Running animations are ended before retargeting, which leaves their old dot in its
            // final state rather than mid-animation.
            if (unselectedAnimator.isRunning()) {
                unselectedAnimator.end();
            }

            if (selectedAnimator.isRunning()) {
                selectedAnimator.end();
            }

            View currentIndicator = getChildAt(currentPosition);
            currentIndicator.setBackgroundResource(unselectedDrawableResId);
            unselectedAnimator.setTarget(currentIndicator);
            unselectedAnimator.start();

            View selectedIndicator = getChildAt(position);
            selectedIndicator.setBackgroundResource(selectedDrawableResId);
            selectedAnimator.setTarget(selectedIndicator);
            selectedAnimator.start();

            currentPosition = position;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void populateDots(ViewPager viewPager) {
        removeAllViews();

        if (viewPager.getAdapter() == null) {
            return;
        }

        int count = viewPager.getAdapter().getCount();

        // A zero or negative count leaves the indicator empty.
        if (count <= 0) return;

        // The first dot is drawn selected; setViewPager then calls onPageSelected to move the
        // highlight to the actual current page.
        addDot(selectedDrawableResId, selectedAnimator);


        for (int i = 1; i < count; i++) {
            addDot(unselectedDrawableResId, unselectedAnimator);
        }
    }

    /**
     * Create and add a new dot.
     *
     * @param drawableResId Resource id of the drawable to use.
     * @param animator      Animator for this dot; a running animation is ended first.
     */
    private void addDot(@DrawableRes int drawableResId, Animator animator) {
        if (animator.isRunning()) {
            animator.end();
        }

        View dot = new View(getContext());
        dot.setBackgroundResource(drawableResId);
        // addView with a width and height creates LinearLayout params, which the cast below relies
        // on.
        addView(dot, dotWidth, dotHeight);

        LayoutParams lp = (LayoutParams) dot.getLayoutParams();
        lp.leftMargin = dotMargin;
        lp.rightMargin = dotMargin;
        dot.setLayoutParams(lp);

        animator.setTarget(dot);
        animator.start();
    }

    public int dpToPx(float pDps) {
        // Adding 0.5 before truncation rounds to the nearest pixel, e.g. 5dp at density 1.5 gives
        // (int)(7.5 + 0.5) = 8.
        return (int) (pDps * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class InvertingInterpolator implements Interpolator {

        @Override
        public float getInterpolation(float pInput) {
            // Example: input 0.25 returns 0.75, so the animation runs from its end toward its
            // start.
            return Math.abs(1.0f - pInput);
        }
    }
}
