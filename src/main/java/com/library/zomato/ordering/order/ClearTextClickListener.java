/*
 * Clears the restaurant search field when tapped. Setting empty text fires any TextWatcher
 * attached to that field, so search state reacts as if the user deleted the text.
 */
package com.library.zomato.ordering.order;

import android.view.View;
import android.widget.EditText;

import com.library.zomato.ordering.R;

class ClearTextClickListener implements View.OnClickListener {
	final RestaurantSearchFragment owner;

	ClearTextClickListener(RestaurantSearchFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		((EditText) owner.contentView
				.findViewById(R.id.restaurant_selection_edit_text))
				.setText("");
	}
}
