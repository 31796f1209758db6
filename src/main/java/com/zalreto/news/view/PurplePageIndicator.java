/*
 * Draws one small dot per page of a bound ViewPager in a centred horizontal row and moves the
 * highlight as pages change. Size, margin, animators and the two backgrounds come from XML
 * attributes or setIndicatorConfig, and loadAnimators turns any unset value into a default.
 * setViewPager builds the dots from the adapter count and registers this view as the page
 * listener. onPageSelected then gives the old dot the border background and the unselected
 * animator, and gives the new dot the fill background and the selected animator. Both animators
 * are single shared instances that are retargeted for each dot.
 */
package com.zalreto.news.view;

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

import com.zalreto.Styleables;
import com.zalreto.directtalk.R;

public class PurplePageIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {
    private static final int DEFAULT_INDICATOR_SIZE = 5;

    private ViewPager viewPager;

    /**
     * -1 means unset; loadAnimators replaces any negative value with 5 dp converted to pixels.
     */
    private int indicatorMargin = -1;
    private int indicatorWidth = -1;
    private int indicatorHeight = -1;

    private Animator selectedAnimator;
    private Animator unselectedAnimator;

    private int animatorResId = R.anim.scale_with_alpha;
    /**
     * 0 means there is no separate animator, so the selected animator is played backwards instead.
     */
    private int reverseAnimatorResId = 0;
    private int fillResId = R.drawable.purple_indicator_fill;
    private int borderResId = R.drawable.purple_indicator_border;

