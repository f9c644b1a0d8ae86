// Part of the Bmob SDK stand-in (not served): this process's in-memory tables and logged-in user.
package cn.bmob.v3;

import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.*;

final class BmobStore {
    private static final Map<String, List<Map<String, Object>>> TABLES = new HashMap<>();
    private static String currentUserId;

    static synchronized void reset() {
        TABLES.clear();
        currentUserId = null;
    }

    /** Adds a row (the fields plus objectId, createdAt, updatedAt); returns its objectId. */
    static synchronized String insert(String table, Map<String, Object> fields) {
        Map<String, Object> row = new LinkedHashMap<>(fields);
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
        String now = now();
        row.put("objectId", id);
        row.put("createdAt", now);
        row.put("updatedAt", now);
        List<Map<String, Object>> rows = TABLES.get(table);
        if (rows == null) TABLES.put(table, rows = new ArrayList<>());
        rows.add(row);
        return id;
    }

    /** Writes the fields into the row with this objectId; false if there is none. */
    static synchronized boolean update(String table, String objectId, Map<String, Object> fields) {
        Map<String, Object> row = find(table, "objectId", objectId);
        if (row == null) return false;
        row.putAll(fields);
        row.put("objectId", objectId);
        row.put("updatedAt", now());
        return true;
    }

    static synchronized Map<String, Object> find(String table, String key, Object value) {
        List<Map<String, Object>> rows = TABLES.get(table);
        if (rows != null) {
            for (Map<String, Object> row : rows) if (value != null && value.equals(row.get(key))) return row;
        }
        return null;
    }

    /** Copies of the rows in insertion order, or null if the table was never written. */
    static synchronized List<Map<String, Object>> rows(String table) {
        List<Map<String, Object>> rows = TABLES.get(table);
        if (rows == null) return null;
        List<Map<String, Object>> copy = new ArrayList<>();
        for (Map<String, Object> row : rows) copy.add(new LinkedHashMap<>(row));
        return copy;
    }

    static synchronized void setCurrentUser(String objectId) {
        currentUserId = objectId;
    }

    static synchronized Map<String, Object> currentUser() {
        Map<String, Object> row = currentUserId == null ? null : find(BmobUser.TABLE, "objectId", currentUserId);
        return row == null ? null : new LinkedHashMap<>(row);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
