/*
 * Stand-in for bignerdranch's ExpandableRecyclerView: the served AAR is built against the old
 * support RecyclerView, which can't sit beside AndroidX without a jetifier.
 */
package com.bignerdranch.expandablerecyclerview.model;

import java.util.List;

/** A row of the list whose children show under it while it is expanded. */
public interface Parent<C> {

    List<C> getChildList();

    boolean isInitiallyExpanded();
}
