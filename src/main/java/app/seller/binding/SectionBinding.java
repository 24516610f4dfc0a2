/*
 * Abstract base for a review section layout that exposes its RecyclerView and keeps the
 * ReviewListModel and ReviewHandler, which subclasses such as ReviewSummaryBinding assign in the
 * setters and read when binding and on clicks.
 */
package app.seller.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikulmp.handler.ReviewHandler;
import com.lorvilia.mobikulmp.model.ReviewListModel;

public abstract class SectionBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    protected ReviewListModel model;
    protected ReviewHandler handler;

    protected SectionBinding(Object localDataBinding, View root, int localFieldCount,
                             RecyclerView recyclerView) {
        super(localDataBinding, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setHandler(ReviewHandler handler);

    public abstract void setModel(ReviewListModel reviewList);
}
