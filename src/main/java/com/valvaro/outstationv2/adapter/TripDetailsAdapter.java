/*
 * Shows trip and fare details as a flat list of section rows, some of which are collapsible
 * headers (type 2). When a header is tapped, it sends a callback model through headerSubject
 * carrying the section's index in the fare model and the header's current position in the adapter.
 * The screen then calls expandSection, which inserts that section's entries right after the header
 * and records how many were added, or collapseSection, which removes that many following rows.
 * Inserting and removing rows shifts the positions below, so each callback must carry the header's
 * current adapter position.
 */
package com.valvaro.outstationv2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.StringUtils;
import com.valvaro.outstationv2.AppResources;
import com.valvaro.outstationv2.banner.BaseHolder;
import com.valvaro.outstationv2.banner.BlankHolder;
import com.valvaro.outstationv2.banner.CollapsibleHeaderHolder;
import com.valvaro.outstationv2.banner.FareBreakupEmptyHolder;
import com.valvaro.outstationv2.banner.HelpTextHolder;
import com.valvaro.outstationv2.banner.KeyValueViewHolder;
import com.valvaro.outstationv2.banner.LinkableValueHolder;
import com.valvaro.outstationv2.banner.TitleHolder;
import com.valvaro.outstationv2.banner.TripDetailsIconHolder;
import com.valvaro.outstationv2.banner.TripDetailsListHolder;
import com.valvaro.outstationv2.banner.TripDetailsSectionHolder;
import com.valvaro.outstationv2.models.OutstationV2CollapsibleSection;
import com.valvaro.outstationv2.models.OutstationV2CollapsibleHeaderCallbackModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2FareBreakupModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2TripSectionBulletData;
import com.valvaro.outstationv2.mvp.model.OutstationV2TripSectionIconData;
import com.valvaro.outstationv2.mvp.model.OutstationV2TripSectionListData;

