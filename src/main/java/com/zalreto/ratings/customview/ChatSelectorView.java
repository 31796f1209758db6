/*
 * Toggleable chip-like view: it inflates a container layout holding a title text and styles it
 * from custom attributes that give a selected background, an unselected background and an initial
 * text. It flips its selected flag on each touch release and on each enter or d-pad-center key
 * release. Every change of the flag, and attaching to a window, goes through updateAppearance,
 * which restyles text color, weight, background and container padding together so the look follows
 * the flag.
 */
package com.zalreto.ratings.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalreto.AppResources;
import com.zalreto.ThemeUtils;
import com.zalreto.utilities.AppUtils;
import com.zalreto.view.TextView;
import com.zalreto.view.flowviewlayout.FlowItemClickListener;

public class ChatSelectorView extends LinearLayout {

    private TextView titleView;
    private boolean selected;
    private String text;
    /**
     * -1 marks a background not given in XML; updateAppearance then passes 0, which removes the
     * background.
     */
    private int selectedBackground = -1;
    private int unselectedBackground = -1;
    /**
     * Applied to the inner container, not this view: 14dp top and bottom and 4dp left and right,
     * fixed in init.
     */
    private int paddingTop, paddingBottom, paddingRight, paddingLeft;
    private RelativeLayout container;

    public ChatSelectorView(Context context) {
        this(context, null);
    }

    public ChatSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Styles the initial unselected state, since init only sets the text.
        updateAppearance();
    }

    private void init(Context mContext, AttributeSet attrs) {
        int paddingPixel = AppUtils.dpToPx(mContext, 14);

        int paddingPixelTitle = AppUtils.dpToPx(mContext, 4);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The outer view carries no padding; spacing comes from the container.
        setPadding(0, 0, 0, 0);
        setLayoutParams(layoutParams);

        paddingTop = paddingPixel;
        paddingBottom = paddingPixel;
        paddingRight = paddingPixelTitle;
        paddingLeft = paddingPixelTitle;

        TypedArray ta = mContext.getTheme().obtainStyledAttributes(attrs, AppResources.StyleableRes.GarmeFenSelectorView, 0, 0);
        selectedBackground = ta.getResourceId(AppResources.StyleableRes.GarmeFenSelectorView_selected_background, -1);
        unselectedBackground = ta.getResourceId(AppResources.StyleableRes.GarmeFenSelectorView_unselected_background, -1);
        // Null if the attribute is absent.
        text = ta.getString(AppResources.StyleableRes.GarmeFenSelectorView_view_text);
        int[] attrsArray = {
                android.R.attr.paddingLeft,
                android.R.attr.paddingTop,
                android.R.attr.paddingBottom,
                android.R.attr.paddingRight,
                android.R.attr.padding};
        TypedArray a = mContext.obtainStyledAttributes(attrs, attrsArray);

        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflated without a parent and added to this view near the end of init.
            container = (RelativeLayout) inflater.inflate(AppResources.LayoutRes.tz_zalreto_selector_view_layout, null);

        titleView = (TextView) container.findViewById(AppResources.IdRes.selectorTitle);
        ta.recycle();
        addView(container);
        setClickable(true);
        setDisplayText(text);
    }

    private void setContainerPadding(int padding_left, int padding_top, int padding_right, int padding_bottom) {
        container.setPadding(padding_left, padding_top, padding_right, padding_bottom);
    }

    private void updateAppearance() {
        if (selected) {
            titleView.setTextColor(ThemeUtils.getThemeAttributeValue(AppResources.AttrRes.colorAccent85, getContext()));
            titleView.setTypeface(null, Typeface.BOLD);
            container.setBackgroundResource(selectedBackground != -1 ? selectedBackground : 0);
        } else {
            titleView.setTextColor(getResources().getColor(AppResources.ColorRes.dark_gray));
            titleView.setTypeface(null, Typeface.NORMAL);
            container.setBackgroundResource(unselectedBackground != -1 ? unselectedBackground : 0);
        }
        // Set after the background, since a background drawable can carry its own padding that
        // would otherwise replace these values.
        setContainerPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    /**
     * Only stores the value; the title shown stays the one set from XML in init.
     */
    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

    private void setDisplayText(String title) {
        titleView.setText(title);
    }

    public void setOnClickListener(FlowItemClickListener listener) {
    }

    /**
     * Each call inverts the flag, e.g. false becomes true and the title turns bold in the accent
     * color with the selected background.
     */
    public void onClick() {
        if (selected) {
            selected = false;
        } else {
            selected = true;
        }
        updateAppearance();
    }

    /**
     * Reports this class's own flag rather than the View selected state.
     */
    @Override
    public boolean isSelected() {
        return selected;
    }

    /**
     * Sets the flag directly and restyles at once, even before the view is attached.
     */
    public void setmIsSelected(boolean isSelected) {
        this.selected = isSelected;
        updateAppearance();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Toggle selection on release, then pass the event on
        switch (ev.getAction()) {
            // Only the release toggles, so a full tap flips the state once; a cancelled gesture
            // does not.
            case MotionEvent.ACTION_UP:
                onClick();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Toggle selection when enter or d-pad center is released, then pass the event on
        if ((event.getAction() == KeyEvent.ACTION_UP) && ((event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER)))
            onClick();
        return super.dispatchKeyEvent(event);
    }
}
