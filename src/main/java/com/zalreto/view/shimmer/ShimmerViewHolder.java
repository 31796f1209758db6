/*
 * Wraps any item layout in a shimmer container so a RecyclerView row can show a loading shimmer in
 * that layout's shape. The constructor inflates the shimmer layout as the row's root, then
 * inflates the caller's layout inside it and moves that inner layout's outer margins onto the
 * shimmer root. Once built, the setters pass angle, colour, duration and background through to the
 * shared ShimmerLayout, and startShimmer begins the animation.
 */
package com.zalreto.view.shimmer;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalreto.AppResources;

public class ShimmerViewHolder extends RecyclerView.ViewHolder {

    private ShimmerLayout shimmerLayout;


    public ShimmerViewHolder(LayoutInflater inflater, ViewGroup parent, int viewLayout) {
        // Inflating with the parent but without attaching gives the root
        // RecyclerView.LayoutParams, which applyChildMargins later casts to; the root view of this
        // layout must be a ShimmerLayout for the cast below.
        super(inflater.inflate(AppResources.LayoutRes.tz_viewholder_shimmer, parent, false));
        shimmerLayout = (ShimmerLayout) itemView;
        // With attachToRoot true, inflate returns the root passed in, so actualItemView is the
        // shimmer layout itself and its first child is the caller's inflated view.
        ViewGroup actualItemView = (ViewGroup) inflater.inflate(viewLayout, shimmerLayout, true);
        applyChildMargins(actualItemView);
    }

    /**
     * Moves the item's margins outward so the shimmer covers the same area the real row will, e.g.
     * a 16px left margin becomes the row's margin and the inner view's margin becomes 0.
     */
    private void applyChildMargins(ViewGroup actualItemView) {
        ViewGroup.MarginLayoutParams childLayoutParams = (ViewGroup.MarginLayoutParams) actualItemView.getChildAt(0).getLayoutParams();
        RecyclerView.LayoutParams parent = (RecyclerView.LayoutParams) shimmerLayout.getLayoutParams();
        parent.setMargins(childLayoutParams.leftMargin, childLayoutParams.topMargin, childLayoutParams.rightMargin, childLayoutParams.bottomMargin);
        childLayoutParams.setMargins(0, 0, 0, 0);
        shimmerLayout.setLayoutParams(parent);
    }

    public void setAngle(int angle) {
        shimmerLayout.setShimmerAngle(angle);
    }

    public void setColor(int color) {
        shimmerLayout.setShimmerColor(color);
    }

    public void setBackground(Drawable background) {
        // A null background is ignored, leaving whatever background the shimmer layout already
        // has.
        if (background != null)
            applyBackground(background);
    }

    public void setAnimationDuration(int duration) {
        shimmerLayout.setShimmerAnimationDuration(duration);
    }


    public void startShimmer() {
        shimmerLayout.startShimmerAnimation();
    }

    private void applyBackground(Drawable background) {
        // API 17 and above use setBackground; API 16 and below fall back to the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN)
            shimmerLayout.setBackground(background);
        else shimmerLayout.setBackgroundDrawable(background);
    }
}
