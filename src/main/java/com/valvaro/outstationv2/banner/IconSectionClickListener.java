/*
 * Click listener that flips an IconSectionViewHolder between its collapsed and expanded states;
 * instances come only from the static create factory, because the constructor is private.
 */
package com.valvaro.outstationv2.banner;

import android.view.View;

final class IconSectionClickListener implements View.OnClickListener {
    private final IconSectionViewHolder section;

    private IconSectionClickListener(IconSectionViewHolder section) {
        this.section = section;
    }

    public static View.OnClickListener create(IconSectionViewHolder section) {
        return new IconSectionClickListener(section);
    }

    @Override
    public void onClick(View v) {
        this.section.toggle();
    }
}
