// Stand-in for the Bmob SDK's Bmob (not served): its tables live in memory in this process.
package cn.bmob.v3;

import android.content.Context;

public final class Bmob {
    /** Starts with empty tables and nobody logged in, as a new process does. */
    public static void initialize(Context context, String appKey) {
        // The appKey is ignored here; the real SDK uses it to reach the app's cloud tables.
        BmobStore.reset();
    }
}
