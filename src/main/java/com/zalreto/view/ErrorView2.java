package com.zalreto.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.R;

/**
 * A message strip with an animation, placed over a screen in the same container that
 * ProgressLoader uses; the text is set with setText or setMessage.
 */
public class ErrorView2 {

    private final ViewGroup parent;
    private final View overlayView;
    public final JhampakView animationView;
    private final android.widget.TextView messageView;

    public ErrorView2(Context context, ViewGroup parent) {
        this.parent = parent;
        this.overlayView = LayoutInflater.from(context).inflate(R.layout.tz_error_overlay_layout, parent, false);
        this.animationView = (JhampakView) overlayView.findViewById(R.id.error_overlay_animation);
        this.messageView = (android.widget.TextView) overlayView.findViewById(R.id.error_overlay_text);
    }

    public static ErrorView2 create(View anchor) {
        return new ErrorView2(anchor.getContext(), ProgressLoader.findContainer(anchor));
    }

    public void setText(CharSequence message) {
        messageView.setText(message);
    }

    public void setMessage(CharSequence message) {
        setText(message);
    }

    public void show() {
        if (overlayView.getParent() == null) {
            parent.addView(overlayView);
        }
    }

    public boolean isShowing() {
        return overlayView.getParent() != null && overlayView.isShown();
    }

    public void dismiss() {
        if (overlayView.getParent() != null) {
            parent.removeView(overlayView);
        }
    }
}
