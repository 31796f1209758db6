/*
 * Callback through which a CricketScore update is delivered to a listener.
 */
package com.valvaro.cricket;

import modularity.core.CricketScore;

public interface CricketScoreListener {
    void onScoreUpdated(CricketScore cricketScores);
}
