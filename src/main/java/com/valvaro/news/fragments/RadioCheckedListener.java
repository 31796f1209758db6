/*
 * Forwards each checked change of a RadioGroup to NewsFragment.onRadioChecked. The group, the new
 * checked id and the fragment stored at creation go with it.
 */
package com.valvaro.news.fragments;

import android.widget.RadioGroup;

final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private final NewsFragment fragment;

    private RadioCheckedListener(final NewsFragment newsFragment) {
        this.fragment = newsFragment;
    }

    public static RadioGroup.OnCheckedChangeListener create(final NewsFragment newsFragment) {
        return new RadioCheckedListener(newsFragment);
    }

    @Override
    public void onCheckedChanged(final RadioGroup radioGroup, final int n) {
        // Android passes -1 as the id when the group's selection is cleared.
        NewsFragment.onRadioChecked(this.fragment, radioGroup, n);
    }
}
