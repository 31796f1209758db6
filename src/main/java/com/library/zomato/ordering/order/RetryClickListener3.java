/*
 * Retry button handler for the offline state of FilterLoadTask; it reaches the fragment through
 * the task and calls loadCuisines.
 */
package com.library.zomato.ordering.order;

import android.view.View;

class RetryClickListener3 implements View.OnClickListener {
	final FilterLoadTask owner;

	RetryClickListener3(FilterLoadTask owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.fragment.loadCuisines();
	}
}
