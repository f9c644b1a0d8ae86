// Stand-in for the Bmob SDK's QueryListener (cn.bmob.android:bmob-sdk, not served).
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class QueryListener<T> {
    /** Called on the main thread: the result, or e when the call failed. */
    public abstract void done(T result, BmobException e);
}
