package com.valvaro.news.view.chips;

import android.graphics.Color;

/**
 * Look of a chip in its selected and unselected states; every setter returns this for chaining.
 */
public class ChipStyle {

    String typeface;
    float alpha = 1f;
    float pressedAlpha = 1f;
    float strokeWidth = 1f;
    float selectedStrokeWidth = 1f;
    int backgroundColor = Color.WHITE;
    int textColor = Color.BLACK;
    int strokeColor = Color.BLACK;
    int selectedBackgroundColor = Color.DKGRAY;
    int selectedTextColor = Color.WHITE;
    int selectedStrokeColor = Color.DKGRAY;

    public ChipStyle typeface(String typeface) {
        this.typeface = typeface;
        return this;
    }

    public ChipStyle alpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    public ChipStyle pressedAlpha(float pressedAlpha) {
        this.pressedAlpha = pressedAlpha;
        return this;
    }

    public ChipStyle strokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public ChipStyle selectedStrokeWidth(float selectedStrokeWidth) {
        this.selectedStrokeWidth = selectedStrokeWidth;
        return this;
    }

    public ChipStyle backgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public ChipStyle unselectedBackgroundColor(int color) {
        return backgroundColor(color);
    }

    public ChipStyle textColor(int color) {
        this.textColor = color;
        return this;
    }

    public ChipStyle unselectedTextColor(int color) {
        return textColor(color);
    }

    public ChipStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public ChipStyle unselectedStrokeColor(int color) {
        return strokeColor(color);
    }

    public ChipStyle selectedBackgroundColor(int color) {
        this.selectedBackgroundColor = color;
        return this;
    }

    public ChipStyle selectedTextColor(int color) {
        this.selectedTextColor = color;
        return this;
    }

    public ChipStyle selectedStrokeColor(int color) {
        this.selectedStrokeColor = color;
        return this;
    }
}
