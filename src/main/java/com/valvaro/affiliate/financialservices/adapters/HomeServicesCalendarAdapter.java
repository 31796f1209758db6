/*
 * Shows a calendar strip in a RecyclerView from ValueHolder rows whose count field is 1 for a
 * month label or 2 for a day cell. Month rows carry a String payload and day rows carry a
 * HomeServicesSlotBeanListModel, and each inner holder casts the payload to match. Every day cell
 * registers a throttled click that passes this adapter and the cell's position to
 * DateClickListener. The cell's border reflects the model's isSelected flag. selectionSubject is
 * public so code outside the class can reach it; nothing in this class emits on it.
 */
package com.valvaro.affiliate.financialservices.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.affiliate.R;
import com.valvaro.homeservices.homeservices.Models.HomeServicesSlotBeanListModel;
import com.valvaro.affiliate.financialservices.Models.ValueHolder;
import com.valvaro.affiliate.financialservices.viewholders.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import rx.subjects.PublishSubject;

public class HomeServicesCalendarAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final Context context;
    private ArrayList<ValueHolder> items;
    public PublishSubject<Integer> selectionSubject = PublishSubject.create();

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public HomeServicesCalendarAdapter(Context context) {

        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * Refills the same list instance in place and sends no change notification.
     */
    public void setItems(ArrayList<ValueHolder> items) {

        this.items.clear();
        this.items.addAll(items);

    }

    /**
     * Type 1 builds a month holder and type 2 builds a day holder; any other count leaves the
     * result null.
     */
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {

        BaseViewHolder holder = null;

        switch (viewType) {

            case 1:

                View viewMonth = LayoutInflater.from(context).inflate(R.layout.tz_home_services_month_item, parent, false);
                holder = new MonthViewHolder(viewMonth);
                break;

            case 2:

                View viewDate = LayoutInflater.from(context).inflate(R.layout.tz_home_services_date_item, parent, false);
                holder = new DateViewHolder(viewDate);
                break;

            default:

                break;
        }

        return holder;

    }

    public void bindHolder(BaseViewHolder holder, int position) {

        holder.bind(items.get(position), position);

    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).count;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class MonthViewHolder extends BaseViewHolder<ValueHolder> {

        private TextView monthText;

        public MonthViewHolder(View itemView) {
            super(itemView);
            monthText = (TextView) itemView.findViewById(R.id.month_text);
        }

        /**
         * For example, a payload of "May" becomes "\nM\nA\nY\n", so the text also starts and ends
         * with a line break.
         */
        @Override
        public void bind(ValueHolder model, int position) {

            // puts every letter of the month on its own line
            monthText.setText(((String) model.payload).replace("", "\n").toUpperCase());

        }

    }

    /**
     * Inner, not static, so bind can use the adapter's context for drawables and pass the adapter
     * itself to DateClickListener.
     */
    public class DateViewHolder extends BaseViewHolder<ValueHolder> {

        private TextView dayText, dateText;

        private ViewGroup mainLayout;

        public DateViewHolder(View itemView) {
            super(itemView);
            dayText = (TextView) itemView.findViewById(R.id.day);
            dateText = (TextView) itemView.findViewById(R.id.date);
            mainLayout = (ViewGroup) itemView.findViewById(R.id.main_layout);
        }

        @Override
        public void bind(ValueHolder model, int position) {

            // Any parse or cast failure is logged and the cell's day and date text are cleared.
            try {

                HomeServicesSlotBeanListModel slotBeanListModel = (HomeServicesSlotBeanListModel) model.payload;

                // The payload's date must be in yyyy-MM-dd form. A new formatter is built on every
                // bind, and it parses in the default time zone.
                Date date = new SimpleDateFormat("yyyy-MM-dd").parse(slotBeanListModel.date);

                SimpleDateFormat simpleDateformat = new SimpleDateFormat("E"); // the day of the week abbreviated

                dayText.setText(simpleDateformat.format(date));

                // getDate returns the day of the month, 1 to 31, which string concatenation turns
                // into text.
                dateText.setText(date.getDate() + "");

                // A new subscription is made on every bind, including when a recycled cell is
                // bound to a new position. The position captured is the one at bind time.
                ViewObservables.throttledClicks(mainLayout).subscribe(DateClickListener.create(HomeServicesCalendarAdapter.this, position));

                // The border marks selection: blue when isSelected is true, gray otherwise.
                if (slotBeanListModel.isSelected)

                    mainLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.tz_curved_rectangle_blue_border));

                else

                    mainLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.tz_curved_rectangle_gray_border));

            } catch (Exception e) {

                // When the cast or the parse fails, the subscription and border steps never run.
                // The cell then keeps whatever background and click handling it had before; only
                // its texts are cleared.
                dayText.setText("");
                dateText.setText("");

                // Some exceptions carry a null message, so it is turned into a string first.
                Log.e("TAG", String.valueOf(e.getMessage()));
            }

        }
    }

}
