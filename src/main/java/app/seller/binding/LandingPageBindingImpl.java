/*
 * Drives a marketplace landing page from one MarketplaceLandingPageData and a SellerNavigator. The
 * public constructor maps 56 tagged views, and the private one passes eight of them to
 * LandingPageBinding, caches the rest, clears their tags, creates five ItemClickListeners and
 * requests a full bind. setData registers the data for property changes and sets bit 0x1, and
 * onFieldChange routes later changes into the same bit. executeBindings snapshots the bits, reads
 * every layout value into locals, derives visibilities and then writes all views, attaching
 * listeners and underlines only on a full bind. onItemClick sends clicks to whatever handler is
 * set at that moment.
 */
package app.seller.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ItemClickListener;

import com.lorvilia.mobikul.helper.BindingAdapterUtils;
import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.handler.SellerNavigator;
import com.lorvilia.mobikulmp.model.MarketplaceLandingPageData;
import com.lorvilia.mobikulmp.model.MarketplaceLandingPageSellerData;
import com.lorvilia.mobikulmp.model.MarketplaceLayoutTwoData;
import com.lorvilia.mobikulmp.model.MarketplaceLayoutThreeData;
import com.lorvilia.mobikulmp.model.MarketplaceLayoutOneData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Binds one MarketplaceLandingPageData to three alternative page layouts: pageLayout picks which
 * scroll container shows. Clicks come back through ItemClickCallback with ids 1 to 5.
 */
public class LandingPageBindingImpl extends LandingPageBinding implements ItemClickListener.ItemClickCallback {

    /**
     * No included layouts, so mapBindings looks only for this layout's own tagged views plus the
     * one id listed below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to a binding slot for a view that has an id but no binding tag; it is filled
     * once in the static block, before any instance exists.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // This view has no binding expression but is passed to the base class, so it is given slot
        // 55, the last of the 56 slots that mapBindings fills.
        sViewsWithIds.put(R.id.layout2_middle_layout, 55);
    }

    // views
    private final android.widget.FrameLayout mboundView0;
    /**
     * Scroll container for page layout 1. layout2Scroll and layout3Scroll play the same role, and
     * pageLayout makes at most one of the three visible.
     */
    private final androidx.core.widget.NestedScrollView layout1Scroll;
    private final LinearLayout heading1Container;
    private final TextView heading1View;
    private final LinearLayout layout1IconContainer;
    /**
     * Layout 1 icons 1 to 4 sit at slots 10, 12, 14 and 16, each with its label in the next slot.
     */
    private final CircleImageView icon1Image;
    private final TextView iconLabel1View;
    private final CircleImageView icon2Image;
    private final TextView iconLabel2View;
    private final CircleImageView icon3Image;
    private final TextView iconLabel3View;
    private final CircleImageView icon4Image;
    private final TextView iconLabel4View;
    private final TextView heading2View;
    private final LinearLayout layout2Container;
    private final TextView heading4View;
    private final androidx.cardview.widget.CardView cardView;
    /**
     * Receives layout 1's CMS content as HTML through loadHtmlContent; layout 2 and 3 content goes
     * to TextViews through setHtmlText instead.
     */
    private final android.webkit.WebView contentWebView;
    private final androidx.core.widget.NestedScrollView layout2Scroll;
    private final LinearLayout layout2Body;
    private final FrameLayout layout2Frame;
    private final TextView layout2ContentView;
    /**
     * Slot 3; its visibility follows layout 1's show-banner flag.
     */
    private final FrameLayout bannerFrame;
    private final TextView layout2TitleView;
    /**
     * Slot 21; it gets click id 2 on a full bind but no text or visibility from the data.
     */
    private final Button layout2Button;
    private final Button layout2ActionButton;
    private final androidx.core.widget.NestedScrollView layout3Scroll;
    private final LinearLayout layout3Body;
    private final FrameLayout layout3Frame;
    private final TextView layout3ContentView;
    private final LinearLayout layout3Heading1Container;
    private final TextView layout3Heading1View;
    private final LinearLayout layout3IconContainer;
    /**
     * Layout 3 icons 1 to 4 sit at slots 41, 43, 45 and 47, each with its label in the next slot;
     * icon 5 is at 49 and its label at 50.
     */
    private final CircleImageView layout3Icon1Image;
    private final TextView layout3IconLabel1View;
    private final CircleImageView layout3Icon2Image;
    private final TextView layout3IconLabel2View;
    private final CircleImageView layout3Icon3Image;
    private final TextView layout3IconLabel3View;
    private final CircleImageView layout3Icon4Image;
    private final TextView layout3IconLabel4View;
    private final CircleImageView layout3Icon5Image;
    /**
     * Slot 5; shows layout 1's banner content text even though it is assigned among the layout 3
     * fields.
     */
    private final TextView bannerContentView;
    private final TextView iconLabel5View;
    private final TextView layout3Heading2View;
    private final TextView layout3Heading3View;
    private final Button layout3ActionButton;
    /**
     * Slot 54; the one loading indicator shared by all three layouts.
     */
    private final ProgressBar progressBar;

