package com.zalreto.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalreto.utilities.AppUtils;

/**
 * Reports how much of the root view's height the visible window frame leaves out, which is taken
 * as the keyboard height.
 */
public class KeyboardAwareLayout extends RelativeLayout {

    /**
     * Keyboard listener
     */
    public interface KeyboardListener {
        void onKeyboardHeightChanged(int keyboardHeight);
    }

    public KeyboardListener keyboardListener;

    private Rect visibleFrame = new Rect();

    public KeyboardAwareLayout(Context context) {
        super(context);
    }

    public KeyboardAwareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardAwareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (keyboardListener != null) {
            // report the part of the root view's height that the visible window frame leaves out
            View rootView = getRootView();
            // Subtracts the stable bottom inset from the root height before the
            // visible frame height is removed.
            int heightDiff = rootView.getHeight() - AppUtils.getStableInsetBottom(rootView);

            getWindowVisibleDisplayFrame(visibleFrame);
            heightDiff -= (visibleFrame.bottom - visibleFrame.top);

            // Called on every layout pass, so the listener may receive the same value many times.
            keyboardListener.onKeyboardHeightChanged(heightDiff);
        }
    }
}
