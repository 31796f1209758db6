/*
 * Shows OperatorItem values in a RecyclerView, one row per item with its alias, and publishes row
 * clicks through a PublishSubject. Each OperatorViewHolder subscribes to throttled clicks on its
 * text view when it is built, and adds that subscription to the adapter's CompositeSubscription;
 * errors go to OperatorErrorHandler. Callers append data with addItems and listen on
 * getSelections. Detaching disposes the composite. Reattaching replaces the composite with a new
 * one if the old one was already unsubscribed, so holders created afterwards have a live composite
 * to join.
 */
package com.valvaro.recharge.activity.transactions.recharge;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalreto.network.NetworkUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.recharge.R;

import java.util.ArrayList;
import java.util.List;

public class OperatorAdapter extends RecyclerView.Adapter<OperatorAdapter.OperatorViewHolder> {
    private static final String TAG = OperatorAdapter.class.getName();
    private LayoutInflater inflater;
    private ArrayList<OperatorItem> items;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private rx.subjects.PublishSubject<OperatorItem> selections;
    public class OperatorViewHolder extends RecyclerView.ViewHolder {
        private TextView operatorText;
        public OperatorViewHolder(final View view) {
            super(view);
            operatorText = (TextView) view.findViewById(R.id.operatorText);
            // Subscriptions gather in whichever composite the field holds at this moment, so
            // holders built before a detach stay in the disposed one.
            subscriptions.add(ViewObservables.throttledClicks(operatorText)
                    .subscribe(OperatorTextAction.create(this)
                            , OperatorErrorHandler.getInstance()));
        }

        static void logError(final Throwable error) {
            Logger.log(TAG, error.getLocalizedMessage());
        }

        /** A click on the row sends its operator to the selections subject. */
        void onOperatorClicked() {
            int position = getAdapterPosition();
            // The NO_POSITION guard drops a click that arrives while the row is being removed or
            // rebound, instead of indexing with -1.
            if (position != RecyclerView.NO_POSITION) selections.onNext(items.get(position));
        }
    }

    public OperatorAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
        subscriptions = new rx.subscriptions.CompositeSubscription();
        selections = rx.subjects.PublishSubject.create();
    }

    public rx.subjects.PublishSubject<OperatorItem> getSelections() {
        return selections;
    }

    public void addItems(List<OperatorItem> jsonItems) {
        // Appends to the current list and rebinds all rows; duplicates are kept as separate rows.
        items.addAll(jsonItems);
        notifyDataSetChanged();
    }

    @Override
    public OperatorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.tz_operator_list_row,
                parent, false);
        final OperatorViewHolder vh = new OperatorViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(OperatorViewHolder holder, int position) {
        // A null entry hides the text view with GONE, while the non-null branch only sets the text
        // and leaves visibility as it was.
        if (items != null && items.get(position) != null) {
            ViewUtils.setText(holder.operatorText, items.get(position).getAlias());
        }else{
            holder.operatorText.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {

        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // An unsubscribed CompositeSubscription unsubscribes anything added to it later, so a new
        // one is needed after a detach and reattach.
        if (subscriptions.isUnsubscribed()) {
            subscriptions = new rx.subscriptions.CompositeSubscription();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        NetworkUtils.disposeSubscription(subscriptions);
    }
}
