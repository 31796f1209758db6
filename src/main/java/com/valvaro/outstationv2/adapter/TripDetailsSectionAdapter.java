/*
 * Turns trip-detail sections into RecyclerView rows. getItemViewType maps each section's viewType
 * and isCollapsible fields to an adapter view type and, as a side effect, sets the shared expanded
 * flag. createSectionViewHolder reads that flag to pick the expandable or plain section layout,
 * and reads the view type to pick the holder class. Binding passes the section and its position to
 * the holder.
 */
package com.valvaro.outstationv2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.StringUtils;
import com.valvaro.outstationv2.R;
import com.valvaro.outstationv2.banner.BaseSectionViewHolder;
import com.valvaro.outstationv2.banner.EmptySectionViewHolder;
import com.valvaro.outstationv2.banner.IconSectionViewHolder;
import com.valvaro.outstationv2.banner.InfoTextViewHolder;
import com.valvaro.outstationv2.banner.KeyValueSectionViewHolder;
import com.valvaro.outstationv2.banner.ListSectionViewHolder;
import com.valvaro.outstationv2.banner.TripBulletSectionViewHolder;
import com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsBaseSectionData;

import java.util.ArrayList;
import java.util.List;

public class TripDetailsSectionAdapter extends RecyclerView.Adapter {
    private final LayoutInflater inflater;
    /**
     * Written by getItemViewType and read by createSectionViewHolder, it holds the result of
     * whichever getItemViewType call ran last, and the layout chosen at creation follows that
     * call.
     */
    private boolean expanded;

    private ArrayList<OutstationV2TripDetailsBaseSectionData> sections;
    private Context context;

    public TripDetailsSectionAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        sections = new ArrayList<>();
    }

    /**
     * Adds to the sections already held instead of replacing them; a null or empty list is ignored
     * and triggers no refresh.
     */
    public void setSections(List<OutstationV2TripDetailsBaseSectionData> sections) {
        if (!StringUtils.isEmptyList(sections)) {
            this.sections.addAll(sections);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 8 is the result for any viewType other than 0 to 4, and it leads to the empty holder at
        // creation.
        int type = 8;
        // collapsible sections map to view types 5-7; the flag picks the expandable layout on creation
        expanded = false;
        // Example: viewType 1 with isCollapsible 1 gives type 6 and sets expanded; viewType 1 with
        // isCollapsible 0 gives type 1. Types 3 and 4 ignore isCollapsible.
        if (sections.get(position).viewType == 0) {
            if (sections.get(position).isCollapsible == 1) {
                expanded = true;
                type = 5;
            } else {
                type = 0;
            }
        } else if (sections.get(position).viewType == 1) {
            if (sections.get(position).isCollapsible == 1) {
                expanded = true;
                type = 6;
            } else {
                type = 1;
            }
        } else if (sections.get(position).viewType == 2) {
            if (sections.get(position).isCollapsible == 1) {
                expanded = true;
                type = 7;
            } else {
                type = 2;
            }
        } else if (sections.get(position).viewType == 4) {
            type = 4;
        } else if (sections.get(position).viewType == 3) {
            type = 3;
        }

        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSectionViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createSectionViewHolder returns only BaseSectionViewHolder
        // subclasses.
        bindSectionViewHolder((BaseSectionViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // sections is created in the constructor and only appended to, so an empty list is what
        // gives 0 here.
        if (!StringUtils.isEmptyList(sections)) {
            count = sections.size();
        }
        return count;
    }

    /**
     * Types 0/5, 1/6 and 2/7 build the same holder classes. The separate type numbers keep
     * expandable and plain holders in different recycling pools, so a holder inflated with one
     * layout is not reused for the other.
     */
    public BaseSectionViewHolder createSectionViewHolder(ViewGroup parent, int viewType) {
        BaseSectionViewHolder sectionViewHolder;
        View view;
        if (expanded) {
            view = inflater.inflate(R.layout.tz_view_os_trip_details_section_data_expandable, parent, false);
        } else {
            view = inflater.inflate(R.layout.tz_view_os_trip_details_section_data, parent, false);
        }

        switch (viewType) {
            case 0:
                sectionViewHolder = new ListSectionViewHolder(context, view);
                break;
            case 1:
                sectionViewHolder = new IconSectionViewHolder(context, view);
                break;
            case 2:
                sectionViewHolder = new TripBulletSectionViewHolder(context, view);
                break;
            case 5:
                sectionViewHolder = new ListSectionViewHolder(context, view);
                break;
            case 6:
                sectionViewHolder = new IconSectionViewHolder(context, view);
                break;
            case 7:
                sectionViewHolder = new TripBulletSectionViewHolder(context, view);
                break;
            // Types 3 and 4 discard the section layout inflated above and inflate their own
            // single-row layouts.
            case 3:
                view = inflater.inflate(R.layout.tz_outstation_view_trip_details_single, parent, false);
                sectionViewHolder = new KeyValueSectionViewHolder(context, view);
                break;
            case 4:
                view = inflater.inflate(R.layout.tz_outstation_trip_details_single_info, parent, false);
                sectionViewHolder = new InfoTextViewHolder(context, view);
                break;
            default:
                // Any other type, including the fallback 8, gets the empty layout and holder.
                view = LayoutInflater.from(context).inflate(R.layout.tz_outstation_empty_view, parent, false);
                sectionViewHolder = new EmptySectionViewHolder(context, view);
                break;
        }

        return sectionViewHolder;
    }

    public void bindSectionViewHolder(BaseSectionViewHolder viewHolder, int position) {
        // The holder receives the whole section object plus its position.
        viewHolder.bind(sections.get(position), position);
    }
}
