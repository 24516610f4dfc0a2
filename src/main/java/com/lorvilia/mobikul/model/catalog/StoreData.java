/*
 * Lets the expandable list treat a store as a parent row whose children are its store views.
 * getChildList hands back the same list that getStores returns, so both views of the data always
 * agree.
 */
package com.lorvilia.mobikul.model.catalog;

import com.bignerdranch.expandablerecyclerview.model.Parent;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A store of the drawer's store switch, with its store views (languages) as children.
 */
public class StoreData implements Parent<Store>, Serializable {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("stores")
    @Expose
    private ArrayList<Store> stores = new ArrayList<>();

    public String getName() {
        return name;
    }

    public ArrayList<Store> getStores() {
        return stores;
    }

    @Override
    public List<Store> getChildList() {
        return stores;
    }

    /**
     * Returning false makes every store group start collapsed.
     */
    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }
}
