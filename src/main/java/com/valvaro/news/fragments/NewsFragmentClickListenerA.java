/*
 * Click listener bound to one NewsFragment. It forwards each click, together with the clicked
 * view, to onSearchClick.
 */
package com.valvaro.news.fragments;

import android.view.View;

final class NewsFragmentClickListenerA implements View.OnClickListener {

    private final NewsFragment fragment;

    private NewsFragmentClickListenerA(NewsFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(NewsFragment fragment) {
        return new NewsFragmentClickListenerA(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.onSearchClick(v);
    }
}
