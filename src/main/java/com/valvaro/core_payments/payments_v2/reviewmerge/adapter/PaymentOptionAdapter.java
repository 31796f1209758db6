/*
 * Feeds payment methods to a list view, wrapping each method in an item that also carries a
 * selected flag shown by a radio button. setMethods rebuilds the item list before handing the same
 * methods to the parent adapter, so the items and the parent's data come from one list. getView
 * reuses a row's holder through the view tag and binds the item at that position. clearSelection
 * and selectItem change only the flags, so a row shows a new flag only when it is bound again.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalreto.activity.base.model.PaymentMethod;
import com.zalreto.view.JhampakView;
import com.valvaro.core_payments.R;
import com.valvaro.core_payments.activity.PayUsingAdapter;
import com.valvaro.core_payments.activity.model.SmsRetryFlags;

import java.util.ArrayList;
import java.util.List;

public class PaymentOptionAdapter extends PayUsingAdapter {

    /**
     * Holds one entry per method from the last setMethods call, in the same order; getView reads
     * it by row position.
     */
    public ArrayList<PaymentOptionItem> items = new ArrayList<>();

    public PaymentOptionAdapter(Context context, CardLongClickListener listener) {

        super(context, listener);
    }

    @Override
    public void setMethods(List<PaymentMethod> mmethods, SmsRetryFlags flags) {

        // The items are rebuilt before the parent stores the same list; a null list throws
        // NullPointerException in the loop, before the parent is called.
        indexWallets(mmethods);

        super.setMethods(mmethods, flags);

    }

    /**
     * Replaces the rows from any earlier call with one row per method. An empty list leaves no
     * rows and nothing selected.
     */
    private void indexWallets(List<PaymentMethod> paymentMethods) {

        items.clear();

        for (PaymentMethod paymentMethod : paymentMethods) {

            items.add(new PaymentOptionItem(paymentMethod));
        }

        // the first option starts out selected
        if (!items.isEmpty()) {
            items.get(0).selected = true;
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PaymentOptionViewHolder holder;

        // With no view to reuse, the row is inflated and each child is looked up once and stored
        // on a holder kept in the view tag; a recycled view returns that holder through getTag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tz_review_payment_option, parent, false);
            holder = new PaymentOptionViewHolder();

            holder.displayName = (TextView) convertView.findViewById(R.id.display_name);
            holder.subText = (TextView) convertView.findViewById(R.id.sub_text);
            holder.image = (ImageView) convertView.findViewById(R.id.img);
            holder.connect = (TextView) convertView.findViewById(R.id.connect);
            holder.balanceValue = (TextView) convertView.findViewById(R.id.balance_value);
            holder.balanceMessage = (TextView) convertView.findViewById(R.id.balance_message);
            holder.balanceErrMessage = (TextView) convertView.findViewById(R.id.balance_err_message);
            holder.cvv = (TextView) convertView.findViewById(R.id.cvv);
            holder.mainLayout = (ViewGroup) convertView.findViewById(R.id.tz_review_payment_option_view);
            holder.progressBar = (JhampakView) convertView.findViewById(R.id.progressBar);
            holder.radioButton = (RadioButton) convertView.findViewById(R.id.tz_review_payment_option_radio_view);

            convertView.setTag(holder);
        } else {
            holder = (PaymentOptionViewHolder) convertView.getTag();
        }

        // Binds the parent's fields for the method and then the radio state; a position past the
        // end of items throws IndexOutOfBoundsException.
        holder.bind(items.get(position));

        return convertView;
    }

    /**
     * Clears every flag and selects nothing else, so no row is checked until selectItem runs.
     */
    public void clearSelection() {

        for(PaymentOptionItem x : items) x.selected = false;

    }

    /**
     * Sets one flag without clearing the others; for example, clearSelection followed by
     * selectItem(2) leaves only the third row checked.
     */
    public void selectItem(int position) {

        items.get(position).selected = true;
    }

    /**
     * Adds the radio button to the parent's holder; getView fills it when the row is inflated.
     */
    public class PaymentOptionViewHolder extends PayUsingAdapter.ViewHolder {

        RadioButton radioButton;

        public void bind(PaymentOptionItem item) {

            super.bind(item.paymentMethod);
            radioButton.setChecked(item.selected);
        }

    }

    /**
     * Pairs a method with its selected flag, which starts false and which indexWallets sets for
     * the first row only.
     */
    public static class PaymentOptionItem {

        PaymentMethod paymentMethod;

        public boolean selected;

        public PaymentOptionItem(PaymentMethod paymentMethod) {

            this.paymentMethod = paymentMethod;

        }

    }

}
