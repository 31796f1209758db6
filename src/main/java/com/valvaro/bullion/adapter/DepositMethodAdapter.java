/*
 * Lists deposit methods and reports a tapped method on the clicks subject. Each holder subscribes
 * to throttled clicks on its row view once, at creation, and looks up the method by the holder's
 * current adapter position. Those subscriptions sit in a composite owned by the adapter, which is
 * ended when the adapter is detached from its RecyclerView.
 */
package com.valvaro.bullion.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.bullion.R;
import com.valvaro.bullion.holder.DepositMethodViewHolder;
import com.valvaro.bullion.model.BullionSellLandingModel;

import java.util.ArrayList;

import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class DepositMethodAdapter extends RecyclerView.Adapter<DepositMethodViewHolder> {
    private ArrayList<BullionSellLandingModel.DepositMethod> methods;
    /**
     * Owned by this adapter alone, unlike TagsAdapter, which takes the caller's composite.
     */
    private CompositeSubscription subscriptions;

    private PublishSubject<BullionSellLandingModel.DepositMethod> clicks;

    public DepositMethodAdapter() {
        this.methods = new ArrayList<BullionSellLandingModel.DepositMethod>();
        this.subscriptions  = new CompositeSubscription();
        clicks = PublishSubject.create();
    }

    public PublishSubject<BullionSellLandingModel.DepositMethod> getClicks() {
        return clicks;
    }

    /**
     * Copies the caller's elements into the adapter's own list and redraws every row.
     */
    public void setMethods(ArrayList<BullionSellLandingModel.DepositMethod> methods) {
        this.methods.clear();
        this.methods.addAll(methods);
        notifyDataSetChanged();
    }

    @Override
    public DepositMethodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tz_bullion_deposit_method_item_view, parent, false);
        final DepositMethodViewHolder holder = new DepositMethodViewHolder(v);
        // Subscribing at creation rather than at bind gives one subscription per holder. The
        // position is read at click time, so a recycled holder reports the method it now shows.
        // Errors in the stream are logged.
        subscriptions.add(ViewObservables.throttledClicks(v).subscribe(o -> {
            clicks.onNext(methods.get(holder.getAdapterPosition()));
        }, (Action1<Throwable>) Logger::logError));
        return holder;
    }

    @Override
    public void onBindViewHolder(DepositMethodViewHolder holder, int position) {
        holder.bind(methods.get(position));
    }

    @Override
    public int getItemCount() {
        return methods.size();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // The rows' click subscriptions end together once the list lets go of the adapter; a row
        // that scrolls out keeps its holder, which may be shown again.
        NetworkModule.unsubscribe(subscriptions);
    }
}
