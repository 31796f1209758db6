package com.zalreto.view.expandable;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The holder of a header row of an ExpandableRecyclerAdapter. A tap on the row, while
 * isClickToggleEnabled(), expands or collapses its children.
 */
public class ExpandableParentViewHolder extends RecyclerView.ViewHolder {

    interface ToggleListener {
        void onToggle(int flatPosition);
    }

    private boolean expanded;
    private ToggleListener toggleListener;

    public ExpandableParentViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(view -> {
            int position = getAdapterPosition();
            if (isClickToggleEnabled() && toggleListener != null && position != RecyclerView.NO_POSITION) {
                boolean wasExpanded = expanded;
                setExpanded(!wasExpanded);
                onExpansionToggled(wasExpanded);
                toggleListener.onToggle(position);
            }
        });
    }

    void setToggleListener(ToggleListener listener) {
        this.toggleListener = listener;
    }

    /** Whether a tap on the row expands or collapses it. */
    public boolean isClickToggleEnabled() {
        return true;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /** Called after a tap changed the state; the argument is the state before the tap. */
    public void onExpansionToggled(boolean wasExpanded) {
    }
}
