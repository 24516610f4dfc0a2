// Stand-in for the Firebase Realtime Database's DatabaseReference (service not served): a path into the
// process's in-memory tree. Writes store at once; child listeners are told of the change on the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class DatabaseReference {

    /** Keys that are whole ints come first in number order, then the other keys in string order. */
    private static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer intA = asInt(a);
            Integer intB = asInt(b);
            if (intA != null && intB != null) {
                return intA.compareTo(intB);
            }
            if (intA != null || intB != null) {
                return intA != null ? -1 : 1;
            }
            return a.compareTo(b);
        }
    };

    private static final Object LOCK = new Object();
    private static final TreeMap<String, Object> ROOT = new TreeMap<>(KEY_ORDER);
    private static final List<Registration> REGISTRATIONS = new ArrayList<>();
    private static long lastPushTime;
    private static int pushSequence;

    private final String[] path;

    DatabaseReference(String[] path) {
        this.path = path;
    }

    /** The reference at the path below this one; the path may hold several keys split by "/". */
    public DatabaseReference child(String pathString) {
        List<String> keys = new ArrayList<>(Arrays.asList(path));
        // No key is checked for the characters Firebase forbids ('.', '#', '$', '[' and ']'),
        // which Firebase refuses with a DatabaseException.
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return new DatabaseReference(keys.toArray(new String[0]));
    }

    /** A new child with a unique key that sorts after every key pushed before it. */
    public DatabaseReference push() {
        long time;
        int sequence;
        synchronized (LOCK) {
            long now = System.currentTimeMillis();
            if (now > lastPushTime) {
                lastPushTime = now;
                pushSequence = 0;
            } else {
                pushSequence++;
            }
            time = lastPushTime;
            sequence = pushSequence;
        }
        // The key is the time and a counter. Firebase's push ids are instead 20 characters ending
        // in random ones, though both sort in push order.
        return child(String.format(Locale.US, "-%013d-%05d", time, sequence));
    }

    /** The last key of the path, or null for the root. */
    public String getKey() {
        return path.length == 0 ? null : path[path.length - 1];
    }

    /**
     * Stores the value here, replacing what was there; null removes it. Strings, booleans, numbers, maps,
     * lists and objects (by their fields) are stored as a tree of maps and leaves.
     */
    public void setValue(Object value) {
        // The value is stored at once and nothing is returned, where Firebase's setValue returns a
        // Task for the server write. Objects are read by Gson through their fields, where
        // Firebase's mapper goes through public getters and fields.
        Object tree = toTree(new Gson().toJsonTree(value));
        List<Runnable> events = new ArrayList<>();
        synchronized (LOCK) {
            List<TreeMap<String, Object>> before = new ArrayList<>();
            for (Registration registration : REGISTRATIONS) {
                before.add(copy(childrenAt(registration.path)));
            }
            if (path.length == 0) {
                ROOT.clear();
                if (tree instanceof Map) {
                    for (Map.Entry<String, Object> child : asMap(tree).entrySet()) {
                        ROOT.put(child.getKey(), child.getValue());
                    }
                }
            } else {
                write(ROOT, 0, tree);
            }
            for (int i = 0; i < REGISTRATIONS.size(); i++) {
                diff(REGISTRATIONS.get(i).listener, before.get(i), copy(childrenAt(REGISTRATIONS.get(i).path)), events);
            }
        }
        post(events);
    }

    /** Adds the listener; it is told of every child present now, then of each change. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        List<Runnable> events = new ArrayList<>();
        synchronized (LOCK) {
            REGISTRATIONS.add(new Registration(path, listener));
            diff(listener, new TreeMap<String, Object>(KEY_ORDER), copy(childrenAt(path)), events);
        }
        post(events);
        return listener;
    }

    /** Removes the listener's registrations at this path; it is told of no later change. */
    public void removeEventListener(ChildEventListener listener) {
        synchronized (LOCK) {
            for (int i = REGISTRATIONS.size() - 1; i >= 0; i--) {
                if (REGISTRATIONS.get(i).listener == listener && Arrays.equals(REGISTRATIONS.get(i).path, path)) {
                    REGISTRATIONS.remove(i);
                }
            }
        }
    }

    private void write(TreeMap<String, Object> node, int depth, Object tree) {
        String key = path[depth];
        if (depth == path.length - 1) {
            if (tree == null) {
                node.remove(key);
            } else {
                node.put(key, tree);
            }
            return;
        }
        Object next = node.get(key);
        if (!(next instanceof Map)) {
            if (tree == null) {
                return;
            }
            next = new TreeMap<String, Object>(KEY_ORDER);
            node.put(key, next);
        }
        TreeMap<String, Object> child = asMap(next);
        write(child, depth + 1, tree);
        if (child.isEmpty()) {
            node.remove(key);
        }
    }

    private static TreeMap<String, Object> childrenAt(String[] at) {
        Object node = ROOT;
        for (String key : at) {
            node = node instanceof Map ? asMap(node).get(key) : null;
        }
        return node instanceof Map ? asMap(node) : new TreeMap<String, Object>(KEY_ORDER);
    }

    /** Adds the listener calls that turn the children before into the children after. */
    private static void diff(final ChildEventListener listener, TreeMap<String, Object> before,
                             TreeMap<String, Object> after, List<Runnable> events) {
        for (final Map.Entry<String, Object> child : before.entrySet()) {
            if (!after.containsKey(child.getKey())) {
                events.add(new Runnable() {
                    @Override
                    public void run() {
                        listener.onChildRemoved(new DataSnapshot(child.getKey(), child.getValue()));
                    }
                });
            }
        }
        for (final Map.Entry<String, Object> child : after.entrySet()) {
            final String previous = after.lowerKey(child.getKey());
            final boolean added = !before.containsKey(child.getKey());
            if (added || !before.get(child.getKey()).equals(child.getValue())) {
                events.add(new Runnable() {
                    @Override
                    public void run() {
                        DataSnapshot snapshot = new DataSnapshot(child.getKey(), child.getValue());
                        if (added) {
                            listener.onChildAdded(snapshot, previous);
                        } else {
                            listener.onChildChanged(snapshot, previous);
                        }
                    }
                });
            }
        }
    }

    private static void post(List<Runnable> events) {
        Handler handler = new Handler(Looper.getMainLooper());
        for (Runnable event : events) {
            handler.post(event);
        }
    }

    /** Turns Gson's tree into maps and leaves: whole numbers become Long, others Double; empty nodes null. */
    private static Object toTree(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            if (primitive.isBoolean()) {
                return primitive.getAsBoolean();
            }
            if (primitive.isString()) {
                return primitive.getAsString();
            }
            BigDecimal number = primitive.getAsBigDecimal();
            try {
                return number.longValueExact();
            } catch (ArithmeticException notWhole) {
                return number.doubleValue();
            }
        }
        TreeMap<String, Object> node = new TreeMap<>(KEY_ORDER);
        if (element.isJsonArray()) {
            for (int i = 0; i < element.getAsJsonArray().size(); i++) {
                putChild(node, String.valueOf(i), toTree(element.getAsJsonArray().get(i)));
            }
        } else {
            for (Map.Entry<String, JsonElement> child : element.getAsJsonObject().entrySet()) {
                putChild(node, child.getKey(), toTree(child.getValue()));
            }
        }
        return node.isEmpty() ? null : node;
    }

    private static void putChild(TreeMap<String, Object> node, String key, Object value) {
        if (value != null) {
            node.put(key, value);
        }
    }

    private static TreeMap<String, Object> copy(TreeMap<String, Object> node) {
        TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<String, Object> child : node.entrySet()) {
            copy.put(child.getKey(), child.getValue() instanceof Map ? copy(asMap(child.getValue())) : child.getValue());
        }
        return copy;
    }

    @SuppressWarnings("unchecked")
    private static TreeMap<String, Object> asMap(Object node) {
        return (TreeMap<String, Object>) node;
    }

    private static Integer asInt(String key) {
        try {
            int value = Integer.parseInt(key);
            return String.valueOf(value).equals(key) ? value : null;
        } catch (NumberFormatException notInt) {
            return null;
        }
    }

    private static final class Registration {
        final String[] path;
        final ChildEventListener listener;

        Registration(String[] path, ChildEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }
}
