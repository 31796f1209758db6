/*
 * Shows one filter attribute as a chip. A plain click listener, set once per holder, toggles it
 * through FilterClickAction. bind sets the text and check state and records the attribute.
 */
package com.valvaro.deals_v2.adapter.holder;

import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.deals.res.R.id;
import com.valvaro.deals_v2.model.DealFilterAttribute;

import rx.subjects.PublishSubject;

public class FilterChipViewHolder extends RecyclerView.ViewHolder
{

  AppCompatCheckedTextView checkBox;
  DealFilterAttribute attribute;

  public FilterChipViewHolder(View itemView, PublishSubject<DealFilterAttribute> callback )
  {
    super(itemView);
    checkBox = (AppCompatCheckedTextView) itemView.findViewById(id.button_filter);
    // Uses an unthrottled click listener, unlike CheckboxFilterViewHolder's throttled clicks.
    checkBox.setOnClickListener(FilterClickAction.create(this, callback));
  }

  public void bind(DealFilterAttribute attribute, int position) {
    checkBox.setText(attribute.text);
    checkBox.setChecked(attribute.isSelected);
    // Kept so FilterClickAction updates the most recently bound attribute.
    this.attribute = attribute;
  }
}
