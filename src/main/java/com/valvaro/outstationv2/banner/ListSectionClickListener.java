/*
 * Click listener that flips a ListSectionViewHolder between its collapsed and expanded states;
 * instances come only from the static create factory, because the constructor is private.
 */
package com.valvaro.outstationv2.banner;

import android.view.View;

final class ListSectionClickListener implements View.OnClickListener {
    private final ListSectionViewHolder section;

    private ListSectionClickListener(ListSectionViewHolder section) {
        this.section = section;
    }

    public static View.OnClickListener create(ListSectionViewHolder section) {
        return new ListSectionClickListener(section);
    }

    @Override
    public void onClick(View v) {
        this.section.toggle();
    }
}
