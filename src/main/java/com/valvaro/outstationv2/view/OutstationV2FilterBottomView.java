/*
 * A custom bottom bar that inflates a layout with a sort area and a filter area. It exposes each
 * area's clicks as throttled Rx observables and lets callers dim the sort area and mark it
 * unclickable. Every constructor stores the context and inflates at once, so the child views exist
 * as soon as construction returns.
 */
package com.valvaro.outstationv2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.outstationv2.AppResources;

import rx.Observable;

public class OutstationV2FilterBottomView extends RelativeLayout {

    private Context context;
    private RelativeLayout sortLayout;
    private RelativeLayout filterLayout;
    private ImageView sortIcon;


    public OutstationV2FilterBottomView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public OutstationV2FilterBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public OutstationV2FilterBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // With attachToRoot true, the layout is added under this view and this view itself is
        // returned, so the cast to RelativeLayout holds because the class extends it.
        RelativeLayout rootView = (RelativeLayout) LayoutInflater.from(context).inflate(AppResources.Layout2.tz_outstation_v2_filter_bottom, this, true);
        sortIcon = (ImageView) rootView.findViewById(AppResources.Id.iv_outstation_v2_sort);
        sortLayout = (RelativeLayout) rootView.findViewById(AppResources.Id.rl_sort);
        filterLayout = (RelativeLayout) rootView.findViewById(AppResources.Id.rl_filter);
    }

    /**
     * Each call builds a new observable through ViewObservables.throttledClicks for the sort area;
     * the filter getter does the same for its own area.
     */
    public Observable<Void> getSortLayoutClickObservable() {
        return ViewObservables.throttledClicks(sortLayout);
    }

    public Observable<Void> getFilterLayoutClickObservable() {
        return ViewObservables.throttledClicks(filterLayout);
    }

    /**
     * Alpha 0.5 dims the area and setClickable(false) goes with it; enableSort sets both back to
     * alpha 1 and clickable.
     */
    public void disableSort() {
        sortLayout.setAlpha(0.5F);
        sortLayout.setClickable(false);
    }

    public void enableSort() {
        sortLayout.setAlpha(1F);
        sortLayout.setClickable(true);
    }
}
