/*
 * Runs a restaurant search when the keyboard's search action is pressed, storing the query on the
 * fragment and starting a SearchSuggestionsTask with it.
 */
package com.library.zomato.ordering.order;

import android.os.AsyncTask;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchActionListener implements TextView.OnEditorActionListener {
	final RestaurantSearchFragment owner;

	SearchActionListener(RestaurantSearchFragment owner) {
		this.owner = owner;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled = false;
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			owner.hideKeyboard();
			owner.resIds = v.getText().toString();
			// The text is not trimmed, so a query of only spaces still starts a search, while an
			// empty field starts none.
			if (owner.resIds.length() > 0) {
				owner.usingCachedList = false;
				SearchSuggestionsTask loader = new SearchSuggestionsTask(owner);
				loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
						new String[] { owner.resIds });
			}
			// The search action counts as handled even when no search started, so the keyboard
			// does not run its default action; any other action returns false.
			handled = true;
		}
		return handled;
	}
}
