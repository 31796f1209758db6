/*
 * Callback that receives a scroll view's new and previous scroll offsets.
 */
package com.zalreto.widget;

public interface ScrollViewListener {
    void onScrolled(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
}