import rx.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class TripDetailsAdapter extends RecyclerView.Adapter<BaseHolder<OutstationV2CollapsibleSection>> {

    private List<OutstationV2CollapsibleSection> items;
    private Context context;
    /**
     * Carries header tap events; bulletSubject separately carries strings from linkable bullet
     * rows.
     */
    private PublishSubject<OutstationV2CollapsibleHeaderCallbackModel> headerSubject;
    private PublishSubject<String> bulletSubject;


    public TripDetailsAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        headerSubject = PublishSubject.create();
        bulletSubject = PublishSubject.create();
    }

    /**
     * A full replacement: any rows added by expanding sections are dropped along with the old
     * list.
     */
    public void setItems(List<OutstationV2CollapsibleSection> items) {
        this.items.clear();
        if (!StringUtils.isEmptyList(items)) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    // Inserts the section's rows directly below its header and records how many were added
    public void expandSection(OutstationV2FareBreakupModel model, OutstationV2CollapsibleHeaderCallbackModel headerCallbackModel) {
        // The model section's own type picks the cast and the child row type: list 0→3, icon 1→5,
        // bullet 2→6. Any other section type inserts nothing.
        switch (model.dataList.get(headerCallbackModel.sectionPosition).viewType) {
            case 0:
                OutstationV2TripSectionListData tripSectionListData = (OutstationV2TripSectionListData) model.dataList.get(headerCallbackModel.sectionPosition);
                if (!StringUtils.isEmptyList(tripSectionListData.list)) {
                    for (int i = 0; i < tripSectionListData.list.size(); i++) {
                        OutstationV2CollapsibleSection section = new OutstationV2CollapsibleSection();
                        section.viewType = 3;
                        section.viewData = tripSectionListData.list.get(i);
                        // Inserting at header+1+i keeps the entries in source order; for example,
                        // a header at 4 with three entries yields rows 5, 6 and 7.
                        items.add(headerCallbackModel.adapterItemPosition + 1 + i, section);
                    }
                    // The header is marked expanded only when at least one row was added; an empty
                    // section leaves the header's state untouched.
                    items.get(headerCallbackModel.adapterItemPosition).collapsed = false;
                    items.get(headerCallbackModel.adapterItemPosition).childCount = tripSectionListData.list.size();
                }
                break;

            case 1:
                OutstationV2TripSectionIconData tripSectionIconData = (OutstationV2TripSectionIconData) model.dataList.get(headerCallbackModel.sectionPosition);
                if (!StringUtils.isEmptyList(tripSectionIconData.list)) {
                    for (int i = 0; i < tripSectionIconData.list.size(); i++) {
                        OutstationV2CollapsibleSection section = new OutstationV2CollapsibleSection();
                        section.viewType = 5;
                        section.viewData = tripSectionIconData.list.get(i);
                        items.add(headerCallbackModel.adapterItemPosition + 1 + i, section);
                    }
                    items.get(headerCallbackModel.adapterItemPosition).collapsed = false;
                    items.get(headerCallbackModel.adapterItemPosition).childCount = tripSectionIconData.list.size();
                }
                break;
            case 2:
                OutstationV2TripSectionBulletData tripSectionBulletData = (OutstationV2TripSectionBulletData) model.dataList.get(headerCallbackModel.sectionPosition);
                if (!StringUtils.isEmptyList(tripSectionBulletData.list)) {
                    for (int i = 0; i < tripSectionBulletData.list.size(); i++) {
                        OutstationV2CollapsibleSection section = new OutstationV2CollapsibleSection();
                        section.viewType = 6;
                        section.viewData = tripSectionBulletData.list.get(i);
                        items.add(headerCallbackModel.adapterItemPosition + 1 + i, section);
                    }
                    items.get(headerCallbackModel.adapterItemPosition).collapsed = false;
                    items.get(headerCallbackModel.adapterItemPosition).childCount = tripSectionBulletData.list.size();
                }
                break;
        }
        // The header rebinds so it can show its expanded state, and the insert range uses the
        // header's stored childCount. When nothing was added, that count is whatever the header
        // held before.
        notifyItemChanged(headerCallbackModel.adapterItemPosition);
        notifyItemRangeInserted( headerCallbackModel.adapterItemPosition+1, items.get(headerCallbackModel.adapterItemPosition).childCount);
    }

    /**
     * Gathers the childCount rows that follow the header; for example, a header at 4 with
     * childCount 3 collects rows 5, 6 and 7.
     */
    public void collapseSection(OutstationV2CollapsibleHeaderCallbackModel headerCallbackModel) {
        List<OutstationV2CollapsibleSection> childSections = new ArrayList<>();
        for (int i = headerCallbackModel.adapterItemPosition + 1; i < headerCallbackModel.adapterItemPosition + 1 + items.get(headerCallbackModel.adapterItemPosition).childCount; i++) {
            childSections.add(items.get(i));
        }
        // removeAll drops the collected row objects from the list, so every row below moves up by
        // their count.
        items.removeAll(childSections);
        // The removal range starts right after the header and spans the number of rows collected.
        notifyItemRangeRemoved(headerCallbackModel.adapterItemPosition + 1, childSections.size());
        items.get(headerCallbackModel.adapterItemPosition).collapsed = true;
        // Resetting the count to 0 lets the next expand record a fresh number of child rows.
        items.get(headerCallbackModel.adapterItemPosition).childCount = 0;
        notifyItemChanged(headerCallbackModel.adapterItemPosition);
    }

    @Override
    public BaseHolder<OutstationV2CollapsibleSection> onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseHolder<OutstationV2CollapsibleSection> holder;
        // The view types map as follows: 1 title, 2 collapsible header, 3 list entry, 4 key-value,
        // 5 icon entry, 6 bullet, 7 help text, 9 divider and 10 single info; anything else falls
        // back to an empty holder.
        switch (viewType) {
            case 1:
                View headerView = LayoutInflater.from(context).inflate(AppResources.Layout2.tz_outstation_generic_header, parent, false);
                holder = new TitleHolder(headerView);
                break;

            case 2:
                View collapsibleHeaderView = LayoutInflater.from(context).inflate(AppResources.Layout2.tz_outstation_generic_header_expandable, parent, false);
                holder = new CollapsibleHeaderHolder(collapsibleHeaderView, headerSubject);
                break;

            case 5:
                View tripDetailsIconListItemDataView = LayoutInflater.from(context).inflate(AppResources.Layout2.tz_outstation_view_trip_details_icon_list_item_data, parent, false);
                holder = new TripDetailsIconHolder(tripDetailsIconListItemDataView);
                break;

            case 3:
                View tripDetailsItemDataView = LayoutInflater.from(context).inflate(AppResources.Layout2.tz_outstation_view_trip_details_list_item_data, parent, false);
                holder = new TripDetailsListHolder(tripDetailsItemDataView);
                break;

            case 4:
                View tripDetailsView = LayoutInflater.from(context).inflate(AppResources.Layout2.tz_outstation_view_trip_details_single, parent, false);
                holder = new KeyValueViewHolder(tripDetailsView);
                break;

            case 6:
                View bullets = LayoutInflater.from(context).inflate(AppResources.Layout2.tz_outstation_v2_trip_details_view_bullet_item_data, parent, false);
                // Bullet rows get bulletSubject, so the screen receives their strings through
                // getBulletSubject.
                holder = new LinkableValueHolder(bullets, bulletSubject);
                break;

            case 9:
                View blankView = LayoutInflater.from(context).inflate(AppResources.Layout2.tz_outstation_fare_breakup_divider, parent, false);
                holder = new BlankHolder(blankView);
                break;

            case 7:
                View helpView = LayoutInflater.from(context).inflate(AppResources.Layout2.tz_outstation_help_text_layout, parent, false);
                holder = new HelpTextHolder(helpView);
                break;

            case 10:
                View singleInfoView = LayoutInflater.from(context).inflate(AppResources.Layout2.tz_outstation_trip_details_single_info, parent, false);
                holder = new TripDetailsSectionHolder(singleInfoView);
                break;

            default:
                View emptyView = LayoutInflater.from(context).inflate(AppResources.Layout2.tz_outstation_empty_view, parent, false);
                holder = new FareBreakupEmptyHolder(emptyView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseHolder<OutstationV2CollapsibleSection> holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Both getters return instances created in the constructor, so a subscription survives
     * setItems, expandSection and collapseSection.
     */
    public PublishSubject<OutstationV2CollapsibleHeaderCallbackModel> getHeaderSubject() {
        return headerSubject;
    }

    public PublishSubject<String> getBulletSubject() {
        return bulletSubject;
    }

}
