/*
 * Holds a header row that shows a coupon code: the constructor looks up the text view once, and
 * showCoupon writes the given code into it through ViewUtils.
 */
package com.valvaro.bills.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalreto.utilities.ViewUtils;
import com.valvaro.bills.R;

public class CouponHeaderHolder extends RecyclerView.ViewHolder {

    TextView couponText;

    public CouponHeaderHolder(View view) {
        super(view);
        couponText = (TextView) view.findViewById(R.id.header_coupon_textview);
    }

    public void showCoupon(String couponCode) {
        ViewUtils.setText(couponText, couponCode);
    }
}
