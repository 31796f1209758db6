/*
 * Adapts ViewTimeTracker to MediaContent items for a given RecyclerView and LinearLayoutManager.
 * onFlush receives the tracked items and does nothing with them. FeedSectionInfo maps JSON fields
 * id, cat_id and sec to article id, category id and section, with a no-argument constructor that
 * Gson can use.
 */
package com.valvaro.newfeed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.annotations.SerializedName;
import com.valvaro.newfeed.data.MediaContent;

import java.util.List;

import modularity.core.ViewTimeTracker;

public class MediaFeedAdapter extends ViewTimeTracker<MediaContent> {

    public MediaFeedAdapter(final RecyclerView rv, final LinearLayoutManager lm) {
        super(rv, lm);
    }

    @Override
    protected void onFlush(final List<ViewTimeTracker<MediaContent>.TrackedItem> artices) {


    }


    private static class FeedSectionInfo {

        @SerializedName("id")
        private int articleId;

        @SerializedName("cat_id")
        private int categoryId;

        @SerializedName("sec")
        private int section;

        private FeedSectionInfo(int articleId, int categoryId, int section) {
            this.articleId = articleId;
            this.categoryId = categoryId;
            this.section = section;
        }

        private FeedSectionInfo() {
        }
    }
}
