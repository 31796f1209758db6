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
  /** The streams of the item bound now; a reused row drops those of the item it held before. */
  protected CompositeSubscription bindSubscriptions;

  public BillHolder(View view) {
    super(view);
  }

  protected void renewBindSubscriptions(CompositeSubscription subscriptions) {
    if (bindSubscriptions != null) {
      bindSubscriptions.unsubscribe();
    }
    bindSubscriptions = new CompositeSubscription();
    subscriptions.add(bindSubscriptions);
  }

  public abstract void bind(T item, int position, CompositeSubscription subscriptions, PublishSubject<Integer> positionSubject);
}
