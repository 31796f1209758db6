/*
 * Supplies one TextView cell per Table.Col to a list-backed view, sized and styled by the
 * constructor's arguments. getView inflates a cell only when no recycled view is given. At that
 * point it sets the text size from widths, makes style-0 cells bold and subscribes a throttled
 * click that pushes true into the supplied observer. Later calls reuse the stored holder and set
 * only the text and the alignment. The click subscriptions go into the CompositeSubscription
 * passed in, so the caller controls how long they live.
 */
package com.valvaro.news.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.news.R;
import com.valvaro.news.data.Table;

import java.util.List;

public class TableAdapter2 extends BaseAdapter {

	private final Context			context;
	private final List<Table.Col>	columns;
	private final List<Float>		widths;
	private final rx.subscriptions.CompositeSubscription			subscriptions;
	private final LayoutInflater	inflater;
	/**
	 * Receives true on each throttled tap of any cell, and no other value is sent to it.
	 */
	final rx.Observer<Boolean>    		checkedSubject;
	/**
	 * 0 selects bold text and leaves gravity untouched, while any other value applies each
	 * column's alignment.
	 */
	private final int 				style;

	public TableAdapter2(Context context, int style, List<Table.Col> columns, List<Float> widths, rx.subscriptions.CompositeSubscription subscriptions, rx.Observer<Boolean> sliderView) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.columns = columns;
		this.widths = widths;
		this.subscriptions = subscriptions;
		this.checkedSubject = sliderView;
		this.style = style;
	}

	@Override
	public int getCount() {
		return columns.size();
	}

	/**
	 * No item objects or ids are exposed, so callers work with the views alone.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		Table.Col col = columns.get(position);
		TableColHolder tableColHolder;
		if (null == convertView) {
			tableColHolder = new TableColHolder();
			convertView = inflater.inflate(R.layout.tz_table_col, parent, false);
			// The click is subscribed only when a view is first inflated, so a recycled view keeps
			// its one subscription instead of gaining another on each reuse.
			subscriptions.add(ViewObservables.throttledClicks(convertView).subscribe(aVoid -> checkedSubject.onNext(true)));
			tableColHolder.text = (TextView) convertView.findViewById(R.id.text);

            // The fourth entry of widths is used as the text size in sp, so a non-empty list needs
            // at least four entries.
            if (!StringUtils.isEmptyList(widths)) {
                tableColHolder.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, widths.get(3));
            }

            if (style == 0) {
                tableColHolder.text.setTypeface(null, Typeface.BOLD);
            }

            convertView.setTag(tableColHolder);
		} else {
			tableColHolder = (TableColHolder) convertView.getTag();
		}
        tableColHolder.text.setText(col.text);
        // Alignment is also set on every call, so a recycled view takes the alignment of its
        // current column.
        if (style != 0) {
            // An alignment of 1 centers the text, 2 right-aligns it, and any other value,
            // including 0, left-aligns it.
            if (col.alignment == 1) {
                tableColHolder.text.setGravity(Gravity.CENTER);
            } else if (col.alignment == 2) {
                tableColHolder.text.setGravity(Gravity.RIGHT);
            } else {
                tableColHolder.text.setGravity(Gravity.LEFT);
            }
        }
		return convertView;
	}

	private static class TableColHolder {
		TextView text;
	}
}
