/*
 * Renders a trip-details section of icon rows: a title, a help text and a LinearListView fed by a
 * TripDetailsIconAdapter. bind picks one of three layouts: the list hidden with a bold title when
 * the list is empty, the list shown at once when isCollapsible is not 1, or the list hidden with
 * the details row wired to IconSectionClickListener when it is 1. toggle then flips expandState,
 * showing the list and loading its items on expand. bind must run before toggle, because toggle
 * reads sectionData, adapter and chevronView, which bind sets.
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
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.linearlistview.LinearListView;
import com.valvaro.outstationv2.AppResources;
import com.valvaro.outstationv2.adapter.TripDetailsIconAdapter;
import com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsBaseSectionData;
import com.valvaro.outstationv2.mvp.model.OutstationV2TripSectionIconData;

public class IconSectionViewHolder extends BaseSectionViewHolder<OutstationV2TripDetailsBaseSectionData> {

    private TextView titleView ;
    private LinearListView listView;
    private TextView helpTextView;
    private View separatorView;
    private TripDetailsIconAdapter adapter;
    private Context context;
    /**
     * The two values expandState takes. Any other value, such as the default 0 before a
     * collapsible bind, matches no case in toggle, so a tap then changes nothing.
     */
    private static final int STATE_EXPANDED = 2;
    private static final int STATE_COLLAPSED = 1;
    private int expandState;
    /**
     * Found only in the collapsible branch of bind, so it stays null until a collapsible section
     * is bound; the non-collapsible branch therefore checks for null before clearing its listener.
     */
    private RelativeLayout toggleRow;
    private ImageView chevronView;
    private OutstationV2TripSectionIconData sectionData;
    private View rootView;

    public IconSectionViewHolder(Context context, View itemView) {
        super(context, itemView);

        this.context = context;
        rootView = itemView;

        initViews(rootView);
    }

    private void initViews(View itemView) {
        titleView =  (TextView) itemView.findViewById(AppResources.Id.tz_tv_title);
        listView =  (LinearListView) itemView.findViewById(AppResources.Id.tz_llv_outstation_trip_details);
        helpTextView =  (TextView) itemView.findViewById(AppResources.Id.tz_tv_helptext);
        separatorView = itemView.findViewById(AppResources.Id.separator);

        // The separator is hidden once at construction, and nothing in this class shows it again.
        ViewUtils.hide(separatorView);
    }

    /**
     * Bind data
     */
    @Override
    public void bind(OutstationV2TripDetailsBaseSectionData data, int position) {

        // Cast without a check: any other subtype of the base data passed here throws
        // ClassCastException.
        sectionData = (OutstationV2TripSectionIconData) data;

        ViewUtils.setTextOrVisibility(titleView, data.title, View.GONE);
        ViewUtils.setTextOrVisibility(helpTextView, data.helptext, View.GONE);

        // When StringUtils.isEmptyList reports no items, no adapter is made and only the title and
        // help text remain.
        if (StringUtils.isEmptyList(sectionData.list)) {
            ViewUtils.hide(listView);

            titleView.setTextColor(context.getResources().getColor(ColorRes.chat_message_text_color));
            titleView.setTypeface(ZalretoApplication.boldTypeface);
        } else {
            // A new adapter is created and attached on every bind that has items, replacing the
            // one from any earlier bind of this recycled holder.
            adapter = new TripDetailsIconAdapter(context);
            listView.setAdapter(adapter);

            // Any value other than 1 counts as not collapsible; for example, 0 shows the full list
            // right away.
            if(sectionData.isCollapsible != 1){

                titleView.setTextColor(context.getResources().getColor(ColorRes.chat_message_text_color));
                titleView.setTypeface(ZalretoApplication.boldTypeface);
                adapter.setItems(sectionData.list);
                ViewUtils.show(listView);
                // A recycled holder may still hold the toggle row from an earlier collapsible
                // bind, so its listener is removed to stop taps from toggling a fixed list.
                if (toggleRow != null) {
                    toggleRow.setOnClickListener(null);
                }

            } else {
                // Looked up on each collapsible bind rather than once in initViews.
                chevronView =  (ImageView) rootView.findViewById(AppResources.Id.tz_iv_chevron);
                toggleRow = (RelativeLayout) rootView.findViewById(AppResources.Id.tz_item_details);
                 /* Start in collapsed state with the list hidden */
                ViewUtils.hide(listView);

                // Reset on every collapsible bind, so a recycled holder that was left expanded
                // starts collapsed again; the items reach the adapter only when toggle expands.
                expandState = STATE_COLLAPSED;
                // Set click listener on the details row
                toggleRow.setOnClickListener(IconSectionClickListener.create(this));
            }
        }
    }

    /**
     * toggle collapseable item
     */
    final void toggle() {
        // Example: after a collapsible bind expandState is 1, so the first tap shows the list,
        // sets the up arrow and moves to 2; the next tap hides the list, sets the down arrow and
        // returns to 1.
        switch (expandState) {
            case STATE_COLLAPSED:

                ViewUtils.show(listView);
                chevronView.setImageResource(AppResources.Drawable2.tz_arrow_up);
                // The arrow is tinted with the theme's colorPrimary after each image change,
                // because setImageResource puts in a new drawable.
                DrawableUtils.applyColorFilter(chevronView.getDrawable(),
                        AppUtils.getThemeAttributeValue(AppResources.Attr.colorPrimary,
                                chevronView.getContext()));
                expandState = STATE_EXPANDED;
                // The full list is handed to the adapter again on every expand.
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
