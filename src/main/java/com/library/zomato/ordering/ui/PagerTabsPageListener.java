/*
 * Keeps ZomatoPagerTabs in step with its ViewPager. During a swipe it records the position and
 * offset, scrolls the tab strip and redraws. Every callback is also forwarded to the optional
 * delegate listener.
 */
package com.library.zomato.ordering.ui;

import android.support.v4.view.ViewPager;

class PagerTabsPageListener implements ViewPager.OnPageChangeListener {
    final ZomatoPagerTabs tabs;

    PagerTabsPageListener(ZomatoPagerTabs tabs) {
        this.tabs = tabs;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.tabs.currentPosition = position;
        this.tabs.currentPositionOffset = positionOffset;

        // The scroll offset is the swiped fraction of the current tab's width; for example, offset
        // 0.5 on a 200 px tab scrolls 100 px past it.
        this.tabs.scrollToChild(position, (int)(positionOffset * this.tabs.tabsContainer.getChildAt(position).getWidth()));

        this.tabs.invalidate();

        if (this.tabs.delegatePageListener != null) {
            this.tabs.delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // State 0 is ViewPager.SCROLL_STATE_IDLE, so once the pager settles the strip snaps to the
        // selected tab with no offset.
        if (state == 0) {
            this.tabs.scrollToChild(this.tabs.viewPager.getCurrentItem(), 0);
        }

        if (this.tabs.delegatePageListener != null) {
            this.tabs.delegatePageListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (this.tabs.delegatePageListener != null) {
            this.tabs.delegatePageListener.onPageSelected(position);
        }
    }
}
