/*
 * Stand-in for bignerdranch's ExpandableRecyclerView (see model/Parent).
 */
package com.bignerdranch.expandablerecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Holds a parent row; a tap on it expands or collapses its children. */
public class ParentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    ExpandableRecyclerAdapter<?, ?, ?, ?> adapter;
    private boolean expanded;

    public ParentViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public boolean isExpanded() {
        return expanded;
    }

    void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public void onClick(View v) {
        if (adapter != null) {
            adapter.toggle(getAdapterPosition());
            expanded = !expanded;
        }
    }
}
