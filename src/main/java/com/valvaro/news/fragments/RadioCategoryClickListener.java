/*
 * Click listener that forwards to NewsFragment.onRadioCategoryClick with a RadioGroup, a
 * NewsCategory array and an AppCompatActivity, all captured when create built it, plus the clicked
 * view. The group and array are stored by reference. The handler therefore receives the live
 * objects as they stand at click time, not a snapshot from creation.
 */
package com.valvaro.news.fragments;

import android.view.View;
import android.widget.RadioGroup;

import modularity.core.NewsCategory;

final class RadioCategoryClickListener implements View.OnClickListener {
    private final NewsFragment fragment;
    private final RadioGroup group;
    private final NewsCategory[] categories;
    private final android.support.v7.app.AppCompatActivity dialog;

    private RadioCategoryClickListener(final NewsFragment newsFragment, final RadioGroup radioGroup, final NewsCategory[] arr, final android.support.v7.app.AppCompatActivity dialog) {
        this.fragment = newsFragment;
        this.group = radioGroup;
        this.categories = arr;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(final NewsFragment newsFragment, final RadioGroup radioGroup, final NewsCategory[] arr, final android.support.v7.app.AppCompatActivity dialog) {
        return new RadioCategoryClickListener(newsFragment, radioGroup, arr, dialog);
    }

    @Override
    public void onClick(final View view) {
        NewsFragment.onRadioCategoryClick(this.fragment, this.group, this.categories, this.dialog, view);
    }
}
