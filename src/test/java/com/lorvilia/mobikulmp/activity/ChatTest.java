/*
 * Tests the chat between sellers and the admin against a local store server that is restarted
 * around every test. Each test signs a user in first, because the drawer entries and the thread's
 * side depend on who is logged in. It then reaches the chat by tapping drawer or list rows, or by
 * launching ChatActivity directly with user_name and user_id extras. drawer() lays the navigation
 * list out so its rows exist to be tapped. input() and send() find the message field and the send
 * button by walking the window's view tree. The store's chatNotifications and pushNotifications
 * records are read through last() to check what reached the other side.
 */
package com.lorvilia.mobikulmp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikulMP.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import store.StoreServer;

/** Chat between the sellers and the admin: the thread, the admin's list of sellers. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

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

    /** J28: a seller's "Chat with admin" opens their thread; a sent message shows in it and the admin is told. */
    @Test
    public void sellersMessageShowsInTheThreadAndReachesTheAdmin() {
        // Signed in as the seller, the drawer offers "Chat with admin" rather than the admin's
        // seller list.
        AppRunner.logIn("seller@demo.example", "seller123");
        HomeActivity home = openHome();
        AppRunner.tap(drawer(home), home.getString(R.string.chat_with_admin));
        // The intent the home screen asked to start is captured and then launched by the test, so
        // its extras can be checked first.
        Intent started = AppRunner.awaitStarted(home);
        // The thread is keyed by the seller's own id, 2, which the notification below must also
        // carry as sellerId.
        assertEquals("2", started.getStringExtra("user_id"));
        ChatActivity chat = (ChatActivity) AppRunner.<Activity>launch(started).get();
        assertEquals(chat.getString(R.string.admin), chat.getTitle().toString());

        // The nanoTime suffix makes the text unique, so a containment check cannot match a message
        // kept from an earlier send.
        String text = "Is the payout sent on the 1st? " + System.nanoTime();
        send(chat, text);
        AppRunner.waitFor(() -> AppRunner.texts(chat.binding.messageList).contains(text));
        // A successful send clears the input field.
        assertEquals("", input(chat).getText().toString());
        // The chatNotifications key appears only once the store has recorded a notification, so
        // the test waits for it before reading the array.
        AppRunner.waitFor(() -> store.data().has("chatNotifications"));
        JsonObject notice = last(store.data().getAsJsonArray("chatNotifications"));
        assertEquals(2, notice.get("sellerId").getAsInt());
        assertEquals(text, notice.get("message").getAsString());
    }

    /** J27/J28: the admin's "Chat with sellers" lists the sellers; a tap opens that seller's thread, and the reply is pushed to them. */
    @Test
    public void adminPicksASellerAndTheReplyIsPushed() {
        // The seller signs in once, which gives the store the device to push to.
        AppRunner.logIn("seller@demo.example", "seller123");
        AppRunner.logIn("admin@demo.example", "admin123");
        HomeActivity home = openHome();
        AppRunner.tap(drawer(home), home.getString(R.string.chat_with_sellers));
        ChatWithSellersActivity sellers = (ChatWithSellersActivity) AppRunner.<Activity>launch(AppRunner.awaitStarted(home)).get();
        RecyclerView list = sellers.binding.recyclerView;
        // Three rows are expected from the store's seller data, and the wait lets the list reply
        // arrive first.
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // The list's texts are passed as the failure message, so a mismatch prints what was
        // actually shown.
        assertTrue(AppRunner.texts(list).toString(), AppRunner.texts(list).containsAll(Arrays.asList("Sam Seller", "seller@demo.example")));

        AppRunner.tap(list, "Sam Seller");
        Intent started = AppRunner.awaitStarted(sellers);
        assertEquals("2", started.getStringExtra("user_id"));
        ChatActivity chat = (ChatActivity) AppRunner.<Activity>launch(started).get();
        String text = "Yes, on the 1st. " + System.nanoTime();
        send(chat, text);
        AppRunner.waitFor(() -> AppRunner.texts(chat.binding.messageList).contains(text));
        AppRunner.waitFor(() -> store.data().has("pushNotifications"));
        JsonObject push = last(store.data().getAsJsonArray("pushNotifications"));
        // Checks that the token is non-empty, so two empty strings cannot satisfy the equality
        // check below.
        assertFalse(started.getStringExtra("token").isEmpty());
        // The push must go to the device token handed to ChatActivity for this seller.
        assertEquals(started.getStringExtra("token"), push.get("to").getAsString());
        assertEquals(text, push.getAsJsonObject("notification").get("body").getAsString());
    }

    /** In the admin's thread with a seller the admin's own messages sit on the right and the seller's on the left. */
    @Test
    public void ownMessagesSitRightAndTheOtherSidesLeft() {
        String question = "Is my shop live? " + System.nanoTime();
        AppRunner.logIn("seller@demo.example", "seller123");
        // The seller first posts a question in the same thread, so the admin's view holds messages
        // from both sides.
        send(AppRunner.<ChatActivity>launch(new Intent(app, ChatActivity.class)
                .putExtra("user_name", "Sam Seller").putExtra("user_id", "2")).get(), question);
        AppRunner.logIn("admin@demo.example", "admin123");
        ChatActivity chat = AppRunner.<ChatActivity>launch(new Intent(app, ChatActivity.class)
                .putExtra("user_name", "Sam Seller").putExtra("user_id", "2")).get();
        String answer = "Yes, since today. " + System.nanoTime();
        send(chat, answer);
        AppRunner.waitFor(() -> AppRunner.texts(chat.binding.messageList).containsAll(Arrays.asList(question, answer)));
        // The other side's row is laid out left to right and the admin's own row right to left.
        assertEquals(View.LAYOUT_DIRECTION_LTR, AppRunner.rowWithText(chat.binding.messageList, question).getLayoutDirection());
        assertEquals(View.LAYOUT_DIRECTION_RTL, AppRunner.rowWithText(chat.binding.messageList, answer).getLayoutDirection());
    }

    // ----- rules, branches and error paths -----

    /** The admin's search narrows the sellers by name from three letters on; shorter shows them all again. */
    @Test
    public void sellerSearchFiltersFromThreeLetters() {
        AppRunner.logIn("admin@demo.example", "admin123");
        ChatWithSellersActivity sellers = AppRunner.<ChatWithSellersActivity>launch(new Intent(app, ChatWithSellersActivity.class)).get();
        RecyclerView list = sellers.binding.recyclerView;
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 3);
        SearchView search = sellers.findViewById(R.id.seller_search_view);

        // "Sam" has three letters, so the filter applies and narrows the list from 3 rows to 1.
        search.setQuery("Sam", false);
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 1);
        List<String> texts = AppRunner.texts(list);
        assertTrue(texts.toString(), texts.contains("Sam Seller"));

        // Two letters are below the threshold, so all 3 sellers come back.
        search.setQuery("Sa", false);
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 3);
    }

    /** A search typed when the seller list never came (the store answered with an error status) shows nothing and does not crash. */
    @Test
    public void sellerSearchWithoutAListShowsNothing() {
        // Pointing the client at a "moved/" path under the store makes the seller request get an
        // error status instead of a list.
        RetrofitClient.setBaseUrl(store.baseUrl() + "moved/");
        ChatWithSellersActivity sellers = AppRunner.<ChatWithSellersActivity>launch(new Intent(app, ChatWithSellersActivity.class)).get();
        // Waits until the failed reply has been handled, so the search runs against a screen that
        // never got a list.
        AppRunner.waitForReplies();
        SearchView search = sellers.findViewById(R.id.seller_search_view);
        search.setQuery("Sa", false);
        assertEquals(0, sellers.binding.recyclerView.getAdapter().getItemCount());
    }

    /** An empty message is neither stored in the thread nor sent to the admin. */
    @Test
    public void blankMessageIsNotSent() {
        AppRunner.logIn("seller@demo.example", "seller123");
        ChatActivity chat = AppRunner.<ChatActivity>launch(new Intent(app, ChatActivity.class)
                .putExtra("user_name", "Sam Seller").putExtra("user_id", "2")).get();
        // The row count is taken before the send, so the check below compares against whatever the
        // thread already held.
        int shown = chat.binding.messageList.getAdapter().getItemCount();
        send(chat, "   ");
        // Idling the main looper runs any work the click posted, so a wrongly added row would be
        // visible by the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, chat.binding.messageList.getAdapter().getItemCount());
        // Not even the chatNotifications key may exist, meaning the store was never told.
        assertFalse(store.data().has("chatNotifications"));
    }

    // ----- the way there -----

    private HomeActivity openHome() {
        // HomeExtendedActivity is launched and used through its HomeActivity type.
        HomeActivity home = AppRunner.<HomeActivity>launch(new Intent(app, HomeExtendedActivity.class)).get();
        // The drawer and tiles are built from homePageData, so the test waits for it before
        // tapping anything.
        AppRunner.waitFor(() -> home.homePageData != null);
        return home;
    }

    private static RecyclerView drawer(HomeActivity home) {
        RecyclerView drawer = home.binding.customerNavRecycler;
        // Without a measure and layout the RecyclerView binds no rows, and there would be no entry
        // to tap. The 800 by 4000 size is tall enough for every drawer entry.
        drawer.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        drawer.layout(0, 0, 800, 4000);
        return drawer;
    }

    private static EditText input(ChatActivity chat) {
        // The first EditText found in the window is taken as the message field.
        for (View view : AppRunner.views(chat.getWindow().getDecorView())) {
            if (view instanceof EditText) {
                return (EditText) view;
            }
        }
        throw new AssertionError("no message field");
    }

    /** Types the message and taps the send button. */
    private static void send(ChatActivity chat, String text) {
        input(chat).setText(text);
        for (View view : AppRunner.views(chat.getWindow().getDecorView())) {
            // The send button is found by its content description. String.valueOf turns a missing
            // description into "null", so views without one are skipped instead of throwing.
            if (chat.getString(R.string.chat_send).contentEquals(String.valueOf(view.getContentDescription()))) {
                view.performClick();
                // Idles the main looper so the work posted by the click runs before the caller
                // checks the result.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no send button");
    }

    private static JsonObject last(JsonArray array) {
        // The newest record is the last element. Callers wait for the key first, so the array is
        // expected to be non-empty.
        return array.get(array.size() - 1).getAsJsonObject();
    }
}
