/*
 * List adapter that shows cancellation policies as rows of a time label and a charge amount. Each
 * row's views are found once and kept in a holder stored as the row's tag, so recycled rows skip
 * the lookups.
 */
package com.valvaro.bus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.bus.R;
import com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy;

import java.util.List;

public class CancellationPolicyAdapter extends BaseAdapter {

    private List<BusCancellationPolicy> policies;
    private Context context;

    public CancellationPolicyAdapter(final Context context, final List<BusCancellationPolicy> policies){
        this.context = context;
        this.policies = policies;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero rows, so getView is not asked for any position.
        return StringUtils.isEmptyList(policies) ? 0 : policies.size();
    }

    @Override
    public Object getItem(int position) {
        return getPolicy(position);
    }

    public BusCancellationPolicy getPolicy(final int position) {
        // Returns null only when the list is null; an index outside a non-null list still throws
        // from List.get.
        return policies != null ? policies.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PolicyViewHolder viewHolder;
        if(convertView == null){
            viewHolder = new PolicyViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.tz_item_lineitem_cancellation_policy, parent, false);
            viewHolder.labelView = (TextView) convertView.findViewById(R.id.tz_item_label);
            viewHolder.amountView = (TextView) convertView.findViewById(R.id.tz_item_amount);
            // The holder stored here is read back from the tag when this row view is recycled.
            convertView.setTag(viewHolder);

        } else viewHolder = (PolicyViewHolder) convertView.getTag();

        BusCancellationPolicy policy = policies.get(position);
        // View.INVISIBLE, unlike GONE, keeps the view's space, so hiding a label or amount leaves
        // the row's layout in place.
        ViewUtils.setTextOrVisibility(viewHolder.labelView, policy.time, View.INVISIBLE);
        ViewUtils.setTextOrVisibility(viewHolder.amountView, policy.charges, View.INVISIBLE);
        return convertView;
    }

    private class PolicyViewHolder {
        TextView labelView;
        TextView amountView;
    }
}
