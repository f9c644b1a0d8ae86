// Stand-in for the Bmob SDK's BmobQuery (not served): a table of the in-memory store as org.json.
package cn.bmob.v3;

import java.util.*;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

public class BmobQuery<T> {
    private final String table;
    private String order;

    public BmobQuery(String tableName) {
        table = tableName;
    }

    /** "field" ascending, "-field" descending; ties keep insertion order (reversed when descending). */
    public BmobQuery<T> order(String order) {
        this.order = order;
        return this;
    }

    public void findObjectsByTable(QueryListener<JSONArray> listener) {
        List<Map<String, Object>> rows = BmobStore.rows(table);
        if (rows == null) {
            BmobStore.post(() -> listener.done(null, new BmobException(101, "object not found for the table: " + table)));
            return;
        }
        if (order != null && !order.isEmpty()) {
            boolean desc = order.startsWith("-");
            // The real order() also accepts several comma-separated fields, such as "-score,name";
            // here the whole string is taken as one field name.
            String key = desc ? order.substring(1) : order;
            rows.sort((a, b) -> compare(a.get(key), b.get(key)));
            if (desc) Collections.reverse(rows);
        }
        JSONArray array = new JSONArray();
        for (Map<String, Object> row : rows) array.put(new JSONObject(row));
        BmobStore.post(() -> listener.done(array, null));
    }

    private static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        return String.valueOf(a).compareTo(String.valueOf(b));
    }
}
