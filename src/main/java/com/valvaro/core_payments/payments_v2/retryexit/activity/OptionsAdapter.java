/*
 * Shows options as rows with their header text and reports taps through an Rx subject. Each view
 * holder keeps the option it was last bound to, and its click listener emits that option with the
 * row's position. Subscribers see only taps made after they subscribe.
 */
package com.valvaro.core_payments.payments_v2.retryexit.activity;

import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvaro.core_payments.R;
import com.valvaro.core_payments.payments_v2.retryexit.data.OptionsWrapper.Option;

import rx.subjects.PublishSubject;

import java.util.ArrayList;

public class OptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<Option> options = new ArrayList<>();

    public PublishSubject<Pair<Option, Integer>> selectionSubject = PublishSubject.create();

    public ArrayList<Option> getOptions() {
        return options;
    }

    /**
     * Keeps the given list by reference and does not notify the adapter, so the displayed rows
     * change only after a notify call or a rebind.
     */
    public void setOptions(final ArrayList<Option> options) {
        this.options = options;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new OptionViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tz_retry_exit_page_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((OptionViewHolder) holder).bind(options.get(position));
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public class OptionViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        Option option;

        /**
         * getAdapterPosition is read at click time, so it reflects any moves since binding. It is
         * RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
         */
        private View.OnClickListener clickListener = view -> selectionSubject
                .onNext(new Pair<>(option, getAdapterPosition()));

        public OptionViewHolder(final View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tz_retry_exit_page_item_name);
            itemView.setOnClickListener(clickListener);
        }

        public OptionViewHolder bind(final Option option) {
            // Stored so that the single listener created with the holder reports the current
            // option after the holder is recycled and rebound.
            this.option = option;
            nameView.setText(option.header);
            return this;
        }
    }
}
