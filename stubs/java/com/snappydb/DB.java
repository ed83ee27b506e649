// Stand-in for SnappyDB's database (com.snappydb.DB), whose native part does not load in the JVM
// that Robolectric runs in: a key-value store in memory, one per path, that keeps what is put for
// the life of the process, across close and open again, until destroy. Only the members the app
// calls.
package com.snappydb;

import java.util.HashMap;
import java.util.Map;

public class DB {

    private static final Map<String, Map<String, Object>> STORES = new HashMap<>();

    private final String path;
    private final Map<String, Object> values;
    private boolean open = true;

    private DB(String path, Map<String, Object> values) {
        this.path = path;
        this.values = values;
    }

    static DB open(String path) {
        synchronized (STORES) {
            Map<String, Object> values = STORES.get(path);
            if (values == null) {
                values = new HashMap<>();
                STORES.put(path, values);
            }
            return new DB(path, values);
        }
    }

    public boolean isOpen() {
        return open;
    }

    public void close() {
        open = false;
    }

    /** Drops the whole database: every key, for every DB opened at this path. */
    public void destroy() throws SnappydbException {
        synchronized (STORES) {
            values.clear();
            STORES.remove(path);
        }
    }

    public boolean exists(String key) throws SnappydbException {
        synchronized (STORES) {
            checkOpen();
            return values.containsKey(key);
        }
    }

    public void put(String key, String value) throws SnappydbException {
        set(key, value);
    }

    public void putInt(String key, int value) throws SnappydbException {
        set(key, value);
    }

    public void putLong(String key, long value) throws SnappydbException {
        set(key, value);
    }

    public void putBoolean(String key, boolean value) throws SnappydbException {
        set(key, value);
    }

    public String get(String key) throws SnappydbException {
        return (String) value(key, String.class);
    }

    public int getInt(String key) throws SnappydbException {
        return (Integer) value(key, Integer.class);
    }

    public long getLong(String key) throws SnappydbException {
        return (Long) value(key, Long.class);
    }

    public boolean getBoolean(String key) throws SnappydbException {
        return (Boolean) value(key, Boolean.class);
    }

    private void set(String key, Object value) throws SnappydbException {
        synchronized (STORES) {
            checkOpen();
            if (key == null || value == null) {
                throw new SnappydbException("Key and value must not be null");
            }
            values.put(key, value);
        }
    }

    private Object value(String key, Class<?> type) throws SnappydbException {
        synchronized (STORES) {
            checkOpen();
            Object value = values.get(key);
            if (value == null) {
                throw new SnappydbException("Failed to get the value of " + key + ": NotFound");
            }
            if (!type.isInstance(value)) {
                throw new SnappydbException("The value of " + key + " is no " + type.getSimpleName());
            }
            return value;
        }
    }

    private void checkOpen() throws SnappydbException {
        if (!open) {
            throw new SnappydbException("Database is not open");
        }
    }
}
