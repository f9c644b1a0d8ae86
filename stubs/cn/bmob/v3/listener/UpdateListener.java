// Stand-in for the Bmob SDK's UpdateListener (cn.bmob.android:bmob-sdk, not served).
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class UpdateListener {
    /** Called on the main thread: e is null on success. */
    public abstract void done(BmobException e);
}
