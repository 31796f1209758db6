/*
 * List adapter that shows error-option CTAs as buttons with their titles. Row 0 is always drawn as
 * a solid red button with white text. Other rows use the theme's colorAccent85 text color and,
 * once addOptions has run, a gray stroke background. The list is owned by the adapter: it copies
 * entries in and changes them only through addOptions and updateItems.
 */
package com.valvaro.cabs;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalreto.utilities.AppUtils;
import com.zalreto.view.TextView;
import com.valvaro.cabs.data.ErrorOption;

import java.util.ArrayList;
import java.util.List;

public class PaymentOptionAdapter extends BaseAdapter {

    /**
     * Stays 0 until addOptions first runs, and while it is 0 getView does not set a background on
     * rows after the first.
     */
    private int backgroundResId;
    private List<ErrorOption.Cta> options = new ArrayList<>();
    private Context context;

    /**
     * Copies the given entries into the adapter's own list, so later changes to opts are not seen;
     * it leaves backgroundResId unset and does not notify observers.
     */
    public PaymentOptionAdapter(Context cts,List<ErrorOption.Cta> opts) {
        context = cts;
        for(ErrorOption.Cta s : opts) {
            options.add(s);
        }

    }

    /**
     * Appends to the existing entries rather than replacing them, sets the gray stroke background
     * for rows after the first, and then notifies observers so the list redraws.
     */
    public void addOptions(List<ErrorOption.Cta> opts) {
        for(ErrorOption.Cta s : opts) {
            options.add(s);
        }
        backgroundResId = R.drawable.tz_gray_stroke_button;
        notifyDataSetChanged();
    }

    /**
     * Replaces the shown options with the given ones.
     */
    public void updateItems(List<ErrorOption.Cta> opts) {
        // Clearing first makes the result hold exactly opts; for example, three old options
        // replaced with two new ones gives a count of 2.
        options.clear();
        addOptions(opts);
    }

    @Override
    public int getCount() {
        return options!=null ? options.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getOption(position);
    }

    public ErrorOption.Cta getOption(int position) {
        return options.get(position);
    }

    /**
     * Returns 0 for every row, so row ids cannot tell items apart.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        OptionViewHolder holder;
        // A new row is inflated only when there is no recycled view; a recycled view reuses the
        // holder stored in its tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.tz_payment_option_list_item, viewGroup, false);
            holder = new OptionViewHolder();
            holder.titleView = (TextView) view.findViewById(R.id.option_button);

            view.setTag(holder);
        } else {
            holder = (OptionViewHolder) view.getTag();
        }
        holder.titleView.setText(options.get(position).title);
        // Styling depends on position, not on the option, so whichever CTA is first in the list
        // gets the red emphasis.
        if(position ==0 ) {
            holder.titleView.setBackgroundResource(R.drawable.tz_uber_payment_option_solid_red_drawable);
            holder.titleView.setTextColor(Color.WHITE);
        }else {
            if(backgroundResId!= 0){
                holder.titleView.setBackgroundResource(backgroundResId);
            }
            holder.titleView.setTextColor(AppUtils.getThemeAttributeValue(R.attr.colorAccent85,view.getContext()));
        }
        return view;
    }

    private static class OptionViewHolder {
        private TextView titleView;
    }
}
