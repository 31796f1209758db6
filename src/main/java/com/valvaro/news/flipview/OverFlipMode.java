package com.valvaro.news.flipview;

/**
 * What a FlipView shows when the user pulls past its first or last page: GLOW tints the edge,
 * RUBBER_BAND lets the page follow the finger a little and spring back.
 */
public enum OverFlipMode {
    GLOW, RUBBER_BAND
}
