/*
 * Shows one chat thread stored in Firebase Realtime Database under a root child named by the
 * user_id extra. onCreate builds the message list and adapter, sets titles from the admin flag,
 * and attaches a child listener that stays registered until onDestroy removes it. loadMessages
 * turns snapshot children into ChatMessage rows with date, time and weekday label, then scrolls to
 * the newest entry. Back navigation from a notification opens the home activity in a fresh task
 * instead of returning.
 */
package com.lorvilia.mobikulmp.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.marketplace.adapters.ChatMessageAdapter;
import app.seller.binding.ChatBinding;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.handler.ChatMessageHandler;
import com.lorvilia.mobikulmp.model.chat.ChatMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class ChatActivity extends BaseActivity {
    public DatabaseReference chatRef;
    public ChatBinding binding;
    public String userName = "";
    public String userId = "";
    public String displayTitle;
    public String token = "";
    /**
     * Starts empty and is bound as the layout's filter value during onCreate.
     */
    public String messageText = "";
    private Intent intent;
    private List<ChatMessage> messages = new ArrayList<>();
    private ChatMessageAdapter adapter;
    private boolean fromNotification;
    private ChatChildListener chatListener;

    @Override
    public void onBackPressed() {
        if (fromNotification) {
            Intent intent = new Intent(this, ((MobikulApplication) getApplication()).getHomeActivityClass());
            // NEW_TASK with CLEAR_TASK discards the notification-launched stack, so home becomes
            // the only activity left.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat);
        intent = getIntent();
        userName = intent.getStringExtra("user_name");
        userId = intent.getStringExtra("user_id");

        if (intent.hasExtra("token")) {
            token = intent.getStringExtra("token");
        } else {
            // Keeps token as an empty string rather than null when the extra is absent.
            token = "";
        }

        if (intent.hasExtra("fromNotification")) {
            fromNotification = getIntent().getBooleanExtra("fromNotification", false);
        }
        //Get chat references
        chatRef = FirebaseDatabase.getInstance().getReference().child(userId);
        binding.messageList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChatMessageAdapter(this, messages);
        binding.messageList.setAdapter(adapter);
        binding.setFilter(messageText);
        binding.setLoading(false);
        binding.setHandler(new ChatMessageHandler(this));

        // Admins see the other user's name as the screen title and label their own side as admin;
        // other users get the reverse.
        if (PreferenceHelper.isAdmin(this)) {
            displayTitle = getString(R.string.admin);
            setTitle(userName);
        } else {
            displayTitle = userName;
            setTitle(getString(R.string.admin));
        }

        chatListener = new ChatChildListener(this);
        chatRef.addChildEventListener(chatListener);
    }

    @Override
    protected void onDestroy() {
        if (chatRef != null && chatListener != null) {
            // Removing the listener here stops database callbacks from reaching a destroyed
            // activity.
            chatRef.removeEventListener(chatListener);
        }
        super.onDestroy();
    }

    final void loadMessages(DataSnapshot dataSnapshot) {
        //load data: each message is stored as author, message and timestamp children
        Iterator iterator = dataSnapshot.getChildren().iterator();
        // Each pass consumes three children in fixed order, so the child count must be a multiple
        // of three.
        while (iterator.hasNext()) {
            binding.setLoading(true);
            String author = (String) ((DataSnapshot) iterator.next()).getValue();
            String message = (String) ((DataSnapshot) iterator.next()).getValue();
            long msgTimeStamp = (Long) ((DataSnapshot) iterator.next()).getValue();

            String pattern = "dd-MMM-yyyy hh:mm:ss aa";
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
            SimpleDateFormat dayNameFormat = new SimpleDateFormat("EEEE", Locale.getDefault());

            Calendar calendar = Calendar.getInstance();
            // Only the date token of the current time is kept, for the same-day check below.
            String today = dateFormat.format(calendar.getTime()).split(" ")[0];

            calendar.setTimeInMillis(msgTimeStamp);
            String dayName = dayNameFormat.format(calendar.getTime());

            // The pattern yields three space-separated tokens: the date, the clock time and the
            // AM/PM marker, and the last two are rejoined as the time string.
            String dateString[] = dateFormat.format(calendar.getTime()).split(" ");

            String date = dateString[0];
            String time = dateString[1] + " " + dateString[2];

            // Messages from today get an empty day name, so only older messages carry a weekday
            // label.
            if (today.matches(date)) {
                dayName = "";
            }

            ChatMessage msg = new ChatMessage(author, message, dayName, time, date);
            // Rows are appended to the existing list, which is never cleared in this class, so
            // each call's rows add to earlier ones.
            messages.add(msg);
        }
        binding.setLoading(false);
        adapter.notifyDataSetChanged();
        // Scrolls to the last index, the most recently appended message.
        binding.messageList.scrollToPosition(adapter.getItemCount() - 1);
    }
}
