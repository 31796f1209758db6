/*
 * Adapts a list of plans to rows of a layout chosen by the caller, each row with a radio button, a
 * name, an optional struck-through old price, the current price and an optional tag. getView
 * reuses a recycled row by keeping its PlanViewHolder in the view tag, then always rebinds that
 * holder from the plan at the position. Selection lives in each plan's isPicked flag, not in the
 * adapter: clearSelection resets every flag, and the caller sets the new one and calls
 * notifyDataSetChanged so the radio buttons are redrawn.
 */
package com.valvaro.subscription.states.common;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.zalreto.view.TextView;
import com.valvaro.subscription.R;
import com.valvaro.subscription.models.Plans;

import java.util.List;

public class PlanAdapter extends BaseAdapter
{
    private Context context;
    private List<Plans.Data> plans;
    /**
     * Layout inflated for each row; it must contain all five ids the holder looks up, otherwise
     * those holder fields are null and bind throws.
     */
    private int layoutRes;

    public PlanAdapter(Context context, List<Plans.Data> plans, @LayoutRes int layoutRes)
    {
        this.context = context;
        this.plans = plans;
        this.layoutRes = layoutRes;
    }

    @Override
    public int getCount()
    {
        return plans.size();
    }

    @Override
    public Object getItem(int i)
    {
        return plans.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        // The position doubles as the id, so ids only match the same plan while the list order
        // does not change.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup)
    {
        Plans.Data data = plans.get(i);
        PlanViewHolder planHolder;
        // A null view means there is no row to recycle, so one is inflated and its holder stored
        // in the tag; otherwise the tag already holds the holder made for that row.
        if (view == null)
        {
            view = LayoutInflater.from(context).inflate(layoutRes, viewGroup, false);
            planHolder = new PlanViewHolder(view);
            view.setTag(planHolder);
        } else
        {
            planHolder = (PlanViewHolder) view.getTag();
        }

        planHolder.bind(data);

        return view;
    }

    /**
     * Only clears the flags and does not notify, so rows keep their checked state until the caller
     * triggers a redraw.
     */
    public void clearSelection()
    {
        for (Plans.Data plan: plans)
        {
            plan.isPicked = false;
        }
    }

    /**
     * Non-static inner class, so bind can reach the adapter's context for drawables and colors.
     */
    class PlanViewHolder
    {
        RadioButton radioButton;
        TextView nameView;
        TextView strikePriceView;
        TextView actualPriceView;
        TextView tagView;
        Plans.Data plan;

        public void bind(Plans.Data data)
        {
            plan = data;

            nameView.setText(data.planName);
            // The strike-through flag is ORed into the current paint flags so the flags the text
            // view already has stay set.
            if (!TextUtils.isEmpty(data.strikeoutPrice))
            {
                strikePriceView.setVisibility(View.VISIBLE);
                strikePriceView.setText(data.strikeoutPrice);
                strikePriceView.setPaintFlags(strikePriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            actualPriceView.setText(data.actualPrice);
            if (!TextUtils.isEmpty(data.labelText))
            {
                tagView.setVisibility(View.VISIBLE);
                // An isDefault of 1 selects the highlighted tag background with white text; any
                // other value gets the plain background with dark gray text.
                if (data.isDefault == 1)
                {
                    tagView.setBackgroundDrawable(
                            ResourcesCompat.getDrawable(context.getResources(),
                                    R.drawable.tz_default_extension_plan_bg, context.getTheme()));
                    tagView.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.white, context.getTheme()));
                }
                else
                {
                    tagView.setBackgroundDrawable(
                            ResourcesCompat.getDrawable(context.getResources(),
                                    R.drawable.tz_extension_plan_item_bg, context.getTheme()));
                    tagView.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.gray_dark, context.getTheme()));
                }
                tagView.setText(data.labelText);
            }
            else
            {
                // Hiding the tag matters for recycled rows, which may still show the tag of the
                // plan they last displayed.
                tagView.setVisibility(View.GONE);
            }

            // The checked state comes only from the model, which is why selection changes go
            // through isPicked and a data-set refresh.
            radioButton.setChecked(data.isPicked);
        }

        public PlanViewHolder(View view)
        {
            radioButton = (RadioButton) view.findViewById(R.id.tz_extension_plan_item_radio);
            nameView = (TextView) view.findViewById(R.id.tz_extension_plan_item_name);
            strikePriceView = (TextView) view.findViewById(R.id.tz_extension_plan_item_strike_price);
            actualPriceView = (TextView) view.findViewById(R.id.tz_extension_plan_item_actual_price);
            tagView = (TextView) view.findViewById(R.id.tz_extension_plan_item_tag);
        }
    }
}
