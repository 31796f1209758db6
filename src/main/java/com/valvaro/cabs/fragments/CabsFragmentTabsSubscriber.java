/*
 * A subscriber for CabsFragment's non-forced tabs fetch: each emission only makes the fragment
 * resubscribe through fetchTabs, and errors are ignored.
 */
package com.valvaro.cabs.fragments;

import com.valvaro.cabs.data.CabsTabsData;

class CabsFragmentTabsSubscriber extends rx.Subscriber<CabsTabsData> {
    final CabsFragment fragment;

    CabsFragmentTabsSubscriber(CabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onNext(CabsTabsData cabsTabsData) {
        fragment.fetchTabs();
    }
}
