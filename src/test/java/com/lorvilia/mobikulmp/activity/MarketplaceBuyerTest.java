/*
 * Tests the buyer-side marketplace screens against a local store server that is started before
 * each test and stopped after it. Navigation helpers launch a screen and wait for its data before
 * returning. openLanding waits for the seller cards, openSellerList goes through the landing
 * page's button, and openProfile waits for the profile title and pending replies. Tests then tap
 * views by their text and find fragments by their class-name tag. They assert on shown texts,
 * toasts and snackbars, and on the records the store keeps in sellerReviews and
 * sellerContactMessages. offline() removes the active network so the landing page takes its
 * no-network paths. RecyclerAdapterWatch tells when a search reply has replaced the seller list's
 * adapter.
 */
package com.lorvilia.mobikulmp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikulMP.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import app.seller.fragment.ContactSellerFragment;
import app.seller.fragment.SellerReviewWriteFragment;
import app.seller.fragment.SellerReviewsFragment;
import app.seller.fragment.StorePolicyFragment;
import store.StoreServer;

/** The buyer's marketplace: landing page, sellers, a seller's profile, collection, reviews, contact, policies. */
@RunWith(RobolectricTestRunner.class)
public class MarketplaceBuyerTest {

    private StoreServer store;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void startStore() throws Exception {
        store = AppRunner.startStore();
    }

    @After
    public void stopStore() {
        store.stop();
    }

    // ----- jobs -----

