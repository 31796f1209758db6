/*
 * Shows one filter attribute as a checkable row. The constructor subscribes throttled clicks once
 * per holder into the caller's CompositeSubscription, so the caller controls when that
 * subscription ends. bind sets the text and check state and records the attribute that
 * CheckboxClickAction updates.
 */
package com.valvaro.deals_v2.adapter.holder;

import android.support.v7.widget.AppCompatCheckedTextView;
import android.view.View;

import app.deals.res.R.id;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.deals_v2.model.DealFilterAttribute;

import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class CheckboxFilterViewHolder extends DealFilterBaseHolder<DealFilterAttribute>
{

  AppCompatCheckedTextView checkBox;
  DealFilterAttribute attribute;

  public CheckboxFilterViewHolder(View itemView, CompositeSubscription subscriptions, PublishSubject<Void> callback)
  {
    super(itemView);
    checkBox = (AppCompatCheckedTextView) itemView.findViewById(id.deals_checkbox_filter);
    subscriptions.add(
            ViewObservables.throttledClicks(checkBox)
                    .subscribe(CheckboxClickAction.create(this, callback)));
  }

  /**
   * Storing the attribute lets later clicks update whichever attribute was bound last.
   */
  @Override public void bind(DealFilterAttribute attribute, int position) {
    checkBox.setText(attribute.text);
    checkBox.setChecked(attribute.isSelected);
    this.attribute = attribute;
  }
}
