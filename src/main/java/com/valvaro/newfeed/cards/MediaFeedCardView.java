package com.valvaro.newfeed.cards;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalreto.view.TextView;
import com.valvaro.feed.R2;
import com.valvaro.newfeed.BaseFeedCardView;
import com.valvaro.newfeed.FeedAdapter;
import com.valvaro.newfeed.data.MediaContent;
import com.valvaro.newfeed.data.MediaFeed;
import com.valvaro.newfeed.listeners.FeedNavigator;
import com.valvaro.newfeed.listeners.FeedUpdateHandler;

import modularity.core.Feed;
import rx.Subscriber;

/**
 * Feed card for social media (card type 19): the first item's image and text. A tap opens the
 * media screen (action 3) at that item.
 */
public class MediaFeedCardView extends FeedCardView<MediaFeed> {

    private final ImageView mediaImage;
    private final TextView mediaDescription;

    public MediaFeedCardView(FeedAdapter adapter, View itemView, FeedUpdateHandler updateHandler,
                             FeedNavigator navigator, Subscriber deepLinkRelay) {
        super(adapter, itemView, updateHandler, navigator, deepLinkRelay);
        mediaImage = (ImageView) itemView.findViewById(R2.ViewIds.media_image);
        mediaDescription = (TextView) itemView.findViewById(R2.ViewIds.media_description);
        mediaImage.setOnClickListener(this);
        mediaDescription.setOnClickListener(this);
    }

    @Override
    protected String getCardName() {
        return "FeedMediaCardView";
    }

    @Override
    public void bind(MediaFeed feed) {
        super.bind(feed);
        MediaContent first = firstContent();
        int visibility = first == null ? View.GONE : View.VISIBLE;
        mediaImage.setVisibility(visibility);
        mediaDescription.setVisibility(visibility);
        if (first != null) {
            mediaDescription.setText(first.description);
            Glide.with(itemView.getContext()).load(first.imageUrl).into(mediaImage);
        }
    }

    private MediaContent firstContent() {
        if (feedItem == null || feedItem.data == null || feedItem.data.mediaContent == null
                || feedItem.data.mediaContent.length == 0) {
            return null;
        }
        return feedItem.data.mediaContent[0];
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R2.ViewIds.media_image || id == R2.ViewIds.media_description) {
            openMedia();
        }
    }

    @Override
    protected void onCtaClicked(Feed.CallToAction2 action) {
        openMedia();
    }

    private void openMedia() {
        MediaContent first = firstContent();
        BaseFeedCardView<Integer, MediaFeed> view = new BaseFeedCardView<>(3, itemView, feedItem, this);
        // The payload is the article the media screen opens at; 0 opens it at the start.
        view.setPosition(first == null ? 0 : first.id);
        emitDeepLink(view);
    }
}
