package com.zalreto.view.expandable;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zalreto.view.expandable.model.ExpandableParent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A recycler adapter of header rows (P) each followed, while expanded, by its child rows (C).
 * Subclasses create and bind the two kinds of holder; positions passed to them are flat list
 * positions, and a child's item position counts within its parent. The parent list passed in is
 * kept: change it in place, then call notifyParentDataSetChanged.
 */
public abstract class ExpandableRecyclerAdapter<C, P extends ExpandableParent<C>, CVH extends ExpandableChildViewHolder, PVH extends ExpandableParentViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_PARENT = 0;
    public static final int TYPE_CHILD = 1;

    private final List<P> parents;
    private final List<Row> rows = new ArrayList<>();
    private final Map<P, Boolean> expansion = new HashMap<>();

    private final class Row {
        final P parent;
        final int childIndex;

        Row(P parent, int childIndex) {
            this.parent = parent;
            this.childIndex = childIndex;
        }
    }

    public ExpandableRecyclerAdapter(List<P> parents) {
        this.parents = parents;
        buildRows(false);
    }

    public abstract PVH createHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract CVH createItemViewHolder(ViewGroup parent, int viewType);

    public abstract void bindHeaderViewHolder(PVH holder, int flatPosition, P parent);

    public abstract void bindItemViewHolder(CVH holder, int flatPosition, int itemPosition, C child);

    /**
     * Rebuilds the rows from the parent list. With preserveExpansion a parent keeps the state it
     * had (matched by equals); a parent that says it is expanded is shown expanded either way.
     */
    public void notifyParentDataSetChanged(boolean preserveExpansion) {
        buildRows(preserveExpansion);
        notifyDataSetChanged();
    }

    private void buildRows(boolean preserveExpansion) {
        Map<P, Boolean> previous = new HashMap<>(expansion);
        expansion.clear();
        rows.clear();
        if (parents == null) {
            return;
        }
        for (P parent : parents) {
            boolean expanded = parent.isExpanded() || (preserveExpansion ? Boolean.TRUE.equals(previous.get(parent))
                    : parent.isInitiallyExpanded());
            expansion.put(parent, expanded);
            rows.add(new Row(parent, -1));
            if (expanded && parent.getChildItems() != null) {
                for (int i = 0; i < parent.getChildItems().size(); i++) {
                    rows.add(new Row(parent, i));
                }
            }
        }
    }

    private void toggle(int flatPosition) {
        if (flatPosition < 0 || flatPosition >= rows.size()) {
            return;
        }
        P parent = rows.get(flatPosition).parent;
        expansion.put(parent, !Boolean.TRUE.equals(expansion.get(parent)));
        Map<P, Boolean> states = new HashMap<>(expansion);
        rows.clear();
        for (P each : parents) {
            boolean expanded = Boolean.TRUE.equals(states.get(each));
            rows.add(new Row(each, -1));
            if (expanded && each.getChildItems() != null) {
                for (int i = 0; i < each.getChildItems().size(); i++) {
                    rows.add(new Row(each, i));
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position).childIndex < 0 ? TYPE_PARENT : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_PARENT) {
            PVH holder = createHeaderViewHolder(parent, viewType);
            holder.setToggleListener(this::toggle);
            return holder;
        }
        return createItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Row row = rows.get(position);
        if (row.childIndex < 0) {
            PVH parentHolder = (PVH) holder;
            parentHolder.setExpanded(Boolean.TRUE.equals(expansion.get(row.parent)));
            bindHeaderViewHolder(parentHolder, position, row.parent);
        } else {
            bindItemViewHolder((CVH) holder, position, row.childIndex, row.parent.getChildItems().get(row.childIndex));
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
