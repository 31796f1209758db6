package com.valvaro.recharge.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvaro.recharge.entities.Plan;
import com.valvaro.recharge.entities.PlanType;

import java.util.Collections;
import java.util.List;

import rx.subjects.PublishSubject;

/**
 * The plans of one plan type (top-up, special...) in the browse-plans screen: amount and title,
 * then description and validity. A tapped plan is sent to {@link #getPlanSubject()}.
 */
public class RechargePlanAdapter extends RecyclerView.Adapter<RechargePlanAdapter.PlanHolder> {

    private final List<Plan> plans;
    private final PublishSubject<Plan> planSubject = PublishSubject.create();

    public RechargePlanAdapter(PlanType planType) {
        this.plans = planType != null && planType.planList != null ? planType.planList : Collections.<Plan>emptyList();
    }

    public PublishSubject<Plan> getPlanSubject() {
        return planSubject;
    }

    @Override
    public PlanHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlanHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(PlanHolder holder, int position) {
        final Plan plan = plans.get(position);
        holder.title.setText(plan.title == null ? "\u20B9" + plan.value : "\u20B9" + plan.value + "  " + plan.title);
        String details = plan.description == null ? "" : plan.description;
        if (plan.validity != null) {
            details = details.isEmpty() ? plan.validity : details + " \u2022 " + plan.validity;
        }
        holder.details.setText(details);
        holder.itemView.setOnClickListener(v -> planSubject.onNext(plan));
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    static class PlanHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView details;

        PlanHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(android.R.id.text1);
            details = (TextView) itemView.findViewById(android.R.id.text2);
        }
    }
}
