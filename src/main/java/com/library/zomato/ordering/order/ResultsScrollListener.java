package com.library.zomato.ordering.order;

import android.widget.AbsListView;

class ResultsScrollListener implements AbsListView.OnScrollListener {
	final RestaurantSearchFragment owner;
	private int requestedAtTotal = -1;

	ResultsScrollListener(RestaurantSearchFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Stores the scroll state, not an item position, and passes it on to the image loader.
		owner.lastSelectedPosition = scrollState;
		if (owner.imageLoader != null) {
			owner.imageLoader.setState(scrollState);
		}

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
						 int visibleItemCount, int totalItemCount) {
		if (owner.currentUrl != null && owner.currentUrl.trim().length() > 0) {
			// Loads more once the last visible item is within five of the end. Remembering the
			// item count at the last request keeps this from repeating on every scroll event.
			// For example, with 30 items it fires when items up to 25 or beyond are visible.
			if ((firstVisibleItem + visibleItemCount) >= (totalItemCount - 5)
					&& (totalItemCount - 5) > 0 && !owner.isEndOfList) {
				if (totalItemCount != requestedAtTotal) {
					requestedAtTotal = totalItemCount;
					// load more
					owner.loadMoreRestaurants();
				}
			} else {
				requestedAtTotal = -1;
			}
		}
	}
}
