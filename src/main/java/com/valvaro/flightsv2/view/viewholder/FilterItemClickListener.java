/*
 * Handles taps on a filter option row: it flips the row's checkbox and writes the new state into
 * the matching option of the holder's current adapter.
 */
package com.valvaro.flightsv2.view.viewholder;

import android.view.View;
import android.widget.CheckedTextView;

import app.res.generated.R;

import com.linearlistview.LinearListView;

final class FilterItemClickListener implements LinearListView.OnItemClickListener {
    private final FilterListViewHolder holder;

    private FilterItemClickListener(final FilterListViewHolder holder) {
        this.holder = holder;
    }

    public static LinearListView.OnItemClickListener create(final FilterListViewHolder holder) {
        return new FilterItemClickListener(holder);
    }

    @Override
    public void onItemClick(final LinearListView parent, final View view, final int position, final long id) {
        final CheckedTextView checkBox = (CheckedTextView) view.findViewById(R.id.checkbox_filter);
        // The toggle must come first because the stored flag is read back from the checkbox; for
        // example, an unchecked row becomes checked and the option's isSelected becomes 1.
        checkBox.toggle();
        // The adapter is looked up through the holder at click time, so the tap updates whichever
        // adapter the last bind installed.
        holder.adapter.getOption(position).isSelected = (checkBox.isChecked()) ? 1 : 0;
    }
}
