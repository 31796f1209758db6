package com.valvaro.bills.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * Base class for bill-form rows; the adapter supplies the subscription container and the shared
 * position subject on every bind.
 */
public abstract class BillHolder<T> extends RecyclerView.ViewHolder {
  public BillHolder(View view) {
    super(view);
  }

  public abstract void bind(T item, int position, CompositeSubscription subscriptions, PublishSubject<Integer> positionSubject);
}
