/*
 * Switches the search to the mode shown on the left toggle, restyles both toggles so the left one
 * looks selected, and reloads the results.
 */
package com.library.zomato.ordering.order;

import android.view.View;
import android.widget.TextView;

import com.library.zomato.ordering.R;

class LeftModeClickListener implements View.OnClickListener {
	final RestaurantSearchFragment owner;

	LeftModeClickListener(RestaurantSearchFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// isFirstLoad and hasAdFlag act as a pair: this listener sets them to true and false, and
		// RightModeClickListener does the reverse, so each side reacts only when the other side
		// was last chosen.
		if (!owner.isFirstLoad) {
			owner.isFirstLoad = true;
			owner.hasAdFlag = false;
			// The mode comes from the left label's text: "delivery" in any case sets the delivery
			// mode values, and any other text sets the pickup mode values.
			if ("delivery"
					.equalsIgnoreCase(((TextView) owner.rootView
							.findViewById(R.id.mode_left)).getText()
							.toString())) {
				owner.preferredMode = "delivery";
				owner.isPickupMode = true;
				owner.isDeliveryMode = false;
			} else {
				owner.preferredMode = "pickup";
				owner.isPickupMode = false;
				owner.isDeliveryMode = true;
			}
			((TextView) owner.rootView.findViewById(R.id.mode_left))
					.setTextColor(owner.getResources().getColor(
							R.color.color_white));
			((TextView) owner.rootView.findViewById(R.id.mode_right))
					.setTextColor(owner.getResources().getColorStateList(
							R.color.ordersdk_z_red_feedback));

			owner.rootView.findViewById(R.id.mode_left).setBackgroundDrawable(
					owner.getResources().getDrawable(
							R.drawable.ordersdk_red_fill_round_cornered_left));
			owner.rootView.findViewById(R.id.mode_right).setBackgroundDrawable(
					owner.getResources().getDrawable(
							R.drawable.ordersdk_red_border_round_cornered_right));
			// Reloads the results with no arguments after the mode fields are set, so the new
			// preferredMode and flags are already in place for the reload.
			owner.loadWithArguments(null, true, false);
		}
	}
}
