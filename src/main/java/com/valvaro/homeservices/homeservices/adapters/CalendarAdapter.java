/*
 * Renders a calendar strip as RecyclerView rows of two kinds. viewType 1 is a month label and
 * viewType 2 is a day cell, and each is built from a TypedItem. A day cell parses its
 * HomeServicesSlotBeanListModel date string and shows the short weekday name and the day of the
 * month. It also colours its border by isSelected. Each day's click stream is subscribed to a
 * DayClickAction created with this adapter and the bound position. setItems replaces the contents
 * without notifying the RecyclerView.
 */
package com.valvaro.homeservices.homeservices.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.homeservices.homeservices.Models.HomeServicesSlotBeanListModel;
import com.valvaro.homeservices.homeservices.Models.TypedItem;
import com.valvaro.homeservices.homeservices.holders.BaseHolder;
import com.valvaro.resources.AppResources;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CalendarAdapter extends RecyclerView.Adapter {

    private final Context context;

    /**
     * Public so code holding the adapter can push the chosen position; as a PublishSubject it
     * gives each value only to subscribers present at that moment, with no replay.
     */
    public rx.subjects.PublishSubject<Integer> selectedPositionSubject = rx.subjects.PublishSubject.create();

    private ArrayList<TypedItem> items;

    public CalendarAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void setItems(ArrayList<TypedItem> options){
        items.clear();
        items.addAll(options);
    }

    /**
     * viewType 1 builds a MonthViewHolder and 2 a DayViewHolder; any other value yields null.
     */
    public BaseHolder buildViewHolder(ViewGroup parent, int viewType) {
        BaseHolder viewHolder = null;

        switch (viewType) {

            case 1:
                View view = LayoutInflater.from(context).inflate(AppResources.LayoutResources.tz_home_services_month_item, parent, false);
                viewHolder = new MonthViewHolder(view);
                break;

            case 2:
                view = LayoutInflater.from(context).inflate(AppResources.LayoutResources.tz_home_services_date_item, parent, false);
                viewHolder = new DayViewHolder(view);
                break;
        }

        return viewHolder;
    }

    /**
     * Every row uses the same call; the holder's class decides how the item is shown.
     */
    public void bindViewHolder(BaseHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Expects the item's data to be a String month name; any other type fails the cast in bind.
     */
    public class MonthViewHolder extends BaseHolder<TypedItem> {

        private TextView monthText;

        public MonthViewHolder(View itemView) {
            super(itemView);
            monthText = (TextView) itemView.findViewById(AppResources.IdResources.month_text);
        }

        /**
         * Example: replace("", "\n") inserts a newline before every character and one at the end,
         * so "Jan" becomes "\nJ\na\nn\n" and then "\nJ\nA\nN\n" after upper-casing.
         */
        @Override
        public void bind(TypedItem data, int position) {
            // puts every letter of the month on its own line
            monthText.setText(((String)data.data).replace("", "\n").toUpperCase());
        }
    }


    /**
     * Expects the item's data to be a HomeServicesSlotBeanListModel whose date is a yyyy-MM-dd
     * string.
     */
    public class DayViewHolder extends BaseHolder<TypedItem> {

        private TextView dayText;
        private TextView dateText;
        private ViewGroup mainLayout;

        public DayViewHolder(View itemView) {
            super(itemView);

            dayText = (TextView) itemView.findViewById(AppResources.IdResources.day);
            dateText = (TextView) itemView.findViewById(AppResources.IdResources.date);
            mainLayout = (ViewGroup) itemView.findViewById(AppResources.IdResources.main_layout);
        }

        @Override
        public void bind(TypedItem data, int position) {
            // A wrong payload type or an unparsable date jumps to the catch before the click
            // subscription and background are set, so the cell keeps whatever border it had from
            // an earlier bind.
            try {
                HomeServicesSlotBeanListModel model = (HomeServicesSlotBeanListModel) data.data;
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                Date date = (formatter.parse(model.date));

                // The pattern "E" gives the short weekday name in the default locale, such as
                // "Sun".
                SimpleDateFormat dateFormatter = new SimpleDateFormat("E");
                dayText.setText(dateFormatter.format(date));
                // getDate returns the day of the month (1 to 31) without padding, so a date ending
                // in -05 shows "5"; appending "" turns the int into text.
                dateText.setText(date.getDate() + "");

                // The position captured here is the one DayClickAction receives, together with
                // this adapter.
                ViewObservables.throttledClicks(mainLayout).subscribe(DayClickAction.create(CalendarAdapter.this, position));

                // Both branches set a drawable, so a recycled cell shows its own item's selection
                // rather than a previous one.
                if(model.isSelected){
                    mainLayout.setBackgroundDrawable(context.getResources().getDrawable(AppResources.DrawableResources.tz_curved_rectangle_blue_border));
                }else{
                    mainLayout.setBackgroundDrawable(context.getResources().getDrawable(AppResources.DrawableResources.tz_curved_rectangle_gray_border));
                }
            } catch (Exception e) {
                // On failure both texts are blanked so a recycled cell does not show another day's
                // values.
                dayText.setText("");
                dateText.setText("");
                // getMessage can be null, and Log.e throws on a null message.
                Log.e("TAG", String.valueOf(e.getMessage()));
            }
        }
    }
}
