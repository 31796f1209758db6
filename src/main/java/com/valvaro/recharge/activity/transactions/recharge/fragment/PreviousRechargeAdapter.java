/*
 * BaseAdapter listing earlier recharges from a copy of the UserRecharges list it is given. getView
 * picks one of two row layouts for each item. An entry with a null newAmount uses the
 * amount-and-type row; any other entry uses the add-new-amount row, which has only an amount
 * label. Both rows share the RechargeItemViewHolder fields, and typeText stays null in the second
 * layout. A price of zero shows the plans string instead of an amount.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvaro.recharge.R;
import com.valvaro.recharge.activity.transactions.recharge.Data.QuickRechargeResponseData;

import java.util.ArrayList;
import java.util.List;

public class PreviousRechargeAdapter extends BaseAdapter {
    private List<QuickRechargeResponseData.UserPreferences.UserRecharges> recharges = new ArrayList();
    private final Context context;

    public PreviousRechargeAdapter(Context context, List<QuickRechargeResponseData.UserPreferences.UserRecharges> rechargeList, QuickRechargeResponseData.UserPreferences mrPreferenses) {
        this.context = context;
        // A null list leaves the adapter empty; otherwise its elements are copied, so later
        // changes to the caller's list are not seen.
        if (rechargeList != null) {
            this.recharges.addAll(rechargeList);
        }
    }

    @Override
    public int getCount() {
        return this.recharges.size();
    }

    @Override
    public Object getItem(int position) {
        return getRecharge(position);
    }

    public QuickRechargeResponseData.UserPreferences.UserRecharges getRecharge(int position) {
        return this.recharges.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        RechargeItemViewHolder holder;
        // Each call inflates a new view whose layout matches this item, so a row built for the
        // other layout is never reused by mistake.
        if (this.recharges.get(position).newAmount == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.tz_prev_recharge_list_item, parent, false);
            holder = new RechargeViewHolder();
            holder.amountText = ((TextView) view.findViewById(R.id.recharge_amt));
            holder.typeText = ((TextView) view.findViewById(R.id.recharge_type));
            view.setTag(holder);
        } else {
            view = LayoutInflater.from(this.context).inflate(R.layout.tz_previous_recharge_new_amount, parent, false);
            holder = new NewAmountViewHolder();
            holder.amountText = ((TextView) view.findViewById(R.id.add_new_amt_label));
            view.setTag(holder);
        }
        if (this.recharges != null) {
            // A price of exactly 0.0 shows the plans label. Any other price is cast to int, which
            // drops the fraction, so 199.5 shows as the rupee string followed by 199.
            if (this.recharges.get(position).price == 0.0D) {
                holder.amountText.setText(R.string.tz_plans_string);
            } else {
                holder.amountText.setText(this.context.getResources().getString(R.string.tz_rupees_unicode) + (int) this.recharges.get(position).price);
                // typeText exists only in the amount-and-type layout. It is shown with
                // rechargePlanType when that value is non-null and hidden otherwise.
                if (holder.typeText != null && this.recharges.get(position).rechargePlanType != null) {
                    holder.typeText.setVisibility(View.VISIBLE);
                    holder.typeText.setText(this.recharges.get(position).rechargePlanType);
                } else if (holder.typeText != null) {
                    holder.typeText.setVisibility(View.GONE);
                }
            }
        }
        return view;
    }

    /**
     * Adds no fields to RechargeItemViewHolder; it is only the tag type for add-new-amount rows.
     */
    private static class NewAmountViewHolder
            extends PreviousRechargeAdapter.RechargeItemViewHolder {
    }

    private static class RechargeViewHolder
            extends PreviousRechargeAdapter.RechargeItemViewHolder {
    }

    /**
     * Field set shared by both row layouts. amountText is always filled, while typeText is set
     * only for the amount-and-type row.
     */
    public static class RechargeItemViewHolder {
        TextView amountText;
        TextView typeText;
    }
}
