/*
 * Switches the search to the mode shown on the right toggle, restyles both toggles so the right
 * one looks selected, and reloads the results.
 */
package com.library.zomato.ordering.order;

import android.view.View;
import android.widget.TextView;

import com.library.zomato.ordering.R;

class RightModeClickListener implements View.OnClickListener {
	final RestaurantSearchFragment owner;

	RightModeClickListener(RestaurantSearchFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Mirrors LeftModeClickListener: it acts only when hasAdFlag is false and then flips both
		// flags, so repeated taps on the same side do nothing.
		if (!owner.hasAdFlag) {
			owner.isFirstLoad = false;
			owner.hasAdFlag = true;
			// The mode comes from the right label's text: "delivery" in any case sets the delivery
			// mode values, and any other text sets the pickup mode values.
			if ("delivery"
					.equalsIgnoreCase(((TextView) owner.rootView
							.findViewById(R.id.mode_right)).getText()
							.toString())) {
				owner.preferredMode = "delivery";
				owner.isPickupMode = true;
				owner.isDeliveryMode = false;
			} else {
				owner.preferredMode = "pickup";
				owner.isPickupMode = false;
				owner.isDeliveryMode = true;
			}
			((TextView) owner.rootView.findViewById(R.id.mode_right))
					.setTextColor(owner.getResources()
							.getColor(R.color.color_white));
			((TextView) owner.rootView.findViewById(R.id.mode_left))
					.setTextColor(owner.getResources().getColorStateList(
							R.color.ordersdk_z_red_feedback));
			owner.rootView.findViewById(R.id.mode_right).setBackgroundDrawable(
					owner.getResources().getDrawable(
							R.drawable.ordersdk_red_fill_round_cornered_right));
			owner.rootView.findViewById(R.id.mode_left).setBackgroundDrawable(
					owner.getResources().getDrawable(
							R.drawable.ordersdk_red_border_round_cornered_left));

			owner.loadWithArguments(null, true, false);
		}
	}
}
