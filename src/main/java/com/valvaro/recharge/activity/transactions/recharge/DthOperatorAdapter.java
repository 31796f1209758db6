/*
 * Shows a list of DthSeriesResponse operators in a RecyclerView, one row per item with its display
 * name, and publishes row clicks through a PublishSubject. Each view holder subscribes to
 * throttled clicks on its text view when it is built, and adds that subscription to one
 * CompositeSubscription owned by the adapter. Errors from those click streams go to
 * DthOperatorErrorHandler, which logs them through DthViewHolder.logError. Callers fill the list
 * with addItems and subscribe to getSelections. Detaching the adapter from its RecyclerView
 * disposes every collected click subscription.
 */
package com.valvaro.recharge.activity.transactions.recharge;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalreto.network.NetworkUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.volley.recharge.DthSeriesResponse;
import com.valvaro.recharge.R;

import java.util.ArrayList;
import java.util.List;

public class DthOperatorAdapter extends RecyclerView.Adapter<DthOperatorAdapter.DthViewHolder> {
    private static final String TAG = DthOperatorAdapter.class.getName();
    private LayoutInflater inflater;
    private ArrayList<DthSeriesResponse> items;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private rx.subjects.PublishSubject<DthSeriesResponse> selections;

    public class DthViewHolder extends RecyclerView.ViewHolder {
        private TextView operatorText;
        public DthViewHolder(final View view) {
            super(view);
            operatorText = (TextView) view.findViewById(R.id.operatorText);
            // The click subscription joins the adapter-wide composite, so it is disposed along
            // with every other row's when the adapter detaches, not when this holder is recycled.
            subscriptions.add(ViewObservables.throttledClicks(operatorText)
                    .subscribe(DthOperatorTextAction.create(this)
                           , DthOperatorErrorHandler.getInstance()));
        }

       static void logError(final Throwable error) {
            Logger.log(TAG, error.getLocalizedMessage());
        }

        /** A click on the row sends its operator to the selections subject. */
        void onOperatorClicked() {
            // The adapter position is NO_POSITION (-1) while a row is being removed or while the
            // data has changed but not yet been laid out; the check keeps items.get from being
            // called with -1.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) selections.onNext(items.get(position));
        }
    }

    public DthOperatorAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
        subscriptions = new rx.subscriptions.CompositeSubscription();
        selections = rx.subjects.PublishSubject.create();
    }

    public rx.subjects.PublishSubject<DthSeriesResponse> getSelections() {
        return selections;
    }

    public void addItems(List<DthSeriesResponse> jsonItems) {
        // New items are appended after the existing ones and never replace them, and
        // notifyDataSetChanged rebinds every row.
        items.addAll(jsonItems);
        notifyDataSetChanged();
    }

    @Override
    public DthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.tz_operator_list_row,
                parent, false);
        final DthViewHolder vh = new DthViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(DthViewHolder holder, int position) {

          // When the display name is null or empty, nothing is set, so a recycled holder keeps the
          // text it showed before.
          if (items != null && !TextUtils.isEmpty(items.get(position).getDisplayName())) {
            holder.operatorText.setText(items.get(position).getDisplayName());
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Disposes the click subscriptions of every holder created up to this point.
        NetworkUtils.disposeSubscription(subscriptions);
    }

    @Override
    public int getItemCount() {

        return items.size();
    }
}
