/*
 * Maps a chosen filter entry back to readable text by scanning the filter list. getLabel looks for
 * the filter whose code matches the entry's key, and getValue then looks through that filter's
 * options for the id that matches the entry's value. Both compare through String.valueOf, so an
 * Integer key 5 matches a code "5". Both fall back to the raw key or value, so an unknown or stale
 * entry still shows some text.
 */
package com.lorvilia.mobikul.helper;

import com.lorvilia.mobikul.model.catalog.LayeredData;
import com.lorvilia.mobikul.model.catalog.LayeredDataOption;

import java.util.List;
import java.util.Map;

/**
 * Turns a chosen filter, an entry of filter code to option id, into the texts the filter list
 * shows.
 */
public class FilterHelper {

    /**
     * The label of the filter whose code is the entry's key, or the key itself when no filter has
     * that code.
     */
    public static String getLabel(List<LayeredData> filters, Map.Entry entry) {
        for (LayeredData filter : filters) {
            if (String.valueOf(filter.getCode()).equals(String.valueOf(entry.getKey()))) {
                return filter.getLabel();
            }
        }
        return String.valueOf(entry.getKey());
    }

    /**
     * The label of the chosen option (the entry's value) of that filter, or the value itself when
     * no such option is found.
     */
    public static String getValue(List<LayeredData> filters, Map.Entry entry) {
        for (LayeredData filter : filters) {
            if (String.valueOf(filter.getCode()).equals(String.valueOf(entry.getKey()))) {
                // After a code match with no matching option, the outer loop keeps going, so a
                // later filter with the same code can still supply the label; the first match in
                // list order wins.
                for (LayeredDataOption option : filter.getOptions()) {
                    if (String.valueOf(option.getId()).equals(String.valueOf(entry.getValue()))) {
                        return option.getLabel();
                    }
                }
            }
        }
        return String.valueOf(entry.getValue());
    }
}
