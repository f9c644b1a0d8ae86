// Stand-in for the Bmob SDK's BmobUser (not served): users in the in-memory "_User" table.
package cn.bmob.v3;

import android.text.TextUtils;

import java.util.Map;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

public class BmobUser extends BmobObject {
    static final String TABLE = "_User";

    public BmobUser() {
        super(TABLE);
    }

    public void setUsername(String username) {
        setValue("username", username);
    }

    public void setPassword(String password) {
        setValue("password", password);
    }

    public String getUsername() {
        return (String) data.get("username");
    }

    /** Registers and logs in; fails on an empty name or password or a taken name. */
    public <T> void signUp(SaveListener<T> listener) {
        String name = getUsername();
        BmobException e = null;
        synchronized (BmobStore.class) {
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty((String) data.get("password"))) {
                e = new BmobException(304, "username or password is null.");
            } else if (BmobStore.find(TABLE, "username", name) != null) {
                e = new BmobException(202, "username '" + name + "' already taken.");
            } else {
                objectId = BmobStore.insert(TABLE, data);
                BmobStore.setCurrentUser(objectId);
            }
        }
        answer(listener, e);
    }

    public <T> void login(SaveListener<T> listener) {
        Map<String, Object> row = BmobStore.find(TABLE, "username", getUsername());
        BmobException e = null;
        if (row == null || !row.get("password").equals(data.get("password"))) {
            e = new BmobException(101, "username or password incorrect.");
        } else {
            objectId = (String) row.get("objectId");
            // The login lives only in this process's memory, and Bmob.initialize clears it. The
            // real SDK caches the logged-in user on the device, so the login survives a restart.
            BmobStore.setCurrentUser(objectId);
        }
        answer(listener, e);
    }

    @SuppressWarnings("unchecked")
    private <T> void answer(SaveListener<T> listener, BmobException e) {
        T self = e == null ? (T) this : null;
        BmobStore.post(() -> listener.done(self, e));
    }

    public static boolean isLogin() {
        return BmobStore.currentUser() != null;
    }

    /** A fresh object for the logged-in user (objectId and username set), or null. */
    public static <T> T getCurrentUser(Class<T> type) {
        Map<String, Object> row = BmobStore.currentUser();
        if (row == null) return null;
        try {
            T user = type.getDeclaredConstructor().newInstance();
            ((BmobUser) user).objectId = (String) row.get("objectId");
            ((BmobUser) user).setUsername((String) row.get("username"));
            return user;
        } catch (ReflectiveOperationException ex) {
            throw new IllegalArgumentException("cannot create " + type, ex);
        }
    }

    /** A field of the logged-in user's stored row (not the password), or null. */
    public static Object getObjectByKey(String key) {
        Map<String, Object> row = BmobStore.currentUser();
        return row == null || "password".equals(key) ? null : row.get(key);
    }

    public static void logOut() {
        BmobStore.setCurrentUser(null);
    }
}
