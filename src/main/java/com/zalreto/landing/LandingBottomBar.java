package com.zalreto.landing;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalreto.bottombar.OnTabSelectedListener;
import com.zalreto.directtalk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar of the landing screen: one titled cell per tab, a selected state, and a count
 * badge per tab.
 */
public class LandingBottomBar extends LinearLayout {

    private final List<TextView> titleViews = new ArrayList<>();
    private final List<TextView> badgeViews = new ArrayList<>();
    private OnTabSelectedListener listener;
    private int selectedPosition = -1;

    public LandingBottomBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public LandingBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * The selected tab's title is red, the others use the plain tab text colour.
     */
    private ColorStateList tabTextColors() {
        return new ColorStateList(new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{getResources().getColor(R.color.red), getResources().getColor(R.color.tz_landing_tab_text)});
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Rebuilds the cells, one per title, in order.
     */
    public void setTabs(String[] titles) {
        removeAllViews();
        titleViews.clear();
        badgeViews.clear();
        selectedPosition = -1;
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            FrameLayout cell = new FrameLayout(getContext());
            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            title.setGravity(Gravity.CENTER);
            title.setTextColor(tabTextColors());
            cell.addView(title, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            TextView badge = new TextView(getContext());
            badge.setVisibility(View.GONE);
            badge.setGravity(Gravity.CENTER);
            badge.setTextColor(getResources().getColor(R.color.white));
            cell.addView(badge, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.END));
            cell.setOnClickListener(v -> selectTab(position));
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            titleViews.add(title);
            badgeViews.add(badge);
        }
    }

    /**
     * Marks the cell selected, hides its badge and tells the listener; selecting the selected cell
     * again tells the listener again.
     */
    public void selectTab(int position) {
        if (position < 0 || position >= titleViews.size()) {
            return;
        }
        if (selectedPosition >= 0) {
            titleViews.get(selectedPosition).setSelected(false);
        }
        selectedPosition = position;
        titleViews.get(position).setSelected(true);
        badgeViews.get(position).setVisibility(View.GONE);
        if (listener != null) {
            listener.onTabSelected(position);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Shows the count on a round badge of the given colour; a position outside the bar is ignored.
     */
    public void setBadge(int position, int color, int count) {
        if (position < 0 || position >= badgeViews.size()) {
            return;
        }
        TextView badge = badgeViews.get(position);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(color);
        badge.setBackgroundDrawable(background);
        badge.setText(String.valueOf(count));
        badge.setVisibility(View.VISIBLE);
    }
}