    /** J1 tile + J2: the home page's marketplace tile opens the landing page with the sellers and their products. */
    @Test
    public void homeTileOpensTheLandingPageWithSellersAndTheirProducts() {
        HomeActivity home = AppRunner.<HomeActivity>launch(new Intent(app, HomeExtendedActivity.class)).get();
        AppRunner.waitFor(() -> home.homePageData != null);
        // The tap is limited to the marketplace tile's layout, so another view showing the same
        // word cannot be hit.
        AppRunner.tap(home.binding.marketplaceLayout, app.getString(R.string.marketplace));
        Intent started = AppRunner.awaitStarted(home);
        // Only the target class is checked here; the test then launches the captured intent
        // itself.
        assertEquals(MarketplaceLandingActivity.class.getName(), started.getComponent().getClassName());

        Activity landing = AppRunner.launch(started).get();
        View page = root(landing);
        // "Our sellers" appears once the landing reply is shown, so the full set of texts is read
        // only after it.
        AppRunner.waitFor(() -> AppRunner.texts(page).contains("Our sellers"));
        List<String> texts = AppRunner.texts(page);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Shop from independent sellers", "Why sell with us?",
                "Sam's Pottery", "Green Leaf Textiles", "Nordic Candle Co.", "Dinner Plate", "Linen Tea Towel", "Pine Scented Candle")));
    }

    /** J3: "View all sellers" lists the shops; a search by shop name narrows the list. */
    @Test
    public void sellerListShowsTheShopsAndSearchNarrowsThem() {
        SellerListActivity list = openSellerList();
        View page = root(list);
        // "Products: 4" is the product count printed on one shop's row.
        assertTrue(AppRunner.texts(page).containsAll(Arrays.asList("Sam's Pottery", "Green Leaf Textiles", "Nordic Candle Co.", "Products: 4")));

        // The lowercase query still matches "Green Leaf Textiles", so the search is expected to
        // ignore case.
        search(list, "green");
        List<String> texts = AppRunner.texts(page);
        assertTrue(texts.toString(), texts.contains("Green Leaf Textiles") && texts.contains("Products: 2"));
        assertFalse(texts.contains("Sam's Pottery") || texts.contains("Nordic Candle Co."));
    }

    /** J4: a row of the seller list opens that seller's profile: shop, ratings, feedback, products. */
    @Test
    public void sellerRowOpensTheProfile() {
        SellerListActivity list = openSellerList();
        AppRunner.tap(root(list), "Sam's Pottery");
        Intent started = AppRunner.awaitStarted(list);
        // Sam's Pottery is seller 2. A missing extra would read as the default 0 and fail.
        assertEquals(2, started.getIntExtra("sellerId", 0));

        SellerProfileActivity profile = (SellerProfileActivity) AppRunner.<Activity>launch(started).get();
        List<String> texts = profileTexts(profile);
        // The rating line reads "4.2 out of 5 (2 reviews)", and each review appears as "title -
        // nickname".
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Sam's Pottery", "Lyon, France", "4.2 out of 5 (2 reviews)",
                "Quick shipping - Ada", "Beautiful mugs - Demo", "Dinner Plate", "$26.00")));
        assertEquals("Sam's Pottery", profile.getTitle().toString());
    }

    /** J4 from the landing page: a seller's card opens that seller's profile under the shop's title. */
    @Test
    public void landingCardOpensTheProfile() {
        Activity landing = openLanding();
        AppRunner.tap(root(landing), "Nordic Candle Co.");
        Intent started = AppRunner.awaitStarted(landing);
        assertEquals(SellerProfileActivity.class.getName(), started.getComponent().getClassName());
        // Nordic Candle Co. is seller 5.
        assertEquals(5, started.getIntExtra("sellerId", 0));
        SellerProfileActivity profile = (SellerProfileActivity) AppRunner.<Activity>launch(started).get();
        assertEquals("Nordic Candle Co.", profile.getTitle().toString());
        assertTrue(profileTexts(profile).contains("Pine Scented Candle"));
    }

    /** J5: "View collection" on the landing page opens the seller's products, and only theirs. */
    @Test
    public void viewCollectionShowsTheSellersProducts() {
        Activity landing = openLanding();
        // Every seller card has its own "View collection" button. Narrowing the tap to one card
        // makes sure that shop's button is the one pressed.
        View card = cardOf(root(landing), "Green Leaf Textiles");
        AppRunner.tap(card, "View collection");
        Intent started = AppRunner.awaitStarted(landing);
        assertEquals(CatalogProductExtendedActivity.class.getName(), started.getComponent().getClassName());
        // Green Leaf Textiles is seller 4, and the collection screen receives only that id.
        assertEquals(4, started.getIntExtra("sellerId", 0));

        Activity collection = AppRunner.launch(started).get();
        View page = root(collection);
        AppRunner.waitFor(() -> AppRunner.texts(page).contains("Linen Tea Towel"));
        List<String> texts = AppRunner.texts(page);
        assertTrue(texts.toString(), texts.contains("Cotton Tote Bag"));
        // Products from sellers 2 and 5 must not leak into seller 4's collection.
        assertFalse(texts.toString(), texts.contains("Dinner Plate") || texts.contains("Pine Scented Candle"));
        assertTrue(collection.getTitle().toString(), collection.getTitle().toString().contains("Green Leaf Textiles"));
    }

    /** J6: a product in a seller's strip on the landing page opens its product page. */
    @Test
    public void productInTheStripOpensItsProductPage() {
        Activity landing = openLanding();
        AppRunner.tap(root(landing), "Bud Vase");
        Intent started = AppRunner.awaitStarted(landing);
        assertEquals(NewProductActivity.class.getName(), started.getComponent().getClassName());
        // Bud Vase is product 103.
        assertEquals(103, started.getIntExtra("productId", 0));

        Activity product = AppRunner.launch(started).get();
        View page = root(product);
        // The price appears only after the product reply, so it marks the page as loaded.
        AppRunner.waitFor(() -> AppRunner.texts(page).contains("$22.50"));
        assertTrue(AppRunner.texts(page).contains("Bud Vase"));
    }

    /** J7: "Seller Reviews" on the profile lists all the seller's reviews. */
    @Test
    public void sellerReviewsListsTheReviews() {
        SellerProfileActivity profile = openProfile(2);
        AppRunner.tap(root(profile), "Seller Reviews");
        SellerReviewsFragment reviews = fragment(profile, SellerReviewsFragment.class);
        AppRunner.waitFor(() -> AppRunner.texts(reviews.getView()).contains("Quick shipping - Ada"));
        List<String> texts = AppRunner.texts(reviews.getView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Beautiful mugs - Demo",
                "Arrived well packed and the glaze is even nicer in person.")));
        // Opening the reviews fragment also changes the activity's title.
        assertEquals(profile.getString(R.string.seller_reviews), profile.getTitle().toString());
    }

    /** J8: a signed-in customer writes a review; the store keeps it and the seller's reviews show it. */
    @Test
    public void writtenReviewIsSavedAndListed() {
        // Signed in as the admin, whom the store records as customer 3 and who has not yet
        // reviewed seller 4.
        AppRunner.logIn("admin@demo.example", "admin123");
        SellerProfileActivity profile = openProfile(4);
        AppRunner.tap(root(profile), profile.getString(R.string.write_your_review));
        SellerReviewWriteFragment form = fragment(profile, SellerReviewWriteFragment.class);
        View formView = form.getView();
        // Bars 0, 1 and 2 get 5, 4 and 3 stars. The store saves them as price, value and quality
        // at 20 points per star: 5 gives 100, 4 gives 80 and 3 gives 60.
        rate(formView, 0, 5);
        rate(formView, 1, 4);
        rate(formView, 2, 3);
        field(formView, R.string.mp_nickname).setText("Ada");
        field(formView, R.string.mp_summary).setText("Soft linen");
        field(formView, R.string.mp_review).setText("The towels dry well and keep their colour.");
        AppRunner.tap(formView, profile.getString(R.string.mp_submit_review));
        // An empty back stack means the form fragment was popped after a successful submit.
        AppRunner.waitFor(() -> profile.getSupportFragmentManager().getBackStackEntryCount() == 0);

        JsonObject saved = last(store.data().getAsJsonArray("sellerReviews"));
        assertEquals(4, saved.get("sellerId").getAsInt());
        assertEquals(3, saved.get("customerId").getAsInt());
        assertEquals(100, saved.get("price").getAsInt());
        assertEquals(80, saved.get("value").getAsInt());
        assertEquals(60, saved.get("quality").getAsInt());
        assertEquals("The towels dry well and keep their colour.", saved.get("details").getAsString());

        AppRunner.tap(root(profile), "Seller Reviews");
        SellerReviewsFragment reviews = fragment(profile, SellerReviewsFragment.class);
        // A new review is listed as "summary - nickname", so "Soft linen - Ada" proves the saved
        // review came back.
        AppRunner.waitFor(() -> AppRunner.texts(reviews.getView()).contains("Soft linen - Ada"));
    }

    /** J9: the contact form, prefilled for a signed-in customer, sends the message to the seller. */
    @Test
    public void contactSellerSendsTheMessage() {
        AppRunner.logIn("test@demo.example", "YOUR_DEMO_PASSWORD");
        SellerProfileActivity profile = openProfile(5);
        AppRunner.tap(root(profile), profile.getString(R.string.mp_contact_seller));
        ContactSellerFragment contact = fragment(profile, ContactSellerFragment.class);
        View form = contact.getView();
        // The email field is prefilled from the signed-in account.
        assertEquals("test@demo.example", field(form, R.string.mp_your_email).getText().toString());
        field(form, R.string.mp_subject).setText("Gift wrapping");
        field(form, R.string.mp_your_query).setText("Can you wrap the candle as a gift?");
        AppRunner.tap(form, profile.getString(R.string.mp_send));
        // The store's sellerContactMessages array starts empty, so a size of 1 means this message
        // was recorded.
        AppRunner.waitFor(() -> store.data().getAsJsonArray("sellerContactMessages").size() == 1);

        JsonObject message = last(store.data().getAsJsonArray("sellerContactMessages"));
        assertEquals(5, message.get("sellerId").getAsInt());
        assertEquals("test@demo.example", message.get("customerEmail").getAsString());
        assertEquals("Gift wrapping", message.get("subject").getAsString());
        assertEquals("Can you wrap the candle as a gift?", message.get("query").getAsString());
        // After a successful send the form clears its subject field.
        AppRunner.waitFor(() -> field(form, R.string.mp_subject).getText().length() == 0);
    }

    /** The product page's "Contact seller" opens the form for the product's seller, and the store records the message. */
    @Test
    public void contactFromTheProductPageReachesItsSeller() {
        AppRunner.logIn("test@demo.example", "YOUR_DEMO_PASSWORD");
        NewProductActivity product = (NewProductActivity) AppRunner.<Activity>launch(
                new Intent(app, NewProductActivity.class).putExtra("productId", 103).putExtra("productName", "Bud Vase")).get();
        // The seller line shows once the product reply names its seller, and the contact button
        // depends on it.
        AppRunner.waitFor(() -> AppRunner.texts(root(product)).contains("Sold by Sam's Pottery"));
        AppRunner.tap(root(product), product.getString(R.string.mp_contact_seller));
        View form = null;
        // Here the form is found by its type among the shown fragments, not by tag. The loop keeps
        // the view of the last ContactSellerFragment it meets.
        for (Fragment shown : product.getSupportFragmentManager().getFragments()) {
            form = shown instanceof ContactSellerFragment ? shown.getView() : form;
        }
        assertNotNull("no contact form", form);
        field(form, R.string.mp_subject).setText("Glaze colours");
        field(form, R.string.mp_your_query).setText("Is the vase made in green too?");
        AppRunner.tap(form, product.getString(R.string.mp_send));
        AppRunner.waitFor(() -> store.data().getAsJsonArray("sellerContactMessages").size() == 1);
        JsonObject message = last(store.data().getAsJsonArray("sellerContactMessages"));
        // Product 103 belongs to seller 2, so the message must be addressed to that seller.
        assertEquals(2, message.get("sellerId").getAsInt());
        assertEquals("Is the vase made in green too?", message.get("query").getAsString());
    }

    /** J10: "Store Policies" shows the seller's return and shipping policies in two tabs. */
    @Test
    public void storePoliciesShowReturnAndShippingTabs() {
        SellerProfileActivity profile = openProfile(2);
        AppRunner.tap(root(profile), "Store Policies");
        StorePolicyFragment policies = fragment(profile, StorePolicyFragment.class);
        // The two tabs are the return and shipping policies, and the wait holds until both pages
        // exist.
        AppRunner.waitFor(() -> AppRunner.pages(policies.getView()).size() == 2);
        List<String> texts = AppRunner.texts(policies.getView());
        assertTrue(texts.toString(), texts.contains(profile.getString(R.string.return_policy))
                && texts.contains(profile.getString(R.string.shipping_policy)));
        // The page texts are joined into one string so both policy sentences can be searched in
        // it.
        String pages = AppRunner.pages(policies.getView()).toString();
        assertTrue(pages, pages.contains("Returns accepted within 30 days in the original packaging.")
                && pages.contains("Ships within 3 working days, carefully packed."));
    }

    /** J12: "Read more" opens the store description to its full height, "Read less" folds it again. */
    @Test
    public void readMoreTogglesTheDescription() {
        SellerProfileActivity profile = openProfile(2);
        View description = profile.findViewById(R.id.store_description_wv);
        TextView readMore = profile.findViewById(R.id.read_more_tv);
        // The folded height is a positive pixel size. Read more replaces it with WRAP_CONTENT, so
        // it is kept here to check that Read less restores exactly the same value.
        int folded = description.getLayoutParams().height;
        assertTrue(folded > 0);

        AppRunner.tap(root(profile), profile.getString(R.string.read_more));
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, description.getLayoutParams().height);
        assertEquals(profile.getString(R.string.read_less), readMore.getText().toString());

        AppRunner.tap(root(profile), profile.getString(R.string.read_less));
        assertEquals(folded, description.getLayoutParams().height);
        assertEquals(profile.getString(R.string.read_more), readMore.getText().toString());
    }

    // ----- rules, branches and error paths -----

    /** A search that matches no shop leaves the list empty and says so. */
    @Test
    public void searchWithoutMatchSaysNoSellerFound() {
        SellerListActivity list = openSellerList();
        search(list, "no such shop");
        // The query matches no shop, so the adapter holds 0 rows and the snackbar explains why.
        assertEquals(0, list.binding.resultList.getAdapter().getItemCount());
        assertEquals(list.getString(R.string.no_seller_found), snackbar(list));
    }

    /** Signed out, the profile offers to log in instead of a review form; the tap opens the login screen. */
    @Test
    public void signedOutVisitorIsSentToLogInToReview() {
        SellerProfileActivity profile = openProfile(4);
        AppRunner.tap(root(profile), profile.getString(R.string.mp_login_to_review));
        Intent started = AppRunner.awaitStarted(profile);
        assertEquals(com.lorvilia.mobikul.activity.LoginAndSignUpActivity.class.getName(), started.getComponent().getClassName());
        // selectPage 0 is the sign-in tab; "Become a seller" below uses 1 for the sign-up tab.
        assertEquals(0, started.getIntExtra("selectPage", -1));
    }

    /** A customer who already reviewed the seller gets the store's reason instead of a form. */
    @Test
    public void secondReviewOfTheSameSellerIsRefused() {
        AppRunner.logIn("test@demo.example", "YOUR_DEMO_PASSWORD");
        SellerProfileActivity profile = openProfile(2);
        AppRunner.tap(root(profile), profile.getString(R.string.write_your_review));
        // The refusal text comes from the store, and no form fragment is pushed.
        assertEquals("You have already reviewed this seller.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, profile.getSupportFragmentManager().getBackStackEntryCount());
    }

    /** A review form without a nickname, summary or review is not sent. */
    @Test
    public void incompleteReviewIsNotSent() {
        AppRunner.logIn("admin@demo.example", "admin123");
        SellerProfileActivity profile = openProfile(4);
        AppRunner.tap(root(profile), profile.getString(R.string.write_your_review));
        View formView = fragment(profile, SellerReviewWriteFragment.class).getView();
        field(formView, R.string.mp_nickname).setText("Ada");
        // The count is taken before the tap, so the check below proves no record was added.
        int before = store.data().getAsJsonArray("sellerReviews").size();
        AppRunner.tap(formView, profile.getString(R.string.mp_submit_review));
        // Only the nickname is filled, which is enough to trigger the required-fields toast.
        assertEquals(profile.getString(R.string.msg_fill_req_field), ShadowToast.getTextOfLatestToast());
        assertEquals(before, store.data().getAsJsonArray("sellerReviews").size());
    }

    /** A seller without reviews: "Seller Reviews" says to be the first instead of opening an empty list. */
    @Test
    public void sellerWithoutReviewsInvitesTheFirstOne() {
        SellerProfileActivity profile = openProfile(5);
        AppRunner.tap(root(profile), "Seller Reviews");
        // The snackbar appears only after the reviews reply, so the test waits for it before
        // reading its text.
        AppRunner.waitFor(() -> snackbar(profile) != null);
        assertEquals(profile.getString(R.string.no_review_found_be_the_first_one), snackbar(profile));
        assertEquals(0, profile.getSupportFragmentManager().getBackStackEntryCount());
    }

    /** The store's page layout picks the landing page: layout 3 shows its own headings and icons, not layout 1's. */
    @Test
    public void landingPageFollowsTheStoresPageLayout() {
        // The store's landing data is changed before launch, so the reply the screen gets carries
        // page layout 3.
        store.data().getAsJsonObject("marketplaceLanding").addProperty("pageLayout", "3");
        Activity landing = AppRunner.launch(new Intent(app, MarketplaceLandingActivity.class)).get();
        AppRunner.waitFor(() -> AppRunner.texts(root(landing)).contains("How it works"));
        List<String> texts = AppRunner.texts(root(landing));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("No monthly fee", "Paid every month", "Ship", "Get paid")));
        // Layout 1's headings must be absent, which shows the layout replaced rather than added to
        // them.
        assertFalse(texts.toString(), texts.contains("Why sell with us?") || texts.contains("Our sellers"));
    }

    /** Without a network the landing page shows the copy the last visit kept, even with the store gone. */
    @Test
    public void landingPageWithoutNetworkShowsTheLastCopy() {
        // One online visit lets the screen keep a copy. The store is then stopped and the network
        // removed, so only that copy can supply the texts.
        openLanding().finish();
        store.stop();
        offline();
        // There is no wait here, so the kept copy must already be on screen when the launch
        // returns.
        Activity landing = AppRunner.launch(new Intent(app, MarketplaceLandingActivity.class)).get();
        List<String> texts = AppRunner.texts(root(landing));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Our sellers", "Sam's Pottery", "Pine Scented Candle")));
    }

    /** Without a network and without a kept copy the landing page says there is no network. */
    @Test
    public void landingPageWithoutNetworkOrCopySaysSo() {
        // Offline from the start, no copy was ever kept, so the screen can only report the missing
        // network.
        offline();
        Activity landing = AppRunner.launch(new Intent(app, MarketplaceLandingActivity.class)).get();
        assertEquals(landing.getString(R.string.error_no_network), snackbar(landing));
        assertFalse(AppRunner.texts(root(landing)).contains("Our sellers"));
    }

    /** Signed out, the seller list's "Become a seller" leads to the sign-up page first. */
    @Test
    public void becomeSellerSignedOutOpensSignUp() {
        SellerListActivity list = openSellerList();
        AppRunner.tap(list.binding.getRoot(), "Become a seller");
        Intent started = AppRunner.awaitStarted(list);
        assertEquals(com.lorvilia.mobikul.activity.LoginAndSignUpActivity.class.getName(), started.getComponent().getClassName());
        // selectPage 1 opens the sign-up tab.
        assertEquals(1, started.getIntExtra("selectPage", -1));
    }

    /** A seller who taps the seller list's "Become a seller" is told they already are one. */
    @Test
    public void becomeSellerAsASellerSaysAlreadyOne() {
        AppRunner.logIn("seller@demo.example", "seller123");
        SellerListActivity list = openSellerList();
        AppRunner.tap(list.binding.getRoot(), "Become a seller");
        assertEquals(list.getString(R.string.already_seller), ShadowToast.getTextOfLatestToast());
        // A seller gets only the toast; no activity is started.
        assertNull(AppRunner.nextStarted());
    }

    /** A seller without policies: "Store Policies" says so instead of opening empty pages. */
    @Test
    public void sellerWithoutPoliciesSaysSo() {
        SellerProfileActivity profile = openProfile(5);
        AppRunner.tap(root(profile), "Store Policies");
        assertEquals(profile.getString(R.string.no_policies_added_by_seller), snackbar(profile));
        assertEquals(0, profile.getSupportFragmentManager().getBackStackEntryCount());
    }

    /** The contact form with an empty subject or question is not sent. */
    @Test
    public void contactFormWithEmptyFieldsIsNotSent() {
        AppRunner.logIn("test@demo.example", "YOUR_DEMO_PASSWORD");
        SellerProfileActivity profile = openProfile(5);
        AppRunner.tap(root(profile), profile.getString(R.string.mp_contact_seller));
        View form = fragment(profile, ContactSellerFragment.class).getView();
        field(form, R.string.mp_subject).setText("Gift wrapping");
        AppRunner.tap(form, profile.getString(R.string.mp_send));
        assertEquals(profile.getString(R.string.msg_fill_req_field), ShadowToast.getTextOfLatestToast());
        // The store's contact messages must still be empty.
        assertEquals(0, store.data().getAsJsonArray("sellerContactMessages").size());
    }

    // ----- the way there -----

    private static View root(Activity activity) {
        // The decor view holds the whole window, so toolbar and content texts are searched
        // together.
        return activity.getWindow().getDecorView();
    }

    private Activity openLanding() {
        Activity landing = AppRunner.launch(new Intent(app, MarketplaceLandingActivity.class)).get();
        // Nordic Candle Co. is the shop whose card the landing tests wait for before using the
        // page.
        AppRunner.waitFor(() -> AppRunner.texts(root(landing)).contains("Nordic Candle Co."));
        return landing;
    }

    /** Landing page, then its "View all sellers" button. */
    private SellerListActivity openSellerList() {
        Activity landing = openLanding();
        AppRunner.tap(root(landing), "View all sellers");
        SellerListActivity list = (SellerListActivity) AppRunner.<Activity>launch(AppRunner.awaitStarted(landing)).get();
        // A non-null adapter means the first seller-list reply has arrived.
        AppRunner.waitFor(() -> list.binding.resultList.getAdapter() != null);
        return list;
    }

    private void search(SellerListActivity list, String query) {
        list.binding.searchText.setText(query);
        // The watch records the current adapter before the tap. If it were created after the tap
        // and the reply had already set a new adapter, changed() would never become true.
        RecyclerAdapterWatch watch = new RecyclerAdapterWatch(list);
        AppRunner.tap(root(list), list.getString(R.string.mp_search));
        AppRunner.waitFor(watch::changed);
    }

    /** The profile as the seller list opens it (SellerProfileNavigator: the seller id only). */
    private SellerProfileActivity openProfile(int sellerId) {
        SellerProfileActivity profile = (SellerProfileActivity) AppRunner.<Activity>launch(
                new Intent(app, SellerProfileActivity.class).putExtra("sellerId", sellerId)).get();
        // Called only for its wait on the title; the returned texts are not used here.
        profileTexts(profile);
        // Lets any other pending replies land, so later taps see a settled screen.
        AppRunner.waitForReplies();
        return profile;
    }

    private static List<String> profileTexts(SellerProfileActivity profile) {
        // The profile's title field is set once its data has loaded.
        AppRunner.waitFor(() -> profile.title != null);
        return AppRunner.texts(root(profile));
    }

    /** The landing page's seller card holding the shop's title. */
    private static View cardOf(View root, String shopTitle) {
        View view = AppRunner.viewWithText(root, shopTitle);
        // Climbs the parents until it reaches the CardView holding the text, so the text must sit
        // inside a card.
        while (!(view instanceof androidx.cardview.widget.CardView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(AppCompatActivity activity, Class<T> type) {
        // Screens add these fragments with their class's simple name as the tag. A missing
        // fragment fails with that name in the message.
        T found = (T) activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
        assertNotNull(type.getSimpleName() + " not shown", found);
        return found;
    }

    /** The text field whose hint is that string. */
    private static EditText field(View root, int hint) {
        String text = root.getContext().getString(hint);
        for (View view : AppRunner.views(root)) {
            if (view instanceof EditText) {
                // A field whose hint is set on the EditText itself matches directly. Otherwise the
                // hint is looked for on an enclosing TextInputLayout.
                CharSequence shown = ((EditText) view).getHint();
                if (shown != null && text.contentEquals(shown)) {
                    return (EditText) view;
                }
                View parent = (View) view.getParent();
                // Climbs until it reaches a TextInputLayout or the top of the view tree, where the
                // parent is no longer a View.
                while (parent != null && !(parent instanceof com.google.android.material.textfield.TextInputLayout)
                        && parent.getParent() instanceof View) {
                    parent = (View) parent.getParent();
                }
                if (parent instanceof com.google.android.material.textfield.TextInputLayout
                        && text.contentEquals(((com.google.android.material.textfield.TextInputLayout) parent).getHint())) {
                    return (EditText) view;
                }
            }
        }
        throw new AssertionError("no field " + text);
    }

    /** Sets the n-th rating bar of the form as a tap on that star would. */
    private static void rate(View root, int n, int stars) {
        int seen = 0;
        for (View view : AppRunner.views(root)) {
            // The post-increment compares the count before adding one, so n = 0 picks the first
            // RatingBar in traversal order and n = 2 the third.
            if (view instanceof RatingBar && seen++ == n) {
                ((RatingBar) view).setRating(stars);
                return;
            }
        }
        throw new AssertionError("no rating bar " + n);
    }

    private void offline() {
        // With no active network info, the app sees no connection.
        org.robolectric.Shadows.shadowOf((android.net.ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    /** The text of the snackbar on the screen (it may still be fading in). */
    private static String snackbar(Activity activity) {
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        // Returns null when no snackbar is on screen, which lets callers wait for one to appear.
        return text == null ? null : text.getText().toString();
    }

    private static JsonObject last(com.google.gson.JsonArray array) {
        return array.get(array.size() - 1).getAsJsonObject();
    }

    /** Notices when the seller list gets a new adapter (a reply arrived). */
    private static final class RecyclerAdapterWatch {
        private final SellerListActivity list;
        /**
         * Kept only for an identity comparison.
         */
        private final Object before;

        RecyclerAdapterWatch(SellerListActivity list) {
            this.list = list;
            this.before = list.binding.resultList.getAdapter();
        }

        boolean changed() {
            // Compares references, so the watch fires only when a reply installs a new adapter; a
            // change inside the same adapter does not count.
            return list.binding.resultList.getAdapter() != before;
        }
    }
}
