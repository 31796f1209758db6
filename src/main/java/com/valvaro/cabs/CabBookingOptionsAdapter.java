/*
 * Backs a list of booking options. Each row shows an option's payment name, loads its logo from a
 * URL when one is given, and shows a tick for the option whose defaultOption is 1. Rows are
 * recycled through a view holder stored as the view's tag, so findViewById runs only when a row is
 * first inflated.
 */
package com.valvaro.cabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.cabs.res.R;

import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.cabs.data.CabBookingOptionsData;

import java.util.List;

public class CabBookingOptionsAdapter extends BaseAdapter {
    private Context context;
    /**
     * Null is allowed, and getCount then reports 0 rows.
     */
    private final List<CabBookingOptionsData.CabBookingOption> options;

    public CabBookingOptionsAdapter(Context context, List<CabBookingOptionsData.CabBookingOption> options) {
        this.options = options;
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.options != null ? this.options.size() : 0;
    }

    public CabBookingOptionsData.CabBookingOption getOption(int position) {
        return this.options.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so rows can only be told apart by position, which is what the
        // dialog's click handler uses.
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return getOption(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OptionViewHolder holder;
        // Only a fresh row is inflated and given a holder. A recycled row reuses the holder set as
        // its tag, so the tag must stay in step with the layout ids.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.tz_booking_option_list_item, parent, false);
            holder = new OptionViewHolder();
            holder.methodText = (TextView) convertView.findViewById(R.id.payment_method_text);
            holder.logoView = (ImageView) convertView.findViewById(R.id.payment_method_logo);
            holder.selectedView = (ImageView) convertView.findViewById(R.id.payment_method_selected);
            convertView.setTag(holder);
        } else {
            holder = (OptionViewHolder) convertView.getTag();
        }
        ViewUtils.setText(holder.methodText, this.options.get(position).paymentName);
        loadLogo(holder.logoView, this.options.get(position).paymentName, this.options.get(position).paymentLogo);
        // Only exactly 1 marks the default. Any other value, such as 0 or 2, hides the tick.
        if (this.options.get(position).defaultOption == 1) {
            // The tick is hidden with View.GONE, so a hidden tick takes no space.
            holder.selectedView.setVisibility(View.VISIBLE);
        } else {
            holder.selectedView.setVisibility(View.GONE);
        }
        return convertView;
    }

    private void loadLogo(ImageView logoView, String paymentName, String logoUrl) {
        // A null URL skips the Glide request.
        if (logoUrl != null) {
            com.bumptech.glide.Glide.with(this.context).load(logoUrl).into(logoView);
        }
    }

    /**
     * Keeps the three row views so getView can rebind a recycled row without looking them up
     * again.
     */
    private static class OptionViewHolder {
        private TextView methodText;
        private ImageView logoView;
        private ImageView selectedView;
    }
}
