/*
 * Cricket feed card that takes all its layout and behavior from SportsFeedCardView and only
 * supplies its card name, FeedCricketCardView, which is used to identify the card.
 */
package com.valvaro.newfeed.cards;

import android.view.View;

import com.valvaro.newfeed.FeedAdapter;
import com.valvaro.newfeed.listeners.FeedNavigator;
import com.valvaro.newfeed.listeners.FeedUpdateHandler;

public class CricketCardView extends SportsFeedCardView {


    public CricketCardView( FeedAdapter adapter, View itemView, FeedUpdateHandler cardActionListener, FeedNavigator cardClickListener, rx.Subscriber deepLinkRelay) {
        super(adapter, itemView, cardActionListener, cardClickListener, deepLinkRelay);
    }

    @Override
    protected String getCardName() {
        return "FeedCricketCardView";
    }
}
