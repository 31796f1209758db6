/*
 * Each tab gets its own listener holding its index, and a click selects that page, which drives
 * the pager's page-change callbacks.
 */
package com.library.zomato.ordering.ui;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final ZomatoPagerTabs tabs;
    final int position;

    TabClickListener(ZomatoPagerTabs tabs, int position) {
        this.tabs = tabs;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.tabs.viewPager.setCurrentItem(position);
    }
}
