// Stand-in for XXPermissions (not served): asks through the activity's ActivityResultRegistry.
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {
    private static final AtomicInteger SEQ = new AtomicInteger();
    private final Context context;
    private final List<String> asked = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String permission) {
        if (!asked.contains(permission)) asked.add(permission);
        return this;
    }

    /** All granted: onGranted(all, true) now; else asks (context must be a ComponentActivity), then
     * onGranted(granted, all) and, if any was refused, onDenied(refused, false). */
    public void request(OnPermissionCallback callback) {
        boolean missing = false;
        for (String p : asked) {
            missing |= ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED;
        }
        if (!missing) {
            callback.onGranted(new ArrayList<>(asked), true);
            return;
        }
        @SuppressWarnings("unchecked")
        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) context).getActivityResultRegistry().register("XXPermissions#" + SEQ.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
                    for (String p : asked) {
                        (Boolean.TRUE.equals(result.get(p)) ? granted : denied).add(p);
                    }
                    callback.onGranted(granted, granted.size() == asked.size());
                    if (!denied.isEmpty()) callback.onDenied(denied, false);
                });
        // Every asked permission goes into one runtime request, special ones included, which
        // XXPermissions would send to settings pages instead. No manifest check is made, unlike
        // XXPermissions in debug mode.
        launcher[0].launch(asked.toArray(new String[0]));
    }
}
