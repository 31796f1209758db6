/*
 * Lists subscription plans in a RecyclerView and reports taps through a public subject. Each row
 * shows an optional slanted label, the plan name, a struck-through old price and the current
 * price. The first time a position is bound, its row slides up from one screen height below. The
 * start is staggered by position. A tap emits the plan at the row's adapter position on clicks.
 */
package com.valvaro.subscription.landing.plan;

import android.content.res.Resources;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.zalreto.view.TextView;
import com.zalreto.widget.CircularImageView;
import com.valvaro.subscription.R;
import com.valvaro.subscription.models.Plans;
import com.valvaro.subscription.view.SlantedTextView;

import rx.subjects.PublishSubject;

import java.util.List;

public class PlansAdapter extends RecyclerView.Adapter<PlansAdapter.PlanViewHolder> {

    /**
     * The list is kept by reference, so its size and order drive getItemCount and the click
     * lookups.
     */
    List<Plans.Data> plans;

    public PlansAdapter(List<Plans.Data> plans) {
        this.plans = plans;
    }

    @Override
    public PlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlanViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tz_subscription_plan_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PlanViewHolder holder, int position) {
        holder.bind(plans.get(position));
        // Only positions beyond the highest one animated so far slide in, so scrolling back does
        // not replay the animation. For example, position 2 waits 300 + 100 × 2 = 500 ms, then
        // moves for 400 ms.
        if (position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            // The row starts one full display height below its place, then moves to a translation
            // of 0.
            holder.rootView.setTranslationY(screenHeight);
            holder.rootView.animate()
                    .setStartDelay(startDelayBase + (stepDelay * position))
                    .translationY(0)
                    .setInterpolator(new LinearInterpolator())
                    .setDuration(animationDuration)
                    .start();
        }
    }

    @Override
    public void onViewDetachedFromWindow(PlanViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.rootView.clearAnimation();
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    /**
     * Subscribers receive the plan whose row was tapped.
     */
    public PublishSubject<Plans.Data> clicks = PublishSubject.create();

    class PlanViewHolder extends RecyclerView.ViewHolder {

        private View rootView;
        private SlantedTextView slantedTag;
        private CircularImageView planImage;
        private TextView durationView;
        private TextView strikedPriceView;
        private TextView currentPriceView;

        public PlanViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView.findViewById(R.id.tz_plan_item_root);
            this.slantedTag = (SlantedTextView) itemView.findViewById(R.id.tz_plan_slanted_tag);
            this.planImage = (CircularImageView) itemView.findViewById(R.id.tz_plan_item_image);
            this.durationView = (TextView) itemView.findViewById(R.id.tz_plan_item_duration);
            this.strikedPriceView = (TextView) itemView.findViewById(R.id.tz_plan_item_striked_price);
            this.currentPriceView = (TextView) itemView.findViewById(R.id.tz_plan_item_current_price);
            // The position is looked up when the tap happens rather than at bind time, so it
            // matches the row's current place in the adapter.
            itemView.setOnClickListener(v -> clicks.onNext(plans.get(getAdapterPosition())));
        }

        public void bind(Plans.Data data) {
            // The slanted tag is shown only when the label text is non-empty, and it is hidden
            // with GONE otherwise.
            if (!TextUtils.isEmpty(data.labelText)) {
                slantedTag.setVisibility(View.VISIBLE);
                slantedTag.setSlantedText(data.labelText);
            } else {
                slantedTag.setVisibility(View.GONE);
            }
            slantedTag.setSlantedText(data.labelText);
            durationView.setText(data.planName);
            strikedPriceView.setText(data.strikeoutPrice);
            currentPriceView.setText(data.actualPrice);
            // The strike flag is OR'ed into the existing paint flags, so other flags are kept and
            // rebinding the same holder changes nothing.
            strikedPriceView.setPaintFlags(strikedPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * Timings are in milliseconds: the slide length, the delay before the first row, and the extra
     * delay per position.
     */
    private final long animationDuration = 400;
    private final long startDelayBase = 300;
    private final long stepDelay = 100;
    /**
     * The full display height in pixels is read from the system resources.
     */
    private final int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
    /**
     * It starts at -1 so that position 0 also animates.
     */
    private int lastAnimatedPosition = -1;
}
