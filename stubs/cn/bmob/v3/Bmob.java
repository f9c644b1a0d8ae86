// Stand-in for the Bmob SDK's entry class (cn.bmob.android:bmob-sdk, not served): the stand-in
// keeps its tables in memory in this process.
package cn.bmob.v3;

import android.content.Context;

public final class Bmob {
    private Bmob() {
    }

    /** Starts with empty tables and nobody logged in, as a new process does. */
    public static void initialize(Context context, String appKey) {
        BmobStore.reset();
    }
}
