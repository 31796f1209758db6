package com.valvaro.food.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.valvaro.food.R;
import com.zalreto.coupons.data.CouponListData;

import java.util.List;

/**
 * Our own coupons, one row each with its code and a copy button. Copying puts the code on the
 * clipboard and emits true on copyEvents(). The list is shared with the caller, which fills it.
 */
public class CouponsAdapter extends RecyclerView.Adapter<CouponsAdapter.CouponViewHolder> {

    private final Context context;
    private final List<CouponListData> coupons;
    private final rx.subjects.PublishSubject<Boolean> copySubject = rx.subjects.PublishSubject.create();

    public CouponsAdapter(Context context, List<CouponListData> coupons) {
        this.context = context;
        this.coupons = coupons;
    }

    public rx.Observable<Boolean> copyEvents() {
        return copySubject;
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(LayoutInflater.from(context).inflate(R.layout.tz_food_coupon_row, parent, false));
    }

    @Override
    public void onBindViewHolder(CouponViewHolder holder, int position) {
        final CouponListData coupon = coupons.get(position);
        holder.title.setText(coupon.title);
        holder.description.setText(coupon.condition);
        holder.code.setText(coupon.couponCode);
        holder.copy.setOnClickListener(view -> copy(coupon.couponCode));
    }

    private void copy(String code) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null && code != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("coupon", code));
            copySubject.onNext(true);
        }
    }

    @Override
    public int getItemCount() {
        return coupons == null ? 0 : coupons.size();
    }

    static class CouponViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView description;
        final TextView code;
        final Button copy;

        CouponViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.food_coupon_title);
            description = (TextView) itemView.findViewById(R.id.food_coupon_description);
            code = (TextView) itemView.findViewById(R.id.food_coupon_code);
            copy = (Button) itemView.findViewById(R.id.food_coupon_copy);
        }
    }
}
