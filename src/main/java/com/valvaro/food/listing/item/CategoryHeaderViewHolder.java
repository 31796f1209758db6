package com.valvaro.food.listing.item;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalreto.ThemeUtils;
import com.zalreto.utilities.AppUtils;
import com.zalreto.view.expandable.ExpandableParentViewHolder;
import com.valvaro.food.R;
import com.valvaro.food.data.FoodItemSection;

/**
 * Section header whose arrow and click toggling follow the section's expanded state.
 */
public class CategoryHeaderViewHolder extends ExpandableParentViewHolder {

	private TextView headerView;
	 private boolean expanded = true;
	@NonNull
	private final ImageView arrowView;

	private static final float COLLAPSED_ROTATION = 0.0f;
	private static final float EXPANDED_ROTATION = 180.0f;

	public CategoryHeaderViewHolder(@NonNull final View itemView) {
		super(itemView);
		headerView = (TextView) itemView.findViewById(R.id.header_textview);
		arrowView = (ImageView) itemView.findViewById(R.id.arrow_expand_imageview);
	}

	/**
	 * Binds the section title and tints the expand arrow. The arrow is hidden
	 * and click toggling is disabled when the section reports itself expanded.
	 *
	 * @param wrapper the section to show
	 */
	public void bind(@NonNull final FoodItemSection wrapper) {
		headerView.setText(wrapper.getKey());
		arrowView.setVisibility(wrapper.isExpanded() ? View.GONE : View.VISIBLE);
		AppUtils.applyColorFilter(arrowView.getDrawable(), ThemeUtils.getThemeAttributeValue(R.attr.colorPrimary, arrowView.getContext()));
		// Toggling is enabled exactly when the arrow is visible, that is when the section is not
		// expanded.
		this.expanded = !wrapper.isExpanded();
	}

	@Override
	public boolean isClickToggleEnabled() {
		return expanded;
	}

	/**
	 * Sets the rotation of the {@link #arrowView} to {@link #EXPANDED_ROTATION}
	 * or {@link #COLLAPSED_ROTATION} without animating.
	 */
	@Override
	@SuppressLint("NewApi")
	public void setExpanded(boolean animated) {
		super.setExpanded(animated);
		// The flag picks the rotation here rather than whether to animate: true gives 180 degrees,
		// false gives 0.
		if (animated)
			arrowView.setRotation(EXPANDED_ROTATION);
		else arrowView.setRotation(COLLAPSED_ROTATION);
	}

	/**
	 * Animates the rotation of the {@link #arrowView} back to {@link #COLLAPSED_ROTATION}.
	 */
	@Override
	public void onExpansionToggled(final boolean animated) {
		super.onExpansionToggled(animated);
		RotateAnimation rotate;
		// Both branches end at 0 degrees; only the starting angle differs in sign.
		if(animated)
			rotate = new RotateAnimation(EXPANDED_ROTATION,COLLAPSED_ROTATION,RotateAnimation.RELATIVE_TO_SELF,0.5f,RotateAnimation.RELATIVE_TO_SELF,0.5f);
		else
			rotate = new RotateAnimation(-EXPANDED_ROTATION,COLLAPSED_ROTATION,RotateAnimation.RELATIVE_TO_SELF,0.5f,RotateAnimation.RELATIVE_TO_SELF,0.5f);

		rotate.setDuration(200);
		// Fill-after keeps the final rotation after the 200 ms animation ends.
		rotate.setFillAfter(true);
		arrowView.startAnimation(rotate);
	}
}
