/*
 * Supplies popular search tags to an AdapterView, each row showing a tag's text as its name and
 * its subText in a second view. Row views are reused through a TagHolder kept in the view tag, so
 * the two text views are looked up only when a row is first inflated. A null tags list gives zero
 * rows.
 */
package com.valvaro.deals.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvaro.deals_v2.model.DealPopularTagModel;
import deals.config.R;

import java.util.List;

public class TagAdapter extends BaseAdapter {

    private Context context;
    private List<DealPopularTagModel> tags;
    private LayoutInflater inflater = null;

    public TagAdapter(final Context context, final List<DealPopularTagModel> tags) {
        this.context = context;
        this.tags = tags;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private class TagHolder {
        TextView nameView;
        TextView numberView;
    }

    @Override
    public int getCount() {
        return (tags == null) ? 0 : tags.size();
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes if the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TagHolder holder;
        if (convertView == null) {
            holder = new TagHolder();
            convertView = inflater.inflate(R.layout.tz_deal_search_tag_item, parent, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.tag_name);
            holder.numberView = (TextView) convertView.findViewById(R.id.tag_number);
            convertView.setTag(holder);
        } else {
            holder = (TagHolder) convertView.getTag();
        }
        holder.nameView.setText(tags.get(position).text);
        holder.numberView.setText(tags.get(position).subText);
        return convertView;
    }
}
