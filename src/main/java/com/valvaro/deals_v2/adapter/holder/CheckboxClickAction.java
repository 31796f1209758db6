/*
 * Handles a throttled checkbox click. It flips the check, copies the new state into the bound
 * attribute and signals the callback subject with a null item.
 */
package com.valvaro.deals_v2.adapter.holder;

import rx.subjects.PublishSubject;
import rx.functions.Action1;

final class CheckboxClickAction implements Action1
{
  private final CheckboxFilterViewHolder holder;
  private final PublishSubject callback;

  private CheckboxClickAction(CheckboxFilterViewHolder holder, PublishSubject callback)
  {
    this.holder = holder;
    this.callback = callback;
  }

  public static Action1 create(CheckboxFilterViewHolder holder, PublishSubject callback)
  {
    return new CheckboxClickAction(holder, callback);
  }

  @Override public void call(Object v)
  {
    // Ignored before the first bind, while attribute is null, and when no callback was given.
    if (holder.attribute != null && callback != null) {
      holder.checkBox.toggle();
      holder.attribute.isSelected = holder.checkBox.isChecked();
      // The emitted value carries no data; subscribers must read the attributes themselves to see
      // what changed.
      callback.onNext((Object) null);
    }
  }
}
