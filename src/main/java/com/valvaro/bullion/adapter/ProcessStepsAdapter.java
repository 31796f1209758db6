/*
 * Shows the delivery process steps in order, giving each holder its position and the total number
 * of steps along with the step itself.
 */
package com.valvaro.bullion.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.StringUtils;
import com.valvaro.bullion.R;
import com.valvaro.bullion.holder.DeliveryStepViewHolder;
import com.valvaro.bullion.model.BasicItemInfo;

import java.util.List;

public class ProcessStepsAdapter extends RecyclerView.Adapter<DeliveryStepViewHolder> {
    private final List<BasicItemInfo> steps;
    private final int stepCount;

    public ProcessStepsAdapter(List<BasicItemInfo> steps) {
        this.steps = steps;
        // The count is taken once, here, so steps must be non-null at construction. Later size
        // changes do not reach stepCount, while getItemCount reads the current size.
        stepCount = steps.size();
    }

    @Override
    public DeliveryStepViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tz_bullion_delivery_process_step_view, parent, false);

        return new DeliveryStepViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DeliveryStepViewHolder holder, int position) {
        // Example: with 4 steps the last row gets position 3 and count 4.
        holder.bind(steps.get(position), position, stepCount);
    }

    @Override
    public int getItemCount() {
        return StringUtils.isEmptyList(steps) ? 0 : steps.size();
    }
}
