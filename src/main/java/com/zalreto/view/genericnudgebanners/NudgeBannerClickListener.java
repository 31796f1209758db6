package com.zalreto.view.genericnudgebanners;

/**
 * Callbacks from the banner adapter for a tap and for a first display.
 */
public interface NudgeBannerClickListener {

    void onBannerClick(int position);

    void onBannerShown(int size);
}
