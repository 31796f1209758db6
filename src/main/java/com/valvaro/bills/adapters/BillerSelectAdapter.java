package com.valvaro.bills.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvaro.bills.data.BillerCode;
import com.valvaro.bills.data.BillerInfo;
import com.valvaro.bills.data.BillerOption;
import com.valvaro.bills.model.BillPaymentMarker;

import java.util.List;

import rx.subjects.PublishSubject;

/**
 * The biller list of the select-biller sheet: available billers (name and category), a section
 * header, and coming-soon billers shown dimmed. A tap on a biller or option row is sent to the
 * click subject.
 */
public class BillerSelectAdapter extends RecyclerView.Adapter<BillerSelectAdapter.RowHolder> {

    private static final int TYPE_BILLER = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_OPTION = 2;

    private final LayoutInflater inflater;
    private final PublishSubject<BillPaymentMarker> clicks;
    private List<BillPaymentMarker> items;

    public BillerSelectAdapter(List<BillPaymentMarker> items, Context context, PublishSubject<BillPaymentMarker> clicks) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.clicks = clicks;
    }

    public void updateItems(List<BillPaymentMarker> newItems) {
        items = newItems;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        BillPaymentMarker item = items.get(position);
        return item instanceof BillerCode ? TYPE_HEADER : item instanceof BillerOption ? TYPE_OPTION : TYPE_BILLER;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? android.R.layout.simple_list_item_1 : android.R.layout.simple_list_item_2;
        return new RowHolder(inflater.inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        final BillPaymentMarker item = items.get(position);
        if (item instanceof BillerCode) {
            holder.title.setText(((BillerCode) item).title);
            holder.itemView.setOnClickListener(null);
            return;
        }
        if (item instanceof BillerOption) {
            holder.title.setText(((BillerOption) item).billerName);
            holder.subtitle.setText(((BillerOption) item).description);
            holder.itemView.setAlpha(0.5f);
        } else if (item instanceof BillerInfo) {
            holder.title.setText(((BillerInfo) item).shortName);
            holder.subtitle.setText(((BillerInfo) item).billerSubCategoryName);
            holder.itemView.setAlpha(1f);
        }
        holder.itemView.setOnClickListener(v -> clicks.onNext(item));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subtitle;

        RowHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(android.R.id.text1);
            subtitle = (TextView) itemView.findViewById(android.R.id.text2);
        }
    }
}
