/*
 * Builds a small horizontal chip that shows a FlowItem's label followed by a selection icon, and
 * flips that item's selected flag on touch-up or on release of the centre or enter key. The host
 * passes the item to setItemView and a FlowItemClickListener to setOnClickListener. Each toggle
 * changes the flag on the caller's own FlowItem object, tells the listener, then repaints icon,
 * background and text colour in updateSelectionState. FlowLayout params with equal margins are set
 * in the constructor, so they apply when the chip is added to a FlowLayout.
 */
package com.zalreto.view.flowviewlayout;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalreto.AppResources;
import com.zalreto.utilities.AppUtils;

import java.util.Random;

public class FlowIconItemView extends LinearLayout {

    /**
     * The bound item; null until setItemView is called, and while it is null updateSelectionState
     * leaves the look unchanged.
     */
    FlowItem item;

    ImageView iconView;
    TextView textView;

    int padding;

    int minPadding;

    int textMargin;

    private FlowItemClickListener itemClickListener;

    public FlowIconItemView(Context context) {
        this(context, null);
    }

    public FlowIconItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Repaints from the item's current flag, because setItemView sets only the text and leaves
        // the colours to this call or to a click.
        updateSelectionState();
    }

    private void initViews(Context context) {
        minPadding = AppUtils.dpToPx(context, 1);
        textMargin = AppUtils.dpToPx(context, 5);
        padding = AppUtils.dpToPx(context, 1);

        // Gap around the chip inside its FlowLayout, the same on all four sides.
        int margin = com.zalreto.utilities.AppUtils.dpToPx(4.0F);
        FlowLayout.FlowLayoutParams params =
                new FlowLayout.FlowLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, margin, margin, margin);
        setLayoutParams(params);
        setGravity(Gravity.CENTER_VERTICAL);
        setPaddings(padding, padding, padding, padding);

        iconView = new ImageView(context);
        iconView.setId(generateId());
        LayoutParams imgParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Both widths are WRAP_CONTENT, so the weights only share out leftover width: the text
        // gets nine tenths of it and the icon one tenth.
        imgParams.weight = 0.1f;
        iconView.setLayoutParams(imgParams);

        textView = new TextView(context);
        textView.setId(generateId());
        LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.setMargins(0, 0, textMargin, 0);
        textParams.weight = 0.9f;
        textView.setLayoutParams(textParams);
        textView.setLines(1);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setEllipsize(TextUtils.TruncateAt.END);

        // The text is added first, so in this horizontal layout the icon sits to its right.
        addView(textView);
        addView(iconView);

        // item is still null at this point, so this call changes nothing; the first real paint
        // happens on attach or on a click.
        updateSelectionState();
        setClickable(true);
    }

    private void setPaddings(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }

    /**
     * Sets icon, background and text colour together so the three never disagree; does nothing
     * when no item is bound.
     */
    protected void updateSelectionState() {
        if (item != null) {
            if (item.selected) {
                iconView.setImageResource(AppResources.DrawableRes.tz_selected);
                setBackgroundResource(AppResources.DrawableRes.tz_tag_blue);
                textView.setTextColor(getContext().getResources().getColor(AppResources.ColorRes.white));
            } else {
                iconView.setImageResource(AppResources.DrawableRes.tz_unselected);
                setBackgroundResource(AppResources.DrawableRes.tz_tag_normal);
                textView.setTextColor(getContext().getResources().getColor(AppResources.ColorRes.theme_default_primary_dark));
            }
        }
    }

    /**
     * Shows only the label; the selection look is refreshed later, when the view is attached or
     * clicked.
     */
    public void setItemView(FlowItem flowItem) {
        this.item = flowItem;
        if (null != item) {
            setDisplayText(flowItem.label);
        }
    }

    private void setDisplayText(String displayText) {
        textView.setText(displayText);
    }

    /**
     * Takes a FlowItemClickListener, not a View.OnClickListener, so it overloads rather than
     * replaces the View method and leaves any platform click listener as it was.
     */
    public void setOnClickListener(FlowItemClickListener listener) {
        itemClickListener = listener;
    }

    private int generateId() {
        // View.generateViewId exists only from API 17, so older devices fall back to a random int.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 ? new Random().nextInt() : View.generateViewId();
    }


    public void onClick() {
        // Flips the flag before calling the listener, so the listener reads the new value, and
        // repaints last.
        if (item.selected) {
            item.selected = false;
        } else {
            item.selected = true;
        }

        if (null != itemClickListener) {
            itemClickListener.onItemClick(item);
        }
        updateSelectionState();
    }

    @Override
    public boolean isSelected() {
        return item.selected;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every ACTION_UP delivered to this view toggles once, before the children and default
        // handling see the event; the result is whatever the superclass returns.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.onClick();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key releases count, so holding centre or enter toggles just once.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if ((event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER) ||
                    (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                this.onClick();
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
