/*
 * RecyclerView adapter for the choices of a multi-value biller attribute, with one text row per
 * BillerAttributeMultiValue showing its display value. Each row's holder subscribes to throttled
 * clicks on its view when it is created and pushes the tapped value to the caller's valueClicks
 * subject. Those subscriptions are added to the caller's CompositeSubscription, so unsubscribing
 * that composite ends them.
 */
package com.valvaro.bills.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.bills.R;
import com.valvaro.bills.data.BillerAttributeMultiValue;

import java.util.List;

public class BillPaymentValuesAdapter extends RecyclerView.Adapter<BillPaymentValuesAdapter.ValueViewHolder> {

    private static final String TAG = BillerSelectAdapter.class.getSimpleName();
    private List<BillerAttributeMultiValue> values;
    private Context context;
    private rx.subjects.PublishSubject<BillerAttributeMultiValue> valueClicks;
    private rx.subscriptions.CompositeSubscription subscriptions;

    public BillPaymentValuesAdapter(Context context, rx.subjects.PublishSubject<BillerAttributeMultiValue> valueClicks, rx.subscriptions.CompositeSubscription subscriptions) {
        this.context = context;
        this.valueClicks = valueClicks;
        this.subscriptions = subscriptions;
    }

    /**
     * Stores the caller's list as is, without copying it or notifying the view; a null list shows
     * zero rows through getItemCount.
     */
    public void setValues(List<BillerAttributeMultiValue> values) {
        this.values = values;
    }

    @Override
    public ValueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.tz_frag_multi_value_item, parent, false);
        return new ValueViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ValueViewHolder holder, int position) {
        // Only the display text is shown, while a click emits the whole value object.
        holder.valueText.setText(values.get(position).attributeDisplayValue);
    }

    @Override
    public int getItemCount() {
        return (StringUtils.isEmptyList(values)) ? 0 : values.size();
    }

    class ValueViewHolder extends RecyclerView.ViewHolder {

        private TextView valueText;

        ValueViewHolder(View itemView) {
            super(itemView);
            valueText = (TextView) itemView.findViewById(R.id.multi_value_text);
            // The click subscription lives as long as the shared holder; the position is read when
            // the click happens, so a click after the row is removed is ignored when
            // getAdapterPosition() == -1.
            subscriptions.add(ViewObservables.throttledClicks(itemView).subscribe(click -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // values is read at click time, so if setValues has swapped the list since
                    // binding, the value at this position in the new list is emitted.
                    valueClicks.onNext(values.get(position));
                }
            }));
        }
    }
}
