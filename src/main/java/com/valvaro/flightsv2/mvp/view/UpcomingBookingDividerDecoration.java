/*
 * RecyclerView decoration that draws a fixed divider drawable under every visible child, spanning
 * the parent's width inside its horizontal padding. It draws on top of the items and adds no item
 * offsets.
 */
package com.valvaro.flightsv2.mvp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalreto.R;

public class UpcomingBookingDividerDecoration extends RecyclerView.ItemDecoration {
    public UpcomingBookingDividerDecoration(Context context) {
        divider = context.getResources().getDrawable(R.drawable.tz_upcoming_booking_item_divider);

    }

    /**
     * Loaded once in the constructor and reused, with new bounds for each child on every draw
     * pass.
     */
    private Drawable divider;

    // Draws the divider below each child
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

        // The horizontal extent is the same for every divider: from the left padding to the width
        // minus the right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // For example, a child with bottom 200, bottom margin 8 and a divider of intrinsic
            // height 2 gets a divider from 208 to 210.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
