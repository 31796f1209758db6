/*
 * Keeps the last NewsContentData of the detail screen and saves it into a Bundle through Parceler.
 * On restore, apply hands it back to the view.
 */
package com.valvaro.news.mvp;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.news.data.NewsContentData;

import org.parceler.Parcels;

public class NewsDetailViewState implements RestorableViewState<NewsDetailView> {

    private static final String KEY_NEWS_DETAIL_DATA = "news_detail_data";

    private NewsContentData newsContent;

    public void setNewsContent(NewsContentData newsContent) {
        this.newsContent = newsContent;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        // Nothing is written when no content was set. restoreInstanceState then finds no key and
        // returns null.
        if (newsContent != null) {
            out.putParcelable(KEY_NEWS_DETAIL_DATA, Parcels.wrap(newsContent));
        }
    }

    @Override
    public RestorableViewState<NewsDetailView> restoreInstanceState(Bundle in) {
        if (in != null && in.containsKey(KEY_NEWS_DETAIL_DATA)) {
            newsContent = Parcels.unwrap(in.getParcelable(KEY_NEWS_DETAIL_DATA));
            return this;
        }
        return null;
    }

    /**
     * The retained flag is ignored: any held content is shown through showAnimatedData.
     */
    @Override
    public void apply(NewsDetailView view, boolean retained) {
        if (newsContent != null) {
            view.showAnimatedData(newsContent);
        }
    }

}
