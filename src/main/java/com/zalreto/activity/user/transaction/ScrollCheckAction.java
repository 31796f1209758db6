/*
 * Scroll callback that triggers the fragment's next page request. It reads the fragment's
 * package-visible canLoadMore flag and layout manager directly.
 */
package com.zalreto.activity.user.transaction;

import rx.functions.Action1;

final class ScrollCheckAction implements Action1 {

    private final UserTransactionsHistoryFragment fragment;

    private ScrollCheckAction(UserTransactionsHistoryFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(UserTransactionsHistoryFragment fragment) {
        return new ScrollCheckAction(fragment);
    }

    // Requests the next page once the list has been scrolled to its end.
    @Override
    public void call(Object o) {
        Void ignored = (Void) o;
        if (fragment.canLoadMore) {
            int lastInScreen = fragment.layoutManager.getItemCount();
            // The zero check skips an empty list. For example, 20 items with the first visible at
            // position 12 and 8 children on screen gives 12 + 8 = 20, so the last row is visible.
            if (lastInScreen != 0 && fragment.layoutManager.findFirstVisibleItemPosition() + fragment.layoutManager.getChildCount() == lastInScreen) {
                fragment.loadNextPage();
            }
        }
    }
}
