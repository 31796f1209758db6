package com.zalreto.surfacing.view;

import android.widget.LinearLayout;

import com.zalreto.surfacing.model.SurfacingResponse;
import com.zalreto.utilities.tracking2.EventSender;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows every surfacing entry of a screen as a column of tiles, one tile per entry, each built
 * for the entry's own surfacing type.
 */
public class SurfacingListView extends LinearLayout implements SurfacingItemListener {

    private final android.support.v7.app.AppCompatActivity activity;
    private final List<SurfacingResponse.SurfacingData> items;
    private final EventSender provider;
    private final List<SurfacingItemListener> rows = new ArrayList<>();

    public SurfacingListView(android.support.v7.app.AppCompatActivity activity,
                             List<SurfacingResponse.SurfacingData> items, EventSender provider) {
        super(activity);
        setOrientation(VERTICAL);
        this.activity = activity;
        this.items = items;
        this.provider = provider;
    }

    @Override
    public void onDetails(String itemId, String itemName) {
    }

    /**
     * Each tile reports its own clicks.
     */
    @Override
    public void onClick(String itemId, String name) {
    }

    /**
     * The entries come with the constructor, so the argument is ignored and every entry gets its
     * tile.
     */
    @Override
    public void bindItem(SurfacingResponse.SurfacingData item) {
        removeAllViews();
        rows.clear();
        for (SurfacingResponse.SurfacingData data : items) {
            SurfacingItemListener row = SurfacingContainerView.SurfacingItemFactory.create(activity, data.surfacingType, provider);
            addView((android.view.View) row);
            row.bindItem(data);
            rows.add(row);
        }
    }

    @Override
    public void setRequestType(int accessTypePosition, int gridLayout, int dataType) {
        for (SurfacingItemListener row : rows) {
            row.setRequestType(accessTypePosition, gridLayout, dataType);
        }
    }
}
