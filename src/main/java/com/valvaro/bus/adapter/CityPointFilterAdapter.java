/*
 * RecyclerView adapter that shows filter attributes, each as a title with a checkbox. Binding sets
 * the checkbox from the attribute's isSelected flag and then attaches a CityPointCheckListener for
 * that position, so user toggles reach notifySelectionChanged and go out on selectionSubject as a
 * (checked, title) pair. Toggling does not write isSelected back. clearSelection resets every
 * flag, marks all rows for rebinding and sends the whole list on applySubject.
 */
package com.valvaro.bus.adapter;

import android.content.Context;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalreto.utilities.StringUtils;
import com.valvaro.bus.R;
import com.valvaro.bus.models.BusListingFilterData;

import java.util.ArrayList;
import java.util.List;

public class CityPointFilterAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<BusListingFilterData.FilterAttribute> attributes;
    /**
     * Emits (checked, title) for each user toggle; as with any PublishSubject, subscribers receive
     * only events sent after they subscribe.
     */
    private rx.subjects.PublishSubject<Pair<Boolean, String>> selectionSubject;
    /**
     * Emits the full attribute list once clearSelection has reset it.
     */
    private rx.subjects.PublishSubject<List<BusListingFilterData.FilterAttribute>> applySubject;

    public CityPointFilterAdapter(final List<BusListingFilterData.FilterAttribute> attributes, final Context context) {
        this.context = context;
        selectionSubject = rx.subjects.PublishSubject.create();
        applySubject = rx.subjects.PublishSubject.create();
        this.attributes = attributes;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindCityPointViewHolder((CityPointViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createCityPointViewHolder(parent, viewType);
    }

    public CityPointViewHolder createCityPointViewHolder(final ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.tz_bus_filter_city_point_item, parent, false);
        return new CityPointViewHolder(itemView);
    }

    public void bindCityPointViewHolder(final CityPointViewHolder holder, final int position) {
        BusListingFilterData.FilterAttribute attribute = attributes.get(position);
        holder.titleView.setText(attribute.title);
        // The listener is removed before setChecked so restoring a recycled checkbox's state does
        // not fire a selection event for the row it held before.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(attribute.isSelected);
        holder.checkBox.setOnCheckedChangeListener(CityPointCheckListener.create(this, position));
    }

    @Override
    public int getItemCount() {
        return StringUtils.isEmptyList(attributes) ? 0 : attributes.size();
    }

    public void setAttributes(final List<BusListingFilterData.FilterAttribute> attributes) {
        // Copies into a new list, so later changes to the caller's list don't alter the rows; the
        // attribute objects are still shared, so clearSelection changes them for the caller too.
        // The constructor instead keeps the caller's list itself.
        this.attributes = new ArrayList<>();
        this.attributes.addAll(attributes);
        notifyDataSetChanged();
    }

    void notifySelectionChanged(final int position, final boolean selection) {
        selectionSubject.onNext(new Pair<>(selection, attributes.get(position).title));
    }

    public rx.subjects.PublishSubject<Pair<Boolean, String>> getSelectionSubject() {
        return selectionSubject;
    }

    public rx.subjects.PublishSubject<List<BusListingFilterData.FilterAttribute>> getApplySubject() {
        return applySubject;
    }

    public void clearSelection() {
        for (BusListingFilterData.FilterAttribute attribute : attributes) {
            attribute.isSelected = false;
        }
        // Rebinding calls setChecked(false) with the listener detached, so this reset publishes
        // nothing on selectionSubject.
        notifyDataSetChanged();
        applySubject.onNext(attributes);
    }

    class CityPointViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private CheckBox checkBox;

        CityPointViewHolder(final View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tz_city_point_label);
            checkBox = (CheckBox) itemView.findViewById(R.id.tz_city_point_check_box);
        }
    }
}
