/*
 * Loading overlay added to a container found by walking up from an anchor view. The constructor
 * inflates the layout unattached and starts the JhampakView at once. show adds the overlay to the
 * container, and dismiss or hide removes it, so the pair can repeat. While attached, the overlay's
 * touch listener consumes every event, which blocks touches to what lies under it.
 */
package com.zalreto.view;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.zalreto.R;

public class ProgressLoader {

    private final ViewGroup parent;
    private final View loaderView;
    public final JhampakView jhampakView;
    private final TextView loaderText;
    private Context context;

    public ProgressLoader(Context context, ViewGroup parent) {
        this.context = context;
        this.parent = parent;
        // Passing false keeps the inflated view out of parent until attachToParent; parent still
        // supplies its layout params.
        this.loaderView = LayoutInflater.from(this.context).inflate(R.layout.tz_progress_layout, this.parent, false);
        this.jhampakView = (JhampakView) loaderView.findViewById(R.id.progress_bar);
        this.jhampakView.start();
        this.loaderText = (TextView) loaderView.findViewById(R.id.jhampak_loader_text);
        this.jhampakView.parentGroup = parent;
        loaderView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    public static ProgressLoader create(View anchor) {
        return new ProgressLoader(anchor.getContext(), findContainer(anchor));
    }


    public void setTransparentBackground() {
        loaderView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.tz_transparent));
    }

    public void showText() {
        loaderText.setVisibility(View.VISIBLE);
    }

    public void setMessage(String message) {
        loaderText.setText(message);
    }

    public void show() {
        attachToParent();
    }


    public boolean isShowing() {
        // isShown is true only while the view and each ancestor are visible and attached to a
        // window, so a dismissed loader reports false.
        return jhampakView != null ? jhampakView.isShown() : false;
    }

    final void attachToParent() {
        // The check makes show idempotent, since adding a view that already has a parent throws
        // IllegalStateException.
        if (loaderView.getParent() == null) {
            parent.addView(loaderView);
        }
    }

    public void dismiss() {
        if (loaderView != null) {
            parent.removeView(loaderView);
        }
    }

    /** dismiss, under the name some screens call. */
    public void hide() {
        dismiss();
    }

    /**
     * Finds a suitable parent to place loader view into
     */
    static ViewGroup findContainer(View view) {
        // Stops at the first CoordinatorLayout or the FrameLayout with id android.R.id.content.
        // Otherwise each FrameLayout passed overwrites the fallback, so the highest one wins, and
        // null comes back when none is found.
        ViewGroup finalContainer = null;
        do {

            if (view instanceof CoordinatorLayout) {
                finalContainer = (CoordinatorLayout) view;
                break;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    finalContainer = (FrameLayout) view;
                    break;
                } else {
                    // set fallback, search for other
                    finalContainer = (FrameLayout) view;
                }
            }

            if (view != null) {
                // go up the view hierarchy tree
                final ViewParent parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
            }
        } while (view != null);

        // no ideal view was found, using top-most parent
        return finalContainer;
    }
}
