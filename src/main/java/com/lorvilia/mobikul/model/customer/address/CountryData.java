/*
 * Gson reads country_id, name and states; @SerializedName maps the snake-case key onto countryId,
 * which is a String, not a number.
 */
package com.lorvilia.mobikul.model.customer.address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One country of the address forms (checkout and address book). states is null for a country
 * without a region list, where the forms take the region as free text.
 */
public class CountryData {

    @SerializedName("country_id")
    @Expose
    private String countryId;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Not started as a list, so this getter returns null whenever the reply leaves the key out;
     * test for null before testing for empty.
     */
    @SerializedName("states")
    @Expose
    private List<State> states;

    public String getCountryId() {
        return countryId;
    }

    public String getName() {
        return name;
    }

    public List<State> getStates() {
        return states;
    }
}
