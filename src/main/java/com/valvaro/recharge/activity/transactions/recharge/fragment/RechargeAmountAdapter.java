/*
 * Lists user recharge entries as RecyclerView rows that show their price. Entries are appended
 * through addItems into a backing list that getItemCount and bindViewHolder read by position. Each
 * row view is inflated by inflateViewHolder and reused, and bindViewHolder only rewrites its
 * amount text.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvaro.recharge.RechargeResourceIds;
import com.valvaro.recharge.activity.transactions.recharge.Data.QuickRechargeResponseData;

import java.util.ArrayList;
import java.util.List;

public class RechargeAmountAdapter extends RecyclerView.Adapter {

    LayoutInflater inflater;

    /**
     * Backing list; the positions passed to bindViewHolder index straight into it.
     */
    ArrayList<QuickRechargeResponseData.UserPreferences.UserRecharges> items =
            new ArrayList<QuickRechargeResponseData.UserPreferences.UserRecharges>();

    public RechargeAmountAdapter(Context context){
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Appends without removing anything, so passing the same entries twice lists each of them
     * twice.
     */
    public void addItems(List<QuickRechargeResponseData.UserPreferences.UserRecharges> items) {
        this.items.addAll(items);
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type i is passed on but ignored, so every row uses the same layout.
        return inflateViewHolder(viewGroup,i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindViewHolder((AmountViewHolder)viewHolder,i);
    }

    public AmountViewHolder inflateViewHolder(ViewGroup parent, int viewType){
        // attachToRoot is false because the RecyclerView adds the view itself, while parent still
        // supplies the layout params.
        View v = inflater.inflate(RechargeResourceIds.layout.tz_prev_recharge_list_item, parent, false);
        AmountViewHolder holder = new AmountViewHolder(v);
        return holder;
    }

    public void bindViewHolder(AmountViewHolder holder, int position){
        holder.amountText.setText("\u20B9 "+items.get(position).price);
    }

    class AmountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView amountText;

        public AmountViewHolder(View itemView) {
            super(itemView);
            amountText = (TextView)itemView.findViewById(RechargeResourceIds.id.recharge_amt);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }

}
