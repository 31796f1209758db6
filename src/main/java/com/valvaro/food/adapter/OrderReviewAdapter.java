/*
 * A BaseAdapter that lists cart summary lines in an order review. One viewType, fixed at
 * construction, applies to every row and decides both the layout and how the price column is
 * filled. getView reuses rows through a tag holder and writes the label and a default price. Later
 * viewType checks may then overwrite that price, and rows whose count is zero are hidden. For the
 * discount type, tapping the info icon shows the line's note in a toast through ReviewToastAction.
 */
package com.valvaro.food.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.food.R;
import com.valvaro.food.data.CartSummary;

import java.util.List;

public class OrderReviewAdapter extends BaseAdapter {
    final Context context;
    private final int viewType;
    private final List<CartSummary> items;


    public OrderReviewAdapter(final Context context, List<CartSummary> items, int viewType) {
        this.context = context;
        this.items = items;
        this.viewType = viewType;
    }

    public List<CartSummary> getItems() {
        return items;
    }

    public int getCount() {
        return items.size();
    }

    public CartSummary getItemAt(int position) {
        return items.get(position);
    }

    public Object getItem(int position) {
        return getItemAt(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ReviewItemHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            getItemViewType(position);
            holder = new ReviewItemHolder();
            // Only viewType 3 inflates the discount layout and looks up the info icon. For other
            // types info stays null, and only the viewType 3 branch below reads it.
            if (viewType != 3) {
                convertView = inflater.inflate(R.layout.tz_food_order_review_item_layout, parent, false);
            } else {
                convertView = inflater.inflate(R.layout.tz_food_order_review_discount_item_layout, parent, false);
                holder.info = (ImageView) convertView.findViewById(R.id.item_info);
            }

            holder.row = convertView.findViewById(R.id.row);
            holder.name = (TextView) convertView.findViewById(R.id.item_name);
            holder.price = (TextView) convertView.findViewById(R.id.item_price);
            holder.quantity = (TextView) convertView.findViewById(R.id.item_quantity);
            convertView.setTag(holder);
        } else {
            holder = (ReviewItemHolder) convertView.getTag();
        }

        CartSummary summary = items.get(position);
        holder.name.setText(summary.label);

        // Default price text: an amount of 150 shows the formatted rupee value of 150. An amount
        // of 0 shows a formatted zero for viewType 4 and an empty string for other types. The
        // viewType 0 and 3 branches below can then replace this text.
        if(summary.amount > 0){
            holder.price.setText(StringUtils.formatRupees(summary.amount));
        }
        else if(viewType == 4){
            holder.price.setText(StringUtils.formatRupeesOrZero(0.0));
        }
        else{
            holder.price.setText("");
        }

        // Quantity is hidden first so that a reused row doesn't keep an old value. It is shown,
        // for example as "x2", only for viewType 1 with a positive quantity.
        ViewUtils.hide(holder.quantity);
        if (viewType == 1 && summary.quantity > 0) {
            ViewUtils.show(holder.quantity);
            holder.quantity.setText("x" + summary.quantity);
        }

        // For viewType 0 the price column shows the line's code, replacing any amount set above.
        if (viewType == 0) {
            holder.price.setText(summary.code);
        }

        if (viewType == 3) {
            // A positive discount shows "- " before the formatted amount. A zero or negative
            // discount keeps the empty text set above.
            if(summary.amount > 0) {
                holder.price.setText("- " + StringUtils.formatRupees(summary.amount));
            }
            if (StringUtils.isBlank(summary.note)) {
                ViewUtils.hide(holder.info);
            } else {
                ViewUtils.show(holder.info);
                // Each bind of a line with a note subscribes a new throttled click listener that
                // shows this line's note.
                ViewObservables.throttledClicks(holder.info).subscribe(ReviewToastAction.create(this, summary));
            }
        }

        // A count of 0 hides the row with GONE, so it takes no space. Other rows are set VISIBLE
        // again, because a reused row may have been hidden.
        if (summary.count == 0) {
            holder.row.setVisibility(View.GONE);
        } else {
            holder.row.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    private class ReviewItemHolder {
        View row;
        TextView name;
        TextView price;
        TextView quantity;
        ImageView info;
    }
}
