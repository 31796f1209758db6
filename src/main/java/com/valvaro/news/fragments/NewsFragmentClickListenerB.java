/*
 * Click listener bound to one NewsFragment. It forwards each click, together with the clicked
 * view, to onCancelSearchButtonClick.
 */
package com.valvaro.news.fragments;

import android.view.View;

final class NewsFragmentClickListenerB implements View.OnClickListener {

    private final NewsFragment fragment;

    private NewsFragmentClickListenerB(NewsFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(NewsFragment fragment) {
        return new NewsFragmentClickListenerB(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.onCancelSearchButtonClick(v);
    }
}