    /**
     * Index of the child dot that has the fill background; onPageSelected uses it to find the dot
     * to unhighlight.
     */
    private int currentPosition = 0;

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
        // Attributes must be read before loadAnimators, because it fills in defaults only where
        // the read values are still negative or zero.
        readStyledAttributes(context, attrs);
        loadAnimators(context);
    }

    /**
     * 初始化参数
     */
    private void readStyledAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            // Without attributes, the field initialisers stay in force.
            return;
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.Styleable.CustomPageIndicator);

        // Indexes 0 to 6 follow the order of the styleable array; a missing dimension yields -1,
        // which loadAnimators later replaces.
        indicatorWidth = typedArray.getDimensionPixelSize(0, -1);
        indicatorHeight = typedArray.getDimensionPixelSize(1, -1);
        indicatorMargin = typedArray.getDimensionPixelSize(2, -1);

        animatorResId = typedArray.getResourceId(3, R.anim.scale_with_alpha);
        reverseAnimatorResId = typedArray.getResourceId(4, 0);

        fillResId = typedArray.getResourceId(5, R.drawable.purple_indicator_fill);
        // When no unselected background is given, unselected dots reuse the fill drawable.
        borderResId = typedArray.getResourceId(6, fillResId);

        // TypedArray instances are pooled, so this one is recycled as soon as it has been read.
        typedArray.recycle();
    }

    /**
     * 配置indicator大小
     */
    public void setIndicatorDimensions(int newIndicatorWidth, int newIndicatorHeight, int newIndicatorMargin) {
        // Resets the animators and drawables to the built-in defaults; only the size and margin
        // come from the caller.
        setIndicatorConfig(newIndicatorWidth, newIndicatorHeight, newIndicatorMargin,
                R.anim.scale_with_alpha, 0, R.drawable.purple_indicator_fill, R.drawable.purple_indicator_border);
    }


    /**
     * 配置@param newIndicatorWidth,newIndicatorHeight,newIndicatorMargin大小,animatorId,reverseAnimatorId动画，indicatorBackgroundId选中和未选中状态背景
     */
    public void setIndicatorConfig(
            int newIndicatorWidth, int newIndicatorHeight, int newIndicatorMargin,
            @AnimatorRes int animatorId, @AnimatorRes int animatorReverseId,
            @DrawableRes int indicatorBackgroundId, @DrawableRes int indicatorUnselectedBackgroundId) {

        indicatorWidth = newIndicatorWidth;
        indicatorHeight = newIndicatorHeight;
        indicatorMargin = newIndicatorMargin;

        animatorResId = animatorId;
        reverseAnimatorResId = animatorReverseId;

        fillResId = indicatorBackgroundId;
        borderResId = indicatorUnselectedBackgroundId;

        // The animators are reloaded because they were inflated from the previous resource ids.
        // Dots that already exist keep their old size and background until setViewPager rebuilds
        // them.
        loadAnimators(getContext());
    }

    /**
     * 加载动画
     */
    private void loadAnimators(Context context) {

        // Example: at density 2.0, dpToPx(5) gives (int)(10 + 0.5) = 10 px.
        indicatorWidth = indicatorWidth < 0 ? dpToPx(5) : indicatorWidth;
        indicatorHeight = indicatorHeight < 0 ? dpToPx(5) : indicatorHeight;
        indicatorMargin = indicatorMargin < 0 ? dpToPx(5) : indicatorMargin;

        // A zero id falls back to the default scale-with-alpha animator.
        animatorResId = (animatorResId == 0) ? R.anim.scale_with_alpha : animatorResId;

        selectedAnimator = AnimatorInflater.loadAnimator(context, animatorResId);
        if (reverseAnimatorResId == 0) {
            // Inflating the same resource a second time gives an independent Animator.
            // ReverseInterpolator then maps progress v to |1 - v|, so this copy runs from end to
            // start.
            unselectedAnimator = AnimatorInflater.loadAnimator(context, animatorResId);
            unselectedAnimator.setInterpolator(new ReverseInterpolator());
        } else {
            unselectedAnimator = AnimatorInflater.loadAnimator(context, reverseAnimatorResId);
        }

        fillResId = (fillResId == 0) ? R.drawable.purple_indicator_fill : fillResId;
        // Resolved after fillResId so that a zero border id copies the final fill id.
        borderResId = (borderResId == 0) ? fillResId : borderResId;
    }


    /**
     * 绑定ViewPager
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Stored before the rebuild so that onPageSelected below starts from the pager's current
        // page.
        this.currentPosition = this.viewPager.getCurrentItem();

        rebuildIndicators(viewPager);

        // Removing first keeps this listener from being registered twice when setViewPager is
        // called again with the same pager.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        // Here the old and new positions are equal, so the same dot gets the border and then the
        // fill. It ends up highlighted with the selected animation running.
        onPageSelected(currentPosition);
    }

    @Deprecated
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        // Throws when this is called before setViewPager.
        if (viewPager == null) {
            throw new NullPointerException("can not find Viewpager , setViewPager first");
        }
        viewPager.removeOnPageChangeListener(onPageChangeListener);
        viewPager.addOnPageChangeListener(onPageChangeListener);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // no-op
    }

    @Override
    public void onPageSelected(int i) {
        // viewPager is dereferenced here, so setViewPager must have run first; an empty adapter
        // leaves no dots to touch.
        if (viewPager.getAdapter() == null || viewPager.getAdapter().getCount() <= 0) {
            return;
        }

        // Ending a running animator jumps its current target to the final values, so the previous
        // dot is settled before the animator is retargeted.
        if (unselectedAnimator.isRunning()) {
            unselectedAnimator.end();
        }
        if (selectedAnimator.isRunning()) {
            selectedAnimator.end();
        }

        View currentIndicator;
        // Dots are found by child index, so the page position maps directly to the dot built for
        // it in rebuildIndicators.
        currentIndicator = getChildAt(currentPosition);
        currentIndicator.setBackgroundResource(borderResId);
        unselectedAnimator.setTarget(currentIndicator);
        unselectedAnimator.start();

        currentIndicator = getChildAt(i);
        currentIndicator.setBackgroundResource(fillResId);
        selectedAnimator.setTarget(currentIndicator);
        selectedAnimator.start();

        currentPosition = i;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // no-op
    }

    /**
     * 重新构建indicators
     */
    private void rebuildIndicators(ViewPager viewPager) {
        // Old dots are cleared first so a second setViewPager does not append to the previous row.
        removeAllViews();

        if (viewPager.getAdapter() == null ) {
            return;
        }

        final int count = viewPager.getAdapter().getCount();
        if (count <= 0) {
            return;
        }
        // Dot 0 starts filled and every later dot starts with the border; a count of 3 gives fill,
        // border, border.
        addIndicatorDot(fillResId, selectedAnimator);
        for (int i = 1; i < count; i++) {
            addIndicatorDot(borderResId, unselectedAnimator);
        }
    }

    /**
     * 添加一个indicator
     */
    private void addIndicatorDot(@DrawableRes int indicatorBackgroundId, Animator animator) {

        // The animator is shared across dots, so ending it settles the dot it last targeted before
        // it moves to this one. After the loop, only the last dot of each kind may still be
        // animating.
        if (animator.isRunning()) {
            animator.end();
        }

        View indicator = new View(getContext());
        indicator.setBackgroundResource(indicatorBackgroundId);
        // Adding with an explicit width and height gives the view LinearLayout.LayoutParams, so
        // the cast below holds.
        addView(indicator, indicatorWidth, indicatorHeight);
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        params.leftMargin = indicatorMargin;
        params.rightMargin = indicatorMargin;
        indicator.setLayoutParams(params);

        animator.setTarget(indicator);
        animator.start();
    }

    /**
     * 获取屏幕密度下，dp so px
     */
    public int dpToPx(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 5 dp at density 1.5 is 7.5 + 0.5
        // = 8 px.
        return (int) (dpValue * scale + 0.5f);
    }

    private class ReverseInterpolator implements Interpolator {

        @Override
        public float getInterpolation(float value) {
            // Inputs 0, 0.25 and 1 return 1, 0.75 and 0, so the animation plays in reverse.
            return Math.abs(1.0f - value);
        }

    }

}
