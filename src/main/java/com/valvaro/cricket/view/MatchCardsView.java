/*
 * View contract for arrays of match cards, with a call to select a card by position.
 */
package com.valvaro.cricket.view;

import com.valvaro.cricket.model.CricketMatchCards;

import in.garmefen.mvp.lce.LceView;

public interface MatchCardsView extends LceView<CricketMatchCards[]> {
    void selectCard(int position);
}
