/*
 * Passes connectivity broadcasts on to registered listeners. Each broadcast checks availability
 * again through ErrorHandler.isNetworkAvailable. It then calls exactly one of the two
 * NetworkListener methods on every listener registered at that moment. Listeners are held in
 * registration order until removeListener drops them.
 */
package com.lorvilia.mobikul;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorvilia.mobikul.helper.ErrorHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered for CONNECTIVITY_ACTION; tells each listener whether a network is connected every
 * time the connectivity changes.
 */
public class NetworkStateReciever extends BroadcastReceiver {

    public interface NetworkListener {
        void networkAvailable();

        void networkUnavailable();
    }

    /**
     * A plain ArrayList: adding the same listener twice makes it hear each change twice, and one
     * removeListener call drops only one of those entries.
     */
    private final List<NetworkListener> listeners = new ArrayList<>();

    public void addListener(NetworkListener listener) {
        listeners.add(listener);
    }

    public void removeListener(NetworkListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Checked once per broadcast, so every listener in the loop gets the same answer even if
        // the network changes meanwhile.
        boolean connected = ErrorHandler.isNetworkAvailable(context);
        // A copy, so a listener may remove itself while being told.
        for (NetworkListener listener : new ArrayList<>(listeners)) {
            if (connected) {
                listener.networkAvailable();
            } else {
                listener.networkUnavailable();
            }
        }
    }
}
