package com.valvaro.bills.viewholder;

import android.text.TextUtils;
import android.view.View;

import com.zalreto.view.TextView;
import com.jakewharton.rxbinding.view.RxView;
import com.valvaro.bills.R;
import com.valvaro.bills.data.BillerDetail;

import java.util.concurrent.TimeUnit;

import i.k.d_2;
import i.l.b_2;

/**
 * Row showing a company name that reports its position when tapped.
 */
public class CompanyNameViewHolder extends BillHolder<BillerDetail> {

    d_2<Integer> callback;
    private View itemView;
    private TextView companyName;

    public CompanyNameViewHolder(View itemView, d_2<Integer> callback) {
        super(itemView);
        this.itemView = itemView;
        this.callback = callback;
        companyName = (TextView) itemView.findViewById(R.id.company_name);
    }

    @Override
    public void bind(BillerDetail item, final int position, b_2 subscriptions, final d_2<Integer> callback) {
        if (item != null && !TextUtils.isEmpty(item.imageUrl)) {
            // The displayed name is read from item.imageUrl.
            companyName.setText(item.imageUrl);
            // Clicks are thinned by n(200 ms); a row with no text gets no click subscription.
            subscriptions.a(RxView.d(itemView).n(200L, TimeUnit.MILLISECONDS).i(CompanyClickAction.create(this, position)));
        }
    }
}
