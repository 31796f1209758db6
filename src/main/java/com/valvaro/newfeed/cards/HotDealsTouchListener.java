/*
 * Turns raw touches on the deals area into a deal-open action. A press stores its start point in
 * the card's shared touchStart. Release or cancel then decides whether to track a click and call
 * openDealAction(10). Every path resets the start to (0, 0), which means no press is pending.
 */
package com.valvaro.newfeed.cards;

import android.view.MotionEvent;
import android.view.View;

import com.valvaro.feed.R2;
import com.valvaro.newfeed.data.HotDealsFeed;

final class HotDealsTouchListener implements View.OnTouchListener {

    private final HotDealsCardView hotDealsCard;

    private HotDealsTouchListener(final HotDealsCardView hotDealsCard) {
        this.hotDealsCard = hotDealsCard;
    }

    public static View.OnTouchListener of(final HotDealsCardView hotDealsCard) {
        return new HotDealsTouchListener(hotDealsCard);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // No start point is stored when there is no bound feed or no deals, so the release
                // that follows cannot open anything.
                if (hotDealsCard.feedItem == null || ((HotDealsFeed) hotDealsCard.feedItem).data.hotDeals == null ||
                        ((HotDealsFeed) hotDealsCard.feedItem).data.hotDeals.length == 0)
                    break;
                hotDealsCard.touchStart.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                if (hotDealsCard.touchStart.x != 0 && hotDealsCard.touchStart.y != 0) {
                    hotDealsCard.trackEvent(R2.StringIds.tz_hot_deals_card_clicked);
                    hotDealsCard.openDealAction(10);
                    hotDealsCard.touchStart.set(0, 0);
                    break;
                }
                // falls through to the cancel handling
            case MotionEvent.ACTION_CANCEL:
                // Reached on cancel, or on a release with no stored start. It opens the deal only
                // when the pointer ends more than 20 pixels left of the start: a start x of 150
                // and an end x of 120 gives 30, which opens it.
                if ((hotDealsCard.touchStart.x - event.getX()) > 20) {
                    hotDealsCard.trackEvent(R2.StringIds.tz_hot_deals_card_clicked);
                    hotDealsCard.openDealAction(10);
                }
                hotDealsCard.touchStart.set(0, 0);
                break;
        }
        // Returning true consumes every event; this is what lets the listener receive the UP or
        // CANCEL that follows a DOWN.
        return true;
    }
}
