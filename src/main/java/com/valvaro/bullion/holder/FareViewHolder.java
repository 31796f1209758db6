/*
 * Base holder for fare rows; it is a plain object, not a RecyclerView holder. It looks up the
 * label, amount and subtext views once, and bind writes the item's label and value. The three
 * styled subclasses override bind, call it first, then set typeface and colour.
 */
package com.valvaro.bullion.holder;

import android.content.Context;
import android.view.View;

import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.bullion.R;
import com.valvaro.bullion.model.BullionFareListItem;

public class FareViewHolder {

    protected TextView labelView;
    protected TextView amountView;
    protected TextView subtextView;

    protected final Context context;

    public FareViewHolder(View v) {
        context = v.getContext();
        labelView = (TextView) v.findViewById(R.id.tz_item_label);
        amountView = (TextView) v.findViewById(R.id.tz_item_amount);
        subtextView = (TextView) v.findViewById(R.id.tz_item_subtext);
    }

    public void bind(BullionFareListItem item) {
        ViewUtils.setText(labelView, item.label);
        ViewUtils.setText(amountView, item.value);
    }
}
