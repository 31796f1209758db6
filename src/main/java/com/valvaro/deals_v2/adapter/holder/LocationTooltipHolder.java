/*
 * Location tooltip row on the deals main list whose text depends on a location type fixed at
 * construction. The icon, the body and the close button all route to onClick. The Integer emitted
 * on the subject passed in at construction is the only way the subject's owner tells a tap on the
 * icon or body from a tap on close.
 */
package com.valvaro.deals_v2.adapter.holder;

import android.graphics.Paint;
import android.view.View;

import app.generated.res.R;
import com.zalreto.view.TextView;
import com.valvaro.deals_v2.model.DealMainData;
import rx.subjects.PublishSubject;

public class LocationTooltipHolder extends BaseDealMainHolder<DealMainData> implements View.OnClickListener {
    private View tooltipParent;
    private TextView tooltipTitle;
    private TextView tooltipSubtitle;
    private PublishSubject<Integer> listener;
    /**
     * Fixed per holder, so a holder built for one location type keeps that text for every row it
     * binds.
     */
    private int locationType;

    public LocationTooltipHolder(View itemView, PublishSubject<Integer> clickListener, int locationType) {
        super(itemView);
        tooltipParent = itemView.findViewById(R.id.location_tooltip_parent);
        tooltipTitle = (TextView)itemView.findViewById(R.id.location_tooltip_title);
        tooltipSubtitle = (TextView)itemView.findViewById(R.id.location_tooltip_subtitle);
        // The underline flag is OR-ed in once at construction and persists across binds.
        tooltipSubtitle.setPaintFlags(tooltipSubtitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        itemView.findViewById(R.id.location_tooltip_iv).setOnClickListener(this);
        itemView.findViewById(R.id.location_tooltip_body).setOnClickListener(this);
        itemView.findViewById(R.id.tooltip_close).setOnClickListener(this);
        listener = clickListener;
        this.locationType = locationType;
    }

    @Override
    public void onClick(View v) {
        // 0 asks to change the location, 1 dismisses the tooltip
        switch (v.getId()) {
            case R.id.location_tooltip_iv:
            case R.id.location_tooltip_body:
                listener.onNext(0);
                break;
            case R.id.tooltip_close:
                listener.onNext(1);
                break;
        }
    }

    @Override
    public void bind(DealMainData data, int pos) {
        // The tooltip is made visible on every bind, but only location types 2 and 3 set text; any
        // other value leaves the layout's own strings in place.
        tooltipParent.setVisibility(View.VISIBLE);
        switch (locationType) {
            case 2:
                tooltipTitle.setText(itemView.getContext().getString(R.string.tz_food_old_location));
                tooltipSubtitle.setText(itemView.getContext().getString(R.string.tz_food_tap_to_change));
                break;
            case 3:
                tooltipTitle.setText(itemView.getContext().getString(R.string.tz_food_far_away));
                tooltipSubtitle.setText(itemView.getContext().getString(R.string.tz_food_tap_to_change_location));
                break;
        }
    }
}
