/*
 * Turns a view click into a call to NewsFragment.onCategoryClick. It passes the fragment and
 * category array captured when create built the listener, plus the clicked view.
 */
package com.valvaro.news.fragments;

import android.view.View;

import modularity.core.NewsCategory;

final class CategoryClickListener implements View.OnClickListener {
    private final NewsFragment fragment;
    /**
     * The constructor stores the array reference as given, so later changes to its elements show
     * up in later clicks.
     */
    private final NewsCategory[] categories;

    private CategoryClickListener(final NewsFragment newsFragment, final NewsCategory[] arr) {
        this.fragment = newsFragment;
        this.categories = arr;
    }

    public static View.OnClickListener create(final NewsFragment newsFragment, final NewsCategory[] arr) {
        return new CategoryClickListener(newsFragment, arr);
    }

    @Override
    public void onClick(final View view) {
        NewsFragment.onCategoryClick(this.fragment, this.categories, view);
    }
}
