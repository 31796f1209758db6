package com.zalreto.utilities.chathead;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Drop target shown at the bottom of the screen while the chat head is dragged; dropping the
 * head on it opens the shopping offers. Its label comes from the "title" of the view data.
 */
public class ShoppingView extends FrameLayout {

    private static final float HIGHLIGHT_SCALE = 1.3f;

    private final WindowManager windowManager;
    private final String viewData;
    private final int size;

    public ShoppingView(Context context, WindowManager windowManager, String viewData) {
        super(context);
        this.windowManager = windowManager;
        this.viewData = viewData;
        this.size = Math.round(72 * context.getResources().getDisplayMetrics().density);
    }

    /** Builds the target and adds it to the window, bottom centre. */
    public void setup() {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0xCC3F51B5);
        setBackground(circle);
        TextView label = new TextView(getContext());
        label.setTextColor(0xFFFFFFFF);
        label.setGravity(Gravity.CENTER);
        label.setText(title());
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(size, size,
                WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.y = size;
        ChatHeadUtils.addView(windowManager, this, params);
    }

    private String title() {
        if (viewData == null) {
            return "";
        }
        try {
            return new JSONObject(viewData).optString("title", "");
        } catch (JSONException e) {
            return viewData;
        }
    }

    private double distanceTo(int x, int y) {
        int[] location = new int[2];
        getLocationOnScreen(location);
        double centreX = location[0] + getWidth() / 2.0;
        double centreY = location[1] + getHeight() / 2.0;
        return Math.hypot(x - centreX, y - centreY);
    }

    /** True when the screen point is near the target (within three of its sizes). */
    public boolean isInRange(int x, int y) {
        return distanceTo(x, y) <= size * 3;
    }

    /** True when the screen point is on the target itself. */
    public boolean isOverTarget(int x, int y) {
        return distanceTo(x, y) <= size / 2.0;
    }

    public void highlight() {
        setScaleX(HIGHLIGHT_SCALE);
        setScaleY(HIGHLIGHT_SCALE);
    }

    public void unhighlight() {
        setScaleX(1f);
        setScaleY(1f);
    }
}
