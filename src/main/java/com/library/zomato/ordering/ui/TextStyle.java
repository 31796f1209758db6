/*
 * Named text style presets, from hero and title sizes down to micro, plus a custom option.
 */
package com.library.zomato.ordering.ui;

public enum TextStyle {
    HERO,
    PRIMARY,
    SUBTEXT,
    BODY,
    TITLE,
    SECTION_HEADER,
    SECTION_HEADER_WITHOUT_STROKE,
    OVERLAY,
    TINY,
    TINIER,
    UNDERLINE,
    WEEK_BADGE,
    CUSTOM,
    CAPTION,
    MICRO,
    BUTTON_TEXT,
    SUBTEXT_LOWERCASE
}
