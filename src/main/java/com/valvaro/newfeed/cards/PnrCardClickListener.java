/*
 * Routes a click on the card's update area to PnrFeedCardView.subscribeRefresh, holding the card
 * so a static factory can hand out the listener.
 */
package com.valvaro.newfeed.cards;

import android.view.View;

final class PnrCardClickListener implements View.OnClickListener
{
    private final PnrFeedCardView card;
    private PnrCardClickListener(PnrFeedCardView card)
    {
        this.card = card;
    }

    public static View.OnClickListener create(PnrFeedCardView card)
    {
        return new PnrCardClickListener(card);
    }

    @Override
    public void onClick(View v) {
        card.subscribeRefresh();
    }
}
