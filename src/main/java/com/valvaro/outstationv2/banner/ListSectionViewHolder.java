/*
 * Renders a trip-details section of key/value rows: a title, a help text and a LinearListView
 * backed by one TripDetailsListAdapter created in initViews. bind either shows the whole list at
 * once (isCollapsible not 1) or hides it, tints the chevron and makes the details row call toggle
 * through ListSectionClickListener. toggle switches expandState between collapsed and expanded and
 * loads the items only when expanding. bind must come before toggle, which reads sectionData and
 * chevronView set there.
 */
package com.valvaro.outstationv2.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.AppResources.ColorRes;
import com.zalreto.utilities.DrawableUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.linearlistview.LinearListView;
import com.valvaro.outstationv2.AppResources;
import com.valvaro.outstationv2.adapter.TripDetailsListAdapter;
import com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsBaseSectionData;
import com.valvaro.outstationv2.mvp.model.OutstationV2TripSectionListData;

public class ListSectionViewHolder extends BaseSectionViewHolder<OutstationV2TripDetailsBaseSectionData> {

    private TextView titleView ;
    private LinearListView listView;
    private TextView helpTextView;
    private TripDetailsListAdapter adapter;
    private Context context;
    private OutstationV2TripSectionListData sectionData;
    private static final int STATE_EXPANDED = 2;
    private static final int STATE_COLLAPSED = 1;
    private int expandState;
    private RelativeLayout toggleRow;
    private ImageView chevronView;
    private View rootView;

    public ListSectionViewHolder(Context context, View itemView) {
        super(context, itemView);
        // Must be assigned before initViews, which builds the adapter from this context.
        this.context = context;
        rootView = itemView;

        initViews(rootView);
    }

    private void initViews(View itemView) {

        titleView =  (TextView) itemView.findViewById(AppResources.Id.tz_tv_title);
        listView =  (LinearListView) itemView.findViewById(AppResources.Id.tz_llv_outstation_trip_details);
        helpTextView =  (TextView) itemView.findViewById(AppResources.Id.tz_tv_helptext);

        /**
         * Setup List adapter with list view
         */
        adapter = new TripDetailsListAdapter(context);
        // The same adapter instance serves every bind of this recycled holder; bind and toggle
        // only replace its items.
        listView.setAdapter(adapter);
    }

    /**
     * bind Data
     */
    @Override
    public void bind(OutstationV2TripDetailsBaseSectionData data, int position) {
        // Cast without a check; a section of another type throws ClassCastException.
        sectionData = (OutstationV2TripSectionListData) data;

        // show title
        ViewUtils.setTextOrVisibility(titleView, sectionData.title, View.GONE);
        // show help text
        ViewUtils.setTextOrVisibility(helpTextView, data.helptext, View.GONE);

        // Any value other than 1, including the default 0, shows the list expanded with no toggle.
        if(sectionData.isCollapsible != 1){

            titleView.setTextColor(context.getResources().getColor(ColorRes.chat_message_text_color));
            titleView.setTypeface(ZalretoApplication.boldTypeface);
            adapter.setItems(sectionData.list);
            ViewUtils.show(listView);
            // Clears a listener left from an earlier collapsible bind of this recycled holder, so
            // a tap cannot toggle a fixed list.
            if (toggleRow != null) {
                toggleRow.setOnClickListener(null);
            }

        } else {
            chevronView =  (ImageView) rootView.findViewById(AppResources.Id.tz_iv_chevron);
            // Unlike the icon and bullet sections, this one also tints the chevron at bind time,
            // before any toggle.
            DrawableUtils.applyColorFilter(chevronView.getDrawable(),
                    AppUtils.getThemeAttributeValue(AppResources.Attr.colorPrimary,
                            chevronView.getContext()));
            toggleRow = (RelativeLayout) rootView.findViewById(AppResources.Id.tz_item_details);
            /* Start in collapsed state with the list hidden */
            ViewUtils.hide(listView);
            // Reset here so a recycled holder that was left expanded starts collapsed again; the
            // list stays hidden until the first tap.
            expandState = STATE_COLLAPSED;
            // Set click listener on the details row
            toggleRow.setOnClickListener(ListSectionClickListener.create(this));
        }

    }

    /**
     * toggle collapseable item
     */
    final void toggle() {
        // States 1 and 2 alternate: a tap at 1 shows the list with the up arrow and moves to 2,
        // and a tap at 2 hides it with the down arrow and moves back to 1. Any other value leaves
        // the views unchanged.
        switch (expandState) {
            case STATE_COLLAPSED:

                ViewUtils.show(listView);
                chevronView.setImageResource(AppResources.Drawable2.tz_arrow_up);
                DrawableUtils.applyColorFilter(chevronView.getDrawable(),
                        AppUtils.getThemeAttributeValue(AppResources.Attr.colorPrimary,
                                chevronView.getContext()));
                expandState = STATE_EXPANDED;
                // Items are loaded only on expand; collapsing leaves them in the adapter and just
                // hides the list.
                adapter.setItems(sectionData.list);

                break;
            case STATE_EXPANDED:
                ViewUtils.hide(listView);
                chevronView.setImageResource(AppResources.Drawable2.tz_arrow_down);
                DrawableUtils.applyColorFilter(chevronView.getDrawable(),
                        AppUtils.getThemeAttributeValue(AppResources.Attr.colorPrimary,
                                chevronView.getContext()));
                expandState = STATE_COLLAPSED;
                break;
        }
    }
}
