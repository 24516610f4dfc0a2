// Stand-in for the Firebase Realtime Database's DataSnapshot (service not served): a copy of one location's
// key and value, taken when an event fires.
package com.google.firebase.database;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    /**
     * Returns the value: a String, Boolean, Long (whole numbers), Double, a Map of the children, or null
     * where nothing is stored.
     */
    public Object getValue() {
        // Children always come back as a Map here, unlike Firebase, which gives a List when the
        // keys are mostly indices counting from 0.
        return value;
    }

    /** Returns the value converted to the class, through Gson. */
    public <T> T getValue(Class<T> valueType) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJsonTree(value), valueType);
    }

    /** The children in key order, or none for a leaf value. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> child : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) child.getKey(), child.getValue()));
            }
        }
        return children;
    }
}
