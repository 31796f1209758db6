/*
 * Supplies three ItemTouchUIUtil strategies for drawing a RecyclerView item while it is swiped or
 * dragged. TranslationUiUtil moves the real view with translation values; ElevationUiUtil does the
 * same but also lifts the active item above its siblings and puts its elevation back when cleared.
 * VisibilityTranslateUiUtil leaves the view in place, hides it, and draws a shifted copy onto the
 * canvas instead.
 */
package com.valvaro.newfeed;

import android.graphics.Canvas;
import android.support.v4.view.ViewCompat;
import android.support.v7.recyclerview.R;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchUIUtil;
import android.view.View;

/**
 * Ways of drawing a RecyclerView item while it is being moved.
 */
class ItemTouchUiUtils {

    /**
     * Offsets the view itself by dX and dY on each draw; clearView sets both offsets back to zero.
     */
    static class TranslationUiUtil implements ItemTouchUIUtil {

        @Override
        public void clearView(View view) {
            ViewCompat.setTranslationX(view, 0f);
            ViewCompat.setTranslationY(view, 0f);
        }

        @Override
        public void onSelected(View view) {}

        @Override
        public void onDraw(Canvas canvas, RecyclerView recyclerView, View view,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
            ViewCompat.setTranslationX(view, dX);
            ViewCompat.setTranslationY(view, dY);
        }

        @Override
        public void onDrawOver(Canvas canvas, RecyclerView recyclerView, View view,
                                        float dX, float dY, int actionState, boolean isCurrentlyActive) {}
    }

    /**
     * Stores the first elevation in a view tag so a drag that redraws many times lifts the item
     * only once.
     */
    static class ElevationUiUtil extends TranslationUiUtil {

        @Override
        public void onDraw(Canvas canvas, RecyclerView recyclerView,
                            View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            if (isCurrentlyActive) {
                Object originalElevation = view.getTag(
                        R.id.item_touch_helper_previous_elevation);
                // A tag that is already present means this drag has already raised the view, so
                // the stored elevation is kept.
                if (originalElevation == null) {
                    originalElevation = ViewCompat.getElevation(view);
                    // Example: if the other children sit at elevations 2 and 4, the dragged view
                    // is set to 5, one above the highest.
                    final float newElevation = 1f + findMaxChildElevation(recyclerView, view);
                    ViewCompat.setElevation(view, newElevation);
                    view.setTag(R.id.item_touch_helper_previous_elevation,
                            originalElevation);
                }
            }
            super.onDraw(canvas, recyclerView, view, dX, dY, actionState, isCurrentlyActive);
        }

        /**
         * Scans only the children currently attached to the RecyclerView and skips the dragged
         * view; with no other children the result is 0, so the view is lifted to 1.
         */
        private float findMaxChildElevation(RecyclerView recyclerView, View view) {
            final int childCount = recyclerView.getChildCount();
            float max = 0;
            for (int i = 0; i < childCount; i++) {
                final View child = recyclerView.getChildAt(i);
                if (child == view) {
                    continue;
                }
                final float elevation = ViewCompat.getElevation(child);
                if (elevation > max) {
                    max = elevation;
                }
            }
            return max;
        }

        @Override
        public void clearView(View view) {
            final Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
            // A non-Float tag is not restored, but it is still cleared below.
            if (tag != null && tag instanceof Float) {
                ViewCompat.setElevation(view, (Float) tag);
            }
            view.setTag(R.id.item_touch_helper_previous_elevation, null);
            // The tag is removed before the translation reset so the next drag records a fresh
            // elevation.
            super.clearView(view);
        }
    }

    static class VisibilityTranslateUiUtil implements ItemTouchUIUtil {

        /**
         * The canvas state is saved and restored around the translation, so later drawing on the
         * same canvas is not offset.
         */
        private void drawTranslated(Canvas canvas, RecyclerView recyclerView, View view,
                                    float dX, float dY) {

            canvas.save();
            canvas.translate(dX, dY);
            recyclerView.drawChild(canvas, view, 0);
            canvas.restore();
        }

        @Override
        public void clearView(View view) {
            view.setVisibility(View.VISIBLE);
        }

        /**
         * The real view is hidden while selected, so only the copy drawn by drawTranslated is
         * visible until clearView makes it visible again.
         */
        @Override
        public void onSelected(View view) {
            view.setVisibility(View.INVISIBLE);
        }

        // items in action state 2 are drawn over the list, all others below it
        @Override
        public void onDraw(Canvas canvas, RecyclerView recyclerView, View view, float dX,
                            float dY, int actionState, boolean isCurrentlyActive) {
            if (actionState != 2) {
                drawTranslated(canvas, recyclerView, view, dX, dY);
            }
        }

        @Override
        public void onDrawOver(Canvas canvas, RecyclerView recyclerView, View view, float dX,
                            float dY, int actionState, boolean isCurrentlyActive) {
            if (actionState == 2) {
                drawTranslated(canvas, recyclerView, view, dX, dY);
            }
        }
    }
}
