// Stand-in for the Bmob SDK's QueryListener (not served); called on the main looper.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class QueryListener<T> {
    public abstract void done(T result, BmobException e);
}
