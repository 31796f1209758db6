/*
 * Reacts to each edit of the search field. It shows or hides the clear button, then either starts
 * a search task or returns to the cached list when the field is empty. Queries shorter than two
 * trimmed characters start nothing.
 */
package com.library.zomato.ordering.order;

import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.library.zomato.ordering.R;

class SearchTextWatcher2 implements TextWatcher {
	final RestaurantSearchFragment owner;

	SearchTextWatcher2(RestaurantSearchFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		String text = s.toString();
		// resIds holds the raw, untrimmed text, although every check below uses the trimmed
		// length.
		owner.resIds = s.toString();
		if (text.trim().length() > 0) {
			owner.contentView.findViewById(R.id.clear_button)
					.setVisibility(View.VISIBLE);

		} else {
			owner.contentView.findViewById(R.id.clear_button)
					.setVisibility(View.GONE);
		}
		if (text.trim().length() > 0) {
			if (text.trim().length() > 0 && text.trim().length() < 2) {
				// wait for at least two characters
			} else {
				// When isLoadingMore is set, searches go through SearchItem tasks stored in
				// owner.searchItems at pageIndex, which alternates between 0 and 1.
				if (owner.isLoadingMore) {
					// A live task in the current slot is cancelled and removed before the new one
					// is inserted there. Starting from an empty list: slot 0 is added, then slot
					// 1; the third edit cancels and replaces slot 0.
					if (owner.pageIndex < owner.searchItems.size()
							&& owner.searchItems.get(owner.pageIndex) != null) {
						if (owner.searchItems.get(owner.pageIndex).getStatus() != AsyncTask.Status.FINISHED) {
							owner.searchItems.get(owner.pageIndex).cancel(true);
						}
						owner.searchItems.remove(owner.pageIndex);
					} else if (owner.pageIndex > owner.searchItems.size()) {
						owner.pageIndex = owner.searchItems.size();
					}
					SearchItem task = new SearchItem(owner,
							s.toString(), owner.pageIndex);
					owner.searchItems.add(owner.pageIndex,
							task);
					task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
							new Void[] {});
					owner.pageIndex = (owner.pageIndex + 1) % 2;
				} else {
					// Outside load-more mode, each qualifying edit starts a SearchSuggestionsTask
					// with the text and "false".
					owner.usingCachedList = false;
					SearchSuggestionsTask loader = new SearchSuggestionsTask(owner);
					loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
							new String[] { s.toString(), "false" });
				}
			}
		} else {
			owner.usingCachedList = true;
			// The argument is true unless searchSections exists and is empty; for example, null or
			// three sections give true, and an empty list gives false.
			owner.resetAndReload(owner.searchSections == null
					|| owner.searchSections.size() != 0);
		}
	}
}
