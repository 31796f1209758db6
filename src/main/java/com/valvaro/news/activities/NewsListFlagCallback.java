package com.valvaro.news.activities;

import android.view.View;
import android.view.animation.Animation;

import rx.functions.Action1;

/**
 * Rx callback that shows the FTUE container once its delay has passed (NewsListActivity.showFtueContainer).
 */
final class NewsListFlagCallback implements Action1<Boolean> {
    private final View ftueContainer;
    private final Animation animation;

    private NewsListFlagCallback(View ftueContainer, Animation animation) {
        this.ftueContainer = ftueContainer;
        this.animation = animation;
    }

    static Action1<Boolean> create(View ftueContainer, Animation animation) {
        return new NewsListFlagCallback(ftueContainer, animation);
    }

    @Override
    public void call(Boolean flag) {
        NewsListActivity.showFtueContainer(ftueContainer, animation, flag);
    }
}
