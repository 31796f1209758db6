/*
 * ItemTouchHelper callback that turns RecyclerView gestures into calls on an ItemMoveListener:
 * drags between rows of the same view type become onItemMoved, and completed swipes become
 * onItemRemoved. While a row is being swiped, it draws its own background, a delete icon for
 * address rows or a theme colour for others, and fades the row with distance. Holders implementing
 * ItemSwipeListener are told when they are selected and when they are cleared.
 */
package com.zalreto.components.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalreto.AppResources;
import com.zalreto.ThemeUtils;
import com.zalreto.utilities.AppUtils;

public class SwipeDeleteCallback extends android.support.v7.widget.helper.ItemTouchHelper.Callback {

    public static final float ALPHA_FULL = 1.0f;
    private final ItemMoveListener moveListener;
    private Context context;

    public SwipeDeleteCallback(ItemMoveListener moveListener, Context context) {
        this.moveListener = moveListener;
        this.context = context;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Long-press does not start drags, so only a drag started explicitly can reorder rows.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView,
                                RecyclerView.ViewHolder viewHolder) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // Grid layouts get drag flags but zero swipe flags, so grid items can be reordered but
            // never swiped away, while other layouts get both.
            return makeMovementFlags(15, 0);
        } else {
            return makeMovementFlags(3, 16);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {

        // A move across view types is refused, which keeps a row from landing among a different
        // kind of row.
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        } else {
            moveListener.onItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        moveListener.onItemRemoved(viewHolder.getAdapterPosition());
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView,
                            RecyclerView.ViewHolder viewHolder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        // action state 1: the item is being swiped
        if (actionState == 1) {
            View itemView = viewHolder.itemView;

            if (viewHolder instanceof ListUserAddressFragment.AddressViewHolder) {
                ListUserAddressFragment.AddressViewHolder holder = (ListUserAddressFragment.AddressViewHolder) viewHolder;
                Bitmap crossIcon = BitmapFactory.decodeResource(context.getResources(), AppResources.DrawableRes.tz_delete_white);
                // Offsets are in dp converted to pixels, with y taken from the row's top so that
                // the icon follows the row being drawn.
                float x = AppUtils.dpToPx(context, 270);
                int top = holder.itemView.getTop();
                float y = AppUtils.dpToPx(context, 22) + top;
                c.drawBitmap(crossIcon, x, y, null);
            } else {
                // Holders other than address rows get the whole canvas filled with the accent
                // colour instead of an icon.
                c.drawColor(ThemeUtils.getThemeAttributeValue(AppResources.AttrRes.colorAccent85, context));
            }
            // The row fades linearly with swipe distance in either direction: dX = 135 on a
            // 540-wide row gives 1 - 135/540 = 0.75, and a full-width swipe reaches 0.
            final float alpha = ALPHA_FULL - Math.abs(dX) / itemView.getWidth();
            itemView.setAlpha(alpha);
            itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any non-zero action state counts as the start, not only the swipe state 1.
        if (actionState != 0) {
            if (viewHolder instanceof ItemSwipeListener)
                ((ItemSwipeListener) viewHolder).onSwipeStart();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView,
                            RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Undoes the fade from onChildDraw, so a row that snaps back or is reused does not stay
        // faded.
        viewHolder.itemView.setAlpha(ALPHA_FULL);
        if (viewHolder instanceof ItemSwipeListener)
            ((ItemSwipeListener) viewHolder).onSwipeEnd();
    }
}
