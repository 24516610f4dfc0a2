package com.lorvilia.mobikulmp.activity;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

/**
 * Only b acts. It passes each snapshot it receives to loadMessages, and all other events are
 * ignored.
 */
class ChatChildListener implements ChildEventListener {
        final ChatActivity activity;

        ChatChildListener(ChatActivity activity) {
            this.activity = activity;
        }

        @Override
        public void a(DataSnapshot dataSnapshot, String s) {
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {

        }

        @Override
        public void b(DataSnapshot dataSnapshot, String s) {
            activity.loadMessages(dataSnapshot);
        }

        @Override
        public void c(DataSnapshot dataSnapshot, String s) {

        }

        @Override
        public void onChildRemoved(DataSnapshot dataSnapshot) {

        }
    }
