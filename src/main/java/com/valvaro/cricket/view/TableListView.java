/*
 * A TableLayout that fills itself from a ListAdapter the way a list view does, but without
 * recycling, so every adapter change clears all rows and asks the adapter for a fresh view at each
 * position. An observer registered on the current adapter drives the rebuild, and setAdapter moves
 * that observer from the old adapter to the new one. An optional empty view is shown in place of
 * the table when there is no data. Row clicks go through RowClickListener to a single
 * OnItemClickListener, which is looked up at click time.
 */
package com.valvaro.cricket.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.TableLayout;

import com.zalreto.utilities.Logger;

public class TableListView extends TableLayout {
    private final String TAG = TableListView.class.getName();
    /**
     * These are the attribute ids read in the constructor, and the two index constants below must
     * match their order in this array.
     */
    private static final int[] STYLEABLE_ATTRS = {
            android.R.attr.entries,
            com.linearlistview.R.attr.dividerThickness,
    };

    private static final int ENTRIES_INDEX = 0;
    private static final int DIVIDER_THICKNESS_INDEX = 1;
    private ListAdapter adapter;
    private boolean allItemsEnabled;
    private OnItemClickListener itemClickListener;
    private View emptyView;

    /**
     * A change and an invalidation both lead to the same full rebuild of the rows.
     */
    private DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            setupChildren();
        }

        @Override
        public void onInvalidated() {
            setupChildren();
        }
    };

    public TableListView(Context context) {
        this(context, null);
    }

    public TableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads the entries and divider thickness attributes from XML. If entries are set, they
        // become a simple ArrayAdapter with one text row each.
        TypedArray a = context.obtainStyledAttributes(attrs, STYLEABLE_ATTRS);
        int dividerThickness = a.getDimensionPixelSize(
                DIVIDER_THICKNESS_INDEX, 0);
        CharSequence[] entries = a.getTextArray(ENTRIES_INDEX);
        if (entries != null) {
            setAdapter(new ArrayAdapter<>(
                    context, android.R.layout.simple_list_item_1, entries));
        }

        // The TypedArray must be recycled once reading is done.
        a.recycle();
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    /**
     * The old adapter's observer is removed first so that the old adapter no longer rebuilds this
     * view. Passing null clears the table and applies the empty state.
     */
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }

        this.adapter = adapter;
        if (this.adapter != null) {
            this.adapter.registerDataSetObserver(dataSetObserver);
            // This value is cached here, and when it is true every row gets a click listener
            // without asking isEnabled for each row.
            allItemsEnabled = this.adapter.areAllItemsEnabled();
        }
        setupChildren();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public final OnItemClickListener getOnItemClickListener() {
        return itemClickListener;
    }

    /**
     * Lets code fire an item click by hand; it plays the click sound and returns true only if a
     * listener is set.
     */
    public boolean dispatchItemClick(View view, int position, long id) {
        boolean handled = false;
        if (itemClickListener != null) {
            playSoundEffect(SoundEffectConstants.CLICK);

            itemClickListener.onItemClick(this, view, position, id);
            handled = true;
        }
        return handled;
    }

    /**
     * Applies the empty state right away using the current adapter, and a null adapter counts as
     * empty.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;

        final ListAdapter adapter = getAdapter();
        final boolean empty = ((adapter == null) || adapter.isEmpty());
        updateEmptyState(empty);
    }

    public View getEmptyView() {
        return emptyView;
    }

    /**
     * With data, the table is visible and the empty view hidden; without data, the empty view
     * takes the table's place.
     */
    private void updateEmptyState(boolean adapterIsEmpty) {
        final View emptyView = this.emptyView;
        if (adapterIsEmpty) {
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
                setVisibility(View.GONE);
            } else {
                /* If the caller just removed our empty view, make sure the list view is
                 * visible
                 */
                setVisibility(View.VISIBLE);
            }
        } else {
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each call drops all rows and asks the adapter for a new view at each position, passing null
     * as convertView so that nothing is reused. For an adapter of 3 items, 3 new row views are
     * added in order.
     */
    private void setupChildren() {
        Logger.debug(TAG, "setupChildren called");
        removeAllViews();

        final boolean adapterEmpty = adapter == null || adapter.isEmpty();
        updateEmptyState(adapterEmpty);

        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                View view = adapter.getView(i, null, this);

                // Only enabled rows get a click listener
                if (allItemsEnabled || adapter.isEnabled(i)) {
                    view.setOnClickListener(new RowClickListener(i));
                }
                // Index -1 appends the row and keeps its own layout params, and true stops each
                // add from requesting a layout.
                addViewInLayout(view, -1, view.getLayoutParams(), true);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(TableListView listView, View view, int position, long id);
    }

    /**
     * Holds the row position fixed at build time, while the item id is read from the adapter when
     * the click happens.
     */
    private class RowClickListener implements View.OnClickListener {
        int position;
        public RowClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // The listener and adapter are read at click time, so a click after either has been
            // cleared does nothing.
            if (itemClickListener != null && adapter != null) {
                itemClickListener.onItemClick(TableListView.this, view, position, adapter.getItemId(position));
            }
        }
    }
}
