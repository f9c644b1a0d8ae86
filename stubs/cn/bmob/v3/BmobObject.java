// Stand-in for the Bmob SDK's BmobObject (not served): a row of a table in the in-memory store.
package cn.bmob.v3;

import java.util.LinkedHashMap;
import java.util.Map;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

public class BmobObject {
    final String tableName;
    final Map<String, Object> data = new LinkedHashMap<>();
    String objectId;

    public BmobObject(String tableName) {
        this.tableName = tableName;
    }

    public void setValue(String key, Object value) {
        data.put(key, value);
    }

    public String getObjectId() {
        return objectId;
    }

    public void save(SaveListener<String> listener) {
        String id = BmobStore.insert(tableName, data);
        objectId = id;
        // Always succeeds, whereas the real save can fail, for example with no network, and then
        // passes a BmobException.
        BmobStore.post(() -> listener.done(id, null));
    }

    public void update(UpdateListener listener) {
        BmobException e = objectId == null ? new BmobException(104, "objectId is null")
                : BmobStore.update(tableName, objectId, data) ? null : new BmobException(101, "object not found: " + objectId);
        BmobStore.post(() -> listener.done(e));
    }
}
