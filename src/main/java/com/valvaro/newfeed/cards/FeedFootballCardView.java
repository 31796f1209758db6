/*
 * Adds no behaviour to SportsFeedCardView beyond a fixed card name: the constructor passes the
 * adapter, card view, update handler, navigator and scroll subscriber unchanged to the parent.
 */
package com.valvaro.newfeed.cards;

import android.view.View;
import com.valvaro.newfeed.FeedAdapter;
import com.valvaro.newfeed.listeners.FeedNavigator;
import com.valvaro.newfeed.listeners.FeedUpdateHandler;
import rx.Subscriber;

public class FeedFootballCardView extends SportsFeedCardView {

    public FeedFootballCardView( final FeedAdapter adapter,
            final View cardView,
            final FeedUpdateHandler updateHandler,
            final FeedNavigator navigator,
            final Subscriber discreteScrollViewSubscriber ) {
        super( adapter, cardView, updateHandler, navigator, discreteScrollViewSubscriber );
    }

    /**
     * A literal rather than a lookup, so renaming the class leaves this value unchanged.
     */
    @Override protected String getCardName() {
        return "FeedFootballCardView";
    }
}
