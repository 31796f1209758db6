/*
 * Backs a list of sort options for an AdapterView. getView reuses convertView, keeping a
 * SortViewHolder in the view's tag, and for each row loads the icon when it is a valid URL, sets
 * the text and checks the radio from the attribute's isSelected. Rendering a selected row also
 * records its index in selectedPosition. Tapping a radio emits that row's position on the
 * onSortSelected subject, leaving the reaction to the subscriber.
 */
package com.valvaro.deals_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.BaseAdapter;

import com.zalreto.utilities.CollectionUtils;
import com.zalreto.utilities.ViewUtils;
import com.bumptech.glide.Glide;
import com.valvaro.deals_v2.adapter.holder.SortViewHolder;
import com.valvaro.deals_v2.model.DealSortAttribute;

import java.util.List;

import app.resources.generated.R;

public class SortAdapter extends BaseAdapter {
    private List<DealSortAttribute> attributes;
    private Context context;
    /**
     * Set only while getView renders a row whose attribute is selected, so it reflects the last
     * selected row drawn.
     */
    public int selectedPosition;
    rx.subjects.PublishSubject<Integer> onSortSelected;

    @Override
    public Object getItem(int position) {
        return getSortItem(position);
    }

    public SortAdapter(Context context, List<DealSortAttribute> attributes, rx.subjects.PublishSubject<Integer> onSortSelected){
        this.context = context;
        this.attributes = attributes;
        this.onSortSelected = onSortSelected;
    }

    @Override
    public int getCount() {
        return CollectionUtils.isEmptyList(attributes) ? 0 : attributes.size();
    }

    public DealSortAttribute getSortItem(int position){
        return attributes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are only as stable as the list's order.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SortViewHolder holder;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.tz_item_sort_deal,parent,false);
            holder = new SortViewHolder(convertView);
            // The holder is stored in the tag so that a recycled convertView skips the
            // findViewById lookups in the else branch.
            convertView.setTag(holder);
        }else{
            holder = (SortViewHolder) convertView.getTag();
        }
        DealSortAttribute sortAttribute = getSortItem(position);
        // No icon load starts unless the string is non-empty and URLUtil accepts it as a URL.
        if(!TextUtils.isEmpty(sortAttribute.icon) && URLUtil.isValidUrl(sortAttribute.icon)){
            Glide.with(context)
                    .load(sortAttribute.icon)
                    .placeholder(R.color.gray_light)
                    .into(holder.sortImage);
        }
        ViewUtils.setText(holder.sortText,sortAttribute.text);
        holder.sortRadio.setChecked(sortAttribute.isSelected);
        if(sortAttribute.isSelected){
            selectedPosition = position;
        }

        // A fresh listener on each call replaces the one left on a recycled radio, so the emitted
        // index always matches the row now shown.
        holder.sortRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSortSelected.onNext(position);
            }
        });
        return convertView;
    }
}
