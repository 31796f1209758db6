/*
 * View contract for scorecard screens, with separate calls to show a list of scorecard items and a
 * single score.
 */
package com.valvaro.cricket.view;

import com.valvaro.cricket.model.ScorecardItem;

import java.util.List;

import in.garmefen.mvp.lce.LceView;
import modularity.core.CricketScore;

public interface ScorecardView extends LceView<List<ScorecardItem>> {
    void showScorecard(List<ScorecardItem> scores);
    void showScore(CricketScore score);
}
