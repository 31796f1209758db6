/*
 * Detail-screen view contract that adds showing a text size and a poll result to the LceView
 * callbacks.
 */
package com.valvaro.news.mvp;

import com.valvaro.news.data.NewsContentData;
import com.valvaro.news.data.Poll;

import in.garmefen.mvp.lce.LceView;

public interface NewsDetailView extends LceView<NewsContentData> {

    void showTextSize(int textSize);

    void showPollResult(int pos, Poll poll, int fontSize);

}
