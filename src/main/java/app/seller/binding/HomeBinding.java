/*
 * Binds a layout holding a banner, title and subtitle labels, an action button, a seller result
 * list and progress and error views to a BannerLayoutData model and a SellerHandler, using
 * AndroidX data binding. The constructor takes the views from the array that mapBindings builds,
 * wires three click listeners and forces a first full bind. The setters record what changed as
 * bits in mDirtyFlags and request a rebind. executeBindings later reads the model once, turns its
 * labels, banner, seller list and success flag into texts and VISIBLE/GONE values, and applies
 * them to the views. Clicks come back through onItemClick, which reads the handler at click time
 * and forwards the click to it.
 */
package app.seller.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.handler.SellerHandler;
import com.lorvilia.mobikulmp.model.BannerLayoutData;

import app.click.ItemClickListener;

/**
 * Implements ItemClickCallback so the three ItemClickListener instances built in the constructor
 * can call back into onItemClick with their own source ids.
 */
public class HomeBinding extends SearchLayoutBinding implements ItemClickListener.ItemClickCallback {

    /**
     * The layout has no included layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 16 to 18 of the bindings array for views that have an id but no bound
     * expression; the private constructor passes those slots to the superclass as the app bar,
     * toolbar and search field.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appbar, 16);
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.search_seller_et, 18);
    }

    /**
     * Bit 0x1 means searchData changed, 0x2 means the handler changed, and 0x4 means a full
     * rebind. The field starts with all bits set, so hasPendingBindings reports true until the
     * constructor's invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout bannerContainer;
    private final LinearLayout emptyLayout;
    private final TextView footerText;
    private final LinearLayout footerLayout;
    private final TextView subtitleText;
    private final LinearLayout subtitleLayout;
    private final TextView titleText;
    private final LinearLayout titleLayout;
    private final ImageView bannerImage;
    private final ProgressBar progressBar;
    private final Button actionButton;
    private final TextView descriptionText;
    private final LinearLayout errorLayout;
    private final Button retryButton;
    private final android.view.View.OnClickListener onSubtitleClick;
    private final android.view.View.OnClickListener onActionClick;
    private final android.view.View.OnClickListener onRetryClick;

    public HomeBinding(DataBindingComponent bindingComponent,
                       View root) {
        // 19 is the size of the bindings array, and the private constructor reads every index from
        // 0 to 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private HomeBinding(DataBindingComponent bindingComponent, View root,
                        Object[] bindings) {
        // A localFieldCount of 1 reserves observable slot 0, which setSearchData registers and
        // onFieldChange checks.
        super(bindingComponent, root, 1
                , (com.google.android.material.appbar.AppBarLayout) bindings[16]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.EditText) bindings[18]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (androidx.appcompat.widget.Toolbar) bindings[17]
        );
        // Each view has its tag cleared after it is taken from the array, so the tag used to find
        // it does not stay on the view.
        this.coordinator.setTag(null);
        this.bannerContainer = (android.widget.FrameLayout) bindings[1];
        this.bannerContainer.setTag(null);
        this.emptyLayout = (android.widget.LinearLayout) bindings[9];
        this.emptyLayout.setTag(null);
        this.footerText = (android.widget.TextView) bindings[8];
        this.footerText.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[7];
        this.footerLayout.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[6];
        this.subtitleText.setTag(null);
        this.subtitleLayout = (android.widget.LinearLayout) bindings[5];
        this.subtitleLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        this.titleText.setTag(null);
        this.titleLayout = (android.widget.LinearLayout) bindings[3];
        this.titleLayout.setTag(null);
        this.bannerImage = (android.widget.ImageView) bindings[2];
        this.bannerImage.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[15];
        this.progressBar.setTag(null);
        this.actionButton = (android.widget.Button) bindings[14];
        this.actionButton.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[13];
        this.descriptionText.setTag(null);
        this.errorLayout = (android.widget.LinearLayout) bindings[12];
        this.errorLayout.setTag(null);
        this.retryButton = (android.widget.Button) bindings[10];
        this.retryButton.setTag(null);
        this.resultList.setTag(null);
        setRootTag(root);
        // listeners
        this.onSubtitleClick = new ItemClickListener(this, 1);
        this.onActionClick = new ItemClickListener(this, 3);
        this.onRetryClick = new ItemClickListener(this, 2);
        // invalidate all
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including the 0x2 that setHandler sets on its own,
        // even though that pass updates no view.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x4 alone passes both the 0x5 data mask and the 0x4
            // listener mask in executeBindings, so the next pass rebinds every view and reattaches
            // the listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setSearchData(BannerLayoutData SearchData) {
        // Registers the new model in observable slot 0 so that its change notifications reach
        // onFieldChange.
        updateRegistration(0, SearchData);
        this.searchData = SearchData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setHandler(SellerHandler Handler) {
        // No view reads the handler during binding. onItemClick reads this field when a click
        // happens, so a new handler takes effect on the next click without a rebind.
        this.handler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other id returns false and requests no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeBanner((BannerLayoutData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBanner(BannerLayoutData targetBannerData, int fieldId) {
        // Only a notification with field id 0 marks the model dirty. Notifications for other ids
        // return false and leave the views unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter called during this pass
        // sets new bits and schedules another pass instead of being cleared at the end.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isEmptySubtitle1 = false;
        java.util.List<com.lorvilia.mobikulmp.model.SellerSummaryData> sellerData = null;
        java.lang.String bannerFooterText = null;
        java.lang.String footerTextData = null;
        int sellerListSizeInt = 0;
        boolean isEmptyTitle0 = false;
        java.lang.String subtitle0 = null;
        boolean isShowBannerBoolean = false;
        java.lang.String dominantColor = null;
        boolean isSellerListNotEmptyBoolean = false;
        int requestSuccessfulErrorViewInt = 0;
        java.lang.String banner = null;
        int bannerLayoutInt = 0;
        // Both fields are copied into locals once, so a setter running during the pass cannot swap
        // the model partway through this bind.
        com.lorvilia.mobikulmp.model.BannerLayoutData searchData = this.searchData;
        com.lorvilia.mobikulmp.handler.SellerHandler handler = this.handler;
        boolean isEmptyTitle1 = false;
        java.lang.String titleBannerData = null;
        boolean requestSuccessfulBoolean1 = false;
        int requestSuccessfulInt = 0;
        boolean isBannerNullBoolean = false;
        boolean isEmptyBannerContent = false;
        boolean isEmptyTitleAndButton = false;
        int actionButtonActionInt = 0;
        int bannerImageInt = 0;
        int descriptionTextActionInt = 0;
        int footerTextActionInt = 0;
        int titleTextActionInt = 0;
        int titleLayoutInt = 0;
        int resultListInt = 0;

        // This block runs for a model change (0x1) or a full rebind (0x4). A change to the handler
        // alone (0x2) skips every view update.
        if ((dirtyFlags & 0x5L) != 0) {


            // With a null model every local keeps its default. The banner container, banner image,
            // result list and the error, footer and empty layouts are GONE, and the progress bar
            // is VISIBLE. The action button, the subtitle views and the title layout stay VISIBLE
            // with null text.
            if (searchData != null) {
                // read searchData.buttonLabel
                subtitle0 = searchData.getButtonLabel();
                // read searchData.showBanner
                isShowBannerBoolean = searchData.isShowBanner();
                // read searchData.sellerList
                sellerData = searchData.getSellerList();
                // read searchData.bottomLabel
                bannerFooterText = searchData.getBottomLabel();
                // read searchData.banner
                banner = searchData.getBanner();
                // read searchData.dominantColor
                dominantColor = searchData.getDominantColor();
                // read searchData.topLabel
                footerTextData = searchData.getTopLabel();
                // read searchData.requestSuccessful
                requestSuccessfulBoolean1 = searchData.isSuccess();
                // read searchData.bannerContent
                titleBannerData = searchData.getBannerContent();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= (isShowBannerBoolean) ? 0x1000000l : 0x800000l;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (requestSuccessfulBoolean1) {
                    dirtyFlags |= 0x1000l;
                    dirtyFlags |= 0x40000l;
                } else {
                    dirtyFlags |= 0x800l;
                    dirtyFlags |= 0x20000l;
                }
            }


            // A null buttonLabel leaves isEmptyTitle0 false, so the action button and subtitle
            // still show. Only an empty string hides them.
            if (subtitle0 != null) {
                // read searchData.buttonLabel.isEmpty()
                isEmptyTitle0 = subtitle0.isEmpty();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (isEmptyTitle0) {
                    dirtyFlags |= 0x100l;
                } else {
                    dirtyFlags |= 0x80l;
                }
            }

            // read searchData.showBanner ? View.VISIBLE : View.GONE
            bannerLayoutInt = ((isShowBannerBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read searchData.banner == null
            isBannerNullBoolean = (banner) == (null);
            // read searchData.requestSuccessful ? View.GONE : View.VISIBLE
            requestSuccessfulInt = ((requestSuccessfulBoolean1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read searchData.requestSuccessful ? View.VISIBLE : View.GONE
            requestSuccessfulErrorViewInt = ((requestSuccessfulBoolean1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            if ((dirtyFlags & 0x5L) != 0) {
                if (isBannerNullBoolean) {
                    dirtyFlags |= 0x100000l;
                } else {
                    dirtyFlags |= 0x80000l;
                }
            }


            // A null seller list counts as size 0, which hides the result list.
            if (sellerData != null) {
                // read searchData.sellerList.size()
                sellerListSizeInt = sellerData.size();
            }
            // bottomLabel is the text of descriptionText. An empty string hides that view, while
            // null leaves it visible with no text.
            if (bannerFooterText != null) {
                // read searchData.bottomLabel.isEmpty()
                isEmptySubtitle1 = bannerFooterText.isEmpty();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (isEmptySubtitle1) {
                    dirtyFlags |= 0x10000l;
                } else {
                    dirtyFlags |= 0x8000l;
                }
            }

            // topLabel is the text of footerText. Here too an empty string hides the view and null
            // does not.
            if (footerTextData != null) {
                // read searchData.topLabel.isEmpty()
                isEmptyTitle1 = footerTextData.isEmpty();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (isEmptyTitle1) {
                    dirtyFlags |= 0x400l;
                } else {
                    dirtyFlags |= 0x200l;
                }
            }

            // bannerContent sets both the visibility of titleText and, together with buttonLabel,
            // the title layout check further down.
            if (titleBannerData != null) {
                // read searchData.bannerContent.isEmpty()
                isEmptyBannerContent = titleBannerData.isEmpty();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (isEmptyBannerContent) {
                    dirtyFlags |= 0x10l;
                    dirtyFlags |= 0x4000l;
                } else {
                    dirtyFlags |= 0x8l;
                    dirtyFlags |= 0x2000l;
                }
            }

            // read searchData.buttonLabel.isEmpty() ? View.GONE : View.VISIBLE
            actionButtonActionInt = ((isEmptyTitle0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read searchData.banner == null ? View.GONE : View.VISIBLE
            bannerImageInt = ((isBannerNullBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read searchData.sellerList.size() > 0
            isSellerListNotEmptyBoolean = (sellerListSizeInt) > (0);
            // read searchData.bottomLabel.isEmpty() ? View.GONE : View.VISIBLE
            descriptionTextActionInt = ((isEmptySubtitle1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read searchData.topLabel.isEmpty() ? View.GONE : View.VISIBLE
            footerTextActionInt = ((isEmptyTitle1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read searchData.bannerContent.isEmpty() ? View.GONE : View.VISIBLE
            titleTextActionInt = ((isEmptyBannerContent) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

            if ((dirtyFlags & 0x5L) != 0) {
                if (isSellerListNotEmptyBoolean) {
                    dirtyFlags |= 0x400000l;
                } else {
                    dirtyFlags |= 0x200000l;
                }
            }


            // read searchData.sellerList.size() > 0 ? View.VISIBLE : View.GONE
            resultListInt = ((isSellerListNotEmptyBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // the title block is hidden only when both the banner content and the button label are empty
            isEmptyTitleAndButton = isEmptyBannerContent && isEmptyTitle0;
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= (isEmptyTitleAndButton) ? 0x40l : 0x20l;
            }
            // For example, bannerContent "" with buttonLabel "" gives GONE. bannerContent "" with
            // buttonLabel "Join" keeps the layout VISIBLE, and only titleText inside it is GONE.
            titleLayoutInt = ((isEmptyTitleAndButton) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Every data-driven view update is applied here, after all the values have been computed.
        if ((dirtyFlags & 0x5l) != 0) {

            this.bannerContainer.setVisibility(bannerLayoutInt);
            // errorLayout, footerLayout and emptyLayout all use this one value: VISIBLE only when
            // isSuccess() returns true, which is the opposite of the progress bar.
            this.errorLayout.setVisibility(requestSuccessfulErrorViewInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, bannerFooterText);
            this.descriptionText.setVisibility(descriptionTextActionInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, subtitle0);
            this.actionButton.setVisibility(actionButtonActionInt);
            this.progressBar.setVisibility(requestSuccessfulInt);
            this.bannerImage.setVisibility(bannerImageInt);
            // banner may be null here. The helper is still called with the image view, banner, a
            // null third argument and dominantColor.
            com.lorvilia.mobikul.helper.BindingAdapterUtils.loadImage(this.bannerImage, banner, null, dominantColor);
            this.titleLayout.setVisibility(titleLayoutInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleBannerData);
            this.titleText.setVisibility(titleTextActionInt);
            // subtitleLayout and subtitleText reuse the action button's visibility, so all three
            // show or hide together depending on whether buttonLabel is empty. subtitleText also
            // shows the same buttonLabel text.
            this.subtitleLayout.setVisibility(actionButtonActionInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle0);
            this.subtitleText.setVisibility(actionButtonActionInt);
            this.footerLayout.setVisibility(requestSuccessfulErrorViewInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, footerTextData);
            this.footerText.setVisibility(footerTextActionInt);
            this.emptyLayout.setVisibility(requestSuccessfulErrorViewInt);
            this.resultList.setVisibility(resultListInt);
        }
        // The listeners and the underline are set only on a full rebind (0x4), which only
        // invalidateAll sets. Ordinary model updates never touch them.
        if ((dirtyFlags & 0x4l) != 0) {

            this.retryButton.setOnClickListener(onRetryClick);
            this.actionButton.setOnClickListener(onActionClick);
            this.subtitleText.setOnClickListener(onSubtitleClick);
            com.lorvilia.mobikul.helper.BindingAdapterUtils.setUnderline(this.subtitleText, true);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // The subtitle text (1) and the action button (3) both call openBecomeSeller, and retry
        // (2) calls refreshSellerList. With a null handler every click does nothing, and any other
        // id matches no case.
        switch (sourceId) {
            case 1: {
                SellerHandler handler = this.handler;
                if (handler != null) {
                    handler.openBecomeSeller();
                }
                break;
            }
            case 2: {
                SellerHandler handler = this.handler;
                if (handler != null) {
                    handler.refreshSellerList();
                }
                break;
            }
            case 3: {
                SellerHandler handler = this.handler;
                if (handler != null) {
                    handler.openBecomeSeller();
                }
                break;
            }
        }
    }

}
