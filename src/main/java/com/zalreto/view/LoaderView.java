/*
 * Calls shared by loader widgets: start, stop or cancel the animation, set progress, color,
 * drawable and image, and return the View.
 */
package com.zalreto.view;

import android.view.View;

public interface LoaderView {
    void setIndeterminate(LoaderDrawable loaderDrawable);

    void setLoaderImage(@android.support.annotation.IntRange int resId);

    void start();

    void stop();

    void cancel();

    View getView();

    void setProgressValue(int percent);

    void setColor(int color);
}
