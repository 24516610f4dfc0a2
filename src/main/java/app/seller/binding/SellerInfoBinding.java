/*
 * Binds a seller profile screen. Four setters (profile, Boolean, Integer and navigation handler)
 * set dirty bits under the object lock and request a rebind. executeBindings later takes and
 * clears those bits, then writes only the views whose inputs changed. The profile is the one
 * observed field, so changes it reports through onFieldChange also mark it dirty. Nine click
 * listeners, each tagged with a source number, call back into onItemClick, which reads the
 * handler, profile and Integer at the moment of the click.
 */
package app.seller.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ItemClickListener;
import com.lorvilia.mobikul.helper.BindingAdapterUtils;
import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.handler.ProfileNavigationHandler;
import com.lorvilia.mobikulmp.model.LabelHolder;
import com.lorvilia.mobikulmp.model.ReviewItem;
import com.lorvilia.mobikulmp.model.SellerProfile;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SellerInfoBinding extends ProfileBaseBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Bit 0x1 is the profile, 0x2 the Integer, 0x4 the Boolean, 0x8 the handler and 0x10 the full
     * refresh from invalidateAll. Starting at -1 sets every bit, so hasPendingBindings is true
     * before the first bind.
     */
    private long dirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Lets mapBindings place the views found by these IDs at fixed indexes 17 to 21 of its array.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.read_more_tv, 17);
        viewsWithIds.put(R.id.seller_recent_collection_rv, 18);
        viewsWithIds.put(R.id.seller_rating_tl, 19);
        viewsWithIds.put(R.id.recent_seller_feedback_rv, 20);
        viewsWithIds.put(R.id.imageView, 21);
    }

    /**
     * Each view is taken from a fixed index of the mapBindings array in the private constructor,
     * which also clears its tag.
     */
    private final NestedScrollView scrollView;
    private final Button followButton;
    private final TextView messageView;
    private final LinearLayout aboutLayout;
    private final LinearLayout sellerLayout;
    private final LinearLayout collectionLayout;
    private final TextView ratingView;
    private final ProgressBar progressBar;
    private final ImageView bannerImage;
    private final TextView storeNameView;
    private final TextView aboutView;
    private final TextView feedbackView;
    private final TextView collectionView;
    private final FrameLayout rootLayout;

    /**
     * Each listener forwards to onItemClick with the source number given in the private
     * constructor; that number, not the field name, decides the action.
     */
    private final View.OnClickListener sellerClickListener;
    private final View.OnClickListener collectionClickListener;
    private final View.OnClickListener collectionsClickListener;
    private final View.OnClickListener contactClickListener;
    private final View.OnClickListener ratingClickListener;
    private final View.OnClickListener messageClickListener;
    private final View.OnClickListener followClickListener;
    private final View.OnClickListener aboutClickListener;
    private final View.OnClickListener feedbackClickListener;

    public SellerInfoBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 22-slot array (indexes 0 to 21) from the root view, and the private
        // constructor unpacks it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includes, viewsWithIds));
    }

    @Override
    public void setProfile(SellerProfile profile) {
        // Registers the new profile as observed field 0 so that its later change reports reach
        // onFieldChange.
        updateRegistration(0, profile);
        this.profile = profile;
        // Bits are set under the same lock that executeBindings uses to read and clear them, so a
        // bit set during a bind is kept for the next pass.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setIntValue(Integer intValue) {
        // The Integer feeds no view, so bit 0x2 only schedules a rebind; onItemClick reads the
        // current value when a click happens.
        this.intValue = intValue;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the bits and clears them in one locked step; setters that run
        // afterwards mark fresh bits for another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The fields are copied to locals so the whole pass uses the values read here.
        Integer intValue = this.intValue;
        SellerProfile profile = this.profile;
        Boolean boolValue = this.boolValue;
        ProfileNavigationHandler handler = this.handler;
        String bannerImage = null;
        String location = null;
        String iconColor;
        boolean emptyDescription;
        int progressVisibility;
        int aboutTextColor;
        int storeNameColor;
        int contentVisibility;
        String bannerColor;
        String name;
        String rating;
        String imageUrl;
        String description;

        // Mask 0x11 is set when the profile changed or invalidateAll ran; only then are profile
        // values read and the profile-driven views written.
        if ((dirtyFlags & 0x11L) != 0) {
            boolean requestSuccessful;
            LabelHolder sellerLocation;
            if (profile != null) {
                description = profile.getSellerStoreDescription();
                iconColor = profile.getProfileDominantColor();
                requestSuccessful = profile.isSuccess();
                bannerColor = profile.getBannerDominantColor();
                name = profile.getSellerStoreName();
                rating = profile.getAverageRatingCount();
                imageUrl = profile.getSellerProfileImage();
                bannerImage = profile.getSellerBannerImage();
                sellerLocation = profile.getSellerLocation();
            } else {
                sellerLocation = null;
                description = null;
                iconColor = null;
                bannerColor = null;
                name = null;
                rating = null;
                imageUrl = null;
                bannerImage = null;
                requestSuccessful = false;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                dirtyFlags |= requestSuccessful ? 0x400L : 0x200L;
                dirtyFlags |= requestSuccessful ? 0x4000L : 0x2000L;
            }
            // A null description does not count as empty, so it yields a null about text rather
            // than the empty-store message.
            if (description != null) {
                emptyDescription = description.isEmpty();
            } else {
                emptyDescription = false;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                dirtyFlags |= emptyDescription ? 0x100L : 0x80L;
            }
            // 8 and 0 are View.GONE and View.VISIBLE. A successful profile hides the progress bar
            // and shows the scroll view; any other case does the reverse.
            progressVisibility = requestSuccessful ? 8 : 0;
            contentVisibility = requestSuccessful ? 0 : 8;
            boolean emptyImage;
            // Only an empty image URL counts as empty; null gives false.
            if (imageUrl != null) {
                emptyImage = imageUrl.isEmpty();
            } else {
                emptyImage = false;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                dirtyFlags |= emptyImage ? 0x40L : 0x20L;
                dirtyFlags |= emptyImage ? 0x40000L : 0x20000L;
            }
            if (sellerLocation != null) {
                location = sellerLocation.getLabel();
            }
            // Example: an image URL of "" gives the primary text color for storeNameView and
            // aboutView, while a null or non-empty URL gives white.
            storeNameColor = emptyImage
                    ? ViewDataBinding.getColorFromResource(this.storeNameView, R.color.text_color_primary)
                    : ViewDataBinding.getColorFromResource(this.storeNameView, android.R.color.white);
            aboutTextColor = emptyImage
                    ? ViewDataBinding.getColorFromResource(this.aboutView, R.color.text_color_primary)
                    : ViewDataBinding.getColorFromResource(this.aboutView, android.R.color.white);
        } else {
            // These defaults are never written to views, because every write that would use them
            // is guarded by the same 0x11 mask.
            bannerColor = null;
            name = null;
            description = null;
            iconColor = null;
            rating = null;
            imageUrl = null;
            contentVisibility = 0;
            emptyDescription = false;
            progressVisibility = 0;
            aboutTextColor = 0;
            storeNameColor = 0;
        }

        int buttonsVisibility;
        int readMoreVisibility;
        // Mask 0x14 is set when the Boolean changed or invalidateAll ran; safeUnbox turns a null
        // Boolean into false.
        if ((dirtyFlags & 0x14L) != 0) {
            boolean safe = ViewDataBinding.safeUnbox(boolValue);
            if ((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= safe ? 0x1000L : 0x800L;
            }
            // The two visibilities are opposite. True shows followButton and hides messageView;
            // false or null hides followButton and shows messageView.
            buttonsVisibility = safe ? 0 : 8;
            safe = !safe;
            if ((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= safe ? 0x10000L : 0x8000L;
            }
            readMoreVisibility = safe ? 0 : 8;
        } else {
            buttonsVisibility = 0;
            readMoreVisibility = 0;
        }

        // Example: a description of "" gives the empty_about_store string, "Fine goods" passes
        // through, and null stays null.
        String aboutText = (dirtyFlags & 0x11L) != 0
                ? emptyDescription
                        ? this.descriptionWebView.getResources().getString(R.string.empty_about_store)
                        : description
                : null;

        // Banner and profile images load through BindingAdapterUtils, with the dominant colors
        // passed along. The location label goes into aboutView and the average rating into
        // collectionView.
        if ((dirtyFlags & 0x11L) != 0) {
            this.scrollView.setVisibility(contentVisibility);
            this.progressBar.setVisibility(progressVisibility);
            BindingAdapterUtils.loadImage(this.bannerImage, bannerImage, null, bannerColor);
            TextViewBindingAdapter.setText(this.storeNameView, name);
            this.storeNameView.setTextColor(storeNameColor);
            TextViewBindingAdapter.setText(this.aboutView, location);
            this.aboutView.setTextColor(aboutTextColor);
            TextViewBindingAdapter.setText(this.collectionView, rating);
            BindingAdapterUtils.loadImage(this.profileImage, imageUrl, null, iconColor);
            BindingAdapterUtils.loadHtmlContent(this.descriptionWebView, aboutText);
        }
        // Only invalidateAll sets 0x10, so the listeners are attached on the first bind and after
        // a full refresh, not on every profile change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.followButton.setOnClickListener(this.followClickListener);
            this.messageView.setOnClickListener(this.messageClickListener);
            this.aboutLayout.setOnClickListener(this.aboutClickListener);
            this.sellerLayout.setOnClickListener(this.sellerClickListener);
            this.collectionLayout.setOnClickListener(this.collectionsClickListener);
            this.ratingView.setOnClickListener(this.ratingClickListener);
            this.feedbackView.setOnClickListener(this.feedbackClickListener);
            this.collectionView.setOnClickListener(this.collectionClickListener);
            this.descriptionCard.setOnClickListener(this.contactClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.followButton.setVisibility(buttonsVisibility);
            this.messageView.setVisibility(readMoreVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while any bit is set, including the starting value of -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces all pending bits with 0x10. Because 0x10 is
            // inside both masks 0x11 and 0x14, the profile, Boolean and listener sections all run
            // in one pass.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    private SellerInfoBinding(DataBindingComponent bindingComponent, View root, Object traceBinding[]) {
        // A local field count of 1 reserves the single observed slot used by setProfile; the views
        // at indexes 21, 17, 20, 3, 19, 18, 6 and 7 go to the base class.
        super(bindingComponent, root, 1,
                (ImageView) traceBinding[21],
                (TextView) traceBinding[17],
                (RecyclerView) traceBinding[20],
                (CircleImageView) traceBinding[3],
                (TableLayout) traceBinding[19],
                (RecyclerView) traceBinding[18],
                (CardView) traceBinding[6],
                (WebView) traceBinding[7]);
        this.rootLayout = (FrameLayout) traceBinding[0];
        // Each bound view has its tag cleared, then setRootTag tags the root with this binding.
        this.rootLayout.setTag(null);
        this.scrollView = (NestedScrollView) traceBinding[1];
        this.scrollView.setTag(null);
        this.followButton = (Button) traceBinding[10];
        this.followButton.setTag(null);
        this.messageView = (TextView) traceBinding[11];
        this.messageView.setTag(null);
        this.aboutLayout = (LinearLayout) traceBinding[12];
        this.aboutLayout.setTag(null);
        this.sellerLayout = (LinearLayout) traceBinding[13];
        this.sellerLayout.setTag(null);
        this.collectionLayout = (LinearLayout) traceBinding[14];
        this.collectionLayout.setTag(null);
        this.ratingView = (TextView) traceBinding[15];
        this.ratingView.setTag(null);
        this.progressBar = (ProgressBar) traceBinding[16];
        this.progressBar.setTag(null);
        this.bannerImage = (ImageView) traceBinding[2];
        this.bannerImage.setTag(null);
        this.storeNameView = (TextView) traceBinding[4];
        this.storeNameView.setTag(null);
        this.aboutView = (TextView) traceBinding[5];
        this.aboutView.setTag(null);
        this.feedbackView = (TextView) traceBinding[8];
        this.feedbackView.setTag(null);
        this.collectionView = (TextView) traceBinding[9];
        this.collectionView.setTag(null);
        this.profileImage.setTag(null);
        this.descriptionCard.setTag(null);
        this.descriptionWebView.setTag(null);
        setRootTag(root);
        // Source numbers: 1 is descriptionCard (toggles the description), 2 is feedbackView (opens
        // the seller collection), 3 is collectionView and 7 is sellerLayout (both show reviews), 4
        // is followButton (review dialog), 5 is messageView (login), 6 is aboutLayout (policies),
        // 8 is collectionLayout (page fragment) and 9 is ratingView (map fragment).
        sellerClickListener = new ItemClickListener(this, 7);
        collectionClickListener = new ItemClickListener(this, 3);
        collectionsClickListener = new ItemClickListener(this, 8);
        contactClickListener = new ItemClickListener(this, 1);
        ratingClickListener = new ItemClickListener(this, 9);
        messageClickListener = new ItemClickListener(this, 5);
        followClickListener = new ItemClickListener(this, 4);
        aboutClickListener = new ItemClickListener(this, 6);
        feedbackClickListener = new ItemClickListener(this, 2);
        // Marks a full refresh only after all listeners exist, because the first bind attaches
        // them.
        invalidateAll();
    }

    @Override
    public void setBoolValue(Boolean boolValue) {
        // Bit 0x4 drives the visibility of followButton and messageView.
        this.boolValue = boolValue;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public void setHandler(ProfileNavigationHandler handler) {
        // The handler feeds no view, so bit 0x8 only schedules a rebind; clicks read the handler
        // when they happen.
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        // Only local field 0, the profile registered in setProfile, is observed; any other id
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeProfile((SellerProfile) object, i);
        }
        return false;
    }

    private boolean onChangeProfile(SellerProfile ProfileSellerInfo, int fieldId) {
        // Only fieldId 0 marks the profile dirty and returns true; any other fieldId is ignored
        // here.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        Integer intValue;
        ProfileNavigationHandler handler;
        List<ReviewItem> list;
        int i;
        boolean canReview;
        String canReviewMsg;
        SellerProfile profile;
        // Each case reads what it needs at click time and skips the call when the handler or a
        // needed profile is null, so clicks before setHandler do nothing.
        switch (sourceId) {
            case 1:
                handler = this.handler;
                if (handler != null) {
                    handler.toggleDescription(view);
                }
                break;
            case 2:
                handler = this.handler;
                intValue = this.intValue;
                profile = this.profile;
                if (handler != null && profile != null) {
                    handler.openSellerCollection(view, profile.getSellerStoreName(), intValue);
                }
                break;
            case 3:
                handler = this.handler;
                intValue = this.intValue;
                profile = this.profile;
                // Passes the Integer and the size of the recent-rating list; a null list skips the
                // call and an empty list passes 0.
                if (handler != null && profile != null) {
                    list = profile.getRecentRating();
                    if (list != null) {
                        i = list.size();
                        handler.showReviews(intValue, i);
                    }
                }
                break;
            case 4:
                handler = this.handler;
                intValue = this.intValue;
                profile = this.profile;
                if (handler != null && profile != null) {
                    // Passes both whether the profile allows a review and its accompanying
                    // message.
                    canReview = profile.isCanReview();
                    canReviewMsg = profile.getCanReviewMsg();
                    handler.showReviewDialog(intValue, canReview, canReviewMsg);
                }
                break;
            case 5:
                handler = this.handler;
                if (handler != null) {
                    handler.openLogin(view);
                }
                break;
            case 6:
                handler = this.handler;
                profile = this.profile;
                if (handler != null && profile != null) {
                    handler.showPolicies(profile.getReturnPolicy(), profile.getShippingPolicy());
                }
                break;
            case 7:
                handler = this.handler;
                intValue = this.intValue;
                profile = this.profile;
                if (handler != null && profile != null) {
                    // Same action as case 3, reached from sellerLayout instead of collectionView.
                    list = profile.getRecentRating();
                    if (list != null) {
                        i = list.size();
                        handler.showReviews(intValue, i);
                    }
                }
                break;
            case 8:
                handler = this.handler;
                if (handler != null) {
                    handler.showPageFragment();
                }
                break;
            case 9:
                handler = this.handler;
                if (handler != null) {
                    handler.showMapFragment();
                }
                break;
            default:
                break;
        }
    }
}
