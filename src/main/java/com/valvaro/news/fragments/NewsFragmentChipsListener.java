/*
 * ChipSelectionListener bound to one NewsFragment. Each selection change is forwarded as a call to
 * onContentChanged without saying which chip changed, so the fragment must read the selection
 * itself.
 */
package com.valvaro.news.fragments;

import com.valvaro.news.view.chips.ChipSelectionListener;

final class NewsFragmentChipsListener implements ChipSelectionListener {

    private final NewsFragment fragment;

    private NewsFragmentChipsListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    public static ChipSelectionListener create(NewsFragment fragment) {
        return new NewsFragmentChipsListener(fragment);
    }

    @Override
    public void onSelectionChanged() {
        fragment.onContentChanged();
    }
}
