/*
 * Shows a dot that pulses. A layout holding a frame, an animated dot and a static dot is inflated
 * into this view. startBlinking runs an endless scale-and-fade on the animated dot, and
 * stopBlinking and showStaticDot clear it. The size setters must run before startBlinking, because
 * the animation reads the grow factor when it is built.
 */
package com.zalreto.activity.user.orderdetail.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import com.zalreto.AppResources.IdRes;
import com.zalreto.AppResources.LayoutRes;

public class UserOrderOrangeBlinkingDot extends RelativeLayout {

	public View blinkFrame;
	private View blinkDot,staticDot;
	/**
	 * Factor the blink dot grows to: 4 from initViews until setBlinkingDotSize replaces it.
	 */
	private float scale;
	
	public UserOrderOrangeBlinkingDot(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public UserOrderOrangeBlinkingDot(Context context) {
		super(context);
		initViews();
	}
	
	/**
	 * The cast to RelativeLayout.LayoutParams needs blinkFrame to sit directly in a
	 * RelativeLayout, or it throws ClassCastException.
	 */
	public void setFrameSize (int height , int width)
	{
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) blinkFrame
				.getLayoutParams();
		params.height = height;
		params.width = width;
		blinkFrame.setLayoutParams(params);

	}
	
	public void setStaticDotSize(int height , int width)
	{
		ViewGroup.LayoutParams params = staticDot.getLayoutParams();
		params.height = height;
		params.width = width;
		staticDot.setLayoutParams(params);

	}
	
	public void setBlinkingDotSize(int height , int width , int scale)
	{
		this.scale = scale;
		ViewGroup.LayoutParams params = blinkDot.getLayoutParams();
		params.height = height;
		params.width = width;
		blinkDot.setLayoutParams(params);

	}

	/**
	 * Inflating with this view as root makes the layout's views its children, so the lookups below
	 * find them.
	 */
	public void initViews() {
		View v = inflate(getContext(),
				LayoutRes.tz_order_view_blinkking_dot, this);
		blinkFrame = v.findViewById(IdRes.fl_grid_blinking_dot);
		blinkDot = v.findViewById(IdRes.grid_blinking_dot);
		staticDot = v.findViewById(IdRes.grid_static_dot);

		scale = (float) 4.0;

	}

	/**
	 * Both parts last 500 ms and repeat forever: the dot scales from 1 to scale about its center
	 * and fades from full to half opacity. AnimationSet(false) lets each part keep its own
	 * interpolator.
	 */
	private AnimationSet getBlinkAnimationset() {
		ScaleAnimation scaleAnimation = new ScaleAnimation(1f, scale, 1f, scale,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scaleAnimation.setDuration(500);
		scaleAnimation.setRepeatCount(Animation.INFINITE);

		AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.5f);

		alphaAnimation.setDuration(500);
		alphaAnimation.setRepeatCount(Animation.INFINITE);

		AnimationSet animationSet = new AnimationSet(false);
		animationSet.addAnimation(scaleAnimation);
		animationSet.addAnimation(alphaAnimation);

		return animationSet;
	}

	public void startBlinking() {
		blinkFrame.setVisibility(View.VISIBLE);
		blinkDot.setVisibility(View.VISIBLE);
		staticDot.setVisibility(View.VISIBLE);
		// Builds a new animation set on each call, so the current scale takes effect.
		blinkDot.startAnimation(getBlinkAnimationset());
	}

	public void stopBlinking() {
		blinkDot.clearAnimation();
		blinkFrame.setVisibility(View.GONE);
		blinkDot.setVisibility(View.GONE);
		staticDot.setVisibility(View.GONE);
	}

	/**
	 * Stops the pulse but keeps the frame and the static dot visible.
	 */
	public void showStaticDot() {
		blinkDot.clearAnimation();
		blinkDot.setVisibility(View.GONE);
		blinkFrame.setVisibility(View.VISIBLE);
		staticDot.setVisibility(View.VISIBLE);
	}

}
