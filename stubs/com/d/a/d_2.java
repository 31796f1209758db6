// Stand-in for an unidentified Android tooltip library (obfuscated com.d.a.d_2: tooltip view, a_2 builder, d_3 tip).
package com.d.a;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class d_2 extends FrameLayout {

    private final View content;
    private final ViewGroup root;

    d_2(a_2 builder) {
        super(builder.context);
        content = builder.content;
        root = builder.root;
        int padding = builder.padding;
        setPadding(padding, padding, padding, padding);
        if (builder.cancelable) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    b();
                }
            });
        }
        if (content != null) {
            if (content.getParent() instanceof ViewGroup) ((ViewGroup) content.getParent()).removeView(content);
            addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        if (builder.tip != null) setBackgroundColor(builder.tip.color);
        if (root != null && builder.anchor != null) {
            Rect anchorRect = new Rect();
            builder.anchor.getGlobalVisibleRect(anchorRect);
            Rect rootRect = new Rect();
            root.getGlobalVisibleRect(rootRect);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.leftMargin = Math.max(0, anchorRect.left - rootRect.left);
            // position 1 and 3 put the tooltip below or above the anchor
            params.topMargin = Math.max(0, builder.position == 3 ? anchorRect.top - rootRect.top - anchorRect.height()
                    : anchorRect.bottom - rootRect.top);
            setLayoutParams(params);
        }
    }

    /** Removes the tooltip from its parent. */
    public void b() {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }

    /** Builder. */
    public static class a_2 {
        final Context context;
        View anchor;
        int position;
        View content;
        ViewGroup root;
        boolean cancelable;
        d_3 tip;
        e_2 animation;
        int padding;

        public a_2(Context context) {
            this.context = context;
        }

        /** Anchor view and position. */
        public a_2 a(View anchor, int position) {
            this.anchor = anchor;
            this.position = position;
            return this;
        }

        /** Content view. */
        public a_2 a(View content) {
            this.content = content;
            return this;
        }

        /** The view group the tooltip is shown in. */
        public a_2 a(ViewGroup root) {
            this.root = root;
            return this;
        }

        /** Whether a tap dismisses it. */
        public a_2 b(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public a_2 a(d_3 tip) {
            this.tip = tip;
            return this;
        }

        public a_2 a(e_2 animation) {
            this.animation = animation;
            return this;
        }

        /** Padding in pixels. */
        public a_2 a(int padding) {
            this.padding = padding;
            return this;
        }

        /** Builds and shows the tooltip. */
        public d_2 b() {
            d_2 tooltip = new d_2(this);
            if (root != null) root.addView(tooltip);
            return tooltip;
        }
    }

    /** Tip (arrow) size and colour. */
    public static class d_3 {
        final int width;
        final int height;
        final int color;

        public d_3(int width, int height, int color) {
            this.width = width;
            this.height = height;
            this.color = color;
        }
    }
}
