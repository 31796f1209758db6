package com.valvaro.newfeed.cards;

import android.app.ActivityOptions;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalreto.view.TextView;
import com.valvaro.feed.R2;
import com.valvaro.newfeed.BaseFeedCardView;
import com.valvaro.newfeed.FeedAdapter;
import com.valvaro.newfeed.listeners.FeedNavigator;
import com.valvaro.newfeed.listeners.FeedUpdateHandler;

import modularity.core.Feed;
import modularity.core.NewsFeed;
import rx.Subscriber;

/**
 * Feed card for news (card type 1): the first two stories, each an image and a title. A tap on a
 * story or on the action button opens the news screen (action 4) with the two images as shared
 * elements.
 */
public class CabCardHolder extends FeedCardView<NewsFeed> {

    private final Context context;
    private final ImageView[] storyImages = new ImageView[2];
    private final TextView[] storyTitles = new TextView[2];

    public CabCardHolder(Context context, FeedAdapter adapter, View itemView, FeedUpdateHandler updateHandler,
                         FeedNavigator navigator, Subscriber deepLinkRelay) {
        super(adapter, itemView, updateHandler, navigator, deepLinkRelay);
        this.context = context;
        storyImages[0] = (ImageView) itemView.findViewById(R2.ViewIds.news_view1);
        storyImages[1] = (ImageView) itemView.findViewById(R2.ViewIds.news_view2);
        storyTitles[0] = (TextView) itemView.findViewById(R2.ViewIds.news_title1);
        storyTitles[1] = (TextView) itemView.findViewById(R2.ViewIds.news_title2);
        for (int i = 0; i < storyImages.length; i++) {
            storyImages[i].setOnClickListener(this);
            storyTitles[i].setOnClickListener(this);
        }
    }

    @Override
    protected String getCardName() {
        return "FeedNewsCardView";
    }

    @Override
    public void bind(NewsFeed feed) {
        super.bind(feed);
        loadIcon(R2.IconIds.tz_feed_card_news);
        int count = feed.data == null || feed.data.news == null ? 0 : feed.data.news.size();
        // Slots without a story are hidden, so a one-story card shows a single row.
        for (int i = 0; i < storyImages.length; i++) {
            int visibility = i < count ? View.VISIBLE : View.GONE;
            storyImages[i].setVisibility(visibility);
            storyTitles[i].setVisibility(visibility);
            if (i < count) {
                NewsFeed.Data.Article article = feed.data.news.get(i);
                storyTitles[i].setText(article.title);
                Glide.with(context).load(article.imageUrl).into(storyImages[i]);
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R2.ViewIds.news_view1 || id == R2.ViewIds.news_view2
                || id == R2.ViewIds.news_title1 || id == R2.ViewIds.news_title2) {
            openNews();
        }
    }

    @Override
    protected void onCtaClicked(Feed.CallToAction2 action) {
        openNews();
    }

    private void openNews() {
        // The news screen needs at least one story.
        if (feedItem.data == null || feedItem.data.news == null || feedItem.data.news.isEmpty()) {
            return;
        }
        emitDeepLink(new BaseFeedCardView<ActivityOptions, NewsFeed>(4, itemView, feedItem, this));
    }
}
