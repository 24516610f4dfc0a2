/*
 * Binds the product page layout to a CatalogSingleProductData, a ProductCartPresenter and two
 * Boolean flags for loading and network state. Each setter stores its value, sets its dirty bit
 * and requests a rebind. executeBindings takes and clears the bits under the object lock and runs
 * only the blocks whose mask matches, so a change to one input rewrites only its views. The data
 * object is observed as local field 0, so a change to its qty property refreshes just the quantity
 * text. Every tap goes through one ItemClickListener per view into onItemClick, which switches on
 * the click id.
 */
package com.lorvilia.mobikul.binding;

import android.graphics.Paint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.click.ItemClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.actions.ProductCartPresenter;
import com.lorvilia.mobikul.helper.BindingAdapterUtils;
import com.lorvilia.mobikul.model.catalog.CatalogSingleProductData;

/**
 * Binds the product page. Dirty bits: 1 data object, 2 handler, 4 loading, 8 networkAvailable,
 * 16 data.qty, 32 full invalidation. Clicks go through ItemClickListener with the ids below and
 * read the current data and handler when they happen.
 */
public class ActivityProductBinding extends ProductBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These views are found by id and fill bindings slots 19 to 32; the views with bound
        // values use slots 0 to 18 and 33.
        sViewsWithIds.put(R.id.scroll_view, 19);
        sViewsWithIds.put(R.id.image_view_pager, 20);
        sViewsWithIds.put(R.id.gallery_indicator_layout, 21);
        sViewsWithIds.put(R.id.image_indicator, 22);
        sViewsWithIds.put(R.id.wishlist_animation_view, 23);
        sViewsWithIds.put(R.id.price_text, 24);
        sViewsWithIds.put(R.id.alternate_price_text, 25);
        sViewsWithIds.put(R.id.tier_price_recycler_view, 26);
        sViewsWithIds.put(R.id.custom_options_container, 27);
        sViewsWithIds.put(R.id.type_options_container, 28);
        sViewsWithIds.put(R.id.quantity_layout, 29);
        sViewsWithIds.put(R.id.seller_rating_recycler_view, 30);
        sViewsWithIds.put(R.id.related_products_recycler_view, 31);
        sViewsWithIds.put(R.id.progress_bar, 32);
    }

    /**
     * Source ids given to each ItemClickListener and matched in onItemClick; they only need to be
     * distinct within this binding.
     */
    private static final int CLICK_WISHLIST = 1;
    private static final int CLICK_RATING = 2;
    private static final int CLICK_DECREASE = 3;
    private static final int CLICK_INCREASE = 4;
    private static final int CLICK_ADD_TO_CART = 5;
    private static final int CLICK_BUY_NOW = 6;
    private static final int CLICK_DESCRIPTION = 7;
    private static final int CLICK_MORE_INFO = 8;
    private static final int CLICK_REVIEWS = 9;
    private static final int CLICK_WRITE_REVIEW = 10;
    private static final int CLICK_SELLER = 11;
    private static final int CLICK_CONTACT_SELLER = 12;

    // views
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final TextView wishlistIcon;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView availabilityText;
    @NonNull
    private final TextView shortDescriptionText;
    @NonNull
    private final TextView ratingText;
    @NonNull
    private final Button decreaseButton;
    @NonNull
    private final TextView qtyText;
    @NonNull
    private final Button increaseButton;
    @NonNull
    private final Button addToCartButton;
    @NonNull
    private final Button buyNowButton;
    @NonNull
    private final TextView descriptionRow;
    @NonNull
    private final TextView moreInfoRow;
    @NonNull
    private final TextView reviewsRow;
    @NonNull
    private final TextView writeReviewRow;
    @NonNull
    private final LinearLayout sellerContainer;
    @NonNull
    private final TextView sellerName;
    @NonNull
    private final TextView contactSellerRow;
    @NonNull
    private final TextView relatedHeading;
    @NonNull
    private final TextView offlineText;
    // values
    private long mDirtyFlags = -1;

    public ActivityProductBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 34 slots so that indices 0 through 33 fit, including contactSellerRow at 33.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private ActivityProductBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Local field count 1 reserves slot 0 for the observed data object registered in setData;
        // the rest are the id-only views handed up to ProductBinding in its constructor's order.
        super(bindingComponent, root, 1
                , (TextView) bindings[25]
                , (LinearLayout) bindings[27]
                , (LinearLayout) bindings[21]
                , (TabLayout) bindings[22]
                , (ViewPager) bindings[20]
                , (TextView) bindings[24]
                , (ProgressBar) bindings[32]
                , (LinearLayout) bindings[29]
                , (RecyclerView) bindings[31]
                , (NestedScrollView) bindings[19]
                , (RecyclerView) bindings[30]
                , (RecyclerView) bindings[26]
                , (LinearLayout) bindings[28]
                , (LottieAnimationView) bindings[23]
        );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.wishlistIcon = (TextView) bindings[1];
        this.wishlistIcon.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.availabilityText = (TextView) bindings[3];
        this.availabilityText.setTag(null);
        this.shortDescriptionText = (TextView) bindings[4];
        this.shortDescriptionText.setTag(null);
        this.ratingText = (TextView) bindings[5];
        this.ratingText.setTag(null);
        this.decreaseButton = (Button) bindings[6];
        this.decreaseButton.setTag(null);
        this.qtyText = (TextView) bindings[7];
        this.qtyText.setTag(null);
        this.increaseButton = (Button) bindings[8];
        this.increaseButton.setTag(null);
        this.addToCartButton = (Button) bindings[9];
        this.addToCartButton.setTag(null);
        this.buyNowButton = (Button) bindings[10];
        this.buyNowButton.setTag(null);
        this.descriptionRow = (TextView) bindings[11];
        this.descriptionRow.setTag(null);
        this.moreInfoRow = (TextView) bindings[12];
        this.moreInfoRow.setTag(null);
        this.reviewsRow = (TextView) bindings[13];
        this.reviewsRow.setTag(null);
        this.writeReviewRow = (TextView) bindings[14];
        this.writeReviewRow.setTag(null);
        this.sellerContainer = (LinearLayout) bindings[15];
        this.sellerContainer.setTag(null);
        this.sellerName = (TextView) bindings[16];
        this.sellerName.setTag(null);
        this.contactSellerRow = (TextView) bindings[33];
        this.contactSellerRow.setTag(null);
        this.relatedHeading = (TextView) bindings[17];
        this.relatedHeading.setTag(null);
        this.offlineText = (TextView) bindings[18];
        this.offlineText.setTag(null);
        setRootTag(root);
        // listeners
        this.wishlistIcon.setOnClickListener(new ItemClickListener(this, CLICK_WISHLIST));
        this.ratingText.setOnClickListener(new ItemClickListener(this, CLICK_RATING));
        this.decreaseButton.setOnClickListener(new ItemClickListener(this, CLICK_DECREASE));
        this.increaseButton.setOnClickListener(new ItemClickListener(this, CLICK_INCREASE));
        this.addToCartButton.setOnClickListener(new ItemClickListener(this, CLICK_ADD_TO_CART));
        this.buyNowButton.setOnClickListener(new ItemClickListener(this, CLICK_BUY_NOW));
        this.descriptionRow.setOnClickListener(new ItemClickListener(this, CLICK_DESCRIPTION));
        this.moreInfoRow.setOnClickListener(new ItemClickListener(this, CLICK_MORE_INFO));
        this.reviewsRow.setOnClickListener(new ItemClickListener(this, CLICK_REVIEWS));
        this.writeReviewRow.setOnClickListener(new ItemClickListener(this, CLICK_WRITE_REVIEW));
        this.sellerName.setOnClickListener(new ItemClickListener(this, CLICK_SELLER));
        this.contactSellerRow.setOnClickListener(new ItemClickListener(this, CLICK_CONTACT_SELLER));
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 0x20, so a full invalidation reruns every
            // block.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setData(@Nullable CatalogSingleProductData data) {
        // Moves the observer on local field 0 to the new object, so its property changes reach
        // onFieldChange; passing null drops the observer from the old one.
        updateRegistration(0, data);
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable ProductCartPresenter handler) {
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    public void setNetworkAvailable(@Nullable Boolean networkAvailable) {
        this.mNetworkAvailable = networkAvailable;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.networkAvailable);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // A whole-object change (BR._all) sets bit 1 and reruns every data block, while a qty
        // change sets only bit 16. Example: after qty changes, the flags are 16; 16 & 0x21 is 0
        // and 16 & 0x31 is 16, so only qtyText is rewritten. Any other property returns false and
        // asks for no rebind.
        if (localFieldId == 0) {
            if (fieldId == BR._all) {
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
            } else if (fieldId == BR.qty) {
                synchronized (this) {
                    mDirtyFlags |= 16;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags in one locked step lets a setter that runs during
            // binding set its bit on the cleared value and be handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CatalogSingleProductData data = mData;
        Boolean loading = mLoading;
        Boolean networkAvailable = mNetworkAvailable;
        // 0x21 = data or full: everything the product itself shows.
        if ((dirtyFlags & 0x21L) != 0 && data != null) {
            TextViewBindingAdapter.setText(this.nameText, data.getName());
            TextViewBindingAdapter.setText(this.availabilityText, data.getAvailability());
            BindingAdapterUtils.setHtmlText(this.shortDescriptionText, data.getShortDescription());
            // A special price shows the regular price struck through and the final price beside it.
            if (data.isHasSpecialPrice()) {
                this.priceText.setText(data.getFormattedPrice());
                // The strike flag is ORed in here and masked out in the else branch, so switching
                // between products with and without a special price leaves other paint flags
                // untouched.
                this.priceText.setPaintFlags(this.priceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                this.alternatePriceText.setText(data.getFormattedFinalPrice());
                this.alternatePriceText.setVisibility(View.VISIBLE);
            } else {
                this.priceText.setText(data.getFormattedFinalPrice());
                this.priceText.setPaintFlags(this.priceText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                this.alternatePriceText.setVisibility(View.GONE);
            }
            // The label is chosen from the wishlist state each time the data changes, and it
            // switches between the two resource strings.
            this.wishlistIcon.setText(data.getIsInWishlist() ? R.string.catalog_in_wishlist : R.string.catalog_add_to_wishlist);
            // The rating and review count fill the format arguments of catalog_rating_summary in
            // that order.
            this.ratingText.setText(this.ratingText.getResources().getString(R.string.catalog_rating_summary, data.getRating(), data.getReviewCount()));
            this.reviewsRow.setText(this.reviewsRow.getResources().getString(R.string.catalog_reviews_count, data.getReviewCount()));
            // The seller block is shown only when a seller is present; sellerName is set only in
            // that case, so it never dereferences a null seller here.
            this.sellerContainer.setVisibility(data.getSeller() != null ? View.VISIBLE : View.GONE);
            if (data.getSeller() != null) {
                TextViewBindingAdapter.setText(this.sellerName, this.sellerName.getResources().getString(R.string.catalog_sold_by, data.getSeller().getShopTitle()));
            }
            // One visibility value drives both the heading and the list, so they always appear
            // together. The related list itself must be non-null, because size() is called on it.
            int relatedVisibility = data.getRelatedProductListData().size() > 0 ? View.VISIBLE : View.GONE;
            this.relatedHeading.setVisibility(relatedVisibility);
            this.relatedProductsRecyclerView.setVisibility(relatedVisibility);
        }
        // Mask 0x31 adds the qty bit (16) to data and full, so quantity clicks that change qty
        // refresh this text without the rest of the page.
        if ((dirtyFlags & 0x31L) != 0 && data != null) {
            TextViewBindingAdapter.setText(this.qtyText, data.getQty());
        }
        // While loading only the progress bar shows.
        if ((dirtyFlags & 0x24L) != 0) {
            // safeUnbox turns a null Boolean into false, so the content shows until loading is set
            // to true.
            boolean isLoading = ViewDataBinding.safeUnbox(loading);
            this.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            this.scrollView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        }
        // Offline only once the network is reported gone; null (no report yet) counts as online.
        if ((dirtyFlags & 0x28L) != 0) {
            this.offlineText.setVisibility(Boolean.FALSE.equals(networkAvailable) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Both values are read at tap time, so a click uses the current data and handler even
        // before a pending rebind has run.
        ProductCartPresenter handler = mHandler;
        CatalogSingleProductData data = mData;
        // Without both a handler and data, every tap is ignored.
        if (handler == null || data == null) {
            return;
        }
        switch (sourceId) {
            case CLICK_WISHLIST:
                handler.addToWishlist(view, data.getId(), data.getName(), data);
                break;
            // The rating summary and the reviews row lead to the same action.
            case CLICK_RATING:
            case CLICK_REVIEWS:
                handler.showReviews(view);
                break;
            case CLICK_DECREASE:
                handler.decreaseQty(view, data);
                break;
            case CLICK_INCREASE:
                handler.increaseQty(view, data);
                break;
            case CLICK_ADD_TO_CART:
                // Add to cart and buy now share one handler call; only the final flag differs,
                // false here and true for buy now.
                handler.addToCart(view, data, false);
                break;
            case CLICK_BUY_NOW:
                handler.addToCart(view, data, true);
                break;
            case CLICK_DESCRIPTION:
                handler.showDescription(view, data.getDescription());
                break;
            case CLICK_MORE_INFO:
                handler.showAdditionalInfo(view, data.getAdditionalInformation());
                break;
            case CLICK_WRITE_REVIEW:
                handler.writeReview(view, data.isGuestCanReview());
                break;
            case CLICK_SELLER:
                handler.openSellerProfile(view, data.getSeller().getSellerId());
                break;
            case CLICK_CONTACT_SELLER:
                handler.openFragmentById(view, data.getSeller().getSellerId());
                break;
        }
    }
}
