/*
 * Stand-in for a Firebase Realtime Database location (see FirebaseDatabase): writes and reads the
 * in-memory tree at its path.
 */
package com.google.firebase.database;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DatabaseReference {
    private static long lastPushTime;
    private static int pushCounter;

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        StringBuilder p = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                p.append(p.length() == 0 ? "" : "/").append(segment);
            }
        }
        return new DatabaseReference(database, p.toString());
    }

    /** A child under a new key; keys made later sort after earlier ones, like Firebase push ids. */
    public DatabaseReference push() {
        synchronized (DatabaseReference.class) {
            long now = System.currentTimeMillis();
            pushCounter = now == lastPushTime ? pushCounter + 1 : 0;
            lastPushTime = now;
            return child(String.format("-%013d%05d", now, pushCounter));
        }
    }

    /** Stores value (a String, number, Boolean or Map of them) here; null deletes the node. */
    public Task<Void> setValue(Object value) {
        synchronized (database) {
            String[] segments = path.split("/");
            Map<String, Object> node = database.root;
            for (int i = 0; i < segments.length - 1; i++) {
                Object next = node.get(segments[i]);
                if (!(next instanceof Map)) {
                    next = new TreeMap<String, Object>();
                    node.put(segments[i], next);
                }
                node = asMap(next);
            }
            String last = segments[segments.length - 1];
            if (value == null) {
                node.remove(last);
            } else {
                node.put(last, copy(value));
            }
        }
        return new Task<>(null);
    }

    /** Reads this location once; the snapshot is a copy, untouched by later writes. */
    public Task<DataSnapshot> get() {
        synchronized (database) {
            Object node = database.root;
            for (String segment : path.split("/")) {
                node = node instanceof Map ? asMap(node).get(segment) : null;
            }
            String key = path.substring(path.lastIndexOf('/') + 1);
            return new Task<>(new DataSnapshot(key, copy(node)));
        }
    }

    /** Deep copy, with maps turned into key-ordered nodes and lists into nodes keyed 0, 1, ... */
    private static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> out = new TreeMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (e.getValue() != null) {
                    out.put(String.valueOf(e.getKey()), copy(e.getValue()));
                }
            }
            return out;
        }
        if (value instanceof List) {
            List<?> list = (List<?>) value;
            Map<String, Object> out = new TreeMap<>();
            for (int i = 0; i < list.size(); i++) {
                out.put(String.valueOf(i), copy(list.get(i)));
            }
            return out;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> asMap(Object node) {
        return (Map<String, Object>) node;
    }
}
