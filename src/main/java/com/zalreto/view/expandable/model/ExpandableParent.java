package com.zalreto.view.expandable.model;

import java.util.List;

/**
 * A header row of an ExpandableRecyclerAdapter and the child rows it shows while expanded.
 */
public interface ExpandableParent<C> {

    List<C> getChildItems();

    boolean isInitiallyExpanded();

    boolean isExpanded();
}
