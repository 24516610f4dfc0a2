/*
 * Checks that the constants the app uses in place of R fields resolve, in the packaged resources,
 * to the entries they are meant to name. A plain Application is used so that the app's own startup
 * code does not run.
 */
package com.lorvilia.mobikul;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The code's dialogs and errors read resources through fixed numbers; they must reach the texts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PinnedResourcesTest {

    @Test
    public void pinnedConstantsReachTheirResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Sync your cart?", context.getString(StringResources.sync_cart_with_server));
        // The entry names are compared as well as the text, so a constant that pointed at another
        // resource with the same words would still fail.
        assertEquals("sync_cart_with_server", context.getResources().getResourceEntryName(StringResources.sync_cart_with_server));
        assertEquals("confirm_button", context.getResources().getResourceEntryName(ViewIds.confirm_button));
        assertEquals("menu_main", context.getResources().getResourceEntryName(MenuResources.menu_main));
    }
}
