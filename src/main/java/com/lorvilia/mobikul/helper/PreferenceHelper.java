/*
 * Reads and writes the app's settings in three private SharedPreferences files: customerPreference
 * for the signed-in customer, configurationPreference for store setup, and fingerprintPreference.
 * Setters write with commit(), which saves synchronously; its boolean result is ignored. Each int
 * and boolean getter first reads the typed value. If the key holds a String instead, the getter
 * catches the ClassCastException and parses that string, so values stored either way read back the
 * same.
 */
package com.lorvilia.mobikul.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

    public static void setCustomerProfileImageDominantColor(Context context, String profileImage) {
        getPreferencesEditor(context, "customerPreference").putString("customerProfileImageDominantColor", profileImage).commit();
    }

    public static void setCustomerProfileImage(Context context, String profileImage) {
        getPreferencesEditor(context, "customerPreference").putString("customerProfileImage", profileImage).commit();
    }

    public static void setCustomerBannerImageDominantColor(Context context, String bannerImage) {
        getPreferencesEditor(context, "customerPreference").putString("customerBannerImageDominantColor", bannerImage).commit();
    }

    public static void setCustomerBannerImage(Context context, String bannerImage) {
        getPreferencesEditor(context, "customerPreference").putString("customerBannerImage", bannerImage).commit();
    }

    /**
     * A stored String is parsed: "3" gives 3 and a missing key gives 0. A string that is not a
     * number throws NumberFormatException to the caller, because only ClassCastException is caught
     * here.
     */
    public static int getStoreId(Context context) {
        try {
            return getPreferences(context, "configurationPreference").getInt("storeId", 0);
        } catch (ClassCastException e) {
            return Integer.parseInt(getPreferences(context, "configurationPreference").getString("storeId", String.valueOf(0)));
        }
    }

    public static String getCustomerProfileImageDominantColor(Context context, String defaultValue) {
        return getPreferences(context, "customerPreference").getString("customerProfileImageDominantColor", defaultValue);
    }

    public static String getCustomerProfileImage(Context context, String defaultValue) {
        return getPreferences(context, "customerPreference").getString("customerProfileImage", defaultValue);
    }

    public static String getCustomerBannerImage(Context context, String defaultValue) {
        return getPreferences(context, "customerPreference").getString("customerBannerImage", defaultValue);
    }

    public static String getCustomerBannerImageDominantColor(Context context, String defaultValue) {
        return getPreferences(context, "customerPreference").getString("customerBannerImageDominantColor", defaultValue);
    }

    /**
     * defaultValue serves both paths: as the int default, and, turned into a string, as the
     * default that is parsed when the key holds a String.
     */
    public static int getCartCount(Context context, int defaultValue) {
        try {
            return getPreferences(context, "customerPreference").getInt("cartCount", defaultValue);
        } catch (ClassCastException e) {
            return Integer.parseInt(getPreferences(context, "customerPreference").getString("cartCount", String.valueOf(defaultValue)));
        }
    }


    /**
     * This getter repairs a bad stored value. For "abc", getInt throws ClassCastException and
     * parseInt throws NumberFormatException; the key is then rewritten as the int 0 and read back,
     * so the method returns 0.
     */
    public static int getQuoteId(Context context) {
        try {
            return getPreferences(context, "customerPreference").getInt("quoteId", 0);
        } catch (ClassCastException e) {
            try {
                return Integer.parseInt(getPreferences(context, "customerPreference").getString("quoteId", String.valueOf(0)));
            } catch (NumberFormatException nfe) {
                // The read that follows sees the int 0 just written.
                setQuoteId(context, 0);
                return getPreferences(context, "customerPreference").getInt("quoteId", 0);
            }
        } catch (NumberFormatException e) {
            setQuoteId(context, 0);
            return getPreferences(context, "customerPreference").getInt("quoteId", 0);
        }
    }

    public static void setQuoteId(Context context, int quoteId) {
        getPreferencesEditor(context, "customerPreference").putInt("quoteId", quoteId).commit();
    }

    public static String getStoreCode(Context context) {
        // A missing store code reads as "en".
        return getPreferences(context, "configurationPreference").getString("storeCode", "en");
    }

    /**
     * The currency the customer chose; a missing one is "", the store's default currency.
     */
    public static String getCurrencyCode(Context context) {
        return getPreferences(context, "configurationPreference").getString("currencyCode", "");
    }

    public static void setStoreCode(Context context, String bannerImage) {
        getPreferencesEditor(context, "configurationPreference").putString("storeCode", bannerImage).commit();
    }

    public static void setStoreId(Context context, int storeId) {
        getPreferencesEditor(context, "configurationPreference").putInt("storeId", storeId).commit();
    }

    /**
     * In the String fallback, Boolean.parseBoolean gives true only for "true" in any letter case;
     * anything else, including a missing key, gives false.
     */
    public static boolean isAdmin(Context context) {
        try {
            return getPreferences(context, "customerPreference").getBoolean("isAdmin", false);
        } catch (ClassCastException e) {
            return Boolean.parseBoolean(getPreferences(context, "customerPreference").getString("isAdmin", String.valueOf(false)));
        }
    }

    public static boolean isSeller(Context context) {
        try {
            return getPreferences(context, "customerPreference").getBoolean("isSeller", false);
        } catch (ClassCastException e) {
            return Boolean.parseBoolean(getPreferences(context, "customerPreference").getString("isSeller", String.valueOf(false)));
        }
    }

    public static boolean isPendingSeller(Context context) {
        try {
            return getPreferences(context, "customerPreference").getBoolean("isPendingSeller", false);
        } catch (ClassCastException e) {
            return Boolean.parseBoolean(getPreferences(context, "customerPreference").getString("isPendingSeller", String.valueOf(false)));
        }
    }

    public static boolean isLoggedIn(Context context) {
        try {
            return getPreferences(context, "customerPreference").getBoolean("isLoggedIn", false);
        } catch (ClassCastException e) {
            return Boolean.parseBoolean(getPreferences(context, "customerPreference").getString("isLoggedIn", String.valueOf(false)));
        }
    }

    public static boolean isMobileLoginEnabled(Context context) {
        try {
            return getPreferences(context, "configurationPreference").getBoolean("isMobileLoginEnabled", false);
        } catch (ClassCastException e) {
            return Boolean.parseBoolean(getPreferences(context, "configurationPreference").getString("isMobileLoginEnabled", String.valueOf(false)));
        }
    }

    public static String getCustomerName(Context context) {
        return getPreferences(context, "customerPreference").getString("customerName", "");
    }

    /**
     * Returns 0 when no customer id is stored.
     */
    public static int getCustomerId(Context context) {
        try {
            return getPreferences(context, "customerPreference").getInt("customerId", 0);
        } catch (ClassCastException e) {
            return Integer.parseInt(getPreferences(context, "customerPreference").getString("customerId", String.valueOf(0)));
        }
    }

    public static String getCustomerEmail(Context context) {
        return getPreferences(context, "customerPreference").getString("customerEmail", "");
    }

    public static String getApiKey(Context context) {
        return getPreferences(context, "customerPreference").getString("apiKey", "");
    }

    public static void setApiKey(Context context, String profileImage) {
        getPreferencesEditor(context, "customerPreference").putString("apiKey", profileImage).commit();
    }


    /**
     * The role setters store real booleans, so values they write are read by the getters' typed
     * path.
     */
    public static void setAdmin(Context context, boolean admin) {
        getPreferencesEditor(context, "customerPreference").putBoolean("isAdmin", admin).commit();
    }

    public static void setSeller(Context context, boolean seller) {
        getPreferencesEditor(context, "customerPreference").putBoolean("isSeller", seller).commit();
    }

    public static void setPendingSeller(Context context, boolean pendingseller) {
        getPreferencesEditor(context, "customerPreference").putBoolean("isPendingSeller", pendingseller).commit();
    }

    public static void setMobileLoginEnabled(Context context, boolean isMobileLoginEnabled) {
        getPreferencesEditor(context, "configurationPreference").putBoolean("isMobileLoginEnabled", isMobileLoginEnabled).commit();
    }

    /*
     * Get shared preferences by name
     */
    public static SharedPreferences getPreferences(Context context, String preferenceType) {
        // MODE_PRIVATE keeps the file readable only by this app, and Android caches each named
        // file, so repeated calls share one instance.
        return context.getSharedPreferences(preferenceType, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getPreferencesEditor(Context context, String preferenceType) {
        // Each call returns a new editor, and its changes take effect only when the caller commits
        // or applies them.
        return context.getSharedPreferences(preferenceType, Context.MODE_PRIVATE).edit();
    }

    //for fingerprint
    public static String getFingerUsername(Context context) {
        // Both fingerprint getters return an empty string when nothing is stored.
        return getPreferences(context, "fingerprintPreference").getString("fingerUsername", "");
    }

    public static String getFingerPassword(Context context) {
        return getPreferences(context, "fingerprintPreference").getString("fingerPassword", "");
    }
}
