/*
 * Builds a centred, single-line text box for a FlowItem whose background swaps between a selected
 * and an unselected box drawable. A touch-up or a release of the centre or enter key calls
 * onClick, which, while the view is enabled, flips the item's flag, informs the
 * FlowItemClickListener and repaints. deselect clears the flag and repaints without telling the
 * listener, so a caller can reset a choice quietly. The item field is public and holds the
 * caller's own object, so the flag is shared with whoever created it.
 */
package com.zalreto.view.flowviewlayout;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.utilities.AppUtils;
import com.zalreto.view.TextView;

import java.util.Random;

public class FlowItemView extends LinearLayout {

    public FlowItem item;

    TextView textView;

    int padding;

    int minPadding;

    int textMargin;

    private FlowItemClickListener itemClickListener;

    public FlowItemView(Context context) {
        this(context, null);
    }

    public FlowItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateSelectionState();
    }

    private void initViews(Context context) {
        minPadding = AppUtils.dpToPx(context, 1);
        textMargin = AppUtils.dpToPx(context, 5);
        padding = AppUtils.dpToPx(context, 1);

        int margin = com.zalreto.utilities.AppUtils.dpToPx(4.0F);
        FlowLayout.FlowLayoutParams params =
                new FlowLayout.FlowLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, margin, margin, margin);
        setLayoutParams(params);
        setGravity(Gravity.CENTER);
        setPaddings(padding, padding, padding, padding);

        textView = new TextView(context);
        textView.setTextSize(20);
        textView.setTextColor(getResources().getColor(AppResources.ColorRes.text_color));
        // The light typeface is read from a static field on the application class each time a view
        // is built.
        textView.setTypeface(ZalretoApplication.lightTypeface);
        textView.setId(generateId());
        textView.setLines(1);
        textView.setGravity(Gravity.CENTER);
        LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.setMargins(textMargin, textMargin, textMargin, textMargin);
        textView.setLayoutParams(textParams);
        addView(textView);

        // item is still null here, so this call does nothing; the white background set next stays
        // until an item is bound and the view is attached or clicked.
        updateSelectionState();
        setClickable(true);
        setBackgroundResource(AppResources.ColorRes.color_white);
    }

    private void setPaddings(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }

    /**
     * Replaces the white starting background once an item is bound; with no item the view keeps
     * whatever background it has.
     */
    protected void updateSelectionState() {
        if (item != null) {
            if (item.selected) {
                setBackgroundResource(AppResources.DrawableRes.tz_age_box_selected);
            } else {
                setBackgroundResource(AppResources.DrawableRes.tz_age_box_unselected);
            }
        }
    }

    /**
     * Sets only the text; the box drawable follows on attach or click.
     */
    public void setItemView(FlowItem flowItem) {
        this.item = flowItem;
        if (null != item) {
            setDisplayText(item.label);
        }
    }

    private void setDisplayText(String displayText) {
        textView.setText(displayText);
    }

    public void setOnClickListener(FlowItemClickListener listener) {
        itemClickListener = listener;
    }

    private int generateId() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 ? new Random().nextInt() : View.generateViewId();
    }


    public void onClick() {
        // A disabled view ignores both touch and key toggles, and its listener is not called.
        if (isEnabled()) {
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
    }

    /**
     * Unlike onClick this skips both the listener and the enabled check; clearing an already
     * cleared flag just repaints the same look.
     */
    public void deselect() {
        item.selected = false;

        updateSelectionState();
    }

    @Override
    public boolean isSelected() {
        return item.selected;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every ACTION_UP delivered here toggles once, before the superclass handles the event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.onClick();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key releases count, so a held key toggles once.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if ((event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER) ||
                    (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                this.onClick();
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
