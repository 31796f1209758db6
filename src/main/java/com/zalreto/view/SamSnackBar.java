/*
 * Custom snack bar that inflates a bar layout, places it in a container found by walking up from
 * an anchor, and slides it in and out. create and its alias make fill in the message and action
 * text. show attaches the bar once and animates it in; dismiss animates it out and detaches it;
 * close and reveal forward to dismiss and show. Text, action visibility and the click listener go
 * to the SamSnackView held in snackBarView.
 */
package com.zalreto.view;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.zalreto.R;

public class SamSnackBar {
    private ViewGroup parent;
    private View rootView;
    private Context context;
    public SamSnackView snackBarView;
    /** The bar's view, under the name the network banner uses to set the action's listener. */
    public SamSnackView actionView;


    /**
     * A null message or action text leaves the layout's own text in place.
     */
    public static SamSnackBar create(String message, String actionString, View anchor, Context context) {
        SamSnackBar snackbar = new SamSnackBar(findContainer(anchor), context);
        if (message != null) {
            snackbar.setMessage(message);
        }
        if (actionString != null) {
            snackbar.setActionText(actionString);
        }
        return snackbar;
    }

    /** create, under the name the network-aware activities call. */
    public static SamSnackBar make(String message, String actionString, View anchor, Context context) {
        return create(message, actionString, anchor, context);
    }

    public SamSnackBar(ViewGroup parent, Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        this.parent = parent;
        // Inflated without attaching, so show decides when the bar enters parent.
        this.rootView = inflater.inflate(R.layout.tz_sam_snack_bar, this.parent, false);
        this.snackBarView = (SamSnackView) rootView.findViewById(R.id.sam_snack_view);
        this.actionView = snackBarView;
        // Returning false consumes nothing, so touches go on to the bar's normal handling.
        this.rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    public void setMessage(String message) {
        snackBarView.messageView.setText(message);
    }

    public void setActionText(String actionText) {
        snackBarView.actionView.setText(actionText);
    }

    /**
     * Nothing in this class makes the action visible again; setActionText only changes its text.
     */
    public void hideAction() {
        snackBarView.actionView.setVisibility(View.GONE);
    }

    public void show() {
        // Adding only when detached keeps repeated show calls from throwing and from replaying the
        // slide-in.
        if (rootView.getParent() == null) {
            parent.addView(rootView);
            animateIn(rootView);
        }
    }

    public void setActionListener(View.OnClickListener clickListener) {
        snackBarView.setActionable(clickListener);
    }

    private void animateIn(View rootView) {
        Animation slideLeft = AnimationUtils.loadAnimation(context, R.anim.tz_sam_snackbar_left_slide);
        rootView.startAnimation(slideLeft);
    }

    private void animateOut(View rootView) {
        Animation slideLeft = AnimationUtils.loadAnimation(context, R.anim.tz_sam_snackbar_right_slide);
        rootView.startAnimation(slideLeft);
    }

    private void updateMessage(String message) {
        snackBarView.updateMessage(message);
    }

    public void show_action() {
        // Nothing happens when no container was found.
        if (parent != null && rootView != null) {
            snackBarView.showAction();
        }
    }

    public boolean is_Shown() {
        // True only while the bar and all its ancestors are visible and attached to a window.
        return snackBarView.isShown();
    }

    public void collapse_action() {
        if (parent != null && rootView != null) {
            snackBarView.collapseAction();
        }
    }

    public void dismiss() {
        if (rootView != null) {
            // The slide-out is started and the view is removed in the same call, without waiting
            // for the animation to finish.
            animateOut(rootView);
            parent.removeView(rootView);

        }
    }

    public void close() {
        dismiss();
    }

    public void reveal() {
        show();
    }

    /**
     * Finds a suitable parent to place snack-view into
     */
    private static ViewGroup findContainer(View view) {
        // Same search as in ProgressLoader: the first CoordinatorLayout or content FrameLayout,
        // else the highest FrameLayout, else null.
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
