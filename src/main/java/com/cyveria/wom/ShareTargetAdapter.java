/*
 * ArrayAdapter that draws each ShareTarget as a row showing its label and icon. Rows are inflated
 * from the given layout, which must contain cyveria_text and cyveria_image views. A ViewHolder
 * kept in the row tag lets recycled rows skip the findViewById lookups.
 */
package com.cyveria.wom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyveria.R;

import java.util.ArrayList;

public class ShareTargetAdapter extends ArrayAdapter<ShareTarget> {
    private int layoutId;
    private ArrayList<ShareTarget> items;
    private Context context;

    public ShareTargetAdapter(Context context, int layoutId, ArrayList<ShareTarget> items, boolean isAppcompat, Typeface typeFace) {
        super(context, layoutId, items);
        this.layoutId = layoutId;
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder = null;
        if (row == null) {
            int layoutId = this.layoutId;
            // The context is cast to Activity to get its inflater, so a non-Activity context
            // throws ClassCastException here.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            // Passing the parent with attachToRoot false applies the parent's layout params
            // without adding the row, since the list view adds it itself.
            row = inflater.inflate(layoutId, parent, false);

            holder = new ViewHolder();
            holder.text = (TextView) row.findViewById(R.id.cyveria_text);
            holder.image = (ImageView) row.findViewById(R.id.cyveria_image);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }

        ShareTarget o = items.get(position);
        holder.text.setText(o.getLabel());
        holder.image.setImageDrawable(o.getIcon());


        return row;
    }

    class ViewHolder {
        TextView text;
        ImageView image;
    }
}
