/*
 * Shows the selectable slot dates. Each item's slotDate text is parsed as yyyy-MM-dd and shown as
 * an English month abbreviation, an English weekday abbreviation and the day of month. The model's
 * isDateSelected flag chooses the background and text colours. Each created holder subscribes to
 * its throttled clicks with a DateClickAction built from this adapter and holder, and sends errors
 * to the shared DateErrorAction. The date selection subject is supplied by the caller and kept in
 * a package-visible field.
 */
package com.valvaro.homeservices.homeservicesv2.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.resources.AppResources;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SlotDateAdapter extends RecyclerView.Adapter<SlotDateAdapter.DateViewHolder> {

    private static final String TAG = SlotDateAdapter.class.getSimpleName();

    private Context                           context;
    private List<HomeServicesV2SlotDate>       slotDates;
    /**
     * Package-private and supplied by the caller, so the caller and this adapter share the same
     * subject instance.
     */
    rx.subjects.PublishSubject<Integer> dateSelectionSubject;

    public SlotDateAdapter(Context context, rx.subjects.PublishSubject<Integer> dateSelectionSubject) {
        this.context = context;
        slotDates = new ArrayList<>();
        this.dateSelectionSubject = dateSelectionSubject;

    }

    /**
     * Sets items to the slotDates list.
     *
     */
    public void setItems(List<HomeServicesV2SlotDate> data) {
        // Empty data leaves an empty list instead of keeping the previous dates.
        slotDates.clear();
        if (!StringUtils.isEmptyList(data)) {
            slotDates.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Creates ViewHolder for the date item.
     *
     * @param parent   parent for the ui
     * @return return viewholder for created view
     */
    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(AppResources.LayoutResources.tz_hs_v2_date_item, parent, false);
        return new DateViewHolder(view);
    }

    /**
     * Binds the date info to the view holder.
     *
     * @param holder   DateViewHolder object
     * @param position position value for the holder
     */
    @Override
    public void onBindViewHolder(DateViewHolder holder, int position) {
      HomeServicesV2SlotDate slotDate  = slotDates.get(position);

        try {
            if (!StringUtils.isBlank(slotDate.slotDate)) {
                // Locale.ENGLISH fixes the month and weekday names regardless of the device
                // locale. A new formatter is created for each bind.
                Date date = (new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)).parse(slotDate.slotDate);
                // Shown again first, because a recycled holder may have been made invisible by an
                // earlier bind with a blank or unparsable date.
                ViewUtils.show(holder.monthView, holder.dayNameView, holder.dateView);
                holder.monthView.setText(new SimpleDateFormat("MMM", Locale.ENGLISH).format(date));
                holder.dayNameView.setText(new SimpleDateFormat("EEE", Locale.ENGLISH).format(date));
                // The Calendar uses the default time zone, as the parse did, so the day of month
                // matches the day in the string.
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                holder.dateView.setText(String.valueOf(cal.get(Calendar.DATE)));
            } else {
                // Invisible rather than gone, so the item keeps its size when there is no date.
                ViewUtils.makeInvisible(holder.monthView, holder.dayNameView, holder.dateView);
            }
        } catch (ParseException e) {
            // A parse failure is treated like a blank date, and the exception is logged.
            ViewUtils.makeInvisible(holder.monthView, holder.dayNameView, holder.dateView);
            Logger.log(TAG, e);
        }

        // Runs after both the success and the failure paths, so a recycled holder always gets the
        // right colours.
        setDateSelectionState(holder, position);
    }

    /**
     * Sets the UI state for the selected date in the date list.
     * Fills the shape with aqua blue color and changes the text color of the elements to white
     *
     * @param position of date item in the date list
     * @param holder   DateViewHolder object
     */
    private void setDateSelectionState(DateViewHolder holder, int position) {
        // Both branches set the background and all three text colours, so no styling carries over
        // from a recycled holder.
        if (slotDates.get(position).isDateSelected) {
            ViewCompat.setBackground(holder.itemView, ContextCompat.getDrawable(context, AppResources.DrawableResources.tz_aqua_blue_solid_rectangle));
            holder.monthView.setTextColor(ContextCompat.getColor(context, AppResources.ColorResource.white));
            holder.dateView.setTextColor(ContextCompat.getColor(context, AppResources.ColorResource.white));
            holder.dayNameView.setTextColor(ContextCompat.getColor(context, AppResources.ColorResource.white));
        } else {
            ViewCompat.setBackground(holder.itemView, ContextCompat.getDrawable(context, AppResources.DrawableResources.tz_rectangle_gray));
            holder.monthView.setTextColor(ContextCompat.getColor(context, AppResources.ColorResource.gray));
            holder.dateView.setTextColor(ContextCompat.getColor(context, AppResources.ColorResource.text_black));
            holder.dayNameView.setTextColor(ContextCompat.getColor(context, AppResources.ColorResource.gray_dark));
        }
    }

    /**
     * Gives the count of dates in the date list.
     *
     * @return slotDates size
     */
    @Override
    public int getItemCount() {
        return slotDates.size();
    }

    /**
     * ViewHolder class for the date item.
     */
    class DateViewHolder extends RecyclerView.ViewHolder {

        private TextView     monthView;
        private TextView     dateView;
        private TextView     dayNameView;

        DateViewHolder(View itemView) {
            super(itemView);
            monthView = (TextView) itemView.findViewById(AppResources.IdResources.tz_tv_month_name);
            dateView = (TextView) itemView.findViewById(AppResources.IdResources.tz_tv_date);
            dayNameView = (TextView) itemView.findViewById(AppResources.IdResources.tz_tv_day_name);
            // The 1L argument is the throttle value. The returned subscription is not added to any
            // composite here.
            ViewObservables.throttledClicks(itemView, 1L).subscribe(DateClickAction.create(SlotDateAdapter.this, this), DateErrorAction.getInstance());
        }

        /**
         * Static so the singleton DateErrorAction can call it without an instance.
         */
        static void logError(Throwable e) {
            Logger.log(TAG, e);
        }
    }
}
