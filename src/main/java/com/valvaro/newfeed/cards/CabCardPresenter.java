package com.valvaro.newfeed.cards;

import android.app.ActivityOptions;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalreto.view.TextView;
import com.valvaro.feed.R2;
import com.valvaro.newfeed.BaseFeedCardView;
import com.valvaro.newfeed.FeedAdapter;
import com.valvaro.newfeed.listeners.FeedNavigator;
import com.valvaro.newfeed.listeners.FeedUpdateHandler;

import modularity.core.Feed;
import modularity.core.HoroscopeFeed;
import modularity.core.SunsignContent;
import rx.Subscriber;

/**
 * Feed card for the horoscope (card type 20). It shows one reading of the user's sun sign at a
 * time; "next" fades the reading out and, when the fade ends, refresh shows the following one.
 * A tap on the reading opens the horoscope carousel (action 1); the action button asks for the
 * sun sign (action 7).
 */
public class CabCardPresenter extends FeedCardView<HoroscopeFeed> {

    private static final long FADE_MILLIS = 250;

    private final ImageView image;
    private final TextView title;
    private final TextView description;
    private final View next;
    private int contentIndex;

    public CabCardPresenter(FeedAdapter adapter, View itemView, FeedUpdateHandler updateHandler,
                            FeedNavigator navigator, Subscriber deepLinkRelay) {
        super(adapter, itemView, updateHandler, navigator, deepLinkRelay);
        image = (ImageView) itemView.findViewById(R2.ViewIds.horoscope_image);
        title = (TextView) itemView.findViewById(R2.ViewIds.horoscope_title);
        description = (TextView) itemView.findViewById(R2.ViewIds.horoscope_description);
        next = itemView.findViewById(R2.ViewIds.horoscope_next);
        image.setOnClickListener(this);
        description.setOnClickListener(this);
        next.setOnClickListener(this);
    }

    @Override
    protected String getCardName() {
        return "FeedHoroscopeCardView";
    }

    @Override
    public void bind(HoroscopeFeed feed) {
        super.bind(feed);
        contentIndex = 0;
        showContent();
    }

    /**
     * Shows the next reading; called when the fade-out started by "next" ends.
     */
    void refresh() {
        SunsignContent[] contents = contents();
        if (contents.length > 0) {
            contentIndex = (contentIndex + 1) % contents.length;
        }
        showContent();
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(FADE_MILLIS);
        description.startAnimation(fadeIn);
    }

    private SunsignContent[] contents() {
        if (feedItem == null || feedItem.data == null || feedItem.data.sunsignContents == null) {
            return new SunsignContent[0];
        }
        return feedItem.data.sunsignContents;
    }

    private void showContent() {
        SunsignContent[] contents = contents();
        // Without a reading the card shows its hint, which asks the user to pick a sign.
        if (contents.length == 0) {
            title.setVisibility(View.GONE);
            image.setVisibility(View.GONE);
            next.setVisibility(View.GONE);
            description.setText(feedItem == null || feedItem.data == null ? null : feedItem.data.hintText);
            return;
        }
        SunsignContent content = contents[contentIndex];
        title.setVisibility(View.VISIBLE);
        title.setText(content.title);
        description.setText(content.description);
        next.setVisibility(contents.length > 1 ? View.VISIBLE : View.GONE);
        if (content.imageUrl != null) {
            image.setVisibility(View.VISIBLE);
            Glide.with(itemView.getContext()).load(content.imageUrl).into(image);
        } else {
            image.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R2.ViewIds.horoscope_next) {
            AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
            fadeOut.setDuration(FADE_MILLIS);
            fadeOut.setAnimationListener(new CabCardAnimationListener(this));
            description.startAnimation(fadeOut);
        } else if (id == R2.ViewIds.horoscope_image || id == R2.ViewIds.horoscope_description) {
            emitDeepLink(new BaseFeedCardView<ActivityOptions, HoroscopeFeed>(1, itemView, feedItem, this));
        }
    }

    @Override
    protected void onCtaClicked(Feed.CallToAction2 action) {
        emitDeepLink(new BaseFeedCardView<Integer, HoroscopeFeed>(7, itemView, feedItem, this));
    }
}
