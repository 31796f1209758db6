/*
 * Shows the time values of one slot as selectable chips, each labelled with its start and end
 * time. setValues replaces the list and redraws it, and binding styles each chip from its
 * isTimeSelected flag. Each holder subscribes to throttled clicks on its chip and routes them to
 * TimeValueClickAction with this adapter and the holder; errors go to TimeValueErrorAction.
 * selectedIndex and valueClickSubject are held here and exposed through accessors.
 */
package com.valvaro.homeservices.homeservicesv2.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ThemeUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.resources.AppResources;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeValueModel;

import rx.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class TimeValueAdapter extends RecyclerView.Adapter<TimeValueAdapter.TimeValueViewHolder>
{

    private static final String TAG = TimeValueAdapter.class.getSimpleName();

    private Context context;
    private List<HomeServicesV2SlotTimeValueModel> values;
    private PublishSubject<Integer> valueClickSubject;
    /**
     * Starts at 0, Java's default for int fields, until setSelectedIndex is called.
     */
    private int selectedIndex;

    public TimeValueAdapter(Context context)
    {
        this.context = context;
        values = new ArrayList<>();
        valueClickSubject = PublishSubject.create();
    }


    public void setSelectedIndex(int selectedIndex)
    {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex()
    {
        return selectedIndex;
    }

    public void setValues(List<HomeServicesV2SlotTimeValueModel> newValues)
    {
        // Clearing first means a null or empty newValues leaves no chips.
        values.clear();

        if (!StringUtils.isEmptyList(newValues))
        {
            values.addAll(newValues);
        }
        notifyDataSetChanged();
    }

	 @Override
	    public TimeValueAdapter.TimeValueViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	    {
	        View view = LayoutInflater.from(context).inflate(AppResources.LayoutResources.tz_hs_v2_time_item, parent, false);
	        return new TimeValueViewHolder(view);
	    }

    @Override
    public void onBindViewHolder(TimeValueViewHolder holder, int position)
    {
        HomeServicesV2SlotTimeValueModel valueModel = values.get(position);
        // The start and end times fill the format resource's two placeholders. INVISIBLE, unlike
        // GONE, keeps the view's space when it is applied.
        ViewUtils.setTextOrVisibility(holder.valueView, context.getString(
                AppResources.StringResources.tz_placeholder_with_new_line, valueModel.slotStartTime, valueModel.slotEndTime), View.INVISIBLE);

        applySelectionStyle(holder, position);
    }

    /**
     * Both branches set the background and the text colour because holders are recycled; otherwise
     * a chip last bound as selected would keep the aqua style when reused for an unselected value.
     */
    private void applySelectionStyle(TimeValueViewHolder holder, int position)
    {
        if (values.get(position).isTimeSelected)
        {
            ViewCompat.setBackground(holder.itemView, ContextCompat.getDrawable(context,
                    AppResources.DrawableResources.tz_aqua_blue_solid_rounded_rectangle));
            holder.valueView.setTextColor(ContextCompat.getColor(context, AppResources.ColorResources.white));
        }
        else
        {
            ViewCompat.setBackground(holder.itemView, ContextCompat.getDrawable(context,
                    AppResources.DrawableResources.tz_purple_curved_rectangle));
            // The unselected text colour comes from the theme's colorPrimary attribute rather than
            // a fixed colour resource.
            holder.valueView.setTextColor(ThemeUtils.getAttrColor(AppResources.AttrResources.colorPrimary, context));
        }
    }

    @Override
    public int getItemCount()
    {
        return values.size();
    }

    public PublishSubject<Integer> getValueClickSubject()
    {
        return valueClickSubject;
    }

    class TimeValueViewHolder extends RecyclerView.ViewHolder
    {
        private TextView valueView;

        TimeValueViewHolder(final View itemView)
        {
            super(itemView);
            valueView = (TextView) itemView.findViewById(AppResources.IdResources.tz_tv_time_value);
            // 1L is passed as the throttle argument. Unlike CategoryAdapter, this subscription is
            // not added to any CompositeSubscription.
            ViewObservables.throttledClicks(itemView, 1L).subscribe(TimeValueClickAction.getInstance(TimeValueAdapter.this, this), TimeValueErrorAction.getInstance());
        }

        static void logError(Throwable throwable)
        {
            Logger.logException(TAG, throwable);
        }
    }
}
