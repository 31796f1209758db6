package com.zalreto.calendar.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalreto.R;
import com.zalreto.calendar.CalendarUtils;
import com.zalreto.calendar.model.Holiday;
import com.zalreto.utilities.ImageLoader;
import com.zalreto.view.TextView;

import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * The holidays of the holiday list: name, dates and image. A tap emits the holiday on
 * {@link #getClicks()}.
 */
public class HolidayAdapter extends RecyclerView.Adapter<HolidayAdapter.HolidayHolder> {

    private final Context context;
    private final List<Holiday> holidays;
    private final PublishSubject<Holiday> clicks = PublishSubject.create();

    /** The subscriptions of the host are not needed here: taps go through a plain listener. */
    public HolidayAdapter(Context context, List<Holiday> holidays, CompositeSubscription subscriptions) {
        this.context = context;
        this.holidays = holidays;
    }

    public Observable<Holiday> getClicks() {
        return clicks.asObservable();
    }

    @Override
    public HolidayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.tz_item_holiday, parent, false);
        return new HolidayHolder(view);
    }

    @Override
    public void onBindViewHolder(HolidayHolder holder, int position) {
        Holiday holiday = holidays.get(position);
        holder.name.setText(holiday.holidayName);
        holder.dates.setText(CalendarUtils.formatDateRange(holiday.startDate, holiday.endDate));
        ImageLoader.loadImage(context, holiday.image, holder.image, R.drawable.tz_holiday_placeholder);
    }

    @Override
    public int getItemCount() {
        return holidays == null ? 0 : holidays.size();
    }

    class HolidayHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView dates;
        final ImageView image;

        HolidayHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tz_holiday_name);
            dates = (TextView) itemView.findViewById(R.id.tz_holiday_dates);
            image = (ImageView) itemView.findViewById(R.id.tz_holiday_image);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        clicks.onNext(holidays.get(position));
                    }
                }
            });
        }
    }
}
