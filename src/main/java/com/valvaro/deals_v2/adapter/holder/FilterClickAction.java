/*
 * On a chip click, flips the check, stores the new state on the bound attribute and emits that
 * attribute to the callback subject.
 */
package com.valvaro.deals_v2.adapter.holder;

import android.view.View;

import rx.subjects.PublishSubject;

final class FilterClickAction implements View.OnClickListener
{
  private final FilterChipViewHolder holder;
  private final PublishSubject callback;

  private FilterClickAction(FilterChipViewHolder holder, PublishSubject callback)
  {
    this.holder = holder;
    this.callback = callback;
  }

  public static View.OnClickListener create(FilterChipViewHolder holder, PublishSubject callback)
  {
    return new FilterClickAction(holder, callback);
  }

  @Override public void onClick(View v)
  {
    // Clicks before the first bind, or with no callback, do nothing.
    if (holder.attribute != null && callback != null) {
      holder.checkBox.toggle();
      holder.attribute.isSelected = holder.checkBox.isChecked();
      // Emits the changed attribute itself, so subscribers know which filter flipped.
      callback.onNext(holder.attribute);
    }
  }
}
