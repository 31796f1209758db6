/*
 * Holds string tab keys whose values match CricketApi's summary, scorecard and playingxi path
 * segments.
 */
package com.valvaro.cricket.constants;

public @interface SeriesTab {

    String SUMMARY = "summary";
    String SCORECARD = "scorecard";
    String PLAYING_XI = "playingxi";
}