    /**
     * Each listener's id comes back to onItemClick; the full bind decides which view gets which
     * id.
     */
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener3;
    private final View.OnClickListener clickListener4;
    private final View.OnClickListener clickListener5;

    /**
     * Bit 0x1 means data changed, 0x2 means handler changed, 0x4 means full initial bind. It
     * starts with every bit set and is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public LandingPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 56 must cover every index cast below (0 to 55); a smaller count leaves high slots
        // out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }

    /**
     * Receives the slot array filled by mapBindings; each entry is cast to the view type the
     * layout declares, so a changed type fails here with ClassCastException.
     */
    private LandingPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only data is registered, at local field 0.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.ImageView) bindings[36]
                , (RecyclerView) bindings[19]
                , (android.widget.LinearLayout) bindings[55]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[20]);

        // These views carry binding tags from the layout so mapBindings can find them. Once they
        // are mapped, the tags are cleared so the views' tags are free for other uses.
        this.logoView.setTag(null);
        // These fields are not declared here; they come from LandingPageBinding, which receives
        // the eight views passed to super.
        this.bannerView.setTag(null);
        this.shopIcon.setTag(null);
        this.productList.setTag(null);
        this.titleView.setTag(null);

        // Slot 0 is the root FrameLayout; it is cached here but executeBindings never changes it.
        mboundView0 = (android.widget.FrameLayout) bindings[0];
        mboundView0.setTag(null);
        layout1Scroll = (androidx.core.widget.NestedScrollView) bindings[1];
        layout1Scroll.setTag(null);
        heading1Container = (android.widget.LinearLayout) bindings[7];
        heading1Container.setTag(null);
        heading1View = (android.widget.TextView) bindings[8];
        heading1View.setTag(null);
        layout1IconContainer = (android.widget.LinearLayout) bindings[9];
        layout1IconContainer.setTag(null);
        icon1Image = (CircleImageView) bindings[10];
        icon1Image.setTag(null);
        iconLabel1View = (android.widget.TextView) bindings[11];
        iconLabel1View.setTag(null);
        icon2Image = (CircleImageView) bindings[12];
        icon2Image.setTag(null);
        iconLabel2View = (android.widget.TextView) bindings[13];
        iconLabel2View.setTag(null);
        icon3Image = (CircleImageView) bindings[14];
        icon3Image.setTag(null);
        iconLabel3View = (android.widget.TextView) bindings[15];
        iconLabel3View.setTag(null);
        icon4Image = (CircleImageView) bindings[16];
        icon4Image.setTag(null);
        iconLabel4View = (android.widget.TextView) bindings[17];
        iconLabel4View.setTag(null);
        heading2View = (android.widget.TextView) bindings[18];
        heading2View.setTag(null);
        // subtitleText also comes from the base class; it later shows layout 1's button label and
        // gets click id 1.
        this.subtitleText.setTag(null);
        layout2Container = (android.widget.LinearLayout) bindings[2];
        layout2Container.setTag(null);
        layout2Button = (android.widget.Button) bindings[21];
        layout2Button.setTag(null);
        heading4View = (android.widget.TextView) bindings[22];
        heading4View.setTag(null);
        cardView = (androidx.cardview.widget.CardView) bindings[23];
        cardView.setTag(null);
        contentWebView = (android.webkit.WebView) bindings[24];
        contentWebView.setTag(null);

        // Slots 25 to 32 belong to page layout 2, except 28 and 30, which went to the super call.
        layout2Scroll = (androidx.core.widget.NestedScrollView) bindings[25];
        layout2Scroll.setTag(null);
        layout2Body = (android.widget.LinearLayout) bindings[26];
        layout2Body.setTag(null);
        layout2Frame = (FrameLayout) bindings[27];
        layout2Frame.setTag(null);
        layout2ContentView = (android.widget.TextView) bindings[29];
        layout2ContentView.setTag(null);
        bannerFrame = (FrameLayout) bindings[3];
        bannerFrame.setTag(null);
        layout2TitleView = (android.widget.TextView) bindings[31];
        layout2TitleView.setTag(null);
        layout2ActionButton = (android.widget.Button) bindings[32];
        layout2ActionButton.setTag(null);

        // Slots 33 to 53 belong to page layout 3, except 36, which went to the super call.
        layout3Scroll = (androidx.core.widget.NestedScrollView) bindings[33];
        layout3Scroll.setTag(null);
        layout3Body = (android.widget.LinearLayout) bindings[34];
        layout3Body.setTag(null);
        layout3Frame = (FrameLayout) bindings[35];
        layout3Frame.setTag(null);
        layout3ContentView = (android.widget.TextView) bindings[37];
        layout3ContentView.setTag(null);
        layout3Heading1Container = (android.widget.LinearLayout) bindings[38];
        layout3Heading1Container.setTag(null);
        layout3Heading1View = (android.widget.TextView) bindings[39];
        layout3Heading1View.setTag(null);

        layout3IconContainer = (android.widget.LinearLayout) bindings[40];
        layout3IconContainer.setTag(null);
        layout3Icon1Image = (CircleImageView) bindings[41];
        layout3Icon1Image.setTag(null);
        layout3IconLabel1View = (android.widget.TextView) bindings[42];
        layout3IconLabel1View.setTag(null);
        layout3Icon2Image = (CircleImageView) bindings[43];
        layout3Icon2Image.setTag(null);
        layout3IconLabel2View = (android.widget.TextView) bindings[44];
        layout3IconLabel2View.setTag(null);
        layout3Icon3Image = (CircleImageView) bindings[45];
        layout3Icon3Image.setTag(null);
        layout3IconLabel3View = (android.widget.TextView) bindings[46];
        layout3IconLabel3View.setTag(null);
        layout3Icon4Image = (CircleImageView) bindings[47];
        layout3Icon4Image.setTag(null);
        layout3IconLabel4View = (android.widget.TextView) bindings[48];
        layout3IconLabel4View.setTag(null);
        layout3Icon5Image = (CircleImageView) bindings[49];
        layout3Icon5Image.setTag(null);
        bannerContentView = (android.widget.TextView) bindings[5];
        bannerContentView.setTag(null);
        iconLabel5View = (android.widget.TextView) bindings[50];
        iconLabel5View.setTag(null);
        layout3Heading2View = (android.widget.TextView) bindings[51];
        layout3Heading2View.setTag(null);
        layout3Heading3View = (android.widget.TextView) bindings[52];
        layout3Heading3View.setTag(null);

        // Slot 53 gets click id 5 on a full bind.
        layout3ActionButton = (Button) bindings[53];
        layout3ActionButton.setTag(null);
        progressBar = (ProgressBar) bindings[54];
        progressBar.setTag(null);
        // Another base-class view; its tag is cleared only after every slot has been cast.
        this.heading3View.setTag(null);

        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);

        // Click Listeners
        clickListener1 = new ItemClickListener(this, 1);
        clickListener2 = new ItemClickListener(this, 2);
        clickListener3 = new ItemClickListener(this, 3);
        clickListener4 = new ItemClickListener(this, 4);
        clickListener5 = new ItemClickListener(this, 5);

        // Must run last, after every view field is assigned, because it schedules the first
        // executeBindings, which touches all of them.
        invalidateAll();
    }

    @Override
    public void setData(@Nullable MarketplaceLandingPageData data) {
        // Registering first makes later property changes on this object arrive through
        // onFieldChange case 0. Passing null drops the old registration.
        updateRegistration(0, data);
        // The field is written after registration and before the dirty bit, so the pass the bit
        // triggers always sees the new object.
        this.data = data;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks on this binding under id 53; the handler setter uses
        // id 1.
        notifyPropertyChanged(53);
        // Only schedules a pass; several setter calls before it runs are OR-ed into the flags and
        // handled by a single executeBindings.
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable SellerNavigator handler) {
        // The handler is read only when a click happens, so a new value takes effect without a
        // rebind. The 0x2 bit set here is never tested by executeBindings.
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during binding
        // sets fresh bits and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SellerNavigator handler = this.handler;
        // Local copy keeps one data object for the whole pass even if setData runs during it.
        MarketplaceLandingPageData landingPageData = data;
        // Nonzero only for a full bind: listeners and underlines are set once, not on every data
        // change.
        long initialBindFlags = (dirtyFlags & 0x4L);
        // 0x5 is data changed or full bind. A full bind therefore also pushes every data value
        // into the views.
        long dataDirtyFlags = (dirtyFlags & 0x5L);

        // Visibilities start at 0, which is View.VISIBLE. They reach the views only when
        // dataDirtyFlags is set, and in that case every one is recomputed first.
        int contentVisibility = 0;
        int loadingVisibility = 0;
        int layout1ScrollVisibility = 0;
        int layout1Heading4Visibility = 0;
        int layout1Heading3Visibility = 0;
        int layout1Heading2Visibility = 0;
        int layout1Heading1Visibility = 0;
        int layout1IconContainerVisibility = 0;
        int layout1CmsContentVisibility = 0;
        int productListVisibility = 0;

        int layout2ScrollVisibility = 0;
        int bannerFrameVisibility = 0;
        int layout2FrameVisibility = 0;

        int layout3ScrollVisibility = 0;
        int layout3FrameVisibility = 0;
        int layout3Heading1Visibility = 0;
        int layout3Heading2Visibility = 0;
        int layout3Heading3Visibility = 0;
        int layout3IconContainerVisibility = 0;

        boolean isPageLoadSuccessful = false; // hide other views and show progress bar when this page is not loaded properly
        // -1 matches none of 1, 2 or 3, so with null data all three layouts stay hidden.
        int pageLayout = -1;

        String layout1Banner = null, layout1DominantColor = null, layout1Heading1 = null, layout1Heading2 = null, layout1Heading3 = null, layout1Heading4 = null,
                layout1Icon1 = null, layout1Icon1DominantColor = null, layout1Icon2 = null, layout1Icon2DominantColor = null,
                layout1Icon3 = null, layout1Icon3DominantColor = null, layout1Icon4 = null, layout1Icon4DominantColor = null,
                layout1IconLabel1 = null, layout1IconLabel2 = null, layout1IconLabel3 = null, layout1IconLabel4 = null,
                layout1ButtonLabel = null, layout1BannerContent = null, layout1CmsContent = null;
        // The seller list is read only for its size; its items are not bound here.
        List<MarketplaceLandingPageSellerData> sellerListLayout1 = null;
        boolean layout1ShowBanner = false, layout1ShowIcon = false;

        String layout2Banner = null, layout2DominantColor = null, layout2CmsContent = null, layout2ButtonLabel = null;
        boolean layout2ShowBanner = false;


        String layout3Banner = null, layout3DominantColor = null, layout3CmsContent = null,
                layout3Heading1 = null, layout3Heading2 = null, layout3Heading3 = null,
                layout3Icon1 = null, layout3Icon2 = null, layout3Icon3 = null, layout3Icon4 = null, layout3Icon5 = null,
                layout3IconLabel1 = null, layout3IconLabel2 = null, layout3IconLabel3 = null, layout3IconLabel4 = null, layout3IconLabel5 = null;
        boolean layout3ShowBanner = false, layout3ShowIcon = false;

        // Example: setData gives 0x1 & 0x5 = 1, and invalidateAll gives 0x4 & 0x5 = 4, so both
        // recompute everything; setHandler alone gives 0x2 & 0x5 = 0.
        if (dataDirtyFlags != 0) {
            // With null data, isPageLoadSuccessful stays false, so the progress bar shows and
            // content hides. All texts and images are bound to null.
            if (landingPageData != null) {
                // Success only chooses between content and progress bar; pageLayout is still read
                // and applied when isSuccess is false.
                isPageLoadSuccessful = landingPageData.isSuccess();
                // Any value other than 1, 2 or 3 leaves all three scroll containers hidden.
                pageLayout = landingPageData.getPageLayout();

                // All three sub-layouts are read on every data pass, whichever one pageLayout
                // selects, so the hidden layouts still get their texts and images.
                MarketplaceLayoutOneData layout1 = landingPageData.getLayout1();
                // A null sub-layout leaves its strings null and its show flags false, so its
                // banner and icon rows hide.
                if (layout1 != null) {
                    layout1Banner = layout1.getBanner();
                    layout1DominantColor = layout1.getDominantColor();
                    layout1Heading1 = layout1.getHeading1();
                    layout1Heading2 = layout1.getHeading2();
                    layout1Heading3 = layout1.getHeading3();
                    layout1Heading4 = layout1.getHeading4();
                    layout1ButtonLabel = layout1.getButtonLabel();
                    layout1BannerContent = layout1.getBannerContent();
                    layout1ShowBanner = layout1.isShowBanner();
                    layout1ShowIcon = layout1.isShowIcon();

                    layout1Icon1 = layout1.getIcon1();
                    layout1Icon1DominantColor = layout1.getIcon1DominantColor();
                    layout1IconLabel1 = layout1.getIconLabel1();
                    layout1Icon2 = layout1.getIcon2();
                    layout1Icon2DominantColor = layout1.getIcon2DominantColor();
                    layout1IconLabel2 = layout1.getIconLabel2();
                    layout1Icon3 = layout1.getIcon3();
                    layout1Icon3DominantColor = layout1.getIcon3DominantColor();
                    layout1IconLabel3 = layout1.getIconLabel3();
                    layout1Icon4 = layout1.getIcon4();
                    layout1Icon4DominantColor = layout1.getIcon4DominantColor();
                    layout1IconLabel4 = layout1.getIconLabel4();

                    // Used twice: as HTML for the web view, and to decide the card's visibility.
                    layout1CmsContent = layout1.getCmsContent();
                    sellerListLayout1 = layout1.getSellerList();
                }

                MarketplaceLayoutTwoData layout2 = landingPageData.getLayout2();
                if (layout2 != null) {
                    layout2Banner = layout2.getBanner();
                    layout2DominantColor = layout2.getDominantColor();
                    layout2ShowBanner = layout2.isShowBanner();
                    layout2CmsContent = layout2.getCmsContent();
                    layout2ButtonLabel = layout2.getButtonLabel();
                }

                MarketplaceLayoutThreeData layout3 = landingPageData.getLayout3();
                if (layout3 != null) {
                    layout3Banner = layout3.getBanner();
                    layout3DominantColor = layout3.getDominantColor();
                    layout3ShowBanner = layout3.isShowBanner();
                    layout3CmsContent = layout3.getCmsContent();

                    layout3Heading1 = layout3.getHeading1();
                    layout3Heading2 = layout3.getHeading2();
                    layout3Heading3 = layout3.getHeading3();
                    layout3Icon1 = layout3.getIcon1();
                    layout3Icon2 = layout3.getIcon2();
                    layout3Icon3 = layout3.getIcon3();
                    layout3Icon4 = layout3.getIcon4();
                    layout3Icon5 = layout3.getIcon5();
                    layout3IconLabel1 = layout3.getIconLabel1();
                    layout3IconLabel2 = layout3.getIconLabel2();
                    layout3IconLabel3 = layout3.getIconLabel3();
                    layout3IconLabel4 = layout3.getIconLabel4();
                    layout3IconLabel5 = layout3.getIconLabel5();
                    layout3ShowIcon = layout3.isShowIcon();
                }
            }

            // UI Visibility Updates
            if(isPageLoadSuccessful) {
                // After any data pass exactly one of content and progress bar is visible.
                contentVisibility = View.VISIBLE;
                loadingVisibility = View.GONE;
            } else {
                contentVisibility = View.GONE;
                loadingVisibility = View.VISIBLE;
            }

            // Layout 1
            layout1ScrollVisibility = pageLayout == 1 ? View.VISIBLE : View.GONE;

            // Layout 2
            layout2ScrollVisibility = pageLayout == 2 ? View.VISIBLE : View.GONE;

            // Layout 3
            layout3ScrollVisibility = pageLayout == 3 ? View.VISIBLE : View.GONE;

            // The banner frames follow their own show flags no matter which layout is active; the
            // hidden scroll container hides them anyway.
            bannerFrameVisibility = layout1ShowBanner ? View.VISIBLE : View.GONE;
            layout2FrameVisibility = layout2ShowBanner ? View.VISIBLE : View.GONE;
            layout3FrameVisibility = layout3ShowBanner ? View.VISIBLE : View.GONE;

            // Layout 1
            layout1IconContainerVisibility = layout1ShowIcon ? View.VISIBLE : View.GONE;
            // A null seller list counts as empty, so the list hides.
            int size = (sellerListLayout1 != null) ? sellerListLayout1.size() : 0;
            // Example: a list of 3 sellers gives size 3 and a visible list; an empty list gives 0
            // and GONE.
            productListVisibility = size > 0 ? View.VISIBLE : View.GONE;
            // a missing text stays visible, only an empty one is hidden
            boolean isEmpty = layout1CmsContent != null && layout1CmsContent.isEmpty();
            layout1CmsContentVisibility = isEmpty ? View.GONE : View.VISIBLE;
            // isEmpty is reused for each heading; each result is stored in its own visibility
            // before the next test overwrites it.
            isEmpty = layout1Heading1 != null && layout1Heading1.isEmpty();
            layout1Heading1Visibility = isEmpty ? View.GONE : View.VISIBLE;
            isEmpty = layout1Heading2 != null && layout1Heading2.isEmpty();
            layout1Heading2Visibility = isEmpty ? View.GONE : View.VISIBLE;
            isEmpty = layout1Heading3 != null && layout1Heading3.isEmpty();
            layout1Heading3Visibility = isEmpty ? View.GONE : View.VISIBLE;
            isEmpty = layout1Heading4 != null && layout1Heading4.isEmpty();
            layout1Heading4Visibility = isEmpty ? View.GONE : View.VISIBLE;

            // Layout 3
            isEmpty = layout3Heading1 != null && layout3Heading1.isEmpty();
            // Layout 3 headings follow the same empty-string rule; no layout 2 heading is read
            // here.
            layout3Heading1Visibility = isEmpty ? View.GONE : View.VISIBLE;
            isEmpty = layout3Heading2 != null && layout3Heading2.isEmpty();
            layout3Heading2Visibility = isEmpty ? View.GONE : View.VISIBLE;
            isEmpty = layout3Heading3 != null && layout3Heading3.isEmpty();
            layout3Heading3Visibility = isEmpty ? View.GONE : View.VISIBLE;

            // The icon rows hide only on the show flag, not on whether the icon URLs are empty.
            layout3IconContainerVisibility = layout3ShowIcon ? View.VISIBLE : View.GONE;
        }

        // Same condition as the computation above, so the views always receive the values just
        // computed. A handler-only change (0x2) skips all of it.
        if(dataDirtyFlags != 0) {
            // Banner images
            BindingAdapterUtils.loadImage(this.logoView, layout1Banner, null, layout1DominantColor);
            // Each banner image is paired with its own layout's dominant color and has no
            // placeholder drawable.
            BindingAdapterUtils.loadImage(this.bannerView, layout2Banner, null, layout2DominantColor);
            BindingAdapterUtils.loadImage(this.shopIcon, layout3Banner, null, layout3DominantColor);

            // Layout 1 Images
            BindingAdapterUtils.loadImage(this.icon1Image, layout1Icon1, getDrawableFromResource(this.icon1Image, R.drawable.place_holder),layout1Icon1DominantColor);
            // Layout 1 icons get the place_holder drawable and their own per-icon dominant colors;
            // the drawable is fetched again on every data pass.
            BindingAdapterUtils.loadImage(this.icon2Image, layout1Icon2, getDrawableFromResource(this.icon2Image, R.drawable.place_holder),layout1Icon2DominantColor);
            BindingAdapterUtils.loadImage(this.icon3Image, layout1Icon3, getDrawableFromResource(this.icon3Image, R.drawable.place_holder),layout1Icon3DominantColor);
            BindingAdapterUtils.loadImage(this.icon4Image, layout1Icon4, getDrawableFromResource(this.icon4Image, R.drawable.place_holder),layout1Icon4DominantColor);

            // Layout 3 Images
            BindingAdapterUtils.loadImage(this.layout3Icon1Image, layout3Icon1, getDrawableFromResource(this.layout3Icon1Image, R.drawable.place_holder),null);
            BindingAdapterUtils.loadImage(this.layout3Icon2Image, layout3Icon2, getDrawableFromResource(this.layout3Icon2Image, R.drawable.place_holder),null);
            BindingAdapterUtils.loadImage(this.layout3Icon3Image, layout3Icon3, getDrawableFromResource(this.layout3Icon3Image, R.drawable.place_holder),null);
            BindingAdapterUtils.loadImage(this.layout3Icon4Image, layout3Icon4, getDrawableFromResource(this.layout3Icon4Image, R.drawable.place_holder),null);
            BindingAdapterUtils.loadImage(this.layout3Icon5Image, layout3Icon5, getDrawableFromResource(this.layout3Icon5Image, R.drawable.place_holder),null);

            // Depends only on load success, not on pageLayout.
            this.progressBar.setVisibility(loadingVisibility);

            // Each write uses a value already fixed above, so the order of these calls does not
            // affect the result.
            this.layout2Scroll.setVisibility(layout2ScrollVisibility);
            // A layout's body shows only when its scroll container is visible (pageLayout) and the
            // load succeeded (contentVisibility); both must hold.
            this.layout2Body.setVisibility(contentVisibility);
            this.layout2ActionButton.setVisibility(contentVisibility);
            this.layout2TitleView.setVisibility(contentVisibility);

            this.layout1Scroll.setVisibility(layout1ScrollVisibility);
            this.heading1Container.setVisibility(layout1Heading1Visibility);
            // Follows load success only, not pageLayout.
            this.layout2Container.setVisibility(contentVisibility);
            this.heading2View.setVisibility(layout1Heading2Visibility);
            this.heading3View.setVisibility(layout1Heading3Visibility);
            this.heading4View.setVisibility(layout1Heading4Visibility);
            // The card hides only when layout 1 CMS content is an empty string; null keeps it
            // visible.
            this.cardView.setVisibility(layout1CmsContentVisibility);

            this.layout3Scroll.setVisibility(layout3ScrollVisibility);
            this.layout3Body.setVisibility(contentVisibility);

            this.layout3Heading1Container.setVisibility(layout3Heading1Visibility);
            // The heading 1 text and its container share one visibility value.
            this.heading1View.setVisibility(layout1Heading1Visibility);

            // The three layout 3 headings get their visibility here and their text further down,
            // in the same pass.
            this.layout3Heading1View.setVisibility(layout3Heading1Visibility);
            this.layout3Heading2View.setVisibility(layout3Heading2Visibility);
            this.layout3Heading3View.setVisibility(layout3Heading3Visibility);

            // Layout Icon Visibility
            this.layout3IconContainer.setVisibility(layout3IconContainerVisibility);
            this.layout1IconContainer.setVisibility(layout1IconContainerVisibility);

            // Banner
            this.bannerFrame.setVisibility(bannerFrameVisibility);
            this.layout2Frame.setVisibility(layout2FrameVisibility);
            this.layout3Frame.setVisibility(layout3FrameVisibility);

            // Seller list
            this.productList.setVisibility(productListVisibility);

            // Body Content
            BindingAdapterUtils.loadHtmlContent(this.contentWebView, layout1CmsContent);
            // Layouts 2 and 3 render their CMS content as HTML into plain TextViews.
            BindingAdapterUtils.setHtmlText(this.layout2ContentView, layout2CmsContent);
            BindingAdapterUtils.setHtmlText(this.layout3ContentView, layout3CmsContent);

            // Dynamic Texts
            TextViewBindingAdapter.setText(this.bannerContentView, layout1BannerContent);

            // Layout 1 has four labelled icons and layout 3 has five; layout 3's fifth label goes
            // to iconLabel5View.
            TextViewBindingAdapter.setText(this.iconLabel1View, layout1IconLabel1);
            TextViewBindingAdapter.setText(this.iconLabel2View, layout1IconLabel2);
            TextViewBindingAdapter.setText(this.iconLabel3View, layout1IconLabel3);
            TextViewBindingAdapter.setText(this.iconLabel4View, layout1IconLabel4);

            TextViewBindingAdapter.setText(this.layout3IconLabel1View, layout3IconLabel1);
            TextViewBindingAdapter.setText(this.layout3IconLabel2View, layout3IconLabel2);
            TextViewBindingAdapter.setText(this.layout3IconLabel3View, layout3IconLabel3);
            TextViewBindingAdapter.setText(this.layout3IconLabel4View, layout3IconLabel4);
            TextViewBindingAdapter.setText(this.iconLabel5View, layout3IconLabel5);

            // titleView gets layout 2's button label, while subtitleText gets layout 1's.
            TextViewBindingAdapter.setText(this.titleView, layout2ButtonLabel);
            // heading2View and heading4View get their text here and their visibility above, and
            // heading4View is also underlined on a full bind.
            TextViewBindingAdapter.setText(this.heading2View, layout1Heading2);
            TextViewBindingAdapter.setText(this.heading4View, layout1Heading4);
            TextViewBindingAdapter.setText(this.layout3Heading1View, layout3Heading1);
            TextViewBindingAdapter.setText(this.layout3Heading2View, layout3Heading2);
            TextViewBindingAdapter.setText(this.layout3Heading3View, layout3Heading3);
            TextViewBindingAdapter.setText(this.heading1View, layout1Heading1);
            TextViewBindingAdapter.setText(this.subtitleText, layout1ButtonLabel);
            // heading3View is a base-class view; like the others, it gets text and visibility only
            // on data passes.
            TextViewBindingAdapter.setText(this.heading3View, layout1Heading3);
        }

        // Runs only after invalidateAll. The same listener objects are reused, so no extra
        // listeners are created across rebinds.
        if (initialBindFlags != 0) {
            // Ids are 3 on titleView, 2 on layout2Button, 4 on layout2ActionButton, 5 on
            // layout3ActionButton and 1 on subtitleText. onItemClick sends 2 to the seller list
            // and all the others to login.
            this.titleView.setOnClickListener(clickListener3);
            // titleView and subtitleText are underlined as links. heading4View is underlined too,
            // but it has no listener here.
            BindingAdapterUtils.setUnderline(this.titleView, true);

            this.layout2Button.setOnClickListener(clickListener2);
            BindingAdapterUtils.setUnderline(this.heading4View, true);

            this.layout2ActionButton.setOnClickListener(clickListener4);

            this.layout3ActionButton.setOnClickListener(clickListener5);

            this.subtitleText.setOnClickListener(clickListener1);
            BindingAdapterUtils.setUnderline(this.subtitleText, true);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops pending 0x1 and 0x2 bits. The full pass re-reads data anyway,
            // and the handler is read at click time.
            dirtyFlags = 0x4L;
        }
        // Schedules the pass; the constructor relies on this call to run the first full bind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts as pending, including 0x2, which executeBindings does not act on.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the data object is observed. Other ids return false, which asks for no rebind.
        switch (localFieldId) {
            case 0:
                // The cast holds because only setData registers at local field 0, always with a
                // MarketplaceLandingPageData or null.
                return onChangeLandingPageData((MarketplaceLandingPageData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLandingPageData(MarketplaceLandingPageData data, int fieldId) {
        // Only fieldId 0 marks the data dirty. A change reported under any other property id is
        // ignored and does not rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            // Returning true makes the binding request a rebind, and with 0x1 set that pass
            // recomputes every data value.
            return true;
        }
        return false;
    }

    /**
     * resId holds the id given to each ItemClickListener in the constructor; ids outside 1 to 5 do
     * nothing.
     */
    @Override
    public final void onItemClick(int resId, View view) {
        switch (resId) {
            case 1: {
                SellerNavigator handler = this.handler;
                // Each case reads the handler at click time, so a handler set after binding is
                // used, and a null handler makes the click a no-op.
                if (handler != null) handler.openLogin();
                break;
            }
            case 2: {
                SellerNavigator handler = this.handler;
                // Id 2, from layout2Button, is the only click that opens the seller list.
                if (handler != null) handler.openSellerList();
                break;
            }
            case 3: {
                SellerNavigator handler = this.handler;
                if (handler != null) handler.openLogin();
                break;
            }
            case 4: {
                SellerNavigator handler = this.handler;
                if (handler != null) handler.openLogin();
                break;
            }
            case 5: {
                SellerNavigator handler = this.handler;
                if (handler != null) handler.openLogin();
                break;
            }
        }
    }
}
