/*
 * Maps a country code or a state name to its index in the list shown by a spinner. Both lookups
 * fall back to the first entry.
 */
package com.lorvilia.mobikul.helper;

import com.lorvilia.mobikul.model.customer.address.CountryData;
import com.lorvilia.mobikul.model.customer.address.State;

import java.util.List;

/**
 * Finds the spinner positions of a located address's country and state.
 */
public class AddressHelper {

    /**
     * Index of the country whose id is countryCode (such as "US"); 0, the first country, when none
     * matches.
     */
    public static int getCountryPosition(List<CountryData> countries, String countryCode) {
        for (int i = 0; i < countries.size(); i++) {
            // A null countryCode never matches, so it yields 0; each country id must be non-null.
            if (countries.get(i).getCountryId().equalsIgnoreCase(countryCode)) {
                return i;
            }
        }
        // Also returned for an empty list, so 0 cannot tell "first country" from "not found".
        return 0;
    }

    /**
     * Index of the state named stateName, ignoring case; 0 when none matches.
     */
    public static int getStatePosition(List<State> states, String stateName) {
        for (int i = 0; i < states.size(); i++) {
            // Example: states [Alabama, Texas] and "texas" give 1.
            if (states.get(i).getName().equalsIgnoreCase(stateName)) {
                return i;
            }
        }
        return 0;
    }
}
