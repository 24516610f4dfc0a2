/*
 * Forwards a click on the filter fragment's back button to the host activity's back handling, so
 * the button acts like the system back key.
 */
package com.lorvilia.mobikul.actions;

import android.view.View;

import com.lorvilia.mobikul.dialog.FilterByFragment;

/**
 * Class controller for back button used by {@link FilterByFragment}
 */
public class BackButtonListener{

    private final FilterByFragment host;

    /**
     * Constructor for the class
     * @param host: Host Fragment
     */
    public BackButtonListener(FilterByFragment host){
        this.host = host;
    }

    /**
     * Callback for onClick event of back button. Triggers the back press of the host's activity.
     * @param view: view clicked
     */
    public void goBack(View view){
        // getActivity() returns null once the fragment is detached, so the fragment has to be
        // attached when the button is clicked.
        host.getActivity().onBackPressed();
    }
}
