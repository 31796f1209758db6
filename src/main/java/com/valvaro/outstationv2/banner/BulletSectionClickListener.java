/*
 * Click listener that flips a TripBulletSectionViewHolder between its collapsed and expanded
 * states; instances come only from the static create factory, because the constructor is private.
 */
package com.valvaro.outstationv2.banner;

import android.view.View;

final class BulletSectionClickListener implements View.OnClickListener {
    private final TripBulletSectionViewHolder section;

    private BulletSectionClickListener(TripBulletSectionViewHolder section) {
        this.section = section;
    }

    public static View.OnClickListener create(TripBulletSectionViewHolder section) {
        return new BulletSectionClickListener(section);
    }

    @Override
    public void onClick(View v) {
        this.section.toggle();
    }
}
