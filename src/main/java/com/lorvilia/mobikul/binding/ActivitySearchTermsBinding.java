/*
 * Declares the search terms screen's binding type: the list view it exposes and two flags.
 * Concrete subclasses store and rebind the flags when their setters run, and the getters here
 * return the stored values.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The search terms screen (activity_search_terms): the term list and its empty state.
 */
public abstract class ActivitySearchTermsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView searchTermsRecyclerView;
    /**
     * Set by setLoaded in the subclass before that subclass requests a rebind.
     */
    protected boolean mLoaded;
    protected boolean mEmptyState;

    protected ActivitySearchTermsBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView searchTermsRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.searchTermsRecyclerView = searchTermsRecyclerView;
    }

    public abstract void setLoaded(boolean loaded);

    public abstract void setEmptyState(boolean emptyState);

    public boolean getLoaded() {
        return mLoaded;
    }

    public boolean getEmptyState() {
        return mEmptyState;
    }
}
