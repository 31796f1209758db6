/*
 * Builds one selectable chip for a flow layout: a single-line, end-ellipsized title followed by an
 * icon, on a bordered background tinted with the theme's primary colour. setItemView binds a
 * FlowItem whose label becomes the title. A touch release, or a released centre or enter key,
 * flips that item's selected flag, tells the registered FlowItemClickListener and reapplies the
 * theme. The item must be bound before the first click or isSelected call, since both read it
 * directly.
 */
package com.valvaro.deals.view;

import android.content.Context;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.view.flowviewlayout.FlowItem;
import com.zalreto.view.flowviewlayout.FlowItemClickListener;
import com.zalreto.view.flowviewlayout.FlowLayout;

import app.deals.resources.R;

import java.util.Random;

public class DealFlowItemView extends LinearLayout {

    TextView titleView;
    ImageView iconView;

    private FlowItemClickListener clickListener;
    FlowItem item;

    public DealFlowItemView(Context context) {
        this(context, null);
    }

    public DealFlowItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initLayout(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        applyTheme();
    }

    private void initLayout(Context context) {
        // Sizes are converted from dp to pixels for the current screen; at a density of 2, the 8
        // dp side padding becomes 16 px and the 5 dp vertical padding 10 px.
        int border = AppUtils.dpToPx(context, 1);
        int marginIcon = AppUtils.dpToPx(context, 5);
        int paddingLeft = AppUtils.dpToPx(context, 8);
        int paddingRight = AppUtils.dpToPx(context, 8);
        int paddingVertical = AppUtils.dpToPx(context, 5);
        int viewMargin = AppUtils.dpToPx(7.0f);

        // FlowLayout params with a 7 dp margin on every side keep neighbouring chips apart when
        // the parent lays them out.
        FlowLayout.FlowLayoutParams params = new FlowLayout.FlowLayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.setMargins(viewMargin, viewMargin, viewMargin, viewMargin);
        setLayoutParams(params);
        setGravity(Gravity.CENTER_VERTICAL);
        setItemPadding(paddingLeft, paddingVertical, paddingRight, paddingVertical);

        iconView = new ImageView(context);
        iconView.setId(generateId());
        LinearLayout.LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Weights of 0.1 and 0.9 give the title most of any spare width; both children still wrap
        // their content first.
        iconParams.weight = 0.1f;
        iconView.setLayoutParams(iconParams);

        titleView = new TextView(context);
        titleView.setId(generateId());
        LinearLayout.LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.setMargins(marginIcon, 0, marginIcon, 0);
        titleParams.weight = 0.9f;
        titleView.setLayoutParams(titleParams);
        titleView.setLines(1);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // The title is added before the icon, so the icon sits to the right of the text.
        addView(titleView);
        addView(iconView);
        // The theme is applied here, again on attach and after each click, so the text and border
        // colour are reset from the current theme context each time.
        applyTheme();

        setClickable(true);
    }

    private void setItemPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    private void applyTheme() {
        titleView.setTextColor(AppUtils.getThemeAttributeValue(R.attr.colorPrimary, ZalretoApplication.getInstance()
                .getThemeContext()));
        setBackgroundResource(R.drawable.tz_purple_border);
        applyBorderStyle();
    }

    private void applyBorderStyle() {
        // Assumes the background set in applyTheme is a state-list drawable whose first child is a
        // gradient shape, because the casts throw ClassCastException otherwise; that first child's
        // stroke is set to 1 dp in the primary colour.
        StateListDrawable drawable = (StateListDrawable) getBackground();
        DrawableContainer.DrawableContainerState d = (DrawableContainer.DrawableContainerState) drawable.getConstantState();
        if (d != null) {
            GradientDrawable drawableItem = (GradientDrawable) d.getChildren()[0];
            drawableItem.setStroke(com.zalreto.utilities.AppUtils.dpToPxSystem(1),
                    AppUtils.getThemeAttributeValue(R.attr.colorPrimary, ZalretoApplication.getInstance().getThemeContext()));
        }
    }


    public void setItemView(FlowItem flowItem) {
        item = flowItem;
        if (item != null) {
            setDisplayText(flowItem.label);
        }
    }


    private void setDisplayText(String text) {
        titleView.setText(text);
    }

    /**
     * Overloads View.setOnClickListener rather than overriding it: it takes the flow item listener
     * that onClick notifies.
     */
    public void setOnClickListener(FlowItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private int generateId() {
        // View.generateViewId exists only from API 17; older devices fall back to a random int.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 ? new Random().nextInt() : View.generateViewId();
    }


    public void onClick() {
        if (item.selected) {
            item.selected = false;
        } else {
            item.selected = true;
        }
        if (clickListener != null) {
            clickListener.onItemClick(item);
        }

        applyTheme();
    }

    @Override
    public boolean isSelected() {
        return item.selected;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every ACTION_UP dispatched to this view counts as a click, and the event still goes on
        // to the normal dispatch afterwards.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            onClick();
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A released centre or enter key counts as a click
        if (event.getAction() == KeyEvent.ACTION_UP && (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER ||
                event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            onClick();
        }
        return super.dispatchKeyEvent(event);
    }

}
