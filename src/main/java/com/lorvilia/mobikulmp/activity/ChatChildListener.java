/*
 * Connects a Firebase child listener to ChatActivity so that chat entries stored as children reach
 * the activity one snapshot at a time.
 */
package com.lorvilia.mobikulmp.activity;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

/**
 * Only onChildAdded acts. It passes each snapshot it receives to loadMessages, and all other events are
 * ignored.
 */
class ChatChildListener implements ChildEventListener {
        final ChatActivity activity;

        ChatChildListener(ChatActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onChildChanged(DataSnapshot dataSnapshot, String s) {
        }

        /**
         * A cancelled listen, such as one refused by database rules, is dropped with nothing
         * logged or shown, and no further messages arrive.
         */
        @Override
        public void onCancelled(DatabaseError databaseError) {

        }

        @Override
        public void onChildAdded(DataSnapshot dataSnapshot, String s) {
            // Firebase calls this once for each child that already exists when the listener is
            // attached, and then for each new child, so loadMessages receives the history as well
            // as live messages.
            activity.loadMessages(dataSnapshot);
        }

        @Override
        public void onChildMoved(DataSnapshot dataSnapshot, String s) {

        }

        @Override
        public void onChildRemoved(DataSnapshot dataSnapshot) {

        }
    }
