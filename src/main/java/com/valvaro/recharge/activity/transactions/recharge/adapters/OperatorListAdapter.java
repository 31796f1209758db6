/*
 * Shows recharge circles as text rows in a RecyclerView and turns row clicks into items on a
 * PublishSubject. Callers append circles with addItems, and onBindViewHolder puts each circle's
 * alias into its row. Each view holder subscribes to throttled clicks of its text view once, when
 * it is created, and keeps that subscription in one adapter-wide CompositeSubscription. The holder
 * itself is passed to OnVisibleAction as the click action, and errors go to ErrorLogAction2.
 * onCircleClicked emits the circle at the holder's current position, and callers receive it
 * through getClickSubject.
 */
package com.valvaro.recharge.activity.transactions.recharge.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.recharge.RechargeResourceIds;
import com.valvaro.recharge.activity.transactions.recharge.RechargeOperatorInfo;

import java.util.ArrayList;

public class OperatorListAdapter extends RecyclerView.Adapter<OperatorListAdapter.OperatorViewHolder> {

    private static final String TAG = OperatorListAdapter.class.getName();

    private LayoutInflater inflater;

    /**
     * Backing list for all rows; no method in this class removes entries, so it only grows through
     * addItems.
     */
    private ArrayList<RechargeOperatorInfo.RechargeCircle> items;

    // Holds the click subscriptions of the rows
    private rx.subscriptions.CompositeSubscription subscriptions;

    // Subject exposed through getClickSubject()
    private rx.subjects.PublishSubject<RechargeOperatorInfo.RechargeCircle> clickSubject;


    public OperatorListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();

        subscriptions = new rx.subscriptions.CompositeSubscription();
        clickSubject = rx.subjects.PublishSubject.create();
    }

    /**
     * Subscribers get one onNext per accepted row click, carrying that row's circle; a
     * PublishSubject does not replay, so clicks made before subscribing are not delivered.
     */
    public rx.subjects.PublishSubject<RechargeOperatorInfo.RechargeCircle> getClickSubject() {
        return clickSubject;
    }


    /**
     * Appends rather than replaces, so calling it twice with the same list shows each circle
     * twice. notifyDataSetChanged rebinds every row, not only the new ones.
     */
    public void addItems(ArrayList<RechargeOperatorInfo.RechargeCircle> items) {
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    @Override
    public OperatorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        View view = inflater.inflate(RechargeResourceIds.layout.tz_operator_list_row, parent, false);

        return new OperatorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OperatorViewHolder holder, final int position) {
        // A row whose alias is empty shows no text.
        if (items != null && !TextUtils.isEmpty(items.get(position).getAlias())) {
            holder.operatorTextView.setText(items.get(position).getAlias());
        } else {
            holder.operatorTextView.setText("");
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public class OperatorViewHolder extends RecyclerView.ViewHolder {
        private TextView operatorTextView;

        public OperatorViewHolder(View itemView) {
            super(itemView);
            // The click subscription is made once per holder, not on every bind, so a recycled
            // holder keeps a single listener. It is stored in the adapter's shared
            // CompositeSubscription.
            operatorTextView = (TextView) itemView.findViewById(RechargeResourceIds.id.operatorText);

            // Click listener of this row is set up here
            subscriptions.add(ViewObservables.throttledClicks(operatorTextView)
                    .subscribe(OnVisibleAction.create(this), ErrorLogAction2.getInstance())
            );
        }

        /**
         * Logs only the throwable's localized message under the adapter's class-name tag; the
         * stack trace is not passed to the logger.
         */
        static void logError(Throwable e) {
            Logger.error(TAG,e.getLocalizedMessage());
        }

        /** A click on the row sends its circle to the click subject. */
        void onCircleClicked() {
            // getAdapterPosition gives the row's current place, which can differ from the one at
            // bind time. It returns NO_POSITION while a layout change is pending, and such a click
            // is dropped.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) clickSubject.onNext(items.get(position));
        }
    }
}
