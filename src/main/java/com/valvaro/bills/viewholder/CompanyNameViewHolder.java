/*
 * Shows a company name row and publishes its position on callback when the row is clicked. The
 * text shown comes from item.imageUrl. CompanyClickAction reads the subject passed to the
 * constructor, not bind's callback parameter.
 */
package com.valvaro.bills.viewholder;

import android.text.TextUtils;
import android.view.View;

import com.zalreto.view.TextView;
import com.jakewharton.rxbinding.view.RxView;
import com.valvaro.bills.R;
import com.valvaro.bills.data.BillerDetail;

import java.util.concurrent.TimeUnit;

import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class CompanyNameViewHolder extends BillHolder<BillerDetail> {

    PublishSubject<Integer> callback;
    private View itemView;
    private TextView companyName;

    public CompanyNameViewHolder(View itemView, PublishSubject<Integer> callback) {
        super(itemView);
        this.itemView = itemView;
        this.callback = callback;
        companyName = (TextView) itemView.findViewById(R.id.company_name);
    }

    @Override
    public void bind(BillerDetail item, final int position, CompositeSubscription subscriptions, final PublishSubject<Integer> callback) {
        // With a null item or an empty imageUrl, the row keeps whatever text it had and gets no
        // click subscription.
        if (item != null && !TextUtils.isEmpty(item.imageUrl)) {
            companyName.setText(item.imageUrl);
            // throttleFirst lets one click through per 200 ms window. Clicks at 0, 150 and 250 ms
            // publish the position at 0 and 250 only.
            subscriptions.add(RxView.clicks(itemView).throttleFirst(200L, TimeUnit.MILLISECONDS).subscribe(CompanyClickAction.create(this, position)));
        }
    }
}
