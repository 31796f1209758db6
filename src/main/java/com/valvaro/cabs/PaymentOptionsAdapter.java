/*
 * Backs an AdapterView with payment method options, each shown as a single text button. The
 * options are copied item by item at construction, and addOptions appends more and then notifies
 * observers so the widget redraws. getView reuses rows through a holder kept in the view tag. It
 * styles the first row as a solid red button with white text and every other row as a grey
 * outlined button in the theme's accent color.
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
import com.valvaro.cabs.data.PaymentMethodOptions;

import java.util.ArrayList;
import java.util.List;

public class PaymentOptionsAdapter extends BaseAdapter {

    /**
     * Owned copy of the options. It is never null, because it is assigned at declaration and never
     * reassigned in this class.
     */
    private List<PaymentMethodOptions.PaymentMethodOption> options = new ArrayList<>();
    private Context context;

    /**
     * Copies the caller's items into the owned list, so later changes to the caller's list do not
     * show up here. Passing a null list throws NullPointerException in the loop.
     */
    public PaymentOptionsAdapter(Context context, List<PaymentMethodOptions.PaymentMethodOption> options) {
        this.context = context;
        for (PaymentMethodOptions.PaymentMethodOption option : options) {
            this.options.add(option);
        }
    }

    /**
     * Appends the items in order and keeps any duplicates, then calls notifyDataSetChanged so the
     * widget rebinds. New items land after the existing ones, so the red highlight stays on the
     * original first option.
     */
    public void addOptions(List<PaymentMethodOptions.PaymentMethodOption> options) {
        for (PaymentMethodOptions.PaymentMethodOption option : options) {
            this.options.add(option);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return options != null ? options.size() : 0;
    }

    @Override
    public PaymentMethodOptions.PaymentMethodOption getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids cannot be used to tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A recycled row already carries its ViewHolder in the tag, so inflation and findViewById
        // run only the first time a row is created.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.tz_payment_option_list_item, parent, false);
            holder = new ViewHolder();
            holder.optionButton = (TextView) convertView.findViewById(R.id.option_button);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.optionButton.setText(options.get(position).description);

        // Both branches set the background and the text color because recycled rows keep their
        // last style. For example, a view first bound at position 0 and later reused for position
        // 3 must lose its red fill and white text.
        if (position == 0){
            holder.optionButton.setBackgroundResource(R.drawable.tz_uber_payment_option_solid_red_drawable);
            holder.optionButton.setTextColor(Color.WHITE);
        }else {
            holder.optionButton.setBackgroundResource(R.drawable.tz_gray_stroke_button);
            holder.optionButton.setTextColor(AppUtils.getThemeAttributeValue(R.attr.colorAccent85, context));
        }

        return convertView;
    }

    private static class ViewHolder {
        private TextView optionButton;
    }
}
