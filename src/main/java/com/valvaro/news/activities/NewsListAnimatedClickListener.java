package com.valvaro.news.activities;

import android.view.View;
import android.view.animation.Animation;

/**
 * Click listener that plays the FTUE hide animation (NewsListActivity.startFtueHideAnimation).
 */
final class NewsListAnimatedClickListener implements View.OnClickListener {
    private final View ftueContainer;
    private final Animation animation;

    private NewsListAnimatedClickListener(View ftueContainer, Animation animation) {
        this.ftueContainer = ftueContainer;
        this.animation = animation;
    }

    static View.OnClickListener create(View ftueContainer, Animation animation) {
        return new NewsListAnimatedClickListener(ftueContainer, animation);
    }

    @Override
    public void onClick(View v) {
        NewsListActivity.startFtueHideAnimation(ftueContainer, animation, v);
    }
}
