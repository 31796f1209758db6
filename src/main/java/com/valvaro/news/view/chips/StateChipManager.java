package com.valvaro.news.view.chips;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvaro.news.model.State;
import com.zalreto.view.flowviewlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows news states as toggle chips in a FlowLayout and keeps the selection. A state the server
 * marks as default (is_default 1) starts selected.
 */
public class StateChipManager {

    private final Context context;
    private final FlowLayout flowLayout;
    private final ChipStyle style;
    private final List<State.StateData> selected = new ArrayList<>();
    private List<State.StateData> states = new ArrayList<>();
    private ChipSelectionListener listener;

    public StateChipManager(Context context, FlowLayout flowLayout, ChipStyle style) {
        this.context = context;
        this.flowLayout = flowLayout;
        this.style = style;
    }

    public void setStates(List<State.StateData> states) {
        this.states = states == null ? new ArrayList<>() : states;
        selected.clear();
        flowLayout.removeAllViews();
    }

    public void setData(List<State.StateData> states) {
        setStates(states);
    }

    public void addState(final State.StateData state) {
        final TextView chip = new TextView(context);
        chip.setText(state.stateName);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        chip.setPadding(2 * padding, padding, 2 * padding, padding);
        if (!TextUtils.isEmpty(style.typeface)) {
            chip.setTypeface(Typeface.create(style.typeface, Typeface.NORMAL));
        }
        FlowLayout.FlowLayoutParams params = new FlowLayout.FlowLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(padding / 2, padding / 2, padding / 2, padding / 2);
        chip.setLayoutParams(params);
        if (state.stateIsSelected == 1 && !selected.contains(state)) {
            selected.add(state);
        }
        applyStyle(chip, selected.contains(state));
        chip.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.setAlpha(style.pressedAlpha);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                v.setAlpha(style.alpha);
            }
            return false;
        });
        chip.setOnClickListener(v -> toggle(chip, state));
        flowLayout.addView(chip);
    }

    public void addChip(State.StateData state) {
        addState(state);
    }

    private void toggle(TextView chip, State.StateData state) {
        if (selected.contains(state)) {
            selected.remove(state);
        } else {
            selected.add(state);
        }
        applyStyle(chip, selected.contains(state));
        if (listener != null) {
            if (selected.isEmpty()) {
                listener.onSelectionsCleared();
            } else {
                listener.onSelectionChanged();
            }
        }
    }

    private void applyStyle(TextView chip, boolean isSelected) {
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(16 * density);
        background.setColor(isSelected ? style.selectedBackgroundColor : style.backgroundColor);
        float stroke = isSelected ? style.selectedStrokeWidth : style.strokeWidth;
        background.setStroke(Math.max(1, (int) (stroke * density)),
                isSelected ? style.selectedStrokeColor : style.strokeColor);
        chip.setBackground(background);
        chip.setTextColor(isSelected ? style.selectedTextColor : style.textColor);
        chip.setAlpha(style.alpha);
    }

    public void setOnSelectionChangedListener(ChipSelectionListener listener) {
        this.listener = listener;
    }

    public void setSelectionListener(ChipSelectionListener listener) {
        setOnSelectionChangedListener(listener);
    }

    public int getSelectedCount() {
        return selected.size();
    }

    public List<Integer> getSelectedIds() {
        List<Integer> ids = new ArrayList<>();
        for (State.StateData state : selected) {
            ids.add(state.stateId);
        }
        return ids;
    }

    /**
     * The selected ids joined with commas, for example "3,7".
     */
    public String getSelectedIdsText() {
        return TextUtils.join(",", getSelectedIds());
    }

    public String getSelectedNames() {
        List<String> names = new ArrayList<>();
        for (State.StateData state : selected) {
            names.add(state.stateName);
        }
        return TextUtils.join(",", names);
    }
}
