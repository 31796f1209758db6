/*
 * View contract for the match list, with calls to replace the items, append more items or show a
 * single score.
 */
package com.valvaro.cricket.view;

import java.util.List;

import com.valvaro.cricket.model.CricketItem;

import in.garmefen.mvp.lce.LceView;
import modularity.core.CricketScore;

public interface MatchListView extends LceView<List<CricketItem>> {
    void showItems(List<CricketItem> data);
    void showMoreItems(List<CricketItem> data);
    void showScore(CricketScore score);
}
