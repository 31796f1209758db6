/*
 * Turns a tab position into a condition. The item at that position in the fragment's
 * offlineOnlineTabsAdapter is looked up and passed to setCondition; for example, position 1
 * selects the adapter's second item.
 */
package com.valvaro.deals_v2.fragments;

import rx.functions.Action1;

final class DealOnlineOfflineTabAction implements Action1<Integer>{

    private final DealOnlineOfflineLandingFragment fragment;

    private DealOnlineOfflineTabAction(final DealOnlineOfflineLandingFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Integer> create(final DealOnlineOfflineLandingFragment fragment) {
        return new DealOnlineOfflineTabAction(fragment);
    }

    @Override
    public void call(final Integer position) {
        fragment.setCondition(fragment.offlineOnlineTabsAdapter
                .getItem(position));
    }

}
