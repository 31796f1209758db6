/*
 * Makes a RelativeLayout report its width as the sum of its first three children's measured widths
 * plus 12.667 dp, and its height as the third child's height. The override runs after the normal
 * measure pass has sized the children.
 */
package com.zalreto.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zalreto.utilities.AppUtils;

public class MeasuringRelativeLayout extends RelativeLayout {

    public MeasuringRelativeLayout(Context context) {
        super(context);
    }

    public MeasuringRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeasuringRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (getChildCount() >= 3) {
            int left = getChildAt(0).getMeasuredWidth();
            int middle = getChildAt(1).getMeasuredWidth();
            int width = getChildAt(2).getMeasuredWidth();
            int height = getChildAt(2).getMeasuredHeight();

            // In the layout editor the framework's own measured size is kept, and with fewer than
            // three children the normal size also stands.
            if (!isInEditMode())
                setMeasuredDimension(left + middle + width + AppUtils.dpToPx(12.667f), height);
        }
    }
}
