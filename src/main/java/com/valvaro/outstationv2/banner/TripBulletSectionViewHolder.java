/*
 * Renders a section of bullet strings: a title, a help text, a trailing spacer and a
 * LinearListView backed by a BulletItemAdapter created once in initViews. bind first wraps each
 * string of sectionData.list into an OutstationV2TripDetailsBulletItemData kept in
 * sectionData.listData. It then either shows the list at once (isCollapsible not 1) or hides it
 * and routes taps on the details row to toggle through BulletSectionClickListener. toggle flips
 * between collapsed and expanded, loading listData on expand, so bind must run before toggle.
 */
package com.valvaro.outstationv2.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources.ColorRes;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.linearlistview.LinearListView;
import com.valvaro.outstationv2.AppResources;
import com.valvaro.outstationv2.adapter.BulletItemAdapter;
import com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsBaseSectionData;
import com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsBulletItemData;
import com.valvaro.outstationv2.mvp.model.OutstationV2TripSectionBulletData;

import java.util.ArrayList;

public class TripBulletSectionViewHolder extends BaseSectionViewHolder<OutstationV2TripDetailsBaseSectionData> {

    private TextView titleView ;
    private LinearListView listView;
    private TextView helpTextView;
    private View endingSpaceView;
    private BulletItemAdapter adapter;
    private Context context;
    private static final int STATE_EXPANDED = 2;
    private static final int STATE_COLLAPSED = 1;
    private int expandState;
    private RelativeLayout toggleRow;
    private ImageView chevronView;
    private OutstationV2TripSectionBulletData sectionData;
    private View rootView;


    public TripBulletSectionViewHolder(Context context,View itemView) {
        super(context, itemView);
        // Assigned before initViews, because the adapter is built from this context.
        this.context = context;
        rootView = itemView;
        initViews(rootView);
    }

    private void initViews(View itemView) {
        titleView =  (TextView) itemView.findViewById(AppResources.Id.tz_tv_title);
        listView =  (LinearListView) itemView.findViewById(AppResources.Id.tz_llv_outstation_trip_details);
        helpTextView =  (TextView) itemView.findViewById(AppResources.Id.tz_tv_helptext);
        endingSpaceView = itemView.findViewById(AppResources.Id.tz_view_item_data_ending_space);

        adapter = new BulletItemAdapter(context);
        listView.setAdapter(adapter);
    }



    /**
     * bind data
     */
    @Override
    public void bind(OutstationV2TripDetailsBaseSectionData data, int position) {

        sectionData = (OutstationV2TripSectionBulletData) data;
        // Runs before any view is set, so listData is ready for both the immediate path and the
        // toggle path; listData is rebuilt on every bind.
        populateListData(sectionData);

        ViewUtils.setTextOrVisibility(titleView, data.title, View.GONE);
        ViewUtils.setTextOrVisibility(helpTextView, data.helptext, View.GONE);
        ViewUtils.show(endingSpaceView);

        if (StringUtils.isNull(sectionData)) {
            ViewUtils.hide(listView);
        } else {

            // Any value other than 1 shows all bullets at once with the bold title and no toggle.
            if (sectionData.isCollapsible != 1) {

                titleView.setTextColor(context.getResources().getColor(ColorRes.chat_message_text_color));
                titleView.setTypeface(ZalretoApplication.boldTypeface);
                ViewUtils.show(listView);
                adapter.setItems(sectionData.listData);
                // Removes a listener kept from an earlier collapsible bind of this recycled
                // holder.
                if (toggleRow != null) {
                    toggleRow.setOnClickListener(null);
                }

            } else {
                chevronView =  (ImageView) rootView.findViewById(AppResources.Id.tz_iv_chevron);
                toggleRow = (RelativeLayout) rootView.findViewById(AppResources.Id.tz_item_details);

                /* Start in collapsed state with the list hidden */
                ViewUtils.hide(listView);
                // Reset on each collapsible bind, so a recycled holder that was left expanded
                // starts collapsed.
                expandState = STATE_COLLAPSED;
                // Set click listener on the details row

                toggleRow.setOnClickListener(BulletSectionClickListener.create(this));
            }
        }

    }

    /**
     *  wrap each bullet string of the list into a bullet item
     * @param sectionData
     */
    private void populateListData(OutstationV2TripSectionBulletData sectionData) {

        // A new list replaces any listData from an earlier bind, so binding the same data twice
        // does not duplicate bullets; for example, a list of strings A and B yields two items, A
        // at index 0 and B at index 1.
        sectionData.listData = new ArrayList<>();

        for(int i = 0;i<sectionData.list.size();i++){
            OutstationV2TripDetailsBulletItemData listDataItem = new OutstationV2TripDetailsBulletItemData();
            listDataItem.bullet = sectionData.list.get(i);
            // i always equals the current size of listData, so add(i, item) appends in order.
            sectionData.listData.add(i,listDataItem);
        }

    }

    /**
     * toggle collapseable item
     */
    final void toggle() {
        // Unlike the icon and list sections, the arrow is not tinted here. State 1 shows the list
        // with the up arrow and goes to 2; state 2 hides it with the down arrow and goes back to
        // 1; any other value, such as 0 before a collapsible bind, does nothing.
        switch (expandState) {
            case STATE_COLLAPSED:

                ViewUtils.show(listView);
                chevronView.setImageResource(AppResources.Drawable2.tz_arrow_up);
                expandState = STATE_EXPANDED;
                // The wrapped bullets are handed to the adapter again on every expand.
                adapter.setItems(sectionData.listData);

                break;
            case STATE_EXPANDED:

                ViewUtils.hide(listView);
                chevronView.setImageResource(AppResources.Drawable2.tz_arrow_down);
                expandState = STATE_COLLAPSED;
                break;
        }
    }

}
