/*
 * ProgressBar whose indeterminate animation is a LoaderDrawable, driven through the LoaderView
 * calls. Each constructor ends in init, which takes the theme's colorPrimary and a 4 dp stroke and
 * installs the drawable. start, stop, cancel and setColor then act on that stored drawable.
 */
package com.zalreto.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.zalreto.utilities.AppUtils;
import com.zalreto.R;

public class LoaderProgressBar extends ProgressBar implements LoaderView {

    public ViewGroup parentGroup;
    private LoaderDrawable drawable;
    private int color;
    private float strokeWidth;

    public LoaderProgressBar(Context context) {
        super(context);
        init(context);
    }

    public LoaderProgressBar(Context context, int defStyleRes) {
        // This constructor runs init like the others, so drawable and color are set before start(),
        // stop() or setColor() are called.
        super(context, null, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        color = AppUtils.getThemeAttributeValue(R.attr.colorPrimary, getContext());
        strokeWidth = AppUtils.dpToPx(4f);
        drawable = new LoaderDrawable(color, strokeWidth, context);
        setIndeterminateDrawable(drawable);
    }

    public LoaderProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoaderProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void setIndeterminate(LoaderDrawable LoaderDrawable) {
        setIndeterminateDrawable(LoaderDrawable);
    }

    @Override
    public void stop() {
        drawable.stop();
    }

    @Override
    public void setLoaderImage(@android.support.annotation.IntRange int resId) {
        drawable.setLoaderImage(resId);
    }

    @Override
    public void start() {
        // With no parent yet, a fixed size of 300 by 10 pixels is set as LinearLayout params
        // before starting.
        if (getParent() == null) {
            setLayoutParams(new LinearLayout.LayoutParams(300, 10));
        }
        if (drawable != null) {
            drawable.start();
        } else {
            // Rebuilds the drawable; a zero stroke falls back to 3.3 dp, for example 3.3 × 3 = 9.9
            // px at density 3.
            if (strokeWidth == 0) {
                strokeWidth = 3.3f * getResources().getDisplayMetrics().density;
            }
            drawable = new LoaderDrawable(color, strokeWidth, getContext());
            setIndeterminateDrawable(drawable);
            drawable.start();
        }
    }

    @Override
    public void cancel() {
        if (drawable != null)
            drawable.cancel();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setProgressValue(int percent) {
        setProgress(percent);
    }

    @Override
    public void setColor(int color) {
        drawable.setColor(color);

    }
}
